package uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.DravoMex.CameraAPI.connection.ConnectControl
import com.DravoMex.CloudAPI.CloudApi
import com.DravoMex.Obj.CameraInfo

import kotlinx.coroutines.CompletableDeferred

import uk.co.elnero.android.core_android.extension.awaitWithTimeout
import uk.co.elnero.android.core_data.backend.models.firmware_update.FirmwareInfo
import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.callback.CameraInfoCallback
import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.handler.CameraInfoListHandler
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.handler.FirmwareUpdateHandler
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository

class CloudApiManager(private val context: Context, private val tokenRepository: TokenRepository) :
    CloudApiInterface, CameraInfoCallback {

    // CloudApi singleton fields
    private val cloudApiVersion = "1.0.4"

    private val cloudApiPackageName = "com.hl.neos"

    // Handler receiving CloudApi responses
    private val cameraInfoListHandler = CameraInfoListHandler(this)

    private companion object {
        const val latestVersionKey = "latestversion"
        const val urlKey = "url"
        const val fileInfoKey = "fileInfo"
        // Above the SDK's own limits for a cloud request (20 s to connect, 30 s to read)
        const val firmwareInfoTimeoutMillis = 60000L
    }

    // Coroutine deferred instances which are completed after a callback has been called
    private val cameraInfoDeferred = CompletableDeferred<ArrayList<CameraInfo>?>()
    /**
     * The camera info deferred completes once for the life of this manager, so a repeated call
     * returns the first result without waiting for the new request.
     */
    private var cameraFirmWareInfoDeferred = CompletableDeferred<FirmwareInfo>()

    override fun init() {
        val cloudApiInstance: CloudApi = CloudApi.instance()
        // The CloudApi singleton is shared, so it is only initialised once per process.
        if (!cloudApiInstance.isInit) {
            val intent = Intent()
            CloudApi.instance().init(context, cloudApiPackageName, cloudApiVersion, intent, false)
        }

        // The token is set on every call, so calling init again picks up a refreshed stored token.
        CloudApi.instance().setToken(tokenRepository.getStoredToken()?.access_token)
    }

    override suspend fun getCameraInfo(mac: String): CameraInfo? {
        CloudApi.instance().getDeviceList(cameraInfoListHandler)
        // A failed list request completes the deferred with null, which ends up as a null result.
        val cameraInfoList = cameraInfoDeferred.await() ?: return null
        return cameraInfoList.find { it.mac == mac }
    }

    override suspend fun getCameraFirmwareInfo(mac: String): FirmwareInfo {
        // This suspends until onLatestFirmwareVersionReceived fires. A failed request sends no
        // reply, so the wait ends with a "Timeout" RuntimeException after firmwareInfoTimeoutMillis.
        val firmwareInfoDeferred = CompletableDeferred<FirmwareInfo>()
        cameraFirmWareInfoDeferred = firmwareInfoDeferred
        CloudApi.instance().getLatestFirmVer(cameraInfoListHandler, ConnectControl.instance(mac))
        return firmwareInfoDeferred.awaitWithTimeout(firmwareInfoTimeoutMillis)!!
    }

    fun getDeviceInfo(firmwareUpdateHandler: FirmwareUpdateHandler, cameraMac: String) {
        CloudApi.instance().getDeviceInfo(firmwareUpdateHandler, cameraMac)
    }


    override fun onCameraInfoListObtained(cameraInfoList: ArrayList<CameraInfo>) {
        // The isActive check drops late or duplicate callbacks instead of trying to complete
        // twice.
        if (cameraInfoDeferred.isActive) {
            cameraInfoDeferred.complete(cameraInfoList)
        }
    }

    override fun onCameraInfoListError() {
        if (cameraInfoDeferred.isActive) {
            cameraInfoDeferred.complete(null)
        }
    }

    override fun onLatestFirmwareVersionReceived(latestVersionInfo: Bundle) {
        if (cameraFirmWareInfoDeferred.isActive) {
            cameraFirmWareInfoDeferred.complete(getFirmwareInfoFromBundle(latestVersionInfo))
        }
    }

    private fun getFirmwareInfoFromBundle(bundle: Bundle) : FirmwareInfo {
        // A missing key becomes an empty string, so FirmwareInfo never receives null fields.
        var latestVersion: String = bundle.getString(latestVersionKey, "")
        var assetUrl: String = bundle.getString(urlKey, "")
        var fileInfo: String = bundle.getString(fileInfoKey, "")

        return FirmwareInfo(latestVersion, assetUrl, fileInfo)
    }

}
