/*
 * Pairs a non-null night vision mode with a pending flag that is null when omitted.
 */
package uk.co.elnero.android.core_data.backend.models.camera_control.models

import uk.co.elnero.android.core_data.backend.models.camera_control.enums.NightVisionState

data class NightVisionStateResponse(
    val nightVisionState: NightVisionState,
    val isPending: Boolean? = null
)
