package de.cyrerel.screenity.ui.theme

import androidx.compose.ui.graphics.Color

// Farbe für erfolgreiche Verbindungen
val successGreen = Color(0xFF2E7D32)
