/*
 * Lists the camera settings that have info popups, one constant per setting.
 */
package uk.co.elnero.android.feature_camera_settings.models.enums

enum class InfoPopupType {
    NIGHT_VISION, IMAGE_QUALITY, TIMESTAMP, STATUS_LIGHT, ROTATE_IMAGE, MOTION_TAGGING
}
