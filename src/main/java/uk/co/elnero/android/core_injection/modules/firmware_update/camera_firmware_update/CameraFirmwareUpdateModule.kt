/*
 * Supplies a CameraFirmwareUpdateManager built from the application, the cloud API manager and the
 * thing and home repositories. Each call creates a new manager. Because a manager's deferreds
 * complete only once, every update flow needs a fresh one.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update

import android.app.Application

import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository

class CameraFirmwareUpdateModule {
    internal fun provideCameraFirmwareUpdateManager(
            application: Application,
            cloudApiManager: CloudApiManager,
            thingRepository: ThingRepository,
            homeRepository: HomeRepository
    ) = CameraFirmwareUpdateManager(application, cloudApiManager, thingRepository, homeRepository)
}
