/*
 * Pairs a non-null image quality value with a pending flag that is null when omitted.
 */
package uk.co.elnero.android.core_data.backend.models.camera_control.models

import uk.co.elnero.android.core_data.backend.models.camera_control.enums.ImageQualityState

data class ImageQualityStateResponse(
    val imageQualityState: ImageQualityState,
    val isPending: Boolean? = null
)
