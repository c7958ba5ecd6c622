package uk.co.elnero.android.feature_camera_settings.ui.settings

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.HashMap
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.camera_control.enums.ImageQualityState
import uk.co.elnero.android.core_data.backend.models.camera_control.enums.NightVisionState
import uk.co.elnero.android.core_data.backend.models.camera_control.models.AdvancedDiagnosticsModel
import uk.co.elnero.android.core_injection.modules.camera_control.CameraControlInterface
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.di.CameraSettingsContentComponent
import uk.co.elnero.android.feature_camera_settings.models.InfoDialogData
import uk.co.elnero.android.feature_camera_settings.models.enums.InfoPopupType

class CameraSettingsViewModel : BaseViewModel() {

    //
    // General
    //
    lateinit var cameraControl: CameraControlInterface
    var cameraId: String? = null

    //
    // Navigation
    //
    val closeCameraSettingsActivity = "closeCameraSettingsActivity"
    val closeCameraSettingsActivityWithResult = "closeCameraSettingsActivityWithResult"
    val closeCameraSettingsActivityWithDeleteResult = "closeCameraSettingsActivityWithDeleteResult"

    //
    // Toggle Buttons Cache
    //
    val isTimestampSwitchChecked = MutableLiveData<Boolean>(false)
    val isStatusLightSwitchChecked = MutableLiveData<Boolean>(false)
    val isRotateImageSwitchChecked = MutableLiveData<Boolean>(false)
    val isMotionTaggingSwitchChecked = MutableLiveData<Boolean>(false)
    val isMotionDetectionSwitchChecked = MutableLiveData<Boolean>(false)
    val isNoiseDetectionSwitchChecked = MutableLiveData<Boolean>(false)
    val isSmokeAlarmSwitchChecked = MutableLiveData<Boolean>(false)
    val isCOAlarmSwitchChecked = MutableLiveData<Boolean>(false)
    //
    // Seek Bars Levels
    //
    val motionDetectionSensitivityLevel = MutableLiveData<Int>(0)
    val noiseDetectionSensitivityLevel = MutableLiveData<Int>(0)

    //
    // Night Vision Buttons Cache
    //
    val nightVisionAutoButtonTextColor = MutableLiveData<Int>()
    val nightVisionAutoButtonBackground = MutableLiveData<Int>()
    val nightVisionOnButtonTextColor = MutableLiveData<Int>()
    val nightVisionOnButtonBackground = MutableLiveData<Int>()
    val nightVisionOffButtonTextColor = MutableLiveData<Int>()
    val nightVisionOffButtonBackground = MutableLiveData<Int>()

    //
    // Advanced Diagnostics Section info
    //
    val advancedDiagnosticsInfo = MutableLiveData<AdvancedDiagnosticsModel>()

    //
    // Hualai Section visibility
    //
    val hualaiBetaSectionVisibility = MutableLiveData<Boolean>(false)

    //
    // Basic Configuration Section
    //
    val cameraName = MutableLiveData<String>("")
    val roomName = MutableLiveData<String>("")

    //
    // Image Quality Buttons Cache
    //
    val imageQualityHdButtonTextColor = MutableLiveData<Int>()
    val imageQualityHdButtonBackground = MutableLiveData<Int>()
    val imageQualitySdButtonTextColor = MutableLiveData<Int>()
    val imageQualitySdButtonBackground = MutableLiveData<Int>()

    //
    // Info Popup Section
    //
    val infoDialogData = MutableLiveData<InfoDialogData>()

    //
    // Activity Zones Section
    //
    val activityZoneState = MutableLiveData<String>()
    lateinit var activityZonesOnLabel: String
    lateinit var activityZonesOffLabel: String

