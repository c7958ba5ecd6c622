/*
 * Holds typed references to the camera settings screen's views, plus a view model and a fragment
 * reference. A subclass builds the object by passing views to the protected constructor. The
 * constructor hands the binding component, root and field count up to ViewDataBinding, then stores
 * each view in a public final field. The view model and fragment are attached afterwards through
 * setViewModel and setView, whose bodies live in the subclass; until then getViewModel and getView
 * return null. Callers read views straight from the fields, and must attach the view model and
 * fragment before relying on the getters.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsFragment;
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel;

/**
 * Abstract because the two setters have no body here; a concrete subclass supplies them and calls
 * the constructor, so instances come only through that subclass.
 */
public abstract class CameraSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Each public final field is assigned exactly once, in the constructor, and cannot be repointed
   * afterwards; the view it references stays mutable, so text, visibility and similar state change
   * through the view, never by replacing the field.
   */
  public final CustomTextView cameraSettingsAdvancedDiagnosticsText;

  public final ImageView cameraSettingsBasicConfigurationArrow;

  public final ConstraintLayout cameraSettingsBasicConfigurationSection;

  public final ImageView cameraSettingsBoostIcon;

  /**
   * This and the other SwitchCompat fields (detection, tagging, rotate, status light and
   * watermark) expose their checked state through the standard CompoundButton methods isChecked
   * and setChecked.
   */
  public final SwitchCompat cameraSettingsCoAlarmDetectionSwitch;

  /**
   * The device name is split across this Button and the EditText below; that EditText is the only
   * editable text field held here, so typed input is read from cameraSettingsDeviceNameValue.
   */
  public final Button cameraSettingsDeviceNameEdit;

  public final EditText cameraSettingsDeviceNameValue;

  public final CustomTextView cameraSettingsFirmwareStatus;

  public final CustomTextView cameraSettingsHelpAndFaqText;

  public final ConstraintLayout cameraSettingsHualaiBetaSection;

  public final ImageView cameraSettingsImageQualityInfo;

  /**
   * The HD and SD choices are held as CustomTextView rather than switches or radio buttons, so no
   * checked state comes with the type; the three night vision choices below are held the same way.
   */
  public final CustomTextView cameraSettingsImageQualitySwitchHd;

  public final CustomTextView cameraSettingsImageQualitySwitchSd;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  public final View cameraSettingsInfoDialog;

  public final ImageView cameraSettingsLocationChevron;

  public final CustomTextView cameraSettingsLocationValue;

  /**
   * The loud noise sensitivity control spans seven fields: a SeekBar, Low and High labels, three
   * step labels and a caption text. The motion detection group below has the same shape, so
   * keeping the two alike means editing both field sets, both constructor parameter runs and both
   * blocks of assignments.
   */
  public final CustomTextView cameraSettingsLoudNoiseDetectionSensitivityFirstStep;

  public final CustomTextView cameraSettingsLoudNoiseDetectionSensitivityHigh;

  public final CustomTextView cameraSettingsLoudNoiseDetectionSensitivityLow;

  public final CustomTextView cameraSettingsLoudNoiseDetectionSensitivitySecondStep;

  /**
   * SeekBar progress is an int between the bar's min and max, which are not set in this class;
   * nothing here maps a progress value to the step labels.
   */
  public final SeekBar cameraSettingsLoudNoiseDetectionSensitivitySeekBar;

  public final CustomTextView cameraSettingsLoudNoiseDetectionSensitivityText;

  public final CustomTextView cameraSettingsLoudNoiseDetectionSensitivityThirdStep;

  public final SwitchCompat cameraSettingsLoudNoiseDetectionSwitch;

  public final CustomTextView cameraSettingsMotionDetectionSensitivityFirstStep;

  public final CustomTextView cameraSettingsMotionDetectionSensitivityHigh;

  public final CustomTextView cameraSettingsMotionDetectionSensitivityLow;

  public final CustomTextView cameraSettingsMotionDetectionSensitivitySecondStep;

  public final SeekBar cameraSettingsMotionDetectionSensitivitySeekBar;

  public final CustomTextView cameraSettingsMotionDetectionSensitivityText;

  public final CustomTextView cameraSettingsMotionDetectionSensitivityThirdStep;

  public final SwitchCompat cameraSettingsMotionDetectionSwitch;

  public final ImageView cameraSettingsMotionTaggingInfo;

  public final SwitchCompat cameraSettingsMotionTaggingSwitch;

  public final CustomTextView cameraSettingsMotionZoneHeader;

  public final ConstraintLayout cameraSettingsMotionZoneSection;

  public final CustomTextView cameraSettingsMotionZoneStatus;

  public final CustomTextView cameraSettingsMotionZoneText;

  public final ImageView cameraSettingsNightVisionInfo;

  public final CustomTextView cameraSettingsNightVisionSwitchAuto;

  public final CustomTextView cameraSettingsNightVisionSwitchOff;

  public final CustomTextView cameraSettingsNightVisionSwitchOn;

  public final CustomTextView cameraSettingsRebootDeviceButton;

  public final CustomTextView cameraSettingsRemoveDeviceButton;

  public final ImageView cameraSettingsRotateImageInfo;

  public final SwitchCompat cameraSettingsRotateImageSwitch;

  public final SwitchCompat cameraSettingsSmokeAlarmDetectionSwitch;

  public final ImageView cameraSettingsStatusLightInfo;

  public final SwitchCompat cameraSettingsStatusLightSwitch;

  public final ImageView cameraSettingsTimestampWatermarkInfo;

  public final SwitchCompat cameraSettingsTimestampWatermarkSwitch;

  /**
   * The only field without the cameraSettings prefix; it is the last parameter and the last
   * assignment in the constructor.
   */
  public final ProgressBar progressBar;

  /**
   * Null until the subclass's setViewModel stores a value; protected so that subclass can write
   * it, while outside code reads it only through getViewModel.
   */
  protected CameraSettingsViewModel mViewModel;

  /**
   * Follows the same pattern as mViewModel, but for the fragment: written by the subclass in
   * setView, read through getView, and null before that.
   */
  protected CameraSettingsFragment mView;

  /**
   * Parameters are positional, and many neighbouring ones share the type CustomTextView or
   * ImageView, so passing views in the wrong order still compiles and silently binds the wrong
   * view to a field. Callers must follow the declared order exactly.
   */
  protected CameraSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cameraSettingsAdvancedDiagnosticsText, ImageView cameraSettingsBasicConfigurationArrow,
      CustomTextView cameraSettingsBasicConfigurationText, ConstraintLayout cameraSettingsBasicConfigurationSection,
      ImageView cameraSettingsBoostIcon, ConstraintLayout cameraSettingsBoostSection,
      SwitchCompat cameraSettingsCoAlarmDetectionSwitch, CustomTextView cameraSettingsDeviceNameEditButton,
      Button cameraSettingsDeviceNameEdit, CustomTextView cameraSettingsDeviceNameText,
      EditText cameraSettingsDeviceNameValue, CustomTextView cameraSettingsFaqSection,
      CustomTextView cameraSettingsFirmwareStatus, CustomTextView cameraSettingsFirmwareStatusText,
      CustomTextView cameraSettingsHelpAndFaqText, ConstraintLayout cameraSettingsHualaiBetaSection,
      ImageView cameraSettingsImageQualityInfo, CustomTextView cameraSettingsImageQualitySwitchHd,
      CustomTextView cameraSettingsImageQualitySwitchSd,
      CustomTextView cameraSettingsImageQualityText, View cameraSettingsInfoDialog,
      View cameraSettingsInfoDialogContent, View cameraSettingsInfoDialogContentBody,
      View cameraSettingsInfoDialogFooter, View cameraSettingsInfoDialogIcon,
      ImageView cameraSettingsLocationChevron, ImageView cameraSettingsLocationInfo,
      CustomTextView cameraSettingsLocationText, CustomTextView cameraSettingsLocationValue,
      CustomTextView cameraSettingsLoudNoiseDetectionSensitivityFirstStep,
      CustomTextView cameraSettingsLoudNoiseDetectionSensitivityHigh,
      CustomTextView cameraSettingsLoudNoiseDetectionSensitivityLow,
      CustomTextView cameraSettingsLoudNoiseDetectionSensitivitySecondStep,
      SeekBar cameraSettingsLoudNoiseDetectionSensitivitySeekBar,
      CustomTextView cameraSettingsLoudNoiseDetectionSensitivityText,
      CustomTextView cameraSettingsLoudNoiseDetectionSensitivityThirdStep,
      SwitchCompat cameraSettingsLoudNoiseDetectionSwitch,
      CustomTextView cameraSettingsMotionAndSoundDetectionText,
      CustomTextView cameraSettingsMotionDetectionSensitivityFirstStep,
      CustomTextView cameraSettingsMotionDetectionSensitivityHigh,
      CustomTextView cameraSettingsMotionDetectionSensitivityLow,
      CustomTextView cameraSettingsMotionDetectionSensitivitySecondStep,
      SeekBar cameraSettingsMotionDetectionSensitivitySeekBar,
      CustomTextView cameraSettingsMotionDetectionSensitivityText,
      CustomTextView cameraSettingsMotionDetectionSensitivityThirdStep,
      SwitchCompat cameraSettingsMotionDetectionSwitch, CustomTextView cameraSettingsMotionTaggingInfoText,
      ImageView cameraSettingsMotionTaggingInfo, SwitchCompat cameraSettingsMotionTaggingSwitch,
      CustomTextView cameraSettingsMotionTaggingText,
      CustomTextView cameraSettingsMotionZoneHeader, ConstraintLayout cameraSettingsMotionZoneSection,
      CustomTextView cameraSettingsMotionZoneStatus, CustomTextView cameraSettingsMotionZoneText,
      ImageView cameraSettingsNightVisionInfo, CustomTextView cameraSettingsNightVisionSwitchAuto,
      CustomTextView cameraSettingsNightVisionSwitchOff, CustomTextView cameraSettingsNightVisionSwitchOn,
      CustomTextView cameraSettingsNightVisionText, CustomTextView cameraSettingsDeviceManagementText,
      CustomTextView cameraSettingsRebootDeviceButton,
      CustomTextView cameraSettingsRemoveDeviceButton, ImageView cameraSettingsRotateImageInfo,
      SwitchCompat cameraSettingsRotateImageSwitch, CustomTextView cameraSettingsRotateImageText,
      ImageView cameraSettingsSmokeAlarmDetectionIcon,
      SwitchCompat cameraSettingsSmokeAlarmDetectionSwitch,
      CustomTextView cameraSettingsSmokeAlarmDetectionText, ImageView cameraSettingsStatusLightInfo,
      SwitchCompat cameraSettingsStatusLightSwitch, CustomTextView cameraSettingsStatusLightText,
      CustomTextView cameraSettingsTimestampWatermarkInfoText,
      ImageView cameraSettingsTimestampWatermarkInfo, SwitchCompat cameraSettingsTimestampWatermarkSwitch,
      CustomTextView cameraSettingsTimestampWatermarkText, ProgressBar progressBar) {
    // The super call has to come first in a Java constructor; ViewDataBinding keeps the root view,
    // later returned by getRoot, together with the binding component and the count of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the parameter of the same name. Adding a view therefore needs a new field,
    // a new parameter and a new assignment here; a final field left unassigned stops the class
    // compiling.
    this.cameraSettingsAdvancedDiagnosticsText = cameraSettingsAdvancedDiagnosticsText;
    this.cameraSettingsBasicConfigurationArrow = cameraSettingsBasicConfigurationArrow;
    this.cameraSettingsBasicConfigurationSection = cameraSettingsBasicConfigurationSection;
    this.cameraSettingsBoostIcon = cameraSettingsBoostIcon;
    this.cameraSettingsCoAlarmDetectionSwitch = cameraSettingsCoAlarmDetectionSwitch;
    this.cameraSettingsDeviceNameEdit = cameraSettingsDeviceNameEdit;
    this.cameraSettingsDeviceNameValue = cameraSettingsDeviceNameValue;
    this.cameraSettingsFirmwareStatus = cameraSettingsFirmwareStatus;
    this.cameraSettingsHelpAndFaqText = cameraSettingsHelpAndFaqText;
    this.cameraSettingsHualaiBetaSection = cameraSettingsHualaiBetaSection;
    this.cameraSettingsImageQualityInfo = cameraSettingsImageQualityInfo;
    this.cameraSettingsImageQualitySwitchHd = cameraSettingsImageQualitySwitchHd;
    this.cameraSettingsImageQualitySwitchSd = cameraSettingsImageQualitySwitchSd;
    this.cameraSettingsInfoDialog = cameraSettingsInfoDialog;
    this.cameraSettingsLocationChevron = cameraSettingsLocationChevron;
    this.cameraSettingsLocationValue = cameraSettingsLocationValue;
    this.cameraSettingsLoudNoiseDetectionSensitivityFirstStep = cameraSettingsLoudNoiseDetectionSensitivityFirstStep;
    this.cameraSettingsLoudNoiseDetectionSensitivityHigh = cameraSettingsLoudNoiseDetectionSensitivityHigh;
    this.cameraSettingsLoudNoiseDetectionSensitivityLow = cameraSettingsLoudNoiseDetectionSensitivityLow;
    this.cameraSettingsLoudNoiseDetectionSensitivitySecondStep = cameraSettingsLoudNoiseDetectionSensitivitySecondStep;
    this.cameraSettingsLoudNoiseDetectionSensitivitySeekBar = cameraSettingsLoudNoiseDetectionSensitivitySeekBar;
    this.cameraSettingsLoudNoiseDetectionSensitivityText = cameraSettingsLoudNoiseDetectionSensitivityText;
    this.cameraSettingsLoudNoiseDetectionSensitivityThirdStep = cameraSettingsLoudNoiseDetectionSensitivityThirdStep;
    this.cameraSettingsLoudNoiseDetectionSwitch = cameraSettingsLoudNoiseDetectionSwitch;
    this.cameraSettingsMotionDetectionSensitivityFirstStep = cameraSettingsMotionDetectionSensitivityFirstStep;
    this.cameraSettingsMotionDetectionSensitivityHigh = cameraSettingsMotionDetectionSensitivityHigh;
    this.cameraSettingsMotionDetectionSensitivityLow = cameraSettingsMotionDetectionSensitivityLow;
    this.cameraSettingsMotionDetectionSensitivitySecondStep = cameraSettingsMotionDetectionSensitivitySecondStep;
    this.cameraSettingsMotionDetectionSensitivitySeekBar = cameraSettingsMotionDetectionSensitivitySeekBar;
    this.cameraSettingsMotionDetectionSensitivityText = cameraSettingsMotionDetectionSensitivityText;
    this.cameraSettingsMotionDetectionSensitivityThirdStep = cameraSettingsMotionDetectionSensitivityThirdStep;
    this.cameraSettingsMotionDetectionSwitch = cameraSettingsMotionDetectionSwitch;
    this.cameraSettingsMotionTaggingInfo = cameraSettingsMotionTaggingInfo;
    this.cameraSettingsMotionTaggingSwitch = cameraSettingsMotionTaggingSwitch;
    this.cameraSettingsMotionZoneHeader = cameraSettingsMotionZoneHeader;
    this.cameraSettingsMotionZoneSection = cameraSettingsMotionZoneSection;
    this.cameraSettingsMotionZoneStatus = cameraSettingsMotionZoneStatus;
    this.cameraSettingsMotionZoneText = cameraSettingsMotionZoneText;
    this.cameraSettingsNightVisionInfo = cameraSettingsNightVisionInfo;
    this.cameraSettingsNightVisionSwitchAuto = cameraSettingsNightVisionSwitchAuto;
    this.cameraSettingsNightVisionSwitchOff = cameraSettingsNightVisionSwitchOff;
    this.cameraSettingsNightVisionSwitchOn = cameraSettingsNightVisionSwitchOn;
    this.cameraSettingsRebootDeviceButton = cameraSettingsRebootDeviceButton;
    this.cameraSettingsRemoveDeviceButton = cameraSettingsRemoveDeviceButton;
    this.cameraSettingsRotateImageInfo = cameraSettingsRotateImageInfo;
    this.cameraSettingsRotateImageSwitch = cameraSettingsRotateImageSwitch;
    this.cameraSettingsSmokeAlarmDetectionSwitch = cameraSettingsSmokeAlarmDetectionSwitch;
    this.cameraSettingsStatusLightInfo = cameraSettingsStatusLightInfo;
    this.cameraSettingsStatusLightSwitch = cameraSettingsStatusLightSwitch;
    this.cameraSettingsTimestampWatermarkInfo = cameraSettingsTimestampWatermarkInfo;
    this.cameraSettingsTimestampWatermarkSwitch = cameraSettingsTimestampWatermarkSwitch;
    this.progressBar = progressBar;
  }

  /**
   * Abstract, so the subclass decides how the view model is stored and what updates follow;
   * getViewModel returns the new value only if that implementation writes mViewModel.
   */
  public abstract void setViewModel(CameraSettingsViewModel viewModel);

  /**
   * Returns the stored reference as is, with no lazy creation, so the result is null before
   * setViewModel has run.
   */
  public CameraSettingsViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Abstract like setViewModel; getView returns the fragment only if the implementation stores it
   * in mView.
   */
  public abstract void setView(CameraSettingsFragment view);

  /**
   * The name matches the familiar View accessor, but this returns the attached fragment field
   * rather than any view; the root view comes from getRoot on ViewDataBinding.
   */
  public CameraSettingsFragment getView() {
      return mView;
  }
}
