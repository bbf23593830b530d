/*
 * Renders a fixed German text label, callable only within a RowScope such as a button's content.
 */
package de.cyrerel.screenity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.WidgetConfigButtonContent() {
    Text("Widget erstellen")
}