    /**
     * The basic configuration section starts expanded, with the chevron at 270 degrees.
     */
    val basicConfigurationSectionVisibility = MutableLiveData<Int>(View.VISIBLE)
    val basicConfigurationSectionChevronRotAngle = MutableLiveData<Int>(270)
    /**
     * Activity zones start hidden until initActivityZonesSection decides otherwise.
     */
    val activityZonesSectionVisibility = MutableLiveData<Int>(View.GONE)
    val boostRocketVisibility = MutableLiveData<Int>(View.VISIBLE)
    val activityZonesHeaderPadding = MutableLiveData<Int>(0)

    //
    // Reboot & Remove section
    //
    val showCameraConnectionProblemDialog = MutableLiveData<Boolean>(false)

    //
    // Firmware Update Section
    //
    lateinit var firmwareUpdateStatusUpToDate: String
    lateinit var firmwareUpdateStatusAvailable: String
    val updateStatus = MutableLiveData<String>()
    val isUpdateAvailable = MutableLiveData<Boolean>()

    //
    // Dagger
    //
    internal lateinit var comp: CameraSettingsContentComponent

    //
    // Common Methods
    //
    /**
     * Runs intialization code for the Camera Control module before first usage
     */
    internal suspend fun init() {
        // Copy to a local so the null check smart-casts. The property is a mutable var and cannot
        // be smart-cast directly.
        val localCameraId = cameraId
        if (localCameraId == null) {
            throw RuntimeException("Camera ID cannot be null")
        }

        cameraControl.init(localCameraId)
    }

    /**
     * Fetch camera's settings data from the camera device and call the necessary UI update methods
     */
    fun getCameraSettingsData() {
        // cameraControl is lateinit and first assigned here. Every other method that touches
        // cameraControl must run after this one, or it throws
        // UninitializedPropertyAccessException.
        cameraControl = comp.cameraControlSdk()

        viewModelScope.launch(exceptionHandler) { fetchCameraSettingsData(this@CameraSettingsViewModel) }
    }

    /**
     * Init the appearance of the Activity Zones Section
     */
    fun initActivityZonesSection() {
        val subscriptionRepository = comp.subscriptionRepository()

        // The section is shown only when the feature is active and subscription content may be
        // rendered. If either is false, the section is GONE.
        val shouldActivityZonesSectionBeVisible = subscriptionRepository.isActivityZoneFeatureActive()
                && subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()
        val displayBoostIcon = comp.tenantManager().shouldAppDisplayBoostIcon()

        activityZonesSectionVisibility.value = if (shouldActivityZonesSectionBeVisible) View.VISIBLE else View.GONE
        // Header padding grows from 22 to 45 when the boost icon is shown, which leaves room for
        // the rocket.
        activityZonesHeaderPadding.value = if (displayBoostIcon) 45 else 22
        boostRocketVisibility.value = if (displayBoostIcon) View.VISIBLE else View.GONE
    }

    /**
     * Send a request to turn night vision to the given state
     */
    fun onNightVisionStateClick(nightVisionState: NightVisionState) {
        // Update the buttons immediately so the tap feels responsive. The request result below may
        // override this.
        setNightVisionState(nightVisionState)
        viewModelScope.launch(exceptionHandler) {

            uiState.postValue(UIState.InProgress)
            val result = cameraControl.setNightVisionState(nightVisionState)

            // The camera may not apply the requested mode. The buttons were already switched
            // optimistically, so they are redrawn from the state the camera reports.
            if (nightVisionState != result.nightVisionState) {
                setNightVisionState(result.nightVisionState)
            }
            uiState.postValue(UIState.NotInProgress)
        }

    }

