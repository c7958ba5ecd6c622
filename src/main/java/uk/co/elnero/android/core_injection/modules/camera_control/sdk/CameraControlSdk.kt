/*
 * Controls one camera through the vendor camera SDK for CameraControlInterface, and also
 * implements SdkSettingsCallback so SDK results come back into this class through
 * SdkMessageHandler. init must run before anything else: it loads the camera from the local
 * database, resets the SDK connection for its MAC, obtains CameraInfo from the cloud API,
 * initialises ConnectControl and waits for the connection callback. Most setters create a fresh
 * CompletableDeferred, send one SDK command, wait for the matching callback to complete it, and
 * then read the value back from ConnectControl or echo the request. Motion and sound detection
 * toggles go to the backend through ThingRepository and update the cached Thing attributes, while
 * sensitivity levels are cached in shared preferences per camera MAC.
 */
package uk.co.elnero.android.core_injection.modules.camera_control.sdk

import android.app.Application
import com.DravoMex.CameraAPI.connection.ConnectControl
import com.DravoMex.CloudAPI.CloudApi
import com.DravoMex.DRAVOMEX
import com.DravoMex.Obj.CameraInfo
import io.github.g00fy2.versioncompare.Version
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import uk.co.elnero.android.core_android.extension.awaitWithTimeout
import uk.co.elnero.android.core_android.extension.toObject
import uk.co.elnero.android.core_data.backend.models.MotionZoneModel
import uk.co.elnero.android.core_data.backend.models.camera_control.enums.ImageQualityState
import uk.co.elnero.android.core_data.backend.models.camera_control.enums.NightVisionState
import uk.co.elnero.android.core_data.backend.models.camera_control.models.AdvancedDiagnosticsModel
import uk.co.elnero.android.core_data.backend.models.camera_control.models.ImageQualityStateResponse
import uk.co.elnero.android.core_data.backend.models.camera_control.models.NightVisionStateResponse
import uk.co.elnero.android.core_data.backend.models.camera_control.models.OnOffStateResponse
import uk.co.elnero.android.core_data.backend.models.camera_control.models.SensitivityResponse
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_injection.modules.camera_control.CameraControlInterface
import uk.co.elnero.android.core_injection.modules.camera_control.sdk.callback.SdkSettingsCallback
import uk.co.elnero.android.core_injection.modules.camera_control.sdk.errors.CameraConnectionException
import uk.co.elnero.android.core_injection.modules.camera_control.sdk.handler.SdkMessageHandler
import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiInterface
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface

/**
 * Holds per-camera state in lateinit fields, so one instance serves the single camera passed to
 * init.
 */
