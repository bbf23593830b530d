package de.cyrerel.screenity

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import de.cyrerel.screenity.stubs.ScreenTimeServer
import java.net.ServerSocket
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val spinner =
        SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)

    private fun saveAndWaitFor(text: String) {
        rule.onNodeWithText("Speichern und testen").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun reachableServerShowsSpinnerThenSuccess() {
        val server = ScreenTimeServer(0).start()
        // a socket that never answers keeps the test at its spinner
        ServerSocket(0).use { silent ->
            rule.onNode(hasSetTextAction()).performTextInput("http://localhost:${silent.localPort}")
            rule.onNodeWithText("Speichern und testen").performClick()
            rule.onNode(spinner).assertIsDisplayed()

            rule.onNode(hasSetTextAction()).performTextReplacement("http://localhost:${server.port}")
            rule.onNode(spinner).assertDoesNotExist()
            saveAndWaitFor("Verbindung erfolgreich")
            rule.onNodeWithContentDescription("OK").assertIsDisplayed()
        }
        server.stop()
    }

    @Test
    fun emptyUrlShowsErrorUntilTyping() {
        saveAndWaitFor("Server nicht erreichbar")
        rule.onNodeWithContentDescription("Fehler").assertIsDisplayed()
        rule.onNodeWithText("no protocol: /summary").assertIsDisplayed()

        rule.onNode(hasSetTextAction()).performTextInput("h")
        rule.onNodeWithText("Server nicht erreichbar").assertDoesNotExist()
    }
}
