/*
 * Holds the three widgets of the connecting page together with the fragment and view model bound
 * to them. A subclass supplies both setters, and the getters return the protected fields that
 * those setters write, or null before any value is stored.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionFragment;
import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel;

/**
 * Base binding for the connecting page: the sensor picture, the countdown text and a cancel button.
 */
public abstract class DeviceConnectFragmentBinding extends ViewDataBinding {
  /**
   * The widgets are final and set once in the constructor, so code holding the binding reaches
   * them directly without looking them up by id.
   */
  public final TextView btnCancel;

  public final TextView installationTime;

  public final ImageView ivDevice;

  protected DeviceConnectionFragment mView;

  protected DeviceConnectionViewModel mViewModel;

  protected DeviceConnectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView installationTime, ImageView ivDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.installationTime = installationTime;
    this.ivDevice = ivDevice;
  }

  /**
   * Implementations decide whether storing a value also schedules a rebind; the matching getter
   * only returns the last stored reference.
   */
  public abstract void setView(@Nullable DeviceConnectionFragment view);

  @Nullable
  public DeviceConnectionFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable DeviceConnectionViewModel viewModel);

  @Nullable
  public DeviceConnectionViewModel getViewModel() {
    return mViewModel;
  }
}
