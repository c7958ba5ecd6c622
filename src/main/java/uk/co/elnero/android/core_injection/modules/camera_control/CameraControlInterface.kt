/*
 * Declares the suspending contract for controlling one camera. A caller names the camera with
 * init, and can then switch features on and off, set night vision and image quality modes, adjust
 * sensitivity levels, read diagnostics and reboot. Every member is a suspend function, so calls
 * must come from a coroutine or another suspend function.
 */
package uk.co.elnero.android.core_injection.modules.camera_control

import uk.co.elnero.android.core_data.backend.models.camera_control.enums.ImageQualityState
import uk.co.elnero.android.core_data.backend.models.camera_control.enums.NightVisionState
import uk.co.elnero.android.core_data.backend.models.camera_control.models.AdvancedDiagnosticsModel
import uk.co.elnero.android.core_data.backend.models.camera_control.models.ImageQualityStateResponse
import uk.co.elnero.android.core_data.backend.models.camera_control.models.NightVisionStateResponse
import uk.co.elnero.android.core_data.backend.models.camera_control.models.OnOffStateResponse
import uk.co.elnero.android.core_data.backend.models.camera_control.models.SensitivityResponse

interface CameraControlInterface {

    /**
     * Only init takes an identifier; no other member names a camera.
     */
    suspend fun init(did:String)
    suspend fun remove()

    //On Off States Start
    suspend fun setMotionDetectionEnabled(enabled:Boolean): OnOffStateResponse
    suspend fun isMotionDetectionEnabled(): Boolean

    /**
     * From here to rotate image, each of the seven pairs has the same shape as motion detection:
     * the setter returns OnOffStateResponse and the getter returns a Boolean.
     */
    suspend fun setMotionTaggingEnabled(enabled: Boolean): OnOffStateResponse
    suspend fun isMotionTaggingEnabled(): Boolean

    suspend fun setNoiseDetectionEnabled(enabled: Boolean): OnOffStateResponse
    suspend fun isNoiseDetectionEnabled(): Boolean

    suspend fun setCOAlarmDetectionEnabled(enabled: Boolean): OnOffStateResponse
    suspend fun isCOAlarmDetectionEnabled(): Boolean

    suspend fun setSmokeAlarmDetectionEnabled(enabled: Boolean): OnOffStateResponse
    suspend fun isSmokeAlarmDetectionEnabled(): Boolean

    suspend fun setTimestampWatermarkEnabled(enabled: Boolean): OnOffStateResponse
    suspend fun isTimestampWatermarkEnabled(): Boolean

    suspend fun setStatusLightEnabled(enabled: Boolean): OnOffStateResponse
    suspend fun isStatusLightEnabled(): Boolean

    suspend fun setRotateImageEnabled(enabled: Boolean): OnOffStateResponse
    suspend fun isRotateImageEnabled(): Boolean
    //On Off States end

    //Motion zones
    suspend fun isMotionZonesEnabled(): Boolean

    //Night Vision
    suspend fun setNightVisionState(nightVisionState: NightVisionState): NightVisionStateResponse
    /**
     * The night vision and image quality getters return the enum itself, while their setters
     * return a response type.
     */
    suspend fun getNightVisionState(): NightVisionState

    //Image Quality
    suspend fun setImageQualityState(imageQualityState: ImageQualityState): ImageQualityStateResponse
    suspend fun getImageQualityState(): ImageQualityState

    //Advanced diagnostics
    suspend fun isUpdateAvailable():Boolean
    suspend fun reboot()

    //Camera diagnostics
    suspend fun getAdvancedDiagnosticsInfo(): AdvancedDiagnosticsModel

    //Sensitivity
    suspend fun setMotionDetectionSensitivityLevel(level:Int, disableSystemNotification:Boolean):SensitivityResponse
    /**
     * Both sensitivity setters take a disableSystemNotification flag, while the getters return
     * only the Int level.
     */
    suspend fun setNoiseDetectionSensitivityLevel(level:Int, disableSystemNotification:Boolean):SensitivityResponse
    suspend fun getMotionDetectionSensitivityLevel():Int
    suspend fun getNoiseDetectionSensitivityLevel():Int
}
