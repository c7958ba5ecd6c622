/*
 * Enumerates the two image quality values, HD and SD.
 */
package uk.co.elnero.android.core_data.backend.models.camera_control.enums

enum class ImageQualityState {
    HD,
    SD
}
