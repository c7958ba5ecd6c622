/*
 * Declares the motion settings screen's binding base. It holds the views as final public fields
 * and three variables: a Thing item, the SenseMotionSettingsFragment and the
 * SenseMotionSettingsViewModel. Each has a getter here and an abstract setter for a subclass to
 * supply. The constructor takes every view of the layout in a fixed order and keeps 14 of them,
 * among them the notifications switch, the device name field and the delete button.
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

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsFragment;
import uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel;

/**
 * Abstract so that a subclass provides the variable setters and the work of binding them to the
 * views.
 */
public abstract class SenseMotionSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceBatteryStatusIcon;

  @NonNull
  public final ImageView deviceBatteryStatusInfo;

  @NonNull
  public final TextView deviceIdNumber;

  @NonNull
  public final TextView deviceLocation;

  @NonNull
  public final ImageView deviceSignalStatusIcon;

  @NonNull
  public final ImageView deviceSignalStatusInfo;

  @NonNull
  public final TextView helpAndFAQs;

  @NonNull
  public final ImageView helpAndFAQsArrow;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final TextView locationTextMotion;

  @NonNull
  public final SwitchMaterial motionDeviceNotificationsSwitch;

  @NonNull
  public final Button settingsDeleteDevice;

  @NonNull
  public final EditText settingsDeviceName;

  @Bindable
  protected SenseMotionSettingsViewModel mViewModel;

  /**
   * Each view is assigned by its position in this list, so a subclass must pass them in exactly
   * this order.
   */
  protected SenseMotionSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceHeader, ConstraintLayout settingsLayout,
      ImageView deviceBatteryStatusIcon, ImageView deviceBatteryStatusInfo,
      TextView deviceBatteryStatusLabel, TextView deviceAlertsLabel, TextView deviceMotionLabel,
      TextView deviceIdNumber, TextView deviceLocation, TextView deviceNotificationLabel,
      TextView deviceNotificationLabelHint, TextView deviceSignalStatus,
      ImageView deviceSignalStatusIcon, ImageView deviceSignalStatusInfo,
      TextView deviceSignalLabel, TextView helpAndFAQs, ImageView helpAndFAQsArrow,
      ImageView imageView4, ImageView locationPin, TextView locationTextMotion,
      SwitchMaterial motionDeviceNotificationsSwitch, TextView motionSwitchLabel,
      ProgressBar settingsLoadingProgress, View viewLine, View viewLineAlerts3a,
      View viewLineAlerts3b, View viewLineMotion, View viewLineMotionTop,
      Button settingsDeleteDevice, Button settingsDeleteDeviceButton,
      EditText settingsDeviceName) {
    // Passes the component, root and watched-field count to ViewDataBinding before storing the
    // view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBatteryStatusIcon = deviceBatteryStatusIcon;
    this.deviceBatteryStatusInfo = deviceBatteryStatusInfo;
    this.deviceIdNumber = deviceIdNumber;
    this.deviceLocation = deviceLocation;
    this.deviceSignalStatusIcon = deviceSignalStatusIcon;
    this.deviceSignalStatusInfo = deviceSignalStatusInfo;
    this.helpAndFAQs = helpAndFAQs;
    this.helpAndFAQsArrow = helpAndFAQsArrow;
    this.imageView4 = imageView4;
    this.locationPin = locationPin;
    this.locationTextMotion = locationTextMotion;
    this.motionDeviceNotificationsSwitch = motionDeviceNotificationsSwitch;
    this.settingsDeleteDevice = settingsDeleteDevice;
    this.settingsDeviceName = settingsDeviceName;
  }

  /**
   * The subclass decides how the item reaches mItem, which getItem returns.
   */
  public abstract void setItem(@Nullable Thing item);

  @Nullable
  protected Thing mItem;

  @Nullable
  public Thing getItem() {
    return mItem;
  }

  public abstract void setView(@Nullable SenseMotionSettingsFragment view);

  @Nullable
  protected SenseMotionSettingsFragment mView;

  /**
   * Returns the fragment variable, null until a subclass assigns mView.
   */
  @Nullable
  public SenseMotionSettingsFragment getView() {
    return mView;
  }

  /**
   * The subclass stores the view model in the inherited mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable SenseMotionSettingsViewModel viewModel);

  @Nullable
  public SenseMotionSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
