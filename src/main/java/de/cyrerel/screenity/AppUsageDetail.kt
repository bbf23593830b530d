package de.cyrerel.screenity

import com.google.gson.annotations.SerializedName

// Detaillierte Nutzungsdaten pro App
data class AppUsageDetail(
    @SerializedName("app_name") val app_name: String,
    @SerializedName("usage_ms") val usage_ms: Long
)
