/*
 * Abstract binding for the contact-sensor settings screen. It exposes fourteen of the layout's
 * views as public fields, covering the notification switch, the battery and signal icons, the
 * device id and location texts, the help row, the delete button and the name field. It holds three
 * bound variables: the settings view model, the Thing being edited and the owning fragment.
 * Getters return the stored fields, and the subclass implements each setter.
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
import uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsFragment;
import uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel;

public abstract class SenseContactSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial contactSensorNotificationSwitch;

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
  public final ImageView imageView2;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final Button settingsDeleteDevice;

  @NonNull
  public final EditText settingsDeviceName;

  @Bindable
  protected SenseContactSettingsViewModel mViewModel;

  /**
   * Parameter order is fixed and must match the subclass's call. Many views, such as
   * deviceBatteryPercent, notificationProgressBar and updateDeviceLocation, are accepted but not
   * stored, so code needing them cannot reach them through this class.
   */
  protected SenseContactSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial contactSensorNotificationSwitch,
      TextView deviceBatteryPercent, ConstraintLayout deviceBatteryStatus,
      ImageView deviceBatteryStatusIcon, ImageView deviceBatteryStatusInfo,
      TextView deviceBatteryStatusLabel, TextView deviceIdLabel, TextView deviceIdProgressLabel,
      TextView deviceIdNumber, TextView deviceLocation, TextView deviceLocationHeader,
      TextView deviceLocationLabel, View deviceLocationTopDivider, TextView deviceSignalPercent,
      ImageView deviceSignalStatusIcon, ImageView deviceSignalStatusInfo,
      TextView deviceSignalStatusLabel, TextView helpAndFAQs,
      ImageView helpAndFAQsArrow, ImageView imageView2, ImageView locationPin,
      TextView locationText, TextView locationView, ProgressBar notificationProgressBar,
      View notificationTopDivider, View rootView, View staticStatusSection,
      View topSurroundingLayer, Button settingsDeleteDevice, Button updateDeviceLocation,
      EditText settingsDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSensorNotificationSwitch = contactSensorNotificationSwitch;
    this.deviceBatteryStatusIcon = deviceBatteryStatusIcon;
    this.deviceBatteryStatusInfo = deviceBatteryStatusInfo;
    this.deviceIdNumber = deviceIdNumber;
    this.deviceLocation = deviceLocation;
    this.deviceSignalStatusIcon = deviceSignalStatusIcon;
    this.deviceSignalStatusInfo = deviceSignalStatusInfo;
    this.helpAndFAQs = helpAndFAQs;
    this.helpAndFAQsArrow = helpAndFAQsArrow;
    this.imageView2 = imageView2;
    this.locationPin = locationPin;
    this.locationText = locationText;
    this.settingsDeleteDevice = settingsDeleteDevice;
    this.settingsDeviceName = settingsDeviceName;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind depend on the subclass implementation.
   */
  public abstract void setViewModel(@Nullable SenseContactSettingsViewModel viewModel);

  @Nullable
  public SenseContactSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable Thing item);

  @Nullable
  protected Thing mItem;

  /**
   * Returns only what the subclass last stored in mItem, and null if it has stored nothing.
   */
  @Nullable
  public Thing getItem() {
    return mItem;
  }

  /**
   * Receives the fragment itself, so layout expressions can reach it through the view variable.
   */
  public abstract void setView(@Nullable SenseContactSettingsFragment view);

  @Nullable
  protected SenseContactSettingsFragment mView;

  /**
   * Returns the fragment last stored in mView. Because the name matches no inherited method here,
   * it is a plain accessor for the bound variable.
   */
  @Nullable
  public SenseContactSettingsFragment getView() {
    return mView;
  }
}
