package de.cyrerel.screenity

import com.google.gson.annotations.SerializedName

// Wir nutzen hier die Namen vom Server, damit GSON sie direkt findet
data class DayReport(
    @SerializedName("total_screen_time_ms") val totalMs: Long,
    val apps: List<AppUsageDetail>? = null
)