    /**
     * Send a request to turn image quality to the given state
     */
    fun onImageQualityStateClick(imageQualityState: ImageQualityState) {
        // The buttons change optimistically before the request. If the camera answers with a
        // different quality, the block below redraws them.
        setImageQualityState(imageQualityState)
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val result = cameraControl.setImageQualityState(imageQualityState)

            if (imageQualityState != result.imageQualityState) {
                setImageQualityState(result.imageQualityState)
            }
            uiState.postValue(UIState.NotInProgress)
        }
    }

    /**
     * Send a request to set the state of the Timestamp Watermark to the opposite side
     */
    fun onTimestampWatermarkChanged(button: CompoundButton, isChecked: Boolean) {
        // Only react to a user press. Programmatic changes, such as posting a cached or corrected
        // value back into the switch, also fire this listener, and without this check each
        // correction would send another request to the camera.
        if (button.isPressed) {
            isTimestampSwitchChecked.postValue(isChecked)
            viewModelScope.launch(exceptionHandler) {
                uiState.postValue(UIState.InProgress)
                val result = cameraControl.setTimestampWatermarkEnabled(isChecked)

                // postValue is asynchronous, so value here may still hold the state from before
                // the click rather than isChecked. The comparison therefore checks against
                // whatever was last applied on the main thread, not strictly against the requested
                // state.
                if (isTimestampSwitchChecked.value != result.isEnabled) {
                    isTimestampSwitchChecked.postValue(result.isEnabled)
                }
                uiState.postValue(UIState.NotInProgress)
            }

        }
    }


    /**
     * Send a request to set the state of the Status Light to the opposite side
     */
    fun onStatusLightChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            isStatusLightSwitchChecked.postValue(isChecked)
            viewModelScope.launch(exceptionHandler) {

                uiState.postValue(UIState.InProgress)
                val result = cameraControl.setStatusLightEnabled(isChecked)
                if (isStatusLightSwitchChecked.value != result.isEnabled) {
                    isStatusLightSwitchChecked.postValue(result.isEnabled)
                }
                uiState.postValue(UIState.NotInProgress)
            }

        }
    }


    /**
     * Send a request to set the state of the Rotate Image state to the opposite side
     *
     */
    fun onRotateImageChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            isRotateImageSwitchChecked.postValue(isChecked)
            viewModelScope.launch(exceptionHandler) {

                uiState.postValue(UIState.InProgress)
                val result = cameraControl.setRotateImageEnabled(isChecked)

                if (isRotateImageSwitchChecked.value != result.isEnabled) {
                    isRotateImageSwitchChecked.postValue(result.isEnabled)
                }

                uiState.postValue(UIState.NotInProgress)
            }
        }
    }


    /**
     * Send a request to set the state of the Motion Tagging Light state to the opposite side
     *
     */
    fun onMotionTaggingChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            isMotionTaggingSwitchChecked.postValue(isChecked)
            viewModelScope.launch(exceptionHandler) {

                uiState.postValue(UIState.InProgress)
                val result = cameraControl.setMotionTaggingEnabled(isChecked)

                if (isMotionTaggingSwitchChecked.value != result.isEnabled) {
                    isMotionTaggingSwitchChecked.postValue(result.isEnabled)
                }

                uiState.postValue(UIState.NotInProgress)
            }
        }
    }

    /**
     * Send a request to set the state of the Motion Detection state to the opposite side
     */
    fun onMotionDetectionChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            isMotionDetectionSwitchChecked.postValue(isChecked)
            viewModelScope.launch(exceptionHandler) {

                uiState.postValue(UIState.InProgress)
                val result = cameraControl.setMotionDetectionEnabled(isChecked)

                if (isMotionDetectionSwitchChecked.value != result.isEnabled) {
                    isMotionDetectionSwitchChecked.postValue(result.isEnabled)
                }

                uiState.postValue(UIState.NotInProgress)
            }
        }
    }


    /**
     * Send a request to set the state of the Noise Detection state to the opposite side
     */
    fun onNoiseDetectionChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            isNoiseDetectionSwitchChecked.postValue(isChecked)
            viewModelScope.launch(exceptionHandler) {

                uiState.postValue(UIState.InProgress)
                val result = cameraControl.setNoiseDetectionEnabled(isChecked)
                
                if (isNoiseDetectionSwitchChecked.value != result.isEnabled) {
                    isNoiseDetectionSwitchChecked.postValue(result.isEnabled)
                }

                uiState.postValue(UIState.NotInProgress)
            }

        }
    }


    /**
     * Send a request to set the state of the Smoke Alarm state to the opposite side
     */
    fun onSmokeAlarmChanged(isChecked: Boolean) {
        // There is no isPressed guard here, so every call sends a request, including calls caused
        // by setting the switch from code.
        isSmokeAlarmSwitchChecked.postValue(isChecked)
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val result = cameraControl.setSmokeAlarmDetectionEnabled(isChecked)

            if (isSmokeAlarmSwitchChecked.value != result.isEnabled) {
                isSmokeAlarmSwitchChecked.postValue(result.isEnabled)
            }
            uiState.postValue(UIState.NotInProgress)
        }
    }


    /**
     * Send a request to set the state of the CO Alarm state to the opposite side
     */
    fun onCOAlarmChanged(isChecked: Boolean) {
        // Like the smoke alarm handler, this has no isPressed guard, so any invocation reaches the
        // camera.
        isCOAlarmSwitchChecked.postValue(isChecked)
        viewModelScope.launch(exceptionHandler) {

            uiState.postValue(UIState.InProgress)
            val result = cameraControl.setCOAlarmDetectionEnabled(isChecked)

            if (isCOAlarmSwitchChecked.value != result.isEnabled) {
                isCOAlarmSwitchChecked.postValue(result.isEnabled)
            }

            uiState.postValue(UIState.NotInProgress)

        }
    }

    /**
     * Send a request to reboot the camera
     */
    fun rebootDevice() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            cameraControl.reboot()
            // Navigation is posted only after reboot returns normally. If it throws, the exception
            // handler takes over and the screen stays open.
            uiState.postValue(UIState.NavigateTo(closeCameraSettingsActivityWithResult))
        }
    }

    /**
     * Send a request to remove the camera from the Application
     */
    fun removeDevice() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            cameraControl.remove()
            // The screen closes with the delete result only once remove completes without
            // throwing.
            uiState.postValue(UIState.NavigateTo(closeCameraSettingsActivityWithDeleteResult))
        }
    }


    /**
     * Save the camera settings
     */
    fun saveSettings() {
            // InProgress is posted before the coroutine starts, so the progress state shows even
            // before saveSettingsWork begins.
            uiState.postValue(UIState.InProgress)
            viewModelScope.launch(exceptionHandler) { saveSettingsWork(this@CameraSettingsViewModel) }
    }

    /**
     * Save the camera name through
     * the thing repository
     */
    internal fun setCameraName() {
        // An empty name is never sent. A null value still passes this check and would be sent as
        // "" by prepareThingData.
        if (cameraName.value != "") {
            viewModelScope.launch(exceptionHandler) {
                val homeId = comp.homeRepository().getCurrentHome()?.id
                val thingId = cameraId
                // The update is skipped without notice when there is no current home or no camera
                // id.
                if (homeId != null && thingId != null) {
                    comp.thingRepository().updateThing(
                        homeId = homeId,
                        thingId = thingId,
                        body = prepareThingData(cameraName.value)
                    )
                }
            }
        }
    }

    /**
     * Set the Night Vision buttons state in
     * the UI
     */
    internal fun setNightVisionState(nightVisionState: NightVisionState) {
        when (nightVisionState) {
            NightVisionState.AUTO -> {
                setNightVisionAutoButtonEnabled(true)

                setNightVisionOnButtonEnabled(false)

                setNightVisionOffButtonEnabled(false)
            }
            NightVisionState.ALWAYS_ON -> {
                setNightVisionAutoButtonEnabled(false)
                setNightVisionOnButtonEnabled(true)
                setNightVisionOffButtonEnabled(false)
            }
            NightVisionState.ALWAYS_OFF -> {
                setNightVisionAutoButtonEnabled(false)
                setNightVisionOnButtonEnabled(false)
                setNightVisionOffButtonEnabled(true)
            }
        }
    }

    /**
     * Set camera + room name
     */
    internal fun setCameraInfo() {
        // Each line looks up the device separately. A missing id or device posts null into the
        // LiveData.
        cameraName.postValue(cameraId?.let { comp.thingRepository().getDeviceById(it)?.name })
        roomName.postValue(cameraId?.let { comp.thingRepository().getDeviceById(it)?.roomName })
    }

    /**
     * Set info about firmware update. If update is available then the update button will be displayed
     */
    internal fun setFirmwareUpdateInfo() {
        viewModelScope.launch(exceptionHandler) {
            // isUpdateAvailable is called twice, so the status text and the button flag come from
            // two separate requests and could disagree.
            updateStatus.postValue(if (cameraControl.isUpdateAvailable()) firmwareUpdateStatusAvailable else firmwareUpdateStatusUpToDate)
            isUpdateAvailable.postValue(cameraControl.isUpdateAvailable())
        }
    }

    /**
     * Set the Image Quality field data in
     * the UI
     */
    internal fun setImageQualityState(imageQualityState: ImageQualityState) {
        when (imageQualityState) {
            ImageQualityState.HD -> {
                setImageQualityHdButtonEnabled(true)
                setImageQualitySdButtonEnabled(false)
            }
            ImageQualityState.SD -> {
                setImageQualityHdButtonEnabled(false)
                setImageQualitySdButtonEnabled(true)
            }
        }
    }

    /**
     * Change the Night Vision Auto Button Appearance
     */
    private fun setNightVisionAutoButtonEnabled(isAutoEnabled: Boolean) {
        // The selected button uses colorSwitchUnchecked for its text, so its text contrasts with
        // the filled background. Unselected buttons use colorSwitchSelected on a transparent
        // background.
        nightVisionAutoButtonTextColor.postValue(if (isAutoEnabled) R.color.colorSwitchUnchecked else R.color.colorSwitchSelected)
        nightVisionAutoButtonBackground.postValue(if (isAutoEnabled) R.drawable.switch_price_background_left else R.drawable.switch_transparent_background_left)
    }

    /**
     * Change the Night Vision On Button Appearance
     */
    private fun setNightVisionOnButtonEnabled(isOnEnabled: Boolean) {
        nightVisionOnButtonTextColor.postValue(if (isOnEnabled) R.color.colorSwitchUnchecked else R.color.colorSwitchSelected)
        // When selected, the middle button's background is a color resource rather than a
        // drawable. The observer has to accept either resource kind.
        nightVisionOnButtonBackground.postValue(if (isOnEnabled) R.color.colorSwitchSelected else R.drawable.switch_transparent_background_middle)
    }

    /**
     * Change the Night Vision Off Button Appearance
     */
    private fun setNightVisionOffButtonEnabled(isOffEnabled: Boolean) {
        nightVisionOffButtonTextColor.postValue(if (isOffEnabled) R.color.colorSwitchUnchecked else R.color.colorSwitchSelected)
        nightVisionOffButtonBackground.postValue(if (isOffEnabled) R.drawable.switch_price_background_right else R.drawable.switch_transparent_background_right)
    }

    /**
     * Prepare the data in the format expected by the Back-End Thing API
     */
    private fun prepareThingData(cameraName: String?): HashMap<String, Any?> {
        val data = HashMap<String, Any?>()
        // A null name becomes an empty string, because the map does not accept null values.
        data["name"] = cameraName ?: ""
        return data
    }

    /**
     * Change the Image Quality HD Button Appearance
     */
    private fun setImageQualityHdButtonEnabled(isHdEnabled: Boolean) {
        imageQualityHdButtonTextColor.postValue(if (isHdEnabled) R.color.colorSwitchUnchecked else R.color.colorSwitchSelected)
        imageQualityHdButtonBackground.postValue(if (isHdEnabled) R.drawable.switch_price_background_left else R.drawable.switch_transparent_background_left)
    }

    /**
     * Change the Image Quality SD Button Appearance
     */
    private fun setImageQualitySdButtonEnabled(isSdEnabled: Boolean) {
        imageQualitySdButtonTextColor.postValue(if (isSdEnabled) R.color.colorSwitchUnchecked else R.color.colorSwitchSelected)
        imageQualitySdButtonBackground.postValue(if (isSdEnabled) R.drawable.switch_price_background_right else R.drawable.switch_transparent_background_right)
    }

    /**
     * Display a popup with provided info
     */
    fun showInfoPopup(infoPopupType: InfoPopupType) {
        // Both when blocks must cover every InfoPopupType. Adding a constant without a branch here
        // fails to compile, because the when is used as an expression.
        val title = when (infoPopupType) {
            InfoPopupType.NIGHT_VISION -> R.string.camera_settings_night_vision_title
            InfoPopupType.TIMESTAMP -> R.string.camera_settings_timestamp_watermark_title
            InfoPopupType.STATUS_LIGHT -> R.string.camera_settings_status_light_title
            InfoPopupType.ROTATE_IMAGE -> R.string.camera_settings_rotate_image_title
            InfoPopupType.MOTION_TAGGING -> R.string.camera_settings_motion_tagging_title
            InfoPopupType.IMAGE_QUALITY -> R.string.camera_settings_image_quality_title
        }

        val body = when (infoPopupType) {
            InfoPopupType.NIGHT_VISION -> R.string.camera_settings_night_vision_body
            InfoPopupType.TIMESTAMP -> R.string.camera_settings_timestamp_watermark_body
            InfoPopupType.STATUS_LIGHT -> R.string.camera_settings_status_light_body
            InfoPopupType.ROTATE_IMAGE -> R.string.camera_settings_rotate_image_body
            InfoPopupType.MOTION_TAGGING -> R.string.camera_settings_motion_tagging_body
            InfoPopupType.IMAGE_QUALITY -> R.string.camera_settings_image_quality_body
        }

        val data = InfoDialogData(dialogTitleResId = title, dialogBodyResId = body)

        infoDialogData.postValue(data)
    }

    /**
     * Set the Activity Zones ON/OFF state.
     */
    internal fun setActivityZonesState() {
        // Like the other launches, a failure in isMotionZonesEnabled is passed to the exception
        // handler.
        viewModelScope.launch(exceptionHandler) {
            val isEnabled = cameraControl.isMotionZonesEnabled()
            activityZoneState.postValue(if (isEnabled) activityZonesOnLabel else activityZonesOffLabel)
        }
    }

    /**
     * Load the advanced diagnostics info of the camera from the camera
     */
    fun getAdvancedDiagnostics() {
        viewModelScope.launch(exceptionHandler) {
            advancedDiagnosticsInfo.postValue(cameraControl.getAdvancedDiagnosticsInfo())
        }
    }

    /**
     * Expand or collapse the basic configuration section
     */
    fun toggleBasicConfigurationSection() {
        // The value is read synchronously but written with postValue. Two toggles in quick
        // succession before the post lands can both read the same value and cancel out.
        basicConfigurationSectionVisibility.value?.let {
            basicConfigurationSectionVisibility.postValue(if (it == View.VISIBLE) View.GONE else View.VISIBLE)
        }

        basicConfigurationSectionChevronRotAngle.value?.let {
            // Each toggle adds 180 without wrapping. Starting at 270, the angle goes 450, 630, and
            // so on, and this stays visually correct only because rotation is modulo 360.
            basicConfigurationSectionChevronRotAngle.postValue(it + 180)
        }
    }

    /**
     * Return the current value of the feature flag. It this method returns true then the faq page
     * should be displayed
     */
    fun shouldDisplayFaqForCamera() = comp.tenantManager().shouldDisplayFaqForCamera()

    /**
     * Show Hualai Beta Section if the feature flag is enabled
     */
    fun setHualaiBetaSectionVisibility() {
        // Visibility depends on the "hualaiBetaFeatures" flag in the home repository.
        hualaiBetaSectionVisibility.postValue(comp.homeRepository().isFeatureEnabled("hualaiBetaFeatures"))
    }
}
