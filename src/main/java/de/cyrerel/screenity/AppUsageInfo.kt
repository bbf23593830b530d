/*
 * Holds one app's name with its usage time in milliseconds.
 */
package de.cyrerel.screenity

data class AppUsageInfo(val appName: String, val usageMs: Long)
