/*
 * Holds a device's id, name and day reports keyed by string.
 */
package de.cyrerel.screenity

data class DeviceFullData(
    val device_id: String,
    val device_name: String,
    val reports: Map<String, DayReport>
)
