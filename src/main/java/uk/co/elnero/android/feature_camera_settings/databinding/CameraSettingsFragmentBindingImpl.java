/*
 * Binds the camera settings screen's layout to a CameraSettingsViewModel and a
 * CameraSettingsFragment. It fills a 77-slot view array, keeps the views in step with twenty
 * LiveData values read from the view model, and sends taps and switch changes back to one of the
 * two objects. Changes travel through the 64-bit mask mDirtyFlags: setters, LiveData observers and
 * invalidateAll set bits under a lock and ask for a rebind, and executeBindings later takes and
 * clears the mask, re-reads only the sources whose bits are set, and writes them into the views.
 * Five InverseBindingListener fields carry edits the other way, copying three text views and two
 * seek bars into the view model's MutableLiveData. Twenty-nine listener objects each carry a
 * numeric source id that the two _internalCallback methods switch on, reading mView and mViewModel
 * only when an event fires.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.elnero.android.core_data.backend.models.camera_control.enums.ImageQualityState;
import uk.co.elnero.android.core_data.backend.models.camera_control.enums.NightVisionState;
import uk.co.elnero.android.feature_camera_settings.BR;
import uk.co.elnero.android.feature_camera_settings.R;
import uk.co.elnero.android.feature_camera_settings.generated.callback.OnCheckedChangeListener;
import uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_camera_settings.models.enums.InfoPopupType;

/**
 * Implements both listener interfaces so that every OnClickListener and OnCheckedChangeListener
 * built in the constructor can call back into this one object, passing its own source id; the view
 * fields written here are declared on CameraSettingsFragmentBinding and filled through the super
 * constructor call.
 */
