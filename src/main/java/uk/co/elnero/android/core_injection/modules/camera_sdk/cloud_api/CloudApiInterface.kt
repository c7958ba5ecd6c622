/*
 * Declares initialisation plus suspending camera and firmware lookups keyed by MAC address; both
 * lookups may return null.
 */
package uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api

import com.DravoMex.Obj.CameraInfo

import uk.co.elnero.android.core_data.backend.models.firmware_update.FirmwareInfo

interface CloudApiInterface {
    fun init()
    suspend fun getCameraInfo(mac: String): CameraInfo?
    suspend fun getCameraFirmwareInfo(mac: String): FirmwareInfo?
}
