/*
 * Pairs a category name with a mutable list of devices of any type.
 */
package uk.co.elnero.android.feature_add_device.model

import java.util.ArrayList

data class DeviceGroupModel(
   val category: String,
   val devices: ArrayList<Any>
)
