package uk.co.elnero.android.feature_sense_device.models

/**
 * One day section of the events feed.
 */
data class SenseEventsDayModel(val date: String)