public class CameraSettingsFragmentBindingImpl extends CameraSettingsFragmentBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to resolve and every slot comes
     * from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs layout view ids with fixed slots in the bindings array; none of the views placed this
     * way is written by executeBindings, they are only handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The paired slots run without gaps from 50 to 76, so together with slots 0 to 49 they
        // fill exactly the 77 slots that mapBindings is asked for in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_settings_info_dialog, 50);
        sViewsWithIds.put(R.id.camera_settings_motion_zone_header, 51);
        sViewsWithIds.put(R.id.camera_settings_set_motion_zone, 52);
        sViewsWithIds.put(R.id.camera_settings_device_settings_header, 53);
        sViewsWithIds.put(R.id.camera_settings_device_name_text, 54);
        sViewsWithIds.put(R.id.camera_settings_layout_divider, 55);
        sViewsWithIds.put(R.id.camera_settings_location_pin, 56);
        sViewsWithIds.put(R.id.camera_settings_location_text, 57);
        sViewsWithIds.put(R.id.camera_settings_basic_configuration_header, 58);
        sViewsWithIds.put(R.id.camera_settings_night_vision_text, 59);
        sViewsWithIds.put(R.id.camera_settings_image_quality_text, 60);
        sViewsWithIds.put(R.id.camera_settings_timestamp_watermark_text, 61);
        sViewsWithIds.put(R.id.camera_settings_status_light_text, 62);
        sViewsWithIds.put(R.id.camera_settings_rotate_image_text, 63);
        sViewsWithIds.put(R.id.camera_settings_motion_tagging_text, 64);
        sViewsWithIds.put(R.id.camera_settings_notifications_header, 65);
        sViewsWithIds.put(R.id.camera_settings_motion_detection_text, 66);
        sViewsWithIds.put(R.id.camera_settings_layout_divider2, 67);
        sViewsWithIds.put(R.id.camera_settings_loud_noise_detection_text, 68);
        sViewsWithIds.put(R.id.camera_settings_smoke_alarm_detection_text, 69);
        sViewsWithIds.put(R.id.camera_settings_co_alarm_detection_text, 70);
        sViewsWithIds.put(R.id.camera_settings_technical_information_header, 71);
        sViewsWithIds.put(R.id.camera_settings_layout_divider3, 72);
        sViewsWithIds.put(R.id.camera_settings_firmware_text, 73);
        sViewsWithIds.put(R.id.camera_settings_layout_divider4, 74);
        sViewsWithIds.put(R.id.camera_settings_buttons_section, 75);
        sViewsWithIds.put(R.id.progress_bar, 76);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each listener field is created once in the constructor with the number in its name as its
     * source id, so mCallback15 reports 15; the field's type picks the dispatcher:
     * View.OnClickListener fields reach _internalCallbackOnClick and CompoundButton ones reach
     * _internalCallbackOnCheckedChanged.
     */
    private final View.OnClickListener mCallback15;
    /**
     * The checked-change listeners are exactly ids 14, 16, 18 and 20 to 24; every other id from 1
     * to 29 is a click listener.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback16;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final CompoundButton.OnCheckedChangeListener mCallback14;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback7;
    private final CompoundButton.OnCheckedChangeListener mCallback23;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final CompoundButton.OnCheckedChangeListener mCallback24;
    private final CompoundButton.OnCheckedChangeListener mCallback21;
    private final CompoundButton.OnCheckedChangeListener mCallback20;
    private final View.OnClickListener mCallback10;
    private final CompoundButton.OnCheckedChangeListener mCallback22;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback4;
    private final CompoundButton.OnCheckedChangeListener mCallback18;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener cameraSettingsDeviceNameValueandroidTextAttrChanged = new InverseBindingListener() {
        // Called after each text change on the device name view, through the text watcher attached
        // on a full refresh, and copies the view's text into viewModel.cameraName; the edit is
        // dropped when the view model or its cameraName LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.cameraName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cameraSettingsDeviceNameValue);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel = mViewModel;
            // viewModel.cameraName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCameraName = null;
            // viewModel.cameraName != null
            boolean viewModelCameraNameJavaLangObjectNull = false;



            // mViewModel was copied into a local above so that the null check and the calls below
            // act on the same object even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCameraName = viewModel.getCameraName();

                viewModelCameraNameJavaLangObjectNull = (viewModelCameraName) != (null);
                if (viewModelCameraNameJavaLangObjectNull) {




                    // setValue notifies the observer this binding registered under local id 17,
                    // which sets flag 0x20000 and schedules a rebind; that pass writes the same
                    // text back, and TextViewBindingAdapter.setText leaves the view untouched when
                    // the text is unchanged, so the round trip ends there. LiveData.setValue must
                    // be called on the main thread, where text watchers run.
                    viewModelCameraName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener cameraSettingsFirmwareStatusandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the firmware status view's text into viewModel.updateStatus; because the binding
        // itself sets this view's text from updateStatus, each such write also reaches this
        // listener and stores the same string again.
        @Override
        public void onChange() {
            // Inverse of viewModel.updateStatus
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(cameraSettingsFirmwareStatus);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.updateStatus
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdateStatus = null;
            // viewModel
            uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel = mViewModel;
            // viewModel.updateStatus != null
            boolean viewModelUpdateStatusJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUpdateStatus = viewModel.getUpdateStatus();

                viewModelUpdateStatusJavaLangObjectNull = (viewModelUpdateStatus) != (null);
                if (viewModelUpdateStatusJavaLangObjectNull) {




                    // Notifies local id 13, flag 0x2000; the rebind it causes finds the text
                    // unchanged, so setText does nothing and no further change fires.
                    viewModelUpdateStatus.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener cameraSettingsLocationValueandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the location view's text into viewModel.roomName whenever that text changes; with
        // a null view model or null roomName LiveData the text is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.roomName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cameraSettingsLocationValue);
            // localize variables for thread safety
            // viewModel
            uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel = mViewModel;
            // viewModel.roomName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRoomName = null;
            // viewModel.roomName != null
            boolean viewModelRoomNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRoomName = viewModel.getRoomName();

                viewModelRoomNameJavaLangObjectNull = (viewModelRoomName) != (null);
                if (viewModelRoomNameJavaLangObjectNull) {




                    // Feeds back through local id 12 and flag 0x1000, after which the rebind sees
                    // equal text and stops.
                    viewModelRoomName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener cameraSettingsLoudNoiseDetectionSensitivitySeekBarandroidProgressAttrChanged = new InverseBindingListener() {
        // Called from the seek bar listener that SeekBarBindingAdapter installs, and copies the
        // loud-noise seek bar's progress into viewModel.noiseDetectionSensitivityLevel; the
        // listener is attached only on a full refresh.
        @Override
        public void onChange() {
            // Inverse of viewModel.noiseDetectionSensitivityLevel
            int callbackArg_0 = cameraSettingsLoudNoiseDetectionSensitivitySeekBar.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.noiseDetectionSensitivityLevel != null
            boolean viewModelNoiseDetectionSensitivityLevelJavaLangObjectNull = false;
            // viewModel.noiseDetectionSensitivityLevel
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNoiseDetectionSensitivityLevel = null;
            // viewModel
            uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNoiseDetectionSensitivityLevel = viewModel.getNoiseDetectionSensitivityLevel();

                viewModelNoiseDetectionSensitivityLevelJavaLangObjectNull = (viewModelNoiseDetectionSensitivityLevel) != (null);
                if (viewModelNoiseDetectionSensitivityLevelJavaLangObjectNull) {




                    // The int progress is boxed to Integer for the MutableLiveData; the resulting
                    // change comes back through local id 10 and flag 0x400, and
                    // SeekBarBindingAdapter.setProgress skips the write when the bar already shows
                    // that progress, so the loop ends after one pass.
                    viewModelNoiseDetectionSensitivityLevel.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener cameraSettingsMotionDetectionSensitivitySeekBarandroidProgressAttrChanged = new InverseBindingListener() {
        // Copies the motion detection seek bar's progress into
        // viewModel.motionDetectionSensitivityLevel, the same LiveData whose value executeBindings
        // shows on that bar.
        @Override
        public void onChange() {
            // Inverse of viewModel.motionDetectionSensitivityLevel
            int callbackArg_0 = cameraSettingsMotionDetectionSensitivitySeekBar.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.motionDetectionSensitivityLevel != null
            boolean viewModelMotionDetectionSensitivityLevelJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel = mViewModel;
            // viewModel.motionDetectionSensitivityLevel
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMotionDetectionSensitivityLevel = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMotionDetectionSensitivityLevel = viewModel.getMotionDetectionSensitivityLevel();

                viewModelMotionDetectionSensitivityLevelJavaLangObjectNull = (viewModelMotionDetectionSensitivityLevel) != (null);
                if (viewModelMotionDetectionSensitivityLevelJavaLangObjectNull) {




                    // Observed again under local id 4, flag 0x10; the rebind sets the same
                    // progress, which the adapter treats as no change.
                    viewModelMotionDetectionSensitivityLevel.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public CameraSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 77 slots: views carrying binding tags
        // land in slots 0 to 49 and views found by id are put at the slots sViewsWithIds pairs
        // them with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array from mapBindings and hands each slot, cast to its widget type, to the
     * superclass in the order its constructor declares; listeners are built only after the views
     * are stored, and invalidateAll runs last.
     */
    private CameraSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of LiveData slots this binding observes, local ids 0 to 19, matching
        // the cases in onFieldChange and the calls to updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 20
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[47]
            , (android.widget.ImageView) bindings[9]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.appcompat.widget.SwitchCompat) bindings[44]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[70]
            , (android.widget.Button) bindings[6]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[54]
            , (android.widget.EditText) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[53]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[46]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[73]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[15]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[16]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[17]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[60]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[74]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[56]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[57]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[7]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[38]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[41]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[37]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[39]
            , (android.widget.SeekBar) bindings[36]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[35]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[40]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[68]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[30]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[33]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[29]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[31]
            , (android.widget.SeekBar) bindings[28]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[27]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[66]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[64]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[12]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[14]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[13]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[59]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[65]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[48]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[49]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[63]
            , (android.widget.ImageView) bindings[52]
            , (androidx.appcompat.widget.SwitchCompat) bindings[43]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[69]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[62]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[71]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[61]
            , (android.widget.ProgressBar) bindings[76]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so view
        // tags are free for other code once binding is set up.
        this.cameraSettingsAdvancedDiagnosticsText.setTag(null);
        this.cameraSettingsBasicConfigurationArrow.setTag(null);
        this.cameraSettingsBasicConfigurationSection.setTag(null);
        this.cameraSettingsBoostIcon.setTag(null);
        this.cameraSettingsCoAlarmDetectionSwitch.setTag(null);
        this.cameraSettingsDeviceNameEdit.setTag(null);
        this.cameraSettingsDeviceNameValue.setTag(null);
        this.cameraSettingsFirmwareStatus.setTag(null);
        this.cameraSettingsHelpAndFaqText.setTag(null);
        this.cameraSettingsHualaiBetaSection.setTag(null);
        this.cameraSettingsImageQualityInfo.setTag(null);
        this.cameraSettingsImageQualitySwitchHd.setTag(null);
        this.cameraSettingsImageQualitySwitchSd.setTag(null);
        this.cameraSettingsLocationChevron.setTag(null);
        this.cameraSettingsLocationValue.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSensitivityFirstStep.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSensitivityHigh.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSensitivityLow.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSensitivitySecondStep.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSensitivitySeekBar.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSensitivityText.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSensitivityThirdStep.setTag(null);
        this.cameraSettingsLoudNoiseDetectionSwitch.setTag(null);
        this.cameraSettingsMotionDetectionSensitivityFirstStep.setTag(null);
        this.cameraSettingsMotionDetectionSensitivityHigh.setTag(null);
        this.cameraSettingsMotionDetectionSensitivityLow.setTag(null);
        this.cameraSettingsMotionDetectionSensitivitySecondStep.setTag(null);
        this.cameraSettingsMotionDetectionSensitivitySeekBar.setTag(null);
        this.cameraSettingsMotionDetectionSensitivityText.setTag(null);
        this.cameraSettingsMotionDetectionSensitivityThirdStep.setTag(null);
        this.cameraSettingsMotionDetectionSwitch.setTag(null);
        this.cameraSettingsMotionTaggingInfo.setTag(null);
        this.cameraSettingsMotionTaggingSwitch.setTag(null);
        this.cameraSettingsMotionZoneSection.setTag(null);
        this.cameraSettingsMotionZoneStatus.setTag(null);
        this.cameraSettingsMotionZoneText.setTag(null);
        this.cameraSettingsNightVisionInfo.setTag(null);
        this.cameraSettingsNightVisionSwitchAuto.setTag(null);
        this.cameraSettingsNightVisionSwitchOff.setTag(null);
        this.cameraSettingsNightVisionSwitchOn.setTag(null);
        this.cameraSettingsRebootDeviceButton.setTag(null);
        this.cameraSettingsRemoveDeviceButton.setTag(null);
        this.cameraSettingsRotateImageInfo.setTag(null);
        this.cameraSettingsRotateImageSwitch.setTag(null);
        this.cameraSettingsSmokeAlarmDetectionSwitch.setTag(null);
        this.cameraSettingsStatusLightInfo.setTag(null);
        this.cameraSettingsStatusLightSwitch.setTag(null);
        this.cameraSettingsTimestampWatermarkInfo.setTag(null);
        this.cameraSettingsTimestampWatermarkSwitch.setTag(null);
        // Slot 0 holds the layout's root ConstraintLayout; it is kept only so its tag can be
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later find it from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 27);
        // Every listener is assigned before invalidateAll, because the first binding pass attaches
        // these exact objects to the views and never builds new ones.
        mCallback15 = new OnClickListener(this, 15);
        mCallback16 = new OnCheckedChangeListener(this, 16);
        mCallback28 = new OnClickListener(this, 28);
        mCallback9 = new OnClickListener(this, 9);
        mCallback25 = new OnClickListener(this, 25);
        mCallback13 = new OnClickListener(this, 13);
        mCallback8 = new OnClickListener(this, 8);
        mCallback14 = new OnCheckedChangeListener(this, 14);
        mCallback26 = new OnClickListener(this, 26);
        mCallback7 = new OnClickListener(this, 7);
        mCallback23 = new OnCheckedChangeListener(this, 23);
        mCallback11 = new OnClickListener(this, 11);
        mCallback12 = new OnClickListener(this, 12);
        mCallback24 = new OnCheckedChangeListener(this, 24);
        mCallback21 = new OnCheckedChangeListener(this, 21);
        mCallback20 = new OnCheckedChangeListener(this, 20);
        mCallback10 = new OnClickListener(this, 10);
        mCallback22 = new OnCheckedChangeListener(this, 22);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 19);
        mCallback6 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 17);
        mCallback29 = new OnClickListener(this, 29);
        mCallback4 = new OnClickListener(this, 4);
        mCallback18 = new OnCheckedChangeListener(this, 18);
        mCallback3 = new OnClickListener(this, 3);
        // Puts the binding into a full-refresh state so the first executeBindings attaches every
        // listener and reads every LiveData.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x400000 instead of ORing it in; dropping earlier bits loses nothing,
     * because every value mask in executeBindings contains 0x400000, e.g. roomName's 0x601000 &
     * 0x400000 is nonzero. requestRebind only schedules executeBindings, it does not run it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bit 0x100000 from setView alone, even though that bit
     * leads to no view change; the read takes the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for assigning a variable by id: the two ids it recognises go to setView or
     * setViewModel and any other id returns false so the caller knows nothing was stored. An
     * object of the wrong class fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment that click and checked handlers call and sets bit 0x100000.
     * executeBindings writes no view for that bit alone, since its value mask 0x6fffff lacks bit
     * 20 and listeners are attached only on 0x400000; the new fragment still takes effect at once
     * because every handler reads mView when its event fires.
     */
    @Override
    public void setView(@Nullable uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Lets callbacks added to this binding's own property changes learn that the view variable
        // changed.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    /**
     * Sets bit 0x200000, which every value mask in executeBindings contains, so the next pass
     * re-reads all twenty LiveData from the new object and moves each observer registration to it.
     * Passing null drops every registration and leaves locals at false, 0 or null; an int
     * visibility of 0 is View.VISIBLE, so those sections then show.
     */
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The library calls this when a LiveData registered in executeBindings changes, passing the
     * local id it was registered with; id n sets flag 1 << n, e.g. id 12 for roomName sets 0x1000.
     * A true result makes the library schedule a rebind; ids outside 0 to 19 return false. Each id
     * is only ever registered with a LiveData of the type it is cast to here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMotionDetectionSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelActivityZonesSectionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTimestampSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHualaiBetaSectionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMotionDetectionSensitivityLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBasicConfigurationSectionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBoostRocketVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsMotionTaggingSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsCOAlarmSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsNoiseDetectionSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelNoiseDetectionSensitivityLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelBasicConfigurationSectionChevronRotAngle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelRoomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelUpdateStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelActivityZoneState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsSmokeAlarmSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsUpdateAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelCameraName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelIsRotateImageSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelIsStatusLightSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets its bit under the lock only when fieldId is BR._all, the id a
     * whole-value change arrives with; any other id is ignored and reports no change. This bit,
     * 0x1, drives the motion detection switch and the visibility of its seven sensitivity views.
     */
    private boolean onChangeViewModelIsMotionDetectionSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMotionDetectionSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the motion zone section's visibility, which the view model supplies as a
     * View visibility constant.
     */
    private boolean onChangeViewModelActivityZonesSectionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActivityZonesSectionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the timestamp watermark switch.
     */
    private boolean onChangeViewModelIsTimestampSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTimestampSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the beta section's visibility, which executeBindings maps from this
     * Boolean to VISIBLE or GONE.
     */
    private boolean onChangeViewModelHualaiBetaSectionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHualaiBetaSectionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the motion detection seek bar's progress; the inverse listener writing
     * this same LiveData also lands here.
     */
    private boolean onChangeViewModelMotionDetectionSensitivityLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMotionDetectionSensitivityLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the basic configuration section's visibility.
     */
    private boolean onChangeViewModelBasicConfigurationSectionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBasicConfigurationSectionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the boost icon's visibility.
     */
    private boolean onChangeViewModelBoostRocketVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBoostRocketVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the motion tagging switch.
     */
    private boolean onChangeViewModelIsMotionTaggingSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMotionTaggingSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the CO alarm detection switch.
     */
    private boolean onChangeViewModelIsCOAlarmSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCOAlarmSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the loud noise switch and the visibility of the seven loud-noise
     * sensitivity views that follow it.
     */
    private boolean onChangeViewModelIsNoiseDetectionSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoiseDetectionSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the loud noise seek bar's progress and is also hit by that bar's own
     * inverse listener.
     */
    private boolean onChangeViewModelNoiseDetectionSensitivityLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoiseDetectionSensitivityLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the rotation angle of the basic configuration arrow.
     */
    private boolean onChangeViewModelBasicConfigurationSectionChevronRotAngle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBasicConfigurationSectionChevronRotAngle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the location text, which is also two-way through the location inverse
     * listener.
     */
    private boolean onChangeViewModelRoomName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRoomName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the firmware status text.
     */
    private boolean onChangeViewModelUpdateStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes the motion zone status text.
     */
    private boolean onChangeViewModelActivityZoneState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActivityZoneState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the smoke alarm detection switch.
     */
    private boolean onChangeViewModelIsSmokeAlarmSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSmokeAlarmSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes whether the firmware status view accepts clicks.
     */
    private boolean onChangeViewModelIsUpdateAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUpdateAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes the device name text.
     */
    private boolean onChangeViewModelCameraName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCameraName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 refreshes the rotate image switch.
     */
    private boolean onChangeViewModelIsRotateImageSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRotateImageSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 refreshes the status light switch.
     */
    private boolean onChangeViewModelIsStatusLightSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStatusLightSwitchChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: for each LiveData whose own bit, the view-model bit 0x200000 or the
     * full-refresh bit 0x400000 is set, it re-registers the observer and unboxes the current value
     * into a local; then it writes each local into its views under the same mask, so a view is
     * touched only when its source may have changed. Taking and clearing mDirtyFlags under the
     * lock means a change arriving during the pass sets a fresh bit and causes another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are false, 0 and null; a block below keeps them when the view model or its
        // LiveData is null, and the matching write phase then pushes them into the views.
        int viewModelHualaiBetaSectionVisibilityViewVISIBLEViewGONE = 0;
        int viewModelBasicConfigurationSectionVisibility = 0;
        int viewModelBoostRocketVisibility = 0;
        int viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE = 0;
        boolean viewModelIsStatusLightSwitchChecked = false;
        boolean viewModelIsRotateImageSwitchChecked = false;
        boolean viewModelIsMotionDetectionSwitchChecked = false;
        boolean viewModelIsTimestampSwitchChecked = false;
        int viewModelActivityZonesSectionVisibility = 0;
        int viewModelMotionDetectionSensitivityLevel = 0;
        boolean viewModelIsMotionTaggingSwitchChecked = false;
        boolean viewModelIsCOAlarmSwitchChecked = false;
        int viewModelBasicConfigurationSectionChevronRotAngle = 0;
        java.lang.String viewModelRoomName = null;
        java.lang.String viewModelUpdateStatus = null;
        java.lang.String viewModelActivityZoneState = null;
        boolean viewModelIsSmokeAlarmSwitchChecked = false;
        boolean viewModelIsUpdateAvailable = false;
        java.lang.String viewModelCameraName = null;
        int viewModelNoiseDetectionSensitivitySeekBarProgress = 0;
        boolean viewModelIsNoiseDetectionSwitchChecked = false;
        int viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE = 0;
        // localize variables for thread safety
        // viewModel
        uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel = mViewModel;

        // changes of only the view variable need no rebinding here
        if ((dirtyFlags & 0x6fffffL) != 0) {

            // 0x600001 is 0x400000 (full refresh) plus 0x200000 (new view model) plus 0x1 (this
            // LiveData); every block below follows that pattern with its own bit.
            if ((dirtyFlags & 0x600001L) != 0) {
                // viewModel.isMotionDetectionSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMotionDetectionSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isMotionDetectionSwitchChecked
                    viewModelIsMotionDetectionSwitchCheckedJavaLangObject = viewModel.isMotionDetectionSwitchChecked();
                }
                // Observes this LiveData under local id 0, replacing whatever object was
                // registered under that id before; a null argument only removes the old
                // registration, so a missing LiveData leaves nothing observed.
                updateLiveDataRegistration(0, viewModelIsMotionDetectionSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMotionDetectionSwitchChecked.value)
                viewModelIsMotionDetectionSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsMotionDetectionSwitchCheckedJavaLangObject != null ? viewModelIsMotionDetectionSwitchCheckedJavaLangObject.getValue() : null);
                if ((dirtyFlags & 0x600001L) != 0) {
                    if (viewModelIsMotionDetectionSwitchChecked) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                // read viewModel.isMotionDetectionSwitchChecked.value ? View.VISIBLE : View.GONE
                viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE = ((viewModelIsMotionDetectionSwitchChecked) ? (View.VISIBLE) : (View.GONE));
            }
            // The Integer is used as the visibility unchanged; a null LiveData or null value
            // unboxes to 0, which is View.VISIBLE, not GONE.
            if ((dirtyFlags & 0x600002L) != 0) {
                // viewModel.activityZonesSectionVisibility
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelActivityZonesSectionVisibilityJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.activityZonesSectionVisibility
                    viewModelActivityZonesSectionVisibilityJavaLangObject = viewModel.getActivityZonesSectionVisibility();
                }
                updateLiveDataRegistration(1, viewModelActivityZonesSectionVisibilityJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activityZonesSectionVisibility.value)
                viewModelActivityZonesSectionVisibility = ViewDataBinding.safeUnbox(viewModelActivityZonesSectionVisibilityJavaLangObject != null ? viewModelActivityZonesSectionVisibilityJavaLangObject.getValue() : null);
            }
            // A null value unboxes to false, so the timestamp switch shows unchecked.
            if ((dirtyFlags & 0x600004L) != 0) {
                // viewModel.isTimestampSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTimestampSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isTimestampSwitchChecked
                    viewModelIsTimestampSwitchCheckedJavaLangObject = viewModel.isTimestampSwitchChecked();
                }
                updateLiveDataRegistration(2, viewModelIsTimestampSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTimestampSwitchChecked.value)
                viewModelIsTimestampSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsTimestampSwitchCheckedJavaLangObject != null ? viewModelIsTimestampSwitchCheckedJavaLangObject.getValue() : null);
            }
            // Unlike the int visibilities, this one is a Boolean and is mapped here: true gives
            // View.VISIBLE (0), while false or null gives View.GONE (8).
            if ((dirtyFlags & 0x600008L) != 0) {
                // viewModel.hualaiBetaSectionVisibility
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHualaiBetaSectionVisibilityJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.hualaiBetaSectionVisibility
                    viewModelHualaiBetaSectionVisibilityJavaLangObject = viewModel.getHualaiBetaSectionVisibility();
                }
                updateLiveDataRegistration(3, viewModelHualaiBetaSectionVisibilityJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hualaiBetaSectionVisibility.value)
                boolean viewModelHualaiBetaSectionVisibility = ViewDataBinding.safeUnbox(viewModelHualaiBetaSectionVisibilityJavaLangObject != null ? viewModelHualaiBetaSectionVisibilityJavaLangObject.getValue() : null);
                if ((dirtyFlags & 0x600008L) != 0) {
                    if (viewModelHualaiBetaSectionVisibility) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // read viewModel.hualaiBetaSectionVisibility.value ? View.VISIBLE : View.GONE
                viewModelHualaiBetaSectionVisibilityViewVISIBLEViewGONE = ((viewModelHualaiBetaSectionVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // A null level becomes progress 0, putting the motion seek bar at its start.
            if ((dirtyFlags & 0x600010L) != 0) {
                // viewModel.motionDetectionSensitivityLevel
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelMotionDetectionSensitivityLevelJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.motionDetectionSensitivityLevel
                    viewModelMotionDetectionSensitivityLevelJavaLangObject = viewModel.getMotionDetectionSensitivityLevel();
                }
                updateLiveDataRegistration(4, viewModelMotionDetectionSensitivityLevelJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.motionDetectionSensitivityLevel.value)
                viewModelMotionDetectionSensitivityLevel = ViewDataBinding.safeUnbox(viewModelMotionDetectionSensitivityLevelJavaLangObject != null ? viewModelMotionDetectionSensitivityLevelJavaLangObject.getValue() : null);
            }
            // Read the same way as the motion zone visibility: the view model gives a View
            // constant and null falls back to VISIBLE.
            if ((dirtyFlags & 0x600020L) != 0) {
                // viewModel.basicConfigurationSectionVisibility
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelBasicConfigurationSectionVisibilityJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.basicConfigurationSectionVisibility
                    viewModelBasicConfigurationSectionVisibilityJavaLangObject = viewModel.getBasicConfigurationSectionVisibility();
                }
                updateLiveDataRegistration(5, viewModelBasicConfigurationSectionVisibilityJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.basicConfigurationSectionVisibility.value)
                viewModelBasicConfigurationSectionVisibility = ViewDataBinding.safeUnbox(viewModelBasicConfigurationSectionVisibilityJavaLangObject != null ? viewModelBasicConfigurationSectionVisibilityJavaLangObject.getValue() : null);
            }
            // Same int visibility handling for the boost icon.
            if ((dirtyFlags & 0x600040L) != 0) {
                // viewModel.boostRocketVisibility
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelBoostRocketVisibilityJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.boostRocketVisibility
                    viewModelBoostRocketVisibilityJavaLangObject = viewModel.getBoostRocketVisibility();
                }
                updateLiveDataRegistration(6, viewModelBoostRocketVisibilityJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.boostRocketVisibility.value)
                viewModelBoostRocketVisibility = ViewDataBinding.safeUnbox(viewModelBoostRocketVisibilityJavaLangObject != null ? viewModelBoostRocketVisibilityJavaLangObject.getValue() : null);
            }
            // Unboxed to false when absent, leaving the motion tagging switch unchecked.
            if ((dirtyFlags & 0x600080L) != 0) {
                // viewModel.isMotionTaggingSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMotionTaggingSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isMotionTaggingSwitchChecked
                    viewModelIsMotionTaggingSwitchCheckedJavaLangObject = viewModel.isMotionTaggingSwitchChecked();
                }
                updateLiveDataRegistration(7, viewModelIsMotionTaggingSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMotionTaggingSwitchChecked.value)
                viewModelIsMotionTaggingSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsMotionTaggingSwitchCheckedJavaLangObject != null ? viewModelIsMotionTaggingSwitchCheckedJavaLangObject.getValue() : null);
            }
            // Same handling for the CO alarm switch, registered under id 8.
            if ((dirtyFlags & 0x600100L) != 0) {
                // viewModel.isCOAlarmSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCOAlarmSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isCOAlarmSwitchChecked
                    viewModelIsCOAlarmSwitchCheckedJavaLangObject = viewModel.isCOAlarmSwitchChecked();
                }
                updateLiveDataRegistration(8, viewModelIsCOAlarmSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCOAlarmSwitchChecked.value)
                viewModelIsCOAlarmSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsCOAlarmSwitchCheckedJavaLangObject != null ? viewModelIsCOAlarmSwitchCheckedJavaLangObject.getValue() : null);
            }
            // The unboxed flag feeds both the switch and a single VISIBLE or GONE value shared by
            // the seven loud-noise sensitivity views, so turning the switch off hides them all
            // together.
            if ((dirtyFlags & 0x600200L) != 0) {
                // viewModel.isNoiseDetectionSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNoiseDetectionSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isNoiseDetectionSwitchChecked
                    viewModelIsNoiseDetectionSwitchCheckedJavaLangObject = viewModel.isNoiseDetectionSwitchChecked();
                }
                updateLiveDataRegistration(9, viewModelIsNoiseDetectionSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoiseDetectionSwitchChecked.value)
                viewModelIsNoiseDetectionSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsNoiseDetectionSwitchCheckedJavaLangObject != null ? viewModelIsNoiseDetectionSwitchCheckedJavaLangObject.getValue() : null);
                if ((dirtyFlags & 0x600200L) != 0) {
                    if (viewModelIsNoiseDetectionSwitchChecked) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                // read viewModel.isNoiseDetectionSwitchChecked.value ? View.VISIBLE : View.GONE
                viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE = ((viewModelIsNoiseDetectionSwitchChecked) ? (View.VISIBLE) : (View.GONE));
            }
            // Stored in the SeekBarProgress local; null gives progress 0 on the loud noise bar.
            if ((dirtyFlags & 0x600400L) != 0) {
                // viewModel.noiseDetectionSensitivityLevel
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelNoiseDetectionSensitivityLevelJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.noiseDetectionSensitivityLevel
                    viewModelNoiseDetectionSensitivityLevelJavaLangObject = viewModel.getNoiseDetectionSensitivityLevel();
                }
                updateLiveDataRegistration(10, viewModelNoiseDetectionSensitivityLevelJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noiseDetectionSensitivityLevel.value)
                viewModelNoiseDetectionSensitivitySeekBarProgress = ViewDataBinding.safeUnbox(viewModelNoiseDetectionSensitivityLevelJavaLangObject != null ? viewModelNoiseDetectionSensitivityLevelJavaLangObject.getValue() : null);
            }
            // The angle is an int passed to setRotation, which takes degrees as a float; null
            // gives 0, no rotation.
            if ((dirtyFlags & 0x600800L) != 0) {
                // viewModel.basicConfigurationSectionChevronRotAngle
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelBasicConfigurationSectionChevronRotAngleJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.basicConfigurationSectionChevronRotAngle
                    viewModelBasicConfigurationSectionChevronRotAngleJavaLangObject = viewModel.getBasicConfigurationSectionChevronRotAngle();
                }
                updateLiveDataRegistration(11, viewModelBasicConfigurationSectionChevronRotAngleJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.basicConfigurationSectionChevronRotAngle.value)
                viewModelBasicConfigurationSectionChevronRotAngle = ViewDataBinding.safeUnbox(viewModelBasicConfigurationSectionChevronRotAngleJavaLangObject != null ? viewModelBasicConfigurationSectionChevronRotAngleJavaLangObject.getValue() : null);
            }
            // String values stay null when either the LiveData or its value is null, and
            // TextViewBindingAdapter.setText then shows empty text.
            if ((dirtyFlags & 0x601000L) != 0) {
                // viewModel.roomName
                androidx.lifecycle.LiveData<java.lang.String> viewModelRoomNameJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.roomName
                    viewModelRoomNameJavaLangObject = viewModel.getRoomName();
                }
                updateLiveDataRegistration(12, viewModelRoomNameJavaLangObject);

                if (viewModelRoomNameJavaLangObject != null) {
                    // read viewModel.roomName.value
                    viewModelRoomName = viewModelRoomNameJavaLangObject.getValue();
                }
            }
            // Same string handling; the text written later also reaches the firmware status
            // inverse listener through its text watcher.
            if ((dirtyFlags & 0x602000L) != 0) {
                // viewModel.updateStatus
                androidx.lifecycle.LiveData<java.lang.String> viewModelUpdateStatusJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.updateStatus
                    viewModelUpdateStatusJavaLangObject = viewModel.getUpdateStatus();
                }
                updateLiveDataRegistration(13, viewModelUpdateStatusJavaLangObject);

                if (viewModelUpdateStatusJavaLangObject != null) {
                    // read viewModel.updateStatus.value
                    viewModelUpdateStatus = viewModelUpdateStatusJavaLangObject.getValue();
                }
            }
            // Read-only here: the motion zone status view has no inverse listener, so its text
            // flows one way.
            if ((dirtyFlags & 0x604000L) != 0) {
                // viewModel.activityZoneState
                androidx.lifecycle.LiveData<java.lang.String> viewModelActivityZoneStateJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.activityZoneState
                    viewModelActivityZoneStateJavaLangObject = viewModel.getActivityZoneState();
                }
                updateLiveDataRegistration(14, viewModelActivityZoneStateJavaLangObject);

                if (viewModelActivityZoneStateJavaLangObject != null) {
                    // read viewModel.activityZoneState.value
                    viewModelActivityZoneState = viewModelActivityZoneStateJavaLangObject.getValue();
                }
            }
            // Registered under id 15; null unboxes to an unchecked smoke alarm switch.
            if ((dirtyFlags & 0x608000L) != 0) {
                // viewModel.isSmokeAlarmSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSmokeAlarmSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isSmokeAlarmSwitchChecked
                    viewModelIsSmokeAlarmSwitchCheckedJavaLangObject = viewModel.isSmokeAlarmSwitchChecked();
                }
                updateLiveDataRegistration(15, viewModelIsSmokeAlarmSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSmokeAlarmSwitchChecked.value)
                viewModelIsSmokeAlarmSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsSmokeAlarmSwitchCheckedJavaLangObject != null ? viewModelIsSmokeAlarmSwitchCheckedJavaLangObject.getValue() : null);
            }
            // Feeds the clickable flag of the firmware status view; null unboxes to false, so the
            // view then ignores taps.
            if ((dirtyFlags & 0x610000L) != 0) {
                // viewModel.isUpdateAvailable
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUpdateAvailableJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isUpdateAvailable
                    viewModelIsUpdateAvailableJavaLangObject = viewModel.isUpdateAvailable();
                }
                updateLiveDataRegistration(16, viewModelIsUpdateAvailableJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdateAvailable.value)
                viewModelIsUpdateAvailable = ViewDataBinding.safeUnbox(viewModelIsUpdateAvailableJavaLangObject != null ? viewModelIsUpdateAvailableJavaLangObject.getValue() : null);
            }
            // Registered under id 17, the same id the device name inverse listener's writes are
            // reported on.
            if ((dirtyFlags & 0x620000L) != 0) {
                // viewModel.cameraName
                androidx.lifecycle.LiveData<java.lang.String> viewModelCameraNameJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.cameraName
                    viewModelCameraNameJavaLangObject = viewModel.getCameraName();
                }
                updateLiveDataRegistration(17, viewModelCameraNameJavaLangObject);

                if (viewModelCameraNameJavaLangObject != null) {
                    // read viewModel.cameraName.value
                    viewModelCameraName = viewModelCameraNameJavaLangObject.getValue();
                }
            }
            // Registered under id 18; null leaves the rotate switch unchecked.
            if ((dirtyFlags & 0x640000L) != 0) {
                // viewModel.isRotateImageSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRotateImageSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isRotateImageSwitchChecked
                    viewModelIsRotateImageSwitchCheckedJavaLangObject = viewModel.isRotateImageSwitchChecked();
                }
                updateLiveDataRegistration(18, viewModelIsRotateImageSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRotateImageSwitchChecked.value)
                viewModelIsRotateImageSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsRotateImageSwitchCheckedJavaLangObject != null ? viewModelIsRotateImageSwitchCheckedJavaLangObject.getValue() : null);
            }
            // Registered under id 19, the last local id, matching the count of 20 given to the
            // superclass.
            if ((dirtyFlags & 0x680000L) != 0) {
                // viewModel.isStatusLightSwitchChecked
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStatusLightSwitchCheckedJavaLangObject = null;
                if (viewModel != null) {
                    // read viewModel.isStatusLightSwitchChecked
                    viewModelIsStatusLightSwitchCheckedJavaLangObject = viewModel.isStatusLightSwitchChecked();
                }
                updateLiveDataRegistration(19, viewModelIsStatusLightSwitchCheckedJavaLangObject);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStatusLightSwitchChecked.value)
                viewModelIsStatusLightSwitchChecked = ViewDataBinding.safeUnbox(viewModelIsStatusLightSwitchCheckedJavaLangObject != null ? viewModelIsStatusLightSwitchCheckedJavaLangObject.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400000L) != 0) {
            // Listeners are attached only on a full refresh; they hold no reference to the view
            // model or fragment, so replacing either one later needs no reattachment.
            this.cameraSettingsAdvancedDiagnosticsText.setOnClickListener(mCallback27);
            this.cameraSettingsBasicConfigurationArrow.setOnClickListener(mCallback5);
            // With a null InverseBindingListener only the checked-change callback is installed;
            // the switch state is not written back to any LiveData, so the handler it calls
            // decides what to store.
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsCoAlarmDetectionSwitch, mCallback24, (androidx.databinding.InverseBindingListener)null);
            // The device name edit control opens name editing on the fragment, id 2.
            this.cameraSettingsDeviceNameEdit.setOnClickListener(mCallback2);
            // The three null arguments leave the before, on and after callbacks out; only the
            // inverse listener runs after each text change.
            TextViewBindingAdapter.setTextWatcher(this.cameraSettingsDeviceNameValue, null, null, null, cameraSettingsDeviceNameValueandroidTextAttrChanged);
            // The firmware status view also gets a watcher, so every text set on it, including the
            // binding's own, runs its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.cameraSettingsFirmwareStatus, null, null, null, cameraSettingsFirmwareStatusandroidTextAttrChanged);
            this.cameraSettingsHelpAndFaqText.setOnClickListener(mCallback25);
            this.cameraSettingsImageQualityInfo.setOnClickListener(mCallback10);
            // HD and SD choices go to the same view model method with different ImageQualityState
            // values, ids 11 and 12.
            this.cameraSettingsImageQualitySwitchHd.setOnClickListener(mCallback11);
            this.cameraSettingsImageQualitySwitchSd.setOnClickListener(mCallback12);
            // The location chevron and the location value both lead to changeCameraLocation,
            // through ids 4 and 3.
            this.cameraSettingsLocationChevron.setOnClickListener(mCallback4);
            this.cameraSettingsLocationValue.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.cameraSettingsLocationValue, null, null, null, cameraSettingsLocationValueandroidTextAttrChanged);
            // Only the progress-change hook is set, so the loud noise bar reports each progress
            // change to its inverse listener.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.cameraSettingsLoudNoiseDetectionSensitivitySeekBar, null, null, null, cameraSettingsLoudNoiseDetectionSensitivitySeekBarandroidProgressAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsLoudNoiseDetectionSwitch, mCallback22, (androidx.databinding.InverseBindingListener)null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.cameraSettingsMotionDetectionSensitivitySeekBar, null, null, null, cameraSettingsMotionDetectionSensitivitySeekBarandroidProgressAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsMotionDetectionSwitch, mCallback21, (androidx.databinding.InverseBindingListener)null);
            this.cameraSettingsMotionTaggingInfo.setOnClickListener(mCallback19);
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsMotionTaggingSwitch, mCallback20, (androidx.databinding.InverseBindingListener)null);
            this.cameraSettingsMotionZoneText.setOnClickListener(mCallback1);
            this.cameraSettingsNightVisionInfo.setOnClickListener(mCallback6);
            // The three night vision choices share onNightVisionStateClick: id 7 passes AUTO, id 9
            // ALWAYS_OFF and id 8 ALWAYS_ON.
            this.cameraSettingsNightVisionSwitchAuto.setOnClickListener(mCallback7);
            this.cameraSettingsNightVisionSwitchOff.setOnClickListener(mCallback9);
            this.cameraSettingsNightVisionSwitchOn.setOnClickListener(mCallback8);
            // The reboot and remove buttons go to the fragment through ids 28 and 29.
            this.cameraSettingsRebootDeviceButton.setOnClickListener(mCallback28);
            this.cameraSettingsRemoveDeviceButton.setOnClickListener(mCallback29);
            this.cameraSettingsRotateImageInfo.setOnClickListener(mCallback17);
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsRotateImageSwitch, mCallback18, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsSmokeAlarmDetectionSwitch, mCallback23, (androidx.databinding.InverseBindingListener)null);
            this.cameraSettingsStatusLightInfo.setOnClickListener(mCallback15);
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsStatusLightSwitch, mCallback16, (androidx.databinding.InverseBindingListener)null);
            this.cameraSettingsTimestampWatermarkInfo.setOnClickListener(mCallback13);
            CompoundButtonBindingAdapter.setListeners(this.cameraSettingsTimestampWatermarkSwitch, mCallback14, (androidx.databinding.InverseBindingListener)null);
        }
        // The rotation is applied only when the build SDK is at least 11, the first level with
        // View.setRotation.
        if ((dirtyFlags & 0x600800L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.cameraSettingsBasicConfigurationArrow.setRotation(viewModelBasicConfigurationSectionChevronRotAngle);
            }
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            this.cameraSettingsBasicConfigurationSection.setVisibility(viewModelBasicConfigurationSectionVisibility);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            this.cameraSettingsBoostIcon.setVisibility(viewModelBoostRocketVisibility);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, and a change still fires the checked listener installed above, so the CO
            // handler also sees binding-driven changes.
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsCoAlarmDetectionSwitch, viewModelIsCOAlarmSwitchChecked);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            // Only applied when the text differs from the current text, which keeps the device
            // name watcher from looping.
            TextViewBindingAdapter.setText(this.cameraSettingsDeviceNameValue, viewModelCameraName);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            TextViewBindingAdapter.setText(this.cameraSettingsFirmwareStatus, viewModelUpdateStatus);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            // setOnClick sets the listener and sets clickable to viewModelIsUpdateAvailable, so
            // taps reach updateFirmware only while an update is reported available.
            ViewBindingAdapter.setOnClick(this.cameraSettingsFirmwareStatus, mCallback26, viewModelIsUpdateAvailable);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // The already mapped VISIBLE or GONE value is applied to the beta section.
            this.cameraSettingsHualaiBetaSection.setVisibility(viewModelHualaiBetaSectionVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            TextViewBindingAdapter.setText(this.cameraSettingsLocationValue, viewModelRoomName);
        }
        // All seven loud-noise sensitivity views share one visibility computed from the switch
        // state, and the switch is updated in the same step.
        if ((dirtyFlags & 0x600200L) != 0) {
            this.cameraSettingsLoudNoiseDetectionSensitivityFirstStep.setVisibility(viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsLoudNoiseDetectionSensitivityHigh.setVisibility(viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsLoudNoiseDetectionSensitivityLow.setVisibility(viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsLoudNoiseDetectionSensitivitySecondStep.setVisibility(viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsLoudNoiseDetectionSensitivitySeekBar.setVisibility(viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsLoudNoiseDetectionSensitivityText.setVisibility(viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsLoudNoiseDetectionSensitivityThirdStep.setVisibility(viewModelIsNoiseDetectionSwitchCheckedViewVISIBLEViewGONE);
            // A binding-driven flip of this switch also calls the view model's
            // onNoiseDetectionChanged through the listener set on full refresh.
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsLoudNoiseDetectionSwitch, viewModelIsNoiseDetectionSwitchChecked);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            // Skipped by the adapter when the bar already shows this progress, so the inverse
            // listener is not triggered again.
            SeekBarBindingAdapter.setProgress(this.cameraSettingsLoudNoiseDetectionSensitivitySeekBar, viewModelNoiseDetectionSensitivitySeekBarProgress);
        }
        // Same pattern as the loud noise group, for the motion detection switch and its seven
        // sensitivity views.
        if ((dirtyFlags & 0x600001L) != 0) {
            this.cameraSettingsMotionDetectionSensitivityFirstStep.setVisibility(viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsMotionDetectionSensitivityHigh.setVisibility(viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsMotionDetectionSensitivityLow.setVisibility(viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsMotionDetectionSensitivitySecondStep.setVisibility(viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsMotionDetectionSensitivitySeekBar.setVisibility(viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsMotionDetectionSensitivityText.setVisibility(viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE);
            this.cameraSettingsMotionDetectionSensitivityThirdStep.setVisibility(viewModelIsMotionDetectionSwitchCheckedViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsMotionDetectionSwitch, viewModelIsMotionDetectionSwitchChecked);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            // Equal progress is left alone, ending the round trip with the motion inverse
            // listener.
            SeekBarBindingAdapter.setProgress(this.cameraSettingsMotionDetectionSensitivitySeekBar, viewModelMotionDetectionSensitivityLevel);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsMotionTaggingSwitch, viewModelIsMotionTaggingSwitchChecked);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            // The raw Integer from the view model is used as the motion zone section's visibility.
            this.cameraSettingsMotionZoneSection.setVisibility(viewModelActivityZonesSectionVisibility);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            // One-way text for the motion zone status; null shows empty text.
            TextViewBindingAdapter.setText(this.cameraSettingsMotionZoneStatus, viewModelActivityZoneState);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            // A binding-driven change here also reaches onRotateImageChanged through the switch's
            // listener.
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsRotateImageSwitch, viewModelIsRotateImageSwitchChecked);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            // A binding-driven change here also reaches the fragment's
            // onSmokeAlarmDetectionClicked.
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsSmokeAlarmDetectionSwitch, viewModelIsSmokeAlarmSwitchChecked);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // A binding-driven change here also reaches onStatusLightChanged.
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsStatusLightSwitch, viewModelIsStatusLightSwitchChecked);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // A binding-driven change here also reaches onTimestampWatermarkChanged.
            CompoundButtonBindingAdapter.setChecked(this.cameraSettingsTimestampWatermarkSwitch, viewModelIsTimestampSwitchChecked);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches every click listener by source id. Fragment targets are 1 activity zone, 2
        // edit name, 3 and 4 change location, 25 FAQ, 26 firmware update, 27 advanced diagnostics,
        // 28 reboot and 29 remove; ids 5 to 13, 15, 17 and 19 go to the view model. Each case
        // reads the field once into a local and drops the click when it is null, so taps before
        // setView or setViewModel do nothing, and the clicked view is never passed on.
        switch(sourceId) {
            // Advanced diagnostics text: navigation is left to the fragment.
            case 27: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.goToAdvancedDiagnostics()
                    view1.goToAdvancedDiagnostics();
                }
                break;
            }
            // Status light info icon: the popup is chosen by passing InfoPopupType.STATUS_LIGHT.
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.showInfoPopup(InfoPopupType.STATUS_LIGHT)
                    viewModel2.showInfoPopup(InfoPopupType.STATUS_LIGHT);
                }
                break;
            }
            // Rotate image info icon, passing InfoPopupType.ROTATE_IMAGE to the same popup method.
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.showInfoPopup(InfoPopupType.ROTATE_IMAGE)
                    viewModel2.showInfoPopup(InfoPopupType.ROTATE_IMAGE);
                }
                break;
            }
            // Reboot button; the fragment handles it, not the view model.
            case 28: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.onRebootClicked()
                    view1.onRebootClicked();
                }
                break;
            }
            // Remove button, also handled by the fragment.
            case 29: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.onRemoveClicked()
                    view1.onRemoveClicked();
                }
                break;
            }
            // Night vision "off" choice, passing NightVisionState.ALWAYS_OFF.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onNightVisionStateClick(NightVisionState.ALWAYS_OFF)
                    viewModel2.onNightVisionStateClick(NightVisionState.ALWAYS_OFF);
                }
                break;
            }
            // Help and FAQ text; the fragment opens the FAQ.
            case 25: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.goToFaqForCamera()
                    view1.goToFaqForCamera();
                }
                break;
            }
            // Timestamp watermark info icon, passing InfoPopupType.TIMESTAMP.
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.showInfoPopup(InfoPopupType.TIMESTAMP)
                    viewModel2.showInfoPopup(InfoPopupType.TIMESTAMP);
                }
                break;
            }
            // Night vision "on" choice, passing NightVisionState.ALWAYS_ON.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onNightVisionStateClick(NightVisionState.ALWAYS_ON)
                    viewModel2.onNightVisionStateClick(NightVisionState.ALWAYS_ON);
                }
                break;
            }
            // Firmware status view; this listener fires only while the view is clickable, i.e.
            // while isUpdateAvailable is true.
            case 26: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.updateFirmware()
                    view1.updateFirmware();
                }
                break;
            }
            // Night vision "auto" choice, passing NightVisionState.AUTO.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onNightVisionStateClick(NightVisionState.AUTO)
                    viewModel2.onNightVisionStateClick(NightVisionState.AUTO);
                }
                break;
            }
            // Motion tagging info icon, passing InfoPopupType.MOTION_TAGGING.
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.showInfoPopup(InfoPopupType.MOTION_TAGGING)
                    viewModel2.showInfoPopup(InfoPopupType.MOTION_TAGGING);
                }
                break;
            }
            // HD image quality choice, passing ImageQualityState.HD.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onImageQualityStateClick(ImageQualityState.HD)
                    viewModel2.onImageQualityStateClick(ImageQualityState.HD);
                }
                break;
            }
            // Night vision info icon, passing InfoPopupType.NIGHT_VISION.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.showInfoPopup(InfoPopupType.NIGHT_VISION)
                    viewModel2.showInfoPopup(InfoPopupType.NIGHT_VISION);
                }
                break;
            }
            // Basic configuration arrow; the view model's toggle is expected to update the section
            // visibility and arrow angle LiveData, which then redraw through bits 0x20 and 0x800.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.toggleBasicConfigurationSection()
                    viewModel2.toggleBasicConfigurationSection();
                }
                break;
            }
            // Device name edit control; the fragment starts name editing.
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.editName()
                    view1.editName();
                }
                break;
            }
            // SD image quality choice, passing ImageQualityState.SD.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onImageQualityStateClick(ImageQualityState.SD)
                    viewModel2.onImageQualityStateClick(ImageQualityState.SD);
                }
                break;
            }
            // Motion zone text; the fragment handles activity zone selection.
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.selectActivityZone()
                    view1.selectActivityZone();
                }
                break;
            }
            // Image quality info icon, passing InfoPopupType.IMAGE_QUALITY.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.showInfoPopup(InfoPopupType.IMAGE_QUALITY)
                    viewModel2.showInfoPopup(InfoPopupType.IMAGE_QUALITY);
                }
                break;
            }
            // Location value text; same target as id 4, the location chevron.
            case 3: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view12 = mView;



                viewJavaLangObjectNull1 = (view12) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.changeCameraLocation()
                    view12.changeCameraLocation();
                }
                break;
            }
            // Location chevron; same target as id 3.
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view13 = mView;



                viewJavaLangObjectNull1 = (view13) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.changeCameraLocation()
                    view13.changeCameraLocation();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Dispatches the eight checked-change listeners, passing the switch and its new state
        // unchanged. Ids 14, 16, 18, 20, 21 and 22 go to the view model, 23 and 24 to the
        // fragment. Because CompoundButton fires these for programmatic changes as well, handlers
        // receive binding-driven state changes as well as user taps and can tell them apart only
        // through the switch they are given.
        switch(sourceId) {
            // Timestamp watermark switch.
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onTimestampWatermarkChanged(switch, isChecked)
                    viewModel2.onTimestampWatermarkChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Status light switch.
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onStatusLightChanged(switch, isChecked)
                    viewModel2.onStatusLightChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Rotate image switch.
            case 18: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onRotateImageChanged(switch, isChecked)
                    viewModel2.onRotateImageChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Motion tagging switch.
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onMotionTaggingChanged(switch, isChecked)
                    viewModel2.onMotionTaggingChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Motion detection switch; its new state also returns through
            // isMotionDetectionSwitchChecked if the view model updates that LiveData, toggling the
            // sensitivity views.
            case 21: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onMotionDetectionChanged(switch, isChecked)
                    viewModel2.onMotionDetectionChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Loud noise detection switch; as with motion detection, the sensitivity views follow
            // isNoiseDetectionSwitchChecked, not the switch directly.
            case 22: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.onNoiseDetectionChanged(switch, isChecked)
                    viewModel2.onNoiseDetectionChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Smoke alarm switch, handled by the fragment rather than the view model.
            case 23: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.onSmokeAlarmDetectionClicked(switch, isChecked)
                    view1.onSmokeAlarmDetectionClicked(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // CO alarm switch, also handled by the fragment.
            case 24: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    // view.onCOAlarmDetectionClicked(switch, isChecked)
                    view1.onCOAlarmDetectionClicked(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMotionDetectionSwitchChecked
        flag 1 (0x2L): viewModel.activityZonesSectionVisibility
        flag 2 (0x4L): viewModel.isTimestampSwitchChecked
        flag 3 (0x8L): viewModel.hualaiBetaSectionVisibility
        flag 4 (0x10L): viewModel.motionDetectionSensitivityLevel
        flag 5 (0x20L): viewModel.basicConfigurationSectionVisibility
        flag 6 (0x40L): viewModel.boostRocketVisibility
        flag 7 (0x80L): viewModel.isMotionTaggingSwitchChecked
        flag 8 (0x100L): viewModel.isCOAlarmSwitchChecked
        flag 9 (0x200L): viewModel.isNoiseDetectionSwitchChecked
        flag 10 (0x400L): viewModel.noiseDetectionSensitivityLevel
        flag 11 (0x800L): viewModel.basicConfigurationSectionChevronRotAngle
        flag 12 (0x1000L): viewModel.roomName
        flag 13 (0x2000L): viewModel.updateStatus
        flag 14 (0x4000L): viewModel.activityZoneState
        flag 15 (0x8000L): viewModel.isSmokeAlarmSwitchChecked
        flag 16 (0x10000L): viewModel.isUpdateAvailable
        flag 17 (0x20000L): viewModel.cameraName
        flag 18 (0x40000L): viewModel.isRotateImageSwitchChecked
        flag 19 (0x80000L): viewModel.isStatusLightSwitchChecked
        flag 20 (0x100000L): view
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
        flag 23 (0x800000L): viewModel.hualaiBetaSectionVisibility ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.hualaiBetaSectionVisibility ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.isNoiseDetectionSwitchChecked ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.isNoiseDetectionSwitchChecked ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.isMotionDetectionSwitchChecked ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.isMotionDetectionSwitchChecked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
