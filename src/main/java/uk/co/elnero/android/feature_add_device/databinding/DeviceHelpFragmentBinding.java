/*
 * Exposes the confirm and settings buttons and the progress bar of the device help layout. It also
 * holds the DeviceSetupInfoFragment and AddNewDeviceViewModel variables, which subclasses set and
 * the getters return.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_add_device.ui.device_help_info.DeviceSetupInfoFragment;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public abstract class DeviceHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView settingsButton;

  /**
   * The fragment is a binding variable; the click handlers in DeviceHelpFragmentBindingImpl call
   * methods on it.
   */
  protected DeviceSetupInfoFragment mView;

  protected AddNewDeviceViewModel mViewModel;

  /**
   * Receives the views the subclass resolves from the layout; only the two buttons and the
   * progress bar become public fields.
   */
  protected DeviceHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView confirmButton, ScrollView mainScrollView, FrameLayout mainScrollViewContent,
      ProgressBar progressBar, CustomTextView settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.settingsButton = settingsButton;
  }

  public abstract void setView(@Nullable DeviceSetupInfoFragment view);

  @androidx.annotation.Nullable
  public DeviceSetupInfoFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable AddNewDeviceViewModel viewModel);

  @androidx.annotation.Nullable
  public AddNewDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
