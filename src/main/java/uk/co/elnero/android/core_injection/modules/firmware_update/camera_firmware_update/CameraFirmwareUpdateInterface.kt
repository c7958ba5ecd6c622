/*
 * Defines camera firmware updates as suspending steps: prepare for a hardware id, fetch firmware
 * info, then apply it and report success.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update

import uk.co.elnero.android.core_data.backend.models.firmware_update.FirmwareInfo

interface CameraFirmwareUpdateInterface {
    suspend fun initFirmwareUpdateManager(hardwareId: String)
    suspend fun updateFirmware(firmwareInfo: FirmwareInfo): Boolean
    suspend fun getFirmwareInfo(): FirmwareInfo
}
