/*
 * Wraps one nullable incident date string; equality and copy come from the data class.
 */
package uk.co.elnero.android.feature_incidents.model

data class IncidentDateHeader(
    val incidentDate: String?
)
