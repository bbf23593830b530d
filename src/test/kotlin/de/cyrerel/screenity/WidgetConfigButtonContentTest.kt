package de.cyrerel.screenity

import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetConfigButtonContentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun buttonShowsItsLabel() {
        rule.runOnUiThread { rule.activity.setContent { Button(onClick = {}) { WidgetConfigButtonContent() } } }
        rule.onNodeWithText("Widget erstellen").assertIsDisplayed()
    }
}
