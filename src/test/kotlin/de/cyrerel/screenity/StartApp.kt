package de.cyrerel.screenity

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, as README.md tells: Robolectric launches MainActivity and this prints
 * what the screen shows. With -Durl=..., it then types that URL, presses Save and test, and prints
 * the screen again once the connection test has a result. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        println(rule.onRoot().printToString())
        val url = System.getProperty("url") ?: return
        rule.onNode(hasSetTextAction()).performTextReplacement(url)
        rule.onNodeWithText("Speichern und testen").performClick()
        rule.waitUntil(10_000) {
            listOf("Verbindung erfolgreich", "Server nicht erreichbar")
                .any { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
        println(rule.onRoot().printToString())
    }
}
