/*
 * Runs a camera firmware update through the camera SDK and its cloud API, turning handler
 * callbacks into suspending results. initFirmwareUpdateManager must run first. It picks the
 * release channel, finds the camera's hardware id, connects, and waits on a deferred until the SDK
 * reports the outcome. updateFirmware then starts the update and checks device info every 15 s
 * through FirmwareUpdateHandler. It completes a second deferred when the reported version equals
 * latestVersion, or after ten minutes. Both deferreds are single-use fields, so one instance
 * serves one connection and one update.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update

import android.app.Application

import com.DravoMex.CameraAPI.connection.ConnectControl
import com.DravoMex.DRAVOMEX
import com.DravoMex.Obj.CameraInfo

import java.util.Locale

import kotlinx.coroutines.CompletableDeferred

import uk.co.elnero.android.core_data.backend.models.firmware_update.FirmwareInfo
import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.handler.FirmwareUpdateHandler
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.handler.FirmwareUpdateHandlerInterface
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository

class CameraFirmwareUpdateManager(
        application: Application,
        private val cloudApiManager: CloudApiManager,
        private val thingRepository: ThingRepository,
        private val homeRepository: HomeRepository
) : CameraFirmwareUpdateInterface, FirmwareUpdateHandlerInterface {

    private val cameraControlInitStatPage = "start page"
    /**
     * This is the interval between checks in ms. It is also the amount added to the elapsed
     * counter on each status reply.
     */
    private val checkFirmwareUpdateStatusDelayed = 15000L
    /**
     * Ten minutes in ms. With 15 s checks, the update gives up after 40 status replies without a
     * version match.
     */
    private val firmwareUpdateTimeout = 10 * 60 * 1000L

    /**
     * This counts status replies rather than wall-clock time, so slow replies stretch the real
     * timeout.
     */
    private var timePassedForFirmwareUpdate = 0L
    private var firmwareUpdateHandler: FirmwareUpdateHandler = FirmwareUpdateHandler(this)

    /**
     * Each deferred is completed once. The isActive checks below turn any later completion into a
     * no-op.
     */
    private var cameraConnectionDeferred = CompletableDeferred<Boolean>()
    private var cameraFirmwareUpdateDeferred = CompletableDeferred<Boolean>()


    /**
     * Set in initFirmwareUpdateManager. If the device is not found, it stays unset and the next
     * read throws.
     */
    lateinit var cameraMac: String
    lateinit var connectControl: ConnectControl
    lateinit var cameraFirmwareInfo: FirmwareInfo

    override suspend fun initFirmwareUpdateManager(hardwareId: String) {
        setTestCode()

        thingRepository.getDeviceById(hardwareId)?.let {
            cameraMac = it.hardwareId
        }

        // Drops any existing SDK connections for this camera before a new one is started.
        ConnectControl.instance(cameraMac).stopAllConnection(true)
        // A null camera info fails the connection at once, so the await below does not hang.
        getCameraInfo()?.let { initCameraConnection(it) } ?: onCameraConnectedFailure()

        val cameraConnected = cameraConnectionDeferred.await()
        if (!cameraConnected) throw RuntimeException("Couldn't connect a camera")
    }

    override suspend fun updateFirmware(firmwareInfo: FirmwareInfo): Boolean {
        cameraFirmwareInfo = firmwareInfo
        connectControl.func_update(firmwareInfo.fileInfo, firmwareInfo.url)
        // Schedules message 9000 on the handler 15 s after the update is started.
        firmwareUpdateHandler.sendEmptyMessageDelayed(9000, checkFirmwareUpdateStatusDelayed)

        return cameraFirmwareUpdateDeferred.await()
    }

    override suspend fun getFirmwareInfo(): FirmwareInfo {
        cloudApiManager.init()
        return cloudApiManager.getCameraFirmwareInfo(cameraMac)
    }

    override fun onUpdateStatusReceived(cameraInfo: CameraInfo) {
        // Indicates how much time has passed since the moment the update was started for the camera
        timePassedForFirmwareUpdate += checkFirmwareUpdateStatusDelayed

        // A match means the update is done. Otherwise, after the 40th mismatched reply the counter
        // reaches 600000, equal to the timeout, and the result is false. Before that point,
        // another check is scheduled.
        if (cameraFirmwareInfo.latestVersion == cameraInfo.firmwareVersion) {

            // Firmwares match, update is finished
            if (cameraFirmwareUpdateDeferred.isActive) cameraFirmwareUpdateDeferred.complete(true)
        } else {

            // Firmwares don't match, update is still in progress
            if (timePassedForFirmwareUpdate >= firmwareUpdateTimeout) {

                // Timeout since the update start happened, so we consider the update failed
                if (cameraFirmwareUpdateDeferred.isActive) cameraFirmwareUpdateDeferred.complete(false)
            } else {
                firmwareUpdateHandler.sendEmptyMessageDelayed(9000, checkFirmwareUpdateStatusDelayed)
            }
        }
    }

    override fun onCheckDeviceInfoRequested() {
        cloudApiManager.init()
        // The device info reply is delivered to firmwareUpdateHandler rather than returned here.
        cloudApiManager.getDeviceInfo(firmwareUpdateHandler, cameraMac)
    }

    override fun onUpdateFailed() {
        if (cameraFirmwareUpdateDeferred.isActive) cameraFirmwareUpdateDeferred.complete(false)
    }


    override fun onCameraConnected() {
        if (cameraConnectionDeferred.isActive) cameraConnectionDeferred.complete(true)
    }

    override fun onCameraConnectedFailure() {
        if (cameraConnectionDeferred.isActive) cameraConnectionDeferred.complete(false)
    }

    private suspend fun getCameraInfo(): CameraInfo? {
        cloudApiManager.init()
        return cloudApiManager.getCameraInfo(cameraMac)
    }

    private fun initCameraConnection(cameraInfo: CameraInfo) {
        connectControl = ConnectControl.instance(cameraMac)
        // The handler passed here receives the SDK's connection and update messages.
        connectControl.init(firmwareUpdateHandler, cameraInfo, cameraControlInitStatPage)
        connectControl.startConnectCamera()
    }

    /**
     * Selects the firmware release channel used by the camera SDK: test builds use the test channel,
     * users with the beta feature enabled use the beta channel, everyone else the official one.
     */
    private fun setTestCode() {
        with("production".toLowerCase(Locale.ROOT)) {
            when {
                contains("dev") -> DRAVOMEX.setTestCode("Test Version")
                // The feature flag is consulted only when the build string lacks "dev".
                homeRepository.isFeatureEnabled("camera_firmware_beta") -> DRAVOMEX.setTestCode("Beta Version")
                else -> DRAVOMEX.setTestCode("Official Version")
            }
        }
    }

}
