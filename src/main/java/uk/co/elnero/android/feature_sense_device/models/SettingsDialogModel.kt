package uk.co.elnero.android.feature_sense_device.models

/**
 * Resource ids of an info dialog: title and text strings and its picture (0 when it has none).
 */
data class SettingsDialogModel(val title: Int, val text: Int, val image: Int)
