/*
 * Pairs an integer sensitivity with a pending flag defaulting to null.
 */
package uk.co.elnero.android.core_data.backend.models.camera_control.models

data class SensitivityResponse(
    val sensitivity: Int,
    val isPending: Boolean? = null
)
