/*
 * Pairs a non-null label with an Int resource id for its colour.
 */
package uk.co.elnero.android.feature_incidents.model

data class IncidentResponseModel(
    val label: String,
    val labelColorResourceId: Int
)
