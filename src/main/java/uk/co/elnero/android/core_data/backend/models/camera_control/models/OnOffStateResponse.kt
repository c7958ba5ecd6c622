/*
 * Pairs an enabled flag with a pending flag defaulting to null.
 */
package uk.co.elnero.android.core_data.backend.models.camera_control.models

data class OnOffStateResponse(
    val isEnabled: Boolean,
    val isPending: Boolean? = null
)