class CameraControlSdk(
    application: Application,
    private val cloudApiManager: CloudApiInterface,
    private val thingRepository: ThingRepository,
    private val realmLocalDB: RealmLocalDB,
    private val sharedPreferencesInterface: SharedPreferencesInterface
) : CameraControlInterface, SdkSettingsCallback {
    /**
     * Assigned in initCameraControl; every getter reads cached properties from it, so calling any
     * of them before init throws UninitializedPropertyAccessException.
     */
    lateinit var connectControl: ConnectControl
    /**
     * Passed unchanged as the third argument of ConnectControl.init.
     */
    private val cameraControlInitStatPage = "start page"

    // Keys for storing chosen sensitivity
    private val smartCamMotionAlarmSensitivityKey = "smart_cam_motion_alarm_sensitivity_key"
    /**
     * Both keys get "_" plus the camera MAC appended before use, so each camera keeps its own
     * stored sensitivity.
     */
    private val smartCamSoundAlarmSensitivityKey = "smart_cam_sound_alarm_sensitivity_key"



    // Timeouts for calls to camera SDK
    private val cameraConnectionTimeoutMillis = 7000L
    /**
     * The 7 s timeout bounds the connection wait in init, and the 10 s timeout bounds every option
     * callback wait.
     */
    private val cameraOptionTimeoutMillis = 10000L



    // Callback handler for camera SDK calls
    private var sdkMessageHandler = SdkMessageHandler(this)



    // Data holders for this camera specific object
    lateinit var camera: Thing

    /**
     * Taken from the camera's hardwareId; it selects the ConnectControl instance, identifies the
     * camera in cloud API calls and suffixes the preference keys.
     */
    lateinit var cameraMac: String



    // Deferred tasks for each camera SDK call
    private lateinit var cameraConnectionDeferred: CompletableDeferred<Boolean>
    /**
     * Each deferred is replaced at the start of its setter and completed with true by the matching
     * callback; the callbacks check isActive, so a repeated or late result after completion is
     * ignored.
     */
    private lateinit var nightVisionStateDeferred: CompletableDeferred<Boolean>
    private lateinit var imageQualityStateDeferred: CompletableDeferred<Boolean>
    private lateinit var timestampWatermarkDeferred: CompletableDeferred<Boolean>
    private lateinit var statusLightDeferred: CompletableDeferred<Boolean>
    private lateinit var rotateImageDeferred: CompletableDeferred<Boolean>
    private lateinit var motionTaggingDeferred: CompletableDeferred<Boolean>
    private lateinit var motionSensitivityDeferred: CompletableDeferred<Boolean>
    private lateinit var soundSensitivityDeferred: CompletableDeferred<Boolean>
    private lateinit var smokeAlarmDeferred: CompletableDeferred<Boolean>
    private lateinit var coAlarmDeferred: CompletableDeferred<Boolean>
    private lateinit var rebootDeferred: CompletableDeferred<Boolean>
    private lateinit var removedDeferred: CompletableDeferred<Boolean>


    /**
     * Order matters: cameraMac must be set before any SDK call, and connectControl must be
     * initialised before the connection starts.
     */
    override suspend fun init(deviceId: String) {
        // Init flag
        cameraConnectionDeferred = CompletableDeferred()

        // Fetch and store camera locally
        camera = realmLocalDB.getDeviceById(deviceId) ?: throw RuntimeException("Camera cannot be null!")
        // A missing device throws RuntimeException before any SDK call is made.
        cameraMac = camera.hardwareId

        // Stop all current connections
        ConnectControl.instance(cameraMac).stopAllConnection(true)
        // Stops any earlier session for this MAC so a repeated init starts from a clean
        // connection.
        ConnectControl.instance(cameraMac).stopCurrentCamera("")

        // Init Cloud Api and obtain camera info
        val info = initCloudApiAndObtainCameraInfo()

        // Init Connection Control
        initCameraControl(info)

        // Setup camera connection
        initCameraConnection()

        // Wait for connection to complete or generate exception
        if (!connectControl.isConnectSuccess) {
            // The wait is skipped when the SDK already reports success, because then no connection
            // callback may arrive to complete the deferred.
            try {
                // Wait for camera connection with timeout to conclude
                withTimeout(cameraConnectionTimeoutMillis) {
                    // A false value comes from onCameraConnectedFailure.
                    if (!cameraConnectionDeferred.await()) throw CameraConnectionException("Cannot connect to camera!!")
                }
            } catch (t: Throwable) {
                // Every failure, whether the timeout, a false result or any other error, reaches
                // the caller as the same CameraConnectionException.
                throw CameraConnectionException("Cannot connect to camera!!")
            }
        }
    }



    /**
     * Initializes connection control SDK.
     * */
    private fun initCameraControl(info: CameraInfo) {
        // Uses the same MAC-keyed instance whose connections were stopped at the start of init.
        connectControl = ConnectControl.instance(cameraMac)

        // The handler routes SDK messages back to this class's SdkSettingsCallback methods.
        connectControl.init(sdkMessageHandler, info, cameraControlInitStatPage)
    }



    /**
     * Starts the process of connecting to camera.
     * */
    private fun initCameraConnection() {
        // The connection is asynchronous; its outcome arrives through onCameraConnected or
        // onCameraConnectedFailure.
        connectControl.startConnectCamera()
    }



    /**
     * Initializes cloud api and then obtains camera info.
     * */
    private suspend fun initCloudApiAndObtainCameraInfo() : CameraInfo {
        // The cloud API is initialised before every query; isUpdateAvailable and
        // getAdvancedDiagnosticsInfo repeat this step.
        cloudApiManager.init()

        // A null CameraInfo aborts init with RuntimeException, so ConnectControl is never
        // initialised.
        return cloudApiManager.getCameraInfo(cameraMac) ?: throw RuntimeException("Camera info cannot be null!")
    }



    /**
     * Night vision is sent to the SDK as an int: AUTO is 3, ALWAYS_ON is 1 and ALWAYS_OFF is 2.
     */
    override suspend fun setNightVisionState(state: NightVisionState): NightVisionStateResponse {
        nightVisionStateDeferred = CompletableDeferred()

        connectControl.func_setNightVision(when (state) {
            NightVisionState.AUTO -> 3
            NightVisionState.ALWAYS_ON -> 1
            NightVisionState.ALWAYS_OFF -> 2
        })

        // Waits under the option timeout for onNightVisionStateChangeResult.
        nightVisionStateDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)


        // The response reports what the SDK now holds, which need not be the requested state.
        val st = getNightVisionState()


        return NightVisionStateResponse(st)
    }

    /**
     * Reverses the setter's mapping; 3 and any unknown code both read as AUTO.
     */
    override suspend fun getNightVisionState(): NightVisionState {
        return when (connectControl.nightVisionStatus) {
            1 -> NightVisionState.ALWAYS_ON
            2 -> NightVisionState.ALWAYS_OFF
            else -> NightVisionState.AUTO
        }
    }



    /**
     * Only the resolution changes; the current bitrate, frame rate and both flips are sent back as
     * they are, so rotation is kept.
     */
    override suspend fun setImageQualityState(state: ImageQualityState): ImageQualityStateResponse {
        imageQualityStateDeferred = CompletableDeferred()

        connectControl.func_setVideoParam(
            connectControl.bitRate,
            when (state) {
                ImageQualityState.HD -> 1
                ImageQualityState.SD -> 2
            },
            connectControl.frameRate,
            connectControl.filpHor,
            connectControl.filpVer
        )

        // Completed by onVideoParamChangeResult, which this setter shares with
        // setRotateImageEnabled.
        imageQualityStateDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)


        // Echoes the requested state rather than reading the resolution back.
        return ImageQualityStateResponse(state)
    }

    /**
     * Unknown resolution codes fall back to HD, the same as code 1.
     */
    override suspend fun getImageQualityState(): ImageQualityState {
        return when (connectControl.resolution) {
            1 -> ImageQualityState.HD
            2 -> ImageQualityState.SD
            else -> ImageQualityState.HD
        }
    }



    override suspend fun setTimestampWatermarkEnabled(enabled: Boolean): OnOffStateResponse {
        timestampWatermarkDeferred = CompletableDeferred()

        // The timestamp watermark is set through the SDK's OSD state.
        connectControl.func_setCameraOSDState(enabled)


        timestampWatermarkDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        // Reads the OSD flag back from the SDK after the result callback.
        return OnOffStateResponse(isTimestampWatermarkEnabled())
    }

    override suspend fun isTimestampWatermarkEnabled(): Boolean {
        return connectControl.isOSDDisplay
    }



    /**
     * The status light is sent as 1 for on and 2 for off.
     */
    override suspend fun setStatusLightEnabled(enabled: Boolean): OnOffStateResponse {
        statusLightDeferred = CompletableDeferred()

        connectControl.func_setNetworkLightStatus(if (enabled) 1 else 2)


        statusLightDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        return OnOffStateResponse(isStatusLightEnabled())
    }

    /**
     * The response of setStatusLightEnabled also comes from this cached SDK flag.
     */
    override suspend fun isStatusLightEnabled(): Boolean {
        return connectControl.networkLightStatus
    }



    /**
     * Toggles rotation whatever enabled says: each flip value of 2 becomes 1, and any other value
     * becomes 2. For example, flips 2 and 2 are sent as 1 and 1.
     */
    override suspend fun setRotateImageEnabled(enabled: Boolean): OnOffStateResponse {
        rotateImageDeferred = CompletableDeferred()

        connectControl.func_setVideoParam(
            connectControl.bitRate,
            connectControl.resolution,
            connectControl.frameRate,
            if (connectControl.filpHor == 2) 1 else 2,
            if (connectControl.filpVer == 2) 1 else 2
        )


        // Completed by onVideoParamChangeResult.
        rotateImageDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        // Echoes enabled, which is not checked against the flips that were actually sent.
        return OnOffStateResponse(enabled)
    }

    /**
     * Only the vertical flip decides the reported rotation.
     */
    override suspend fun isRotateImageEnabled(): Boolean {
        return connectControl.filpVer == 2
    }



    override suspend fun setMotionTaggingEnabled(enabled: Boolean): OnOffStateResponse {
        motionTaggingDeferred = CompletableDeferred()

        // Motion tagging is the SDK's tracking border.
        connectControl.func_setTrackingBorder(enabled)


        motionTaggingDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        // Echoes the request rather than reading isShowTrackingBorder back.
        return OnOffStateResponse(enabled)
    }

    override suspend fun isMotionTaggingEnabled(): Boolean {
        return connectControl.isShowTrackingBorder
    }


    /**
     * Builds the backend state patch. For example, isMotion true and enabled true give
     * {"state":{"services":{"auto_enable_motion_detection":{"value":true}}}}.
     */
    private fun prepareDetectionSetterBody(isMotion: Boolean, enabled: Boolean): JsonObject {
        val jsonBody = JsonObject()

        val body = HashMap<String, Any>()

        val services = HashMap<String, Any>()

        val serviceVal = HashMap<String, Any>()

        serviceVal["value"] = enabled

        // Motion or sound service
        services[if (isMotion) "auto_enable_motion_detection" else "auto_enable_sound_detection"] = serviceVal

        body["services"] = services

        jsonBody.add("state", Gson().toJsonTree(body))

        return jsonBody
    }
    /**
     * The backend is updated first; the cached attribute and the SDK are changed only if that call
     * succeeds.
     */
    override suspend fun setMotionDetectionEnabled(enabled: Boolean): OnOffStateResponse {
        // TODO: This grants the user one try of the "save" operation. If failed, the state is swapped back to the current value
        try {
            thingRepository.updateThingState(camera.id, prepareDetectionSetterBody(true, enabled))
        } catch (t: Throwable) {
            // On any error it returns the opposite of the request, and neither the local cache nor
            // the SDK is touched.
            return OnOffStateResponse(!enabled)
        }

        // Update saved settings
        camera.thingState.attributes?.apply {
            // The first attribute whose id matches exactly is updated; if there is none, the cache
            // stays unchanged.
            var autoMotionIndex = -1

            for ((index, attribute) in withIndex()) {
                if (attribute.id == "auto_enable_motion_detection") {
                    autoMotionIndex = index
                    break
                }
            }

            if (autoMotionIndex > -1) {
                // Stored as the string "true" or "false", which isMotionDetectionEnabled parses.
                camera.thingState.attributes[autoMotionIndex].value = if (enabled) "true" else "false"
            }
        }



        // No deferred is awaited here; onMotionDetectionToggleResult is empty.
        connectControl.setMotionAlarmEnable(enabled)


        return OnOffStateResponse(enabled)
    }

    /**
     * The cached attribute wins when present, matched by a contains test that is looser than the
     * setter's exact id match; the value compares case-insensitively with "true".
     */
    override suspend fun isMotionDetectionEnabled(): Boolean {
        camera.thingState.attributes.find { attribute ->
            attribute.id.contains("auto_enable_motion_detection")
        }?.also { attribute ->
            return attribute.value.toLowerCase(Locale.ROOT) == "true"
        }

        // Used only when no matching attribute exists.
        return connectControl.motionAlarmEnable
    }



    /**
     * Maps stored values 1, 25, 50, 75 and 100 to UI levels 0 to 4; any other value becomes 0.
     */
    private fun mapSensitivityLevelToDisplayForm(level: Int) = when (level) {
        1 -> 0
        25 -> 1
        50 -> 2
        75 -> 3
        100 -> 4
        else -> 0
    }
    /**
     * Maps UI levels 0 to 4 to stored values; out-of-range input becomes 50. For example, level 7
     * is saved as 50 and later shown as 2.
     */
    private fun mapSensitivityLevelToSaveForm(level: Int) = when (level) {
        0 -> 1
        1 -> 25
        2 -> 50
        3 -> 75
        4 -> 100
        else -> 50
    }
    /**
     * enabled is passed to the SDK as 1 for on and 2 for off, along with the stored value of
     * level.
     */
    override suspend fun setMotionDetectionSensitivityLevel(level: Int, enabled: Boolean): SensitivityResponse {
        motionSensitivityDeferred = CompletableDeferred()

        // Map UI (readable) form to save form used by the SDK
        val saveForm = mapSensitivityLevelToSaveForm(level)

        // The 2nd parameter is the sensitivity level as it is in SDK specification
        connectControl.func_setMotionAlarmParam(if (enabled) 1 else 2, saveForm)


        // Completed by onMotionDetectionSensitivityChangeResult.
        motionSensitivityDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        // Save sensitivity locally
        sharedPreferencesInterface.putInt("${smartCamMotionAlarmSensitivityKey}_$cameraMac", saveForm)

        // The response carries the save form
        return SensitivityResponse(saveForm)
    }

    /**
     * A stored value of -1 means nothing was saved for this MAC; then the SDK's motionSensitivity
     * is mapped the same way, so SDK values outside the five known steps show as 0.
     */
    override suspend fun getMotionDetectionSensitivityLevel(): Int { // Returned value has to be between 0..4
        // Check if sensitivity is saved in preferences
        var sensitivityLevel = sharedPreferencesInterface.getInt("${smartCamMotionAlarmSensitivityKey}_$cameraMac", -1)
        // If not saved obtain from ConnectControl SDK
        // Map from save form to readable form
        if (sensitivityLevel <= -1) {
            sensitivityLevel = connectControl.motionSensitivity
        }
        sensitivityLevel = mapSensitivityLevelToDisplayForm(sensitivityLevel)

        return sensitivityLevel
    }



    /**
     * Same flow as setMotionDetectionEnabled, using the sound detection service key and SDK sound
     * alarm flag.
     */
    override suspend fun setNoiseDetectionEnabled(enabled: Boolean): OnOffStateResponse {
        // TODO: This grants the user one try of the "save" operation. If failed, the state is swapped back to the current value
        try {
            thingRepository.updateThingState(camera.id, prepareDetectionSetterBody(false, enabled))
        } catch (t: Throwable) {
            // On backend failure the opposite of the request is returned and nothing else changes.
            return OnOffStateResponse(!enabled)
        }

        // Update saved settings
        camera.thingState.attributes?.apply {
            // Exact id match; a missing attribute leaves the cache unchanged.
            var autoSoundIndex = -1

            for ((index, attribute) in withIndex()) {
                if (attribute.id == "auto_enable_sound_detection") {
                    autoSoundIndex = index
                    break
                }
            }

            if (autoSoundIndex > -1) {
                camera.thingState.attributes[autoSoundIndex].value = if (enabled) "true" else "false"
            }
        }



        // Not awaited; onLoudNoiseDetectionToggleResult is empty.
        connectControl.setSoundAlarmEnable(enabled)


        return OnOffStateResponse(enabled)
    }

    /**
     * The cached attribute takes precedence over the SDK flag, as for motion detection.
     */
    override suspend fun isNoiseDetectionEnabled(): Boolean {
        camera.thingState.attributes.find { attribute ->
            attribute.id.contains("auto_enable_sound_detection")
        }?.also { attribute ->
            return attribute.value.toLowerCase(Locale.ROOT) == "true"
        }

        return connectControl.isSoundAlarmEnable
    }



    /**
     * Mirrors the motion sensitivity setter; for example, level 1 is sent and saved as 25, and 25
     * is returned.
     */
    override suspend fun setNoiseDetectionSensitivityLevel(level: Int, enabled: Boolean): SensitivityResponse {
        soundSensitivityDeferred = CompletableDeferred()

        // Map UI (readable) form to save form used by the SDK
        val saveForm = mapSensitivityLevelToSaveForm(level)

        connectControl.func_setSoundAlarmParam(if (enabled) 1 else 2, saveForm)

        // Completed by onLoudNoiseDetectionSensitivityChangeResult.
        soundSensitivityDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)


        // Save sensitivity locally
        sharedPreferencesInterface.putInt("${smartCamSoundAlarmSensitivityKey}_$cameraMac", saveForm)

        // The response carries the save form
        return SensitivityResponse(saveForm)
    }

    /**
     * Falls back to the SDK's soundSensitivity only when no value is saved for this MAC.
     */
    override suspend fun getNoiseDetectionSensitivityLevel(): Int { // Returned value has to be between 0..4
        // Check if sensitivity is saved in preferences
        var sensitivityLevel = sharedPreferencesInterface.getInt("${smartCamSoundAlarmSensitivityKey}_$cameraMac", -1)
        // If not saved obtain from ConnectControl SDK
        // Map from save form to readable form
        if (sensitivityLevel <= -1) {
            sensitivityLevel = connectControl.soundSensitivity
        }
        sensitivityLevel = mapSensitivityLevelToDisplayForm(sensitivityLevel)

        return sensitivityLevel
    }



    override suspend fun setSmokeAlarmDetectionEnabled(enabled: Boolean): OnOffStateResponse {
        smokeAlarmDeferred = CompletableDeferred()

        // Completed through onSmokeDetectionToggleResult.
        connectControl.func_setSmokeAlarm(enabled)


        smokeAlarmDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        // Echoes the request rather than reading isSmokeAlarmEnable back.
        return OnOffStateResponse(enabled)
    }

    override suspend fun isSmokeAlarmDetectionEnabled(): Boolean {
        return connectControl.isSmokeAlarmEnable
    }



    override suspend fun setCOAlarmDetectionEnabled(enabled: Boolean): OnOffStateResponse {
        coAlarmDeferred = CompletableDeferred()

        // Completed through onCoDetectionToggleResult.
        connectControl.func_setCOAlarm(enabled)


        coAlarmDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        // Echoes the request rather than reading isCOAlarmEnable back.
        return OnOffStateResponse(enabled)
    }

    override suspend fun isCOAlarmDetectionEnabled(): Boolean {
        return connectControl.isCOAlarmEnable
    }


    /**
     * Reads only the cached Thing attribute; the SDK is not queried, and a missing attribute means
     * false.
     */
    override suspend fun isMotionZonesEnabled(): Boolean {
        camera.thingState.attributes.find { attribute ->
            attribute.id.contains("motion_detection_zones")
        }?.also { attribute ->
            val zones = attribute.value.toObject<List<MotionZoneModel>>(object : TypeToken<List<MotionZoneModel>>() {})
            // Only the first zone in the JSON list decides the result.
            val zone = zones[0]

            return zone.mode == "enable"
        }

        return false
    }



    /**
     * Completed by onDeviceReboot.
     */
    override suspend fun reboot() {
        rebootDeferred = CompletableDeferred()

        connectControl.func_rebootCamera()


        rebootDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)
    }



    /**
     * Deletes the device from the SDK cloud first and from the backend afterwards, so the backend
     * removal runs only after the SDK wait.
     */
    override suspend fun remove() {
        removedDeferred = CompletableDeferred()


        // Camera SDK removal
        val cloudApi = CloudApi.instance()
        // Uses the SDK's CloudApi singleton directly instead of cloudApiManager, with
        // sdkMessageHandler receiving the result.
        cloudApi.deleteDevice(sdkMessageHandler, cameraMac)

        removedDeferred.awaitWithTimeout(cameraOptionTimeoutMillis)

        // Finally remove camera from backend
        thingRepository.removeDevice(camera.id)
    }



    /**
     * setTestCode must run before the firmware query.
     */
    override suspend fun isUpdateAvailable(): Boolean {
        setTestCode()

        cloudApiManager.init()

        val latest = cloudApiManager.getCameraFirmwareInfo(cameraMac)?.latestVersion

        val current = cloudApiManager.getCameraInfo(cameraMac)?.firmwareVersion

        // true only when the latest firmware version compares higher than the installed one.
        return Version(latest).isHigherThan(current)
    }
    /**
     * When the camera_firmware_beta feature is enabled locally, the beta test code is set; in the
     * other cases the official test code is set.
     */
    private fun setTestCode() = when {
        "production".toLowerCase(Locale.ROOT).contains("dev") -> {
            DRAVOMEX.setTestCode("Test Version")
        }

        realmLocalDB.isFeatureEnabled("camera_firmware_beta") -> {
            DRAVOMEX.setTestCode("Beta Version")
        }

        else -> {
            DRAVOMEX.setTestCode("Official Version")
        }
    }



    /**
     * Each field is null when the cloud API returns no CameraInfo.
     */
    override suspend fun getAdvancedDiagnosticsInfo(): AdvancedDiagnosticsModel {
        cloudApiManager.init()
        val info = cloudApiManager.getCameraInfo(cameraMac)

        return AdvancedDiagnosticsModel(
            info?.mac,
            info?.ssid,
            info?.ip,
            info?.firmwareVersion
        )
    }



    /**
     * Connection callbacks complete the deferred that init waits on.
     */
    override fun onCameraConnected() {
        if (cameraConnectionDeferred.isActive)
            cameraConnectionDeferred.complete(true)
    }

    /**
     * Completes with false so that init throws CameraConnectionException without waiting for the
     * timeout.
     */
    override fun onCameraConnectedFailure() {
        if (cameraConnectionDeferred.isActive)
            cameraConnectionDeferred.complete(false)
    }

    override fun onDeviceReboot() {
        if (rebootDeferred.isActive)
            rebootDeferred.complete(true)
    }

    override fun onNightVisionStateChangeResult() {
        if (nightVisionStateDeferred.isActive)
            nightVisionStateDeferred.complete(true)
    }

    /**
     * Image quality and rotation both use func_setVideoParam, so one result completes whichever of
     * them is active. The isInitialized checks are needed because either deferred may never have
     * been created.
     */
    override fun onVideoParamChangeResult() {
        if (::imageQualityStateDeferred.isInitialized && imageQualityStateDeferred.isActive)
            imageQualityStateDeferred.complete(true)

        if (::rotateImageDeferred.isInitialized && rotateImageDeferred.isActive)
            rotateImageDeferred.complete(true)
    }

    override fun onTimestampWatermarkToggleResult() {
        if (timestampWatermarkDeferred.isActive)
            timestampWatermarkDeferred.complete(true)
    }

    override fun onStatusLightToggleResult() {
        if (statusLightDeferred.isActive)
            statusLightDeferred.complete(true)
    }

    override fun onMotionTaggingToggleResult() {
        if (motionTaggingDeferred.isActive)
            motionTaggingDeferred.complete(true)
    }

    /**
     * The motion toggle is confirmed by the backend call, not by this SDK result.
     */
    override fun onMotionDetectionToggleResult() {
        // No deferred is awaited for this result
    }
    override fun onMotionDetectionSensitivityChangeResult() {
        if (motionSensitivityDeferred.isActive)
            motionSensitivityDeferred.complete(true)
    }

    /**
     * The sound toggle is confirmed by the backend call, not by this SDK result.
     */
    override fun onLoudNoiseDetectionToggleResult() {
        // No deferred is awaited for this result
    }
    override fun onLoudNoiseDetectionSensitivityChangeResult() {
        if (soundSensitivityDeferred.isActive)
            soundSensitivityDeferred.complete(true)
    }

    override fun onSmokeDetectionToggleResult() {
        if (smokeAlarmDeferred.isActive)
            smokeAlarmDeferred.complete(true)
    }

    override fun onCoDetectionToggleResult() {
        if (coAlarmDeferred.isActive)
            coAlarmDeferred.complete(true)
    }

    /**
     * Completes the wait in remove, which then removes the device from the backend.
     */
    override fun onDeviceRemoved() {
        if (removedDeferred.isActive)
            removedDeferred.complete(true)
    }
}
