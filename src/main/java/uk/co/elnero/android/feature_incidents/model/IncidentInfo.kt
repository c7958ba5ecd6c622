/*
 * Holds one incident's fields as nullable values, so any of them, including the responded flag,
 * may be absent.
 */
package uk.co.elnero.android.feature_incidents.model

data class IncidentInfo(
    val incidentId: String?,
    val incidentDate: String?,
    val incidentUpdateDate: String?,
    val incidentInfo: String?,
    val incidentStatus: String?,
    val isResponded: Boolean?,
    val humanName: String?
)
