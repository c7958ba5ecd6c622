/*
 * Immutable record of a device's name, category and type, with optional camera-bridge fields
 * defaulting to null.
 */
package uk.co.elnero.android.feature_add_device.model

data class DeviceBindingModel(
   val thing_name: String?,
   val thing_category: String?,
   val thing_type: String?,
   val thing_battery_required: Boolean = false,
   val camera_bridge_mac_address: String? = null,
   val camera_bridge_thing_id: String? = null,
   val camera_bridge_location: String? = null
)
