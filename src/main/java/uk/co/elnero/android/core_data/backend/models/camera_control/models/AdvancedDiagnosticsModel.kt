/*
 * Groups four nullable diagnostic strings, any of which may be missing.
 */
package uk.co.elnero.android.core_data.backend.models.camera_control.models

data class AdvancedDiagnosticsModel(
    val macAddress: String?,
    val network: String?,
    val ipAddress: String?,
    val firmwareVersion: String?
)
