/*
 * Immutable pairing of a room's name and its string id.
 */
package uk.co.elnero.android.core_data.backend.models

data class RoomModel(
    val name: String,
    val id: String
)
