package de.cyrerel.screenity

// Datenmodell für die Geräteübersicht
data class DeviceSummary(
    val device_id: String,
    val device_name: String,
    val total_screen_time_hours: Double,
    val today_ms: Long,
    val reports: Map<String, DayReport>? // Hier hängen die Tage dran
)
