/*
 * Holds optional tip text and an optional device type; either may be null.
 */
package uk.co.elnero.android.feature_add_device.model

data class TipButtonModel(
   val infoText: String?,
   val deviceType: String?
)
