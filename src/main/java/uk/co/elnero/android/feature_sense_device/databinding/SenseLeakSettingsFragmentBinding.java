/*
 * Declares the leak settings screen's binding base. It holds the layout's views as final public
 * fields and three variables: a Thing item, the SenseLeakSettingsFragment and the
 * SenseLeakSettingsViewModel. Each variable has a getter here and an abstract setter that a
 * subclass supplies. The constructor receives every view of the layout in a fixed order and keeps
 * 20 of them as fields.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import uk.co.elnero.android.core_android.ui.rangeseekbar.RangeSeekBar;
import uk.co.elnero.android.core_android.ui.rangeseekbar.ScrollEnableScrollView;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsFragment;
import uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel;

/**
 * Abstract so that a subclass supplies the setters and the binding logic for the three variables.
 */
public abstract class SenseLeakSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceBatteryStatusIcon;

  @NonNull
  public final ImageView deviceBatteryStatusInfo;

  @NonNull
  public final ImageView deviceHumanidityAlertsInfo;

  @NonNull
  public final TextView deviceIdNumber;

  @NonNull
  public final TextView deviceLocation;

  @NonNull
  public final SwitchMaterial deviceNotificationSwitch;

  @NonNull
  public final ImageView deviceSignalStatusIcon;

  @NonNull
  public final ImageView deviceSignalStatusInfo;

  @NonNull
  public final ImageView deviceTemperatureAlertsInfo;

  @NonNull
  public final ImageView deviceTemperatureCelsiusDegreeFormat;

  @NonNull
  public final ImageView deviceTemperatureFahrenheitDegreeFormat;

  @NonNull
  public final TextView helpAndFAQs;

  @NonNull
  public final ImageView helpAndFAQsArrow;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final TextView locationTextLeak;

  @NonNull
  public final Button settingsDeleteDevice;

  @NonNull
  public final EditText settingsDeviceName;

  @NonNull
  public final TextView settingsHumidityValue;

  @NonNull
  public final TextView settingsTemperatureValue;

  @Bindable
  protected SenseLeakSettingsViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this parameter order, as each is assigned by
   * position.
   */
  protected SenseLeakSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceHeader, ConstraintLayout settingConstraintLayout,
      ImageView deviceBatteryStatusIcon, ImageView deviceBatteryStatusInfo,
      TextView deviceBatteryStatusLabel, ImageView deviceHumanidityAlertsInfo,
      TextView deviceHumidityLabel, TextView deviceLeakAlertsLabel, TextView deviceIdNumber,
      TextView deviceLocation, TextView deviceNotificationLabel,
      TextView deviceNotificationLabelHint, SwitchMaterial deviceNotificationSwitch,
      View deviceNotificationSwitchLine, TextView deviceSignalLabel, View deviceSignalLine,
      TextView deviceSignalStatus, ImageView deviceSignalStatusIcon, ImageView deviceSignalStatusInfo,
      TextView deviceTemperatureLabel, TextView deviceTemperatureStatus,
      ImageView deviceTemperatureAlertsInfo, ImageView deviceTemperatureCelsiusDegreeFormat,
      ImageView deviceTemperatureFahrenheitDegreeFormat,
      TextView helpAndFAQs, ImageView helpAndFAQsArrow,
      RangeSeekBar humidityRangeSeekBar, ImageView imageView3, ImageView locationPin,
      TextView locationTextLeak, TextView settings, ProgressBar settingsLoadingProgress,
      ScrollEnableScrollView settingsScrollLayout, View viewLine, View viewLineAlerts,
      View viewLineAlerts3b, View viewLineMotion,
      View viewLineMotionTop, Button settingsDeleteDevice, Button settingsDeleteDeviceButton,
      EditText settingsDeviceName, TextView settingsHumidityValue,
      TextView settingsTemperatureValue, RangeSeekBar temperatureRangeSeekBar) {
    // Hands the binding component, root view and watched-field count to ViewDataBinding before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBatteryStatusIcon = deviceBatteryStatusIcon;
    this.deviceBatteryStatusInfo = deviceBatteryStatusInfo;
    this.deviceHumanidityAlertsInfo = deviceHumanidityAlertsInfo;
    this.deviceIdNumber = deviceIdNumber;
    this.deviceLocation = deviceLocation;
    this.deviceNotificationSwitch = deviceNotificationSwitch;
    this.deviceSignalStatusIcon = deviceSignalStatusIcon;
    this.deviceSignalStatusInfo = deviceSignalStatusInfo;
    this.deviceTemperatureAlertsInfo = deviceTemperatureAlertsInfo;
    this.deviceTemperatureCelsiusDegreeFormat = deviceTemperatureCelsiusDegreeFormat;
    this.deviceTemperatureFahrenheitDegreeFormat = deviceTemperatureFahrenheitDegreeFormat;
    this.helpAndFAQs = helpAndFAQs;
    this.helpAndFAQsArrow = helpAndFAQsArrow;
    this.imageView3 = imageView3;
    this.locationPin = locationPin;
    this.locationTextLeak = locationTextLeak;
    this.settingsDeleteDevice = settingsDeleteDevice;
    this.settingsDeviceName = settingsDeviceName;
    this.settingsHumidityValue = settingsHumidityValue;
    this.settingsTemperatureValue = settingsTemperatureValue;
  }

  /**
   * The subclass decides how the value reaches mItem; getItem only reads the field.
   */
  public abstract void setItem(@Nullable Thing item);

  @Nullable
  protected Thing mItem;

  @Nullable
  public Thing getItem() {
    // Returns null until a subclass has assigned mItem.
    return mItem;
  }

  public abstract void setView(@Nullable SenseLeakSettingsFragment view);

  @Nullable
  protected SenseLeakSettingsFragment mView;

  @Nullable
  public SenseLeakSettingsFragment getView() {
    // Returns the fragment variable, null until a subclass has assigned mView.
    return mView;
  }

  public abstract void setViewModel(@Nullable SenseLeakSettingsViewModel viewModel);

  @Nullable
  public SenseLeakSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
