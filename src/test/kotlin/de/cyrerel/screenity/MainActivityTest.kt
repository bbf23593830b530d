package de.cyrerel.screenity

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnSettingsScreenWithDefaults() {
        rule.onNodeWithText("Einstellungen").assertIsDisplayed()
        rule.onNode(hasSetTextAction()).assertTextEquals("Server-URL", "")
        rule.onNodeWithText("Upload-Intervall: 15 Minuten").assertIsDisplayed()
    }

    @Test
    fun sliderSnapsToQuarterHours() {
        setSlider(rule, 52f)
        rule.onNodeWithText("Upload-Intervall: 45 Minuten").assertIsDisplayed()
    }

    @Test
    fun savedSettingsComeBack() {
        rule.onNode(hasSetTextAction()).performTextInput("http://localhost:1")
        setSlider(rule, 90f)
        rule.onNodeWithText("Speichern und testen").performClick()

        val prefs = rule.activity.getSharedPreferences("ScreenityPrefs", Context.MODE_PRIVATE)
        assertEquals("http://localhost:1", prefs.getString("server_url", null))
        assertEquals(90, prefs.getInt("upload_interval_mins", 0))
        rule.activityRule.scenario.recreate()
        rule.onNode(hasSetTextAction()).assertTextEquals("Server-URL", "http://localhost:1")
        rule.onNodeWithText("Upload-Intervall: 90 Minuten").assertIsDisplayed()
    }
}

fun setSlider(rule: androidx.compose.ui.test.junit4.ComposeTestRule, minutes: Float) {
    rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        .performSemanticsAction(SemanticsActions.SetProgress) { it(minutes) }
}
