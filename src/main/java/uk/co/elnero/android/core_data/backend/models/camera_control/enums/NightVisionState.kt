/*
 * Enumerates three night vision modes: AUTO, ALWAYS_ON and ALWAYS_OFF.
 */
package uk.co.elnero.android.core_data.backend.models.camera_control.enums

enum class NightVisionState {
    AUTO,
    ALWAYS_ON,
    ALWAYS_OFF
}
