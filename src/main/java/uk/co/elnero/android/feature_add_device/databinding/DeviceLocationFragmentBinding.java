/*
 * Declares the binding for the device-location screen. It exposes the save button, the
 * add-your-own-location radio button and the room name field. It holds the connection view model
 * and the location fragment, which the subclass uses for bound state and click handling.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel;
import uk.co.elnero.android.feature_add_device.ui.device_location.DeviceLocationFragment;

public abstract class DeviceLocationFragmentBinding extends ViewDataBinding {
  public final TextView btnSave;

  public final RadioButton radioButton;

  public final EditText roomName;

  /**
   * Source of the radio button and room name state and of the text-change callback.
   */
  protected DeviceConnectionViewModel mViewModel;

  /**
   * Target of the save button's click. Both this and mViewModel stay null until their setters run,
   * and the getters return them as stored.
   */
  protected DeviceLocationFragment mView;

  protected DeviceLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, ConstraintLayout constraintLayout3,
      CustomTextView customTextView, ProgressBar progressBar, RadioButton radioButton,
      EditText roomName, RecyclerView rvLocationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.radioButton = radioButton;
    this.roomName = roomName;
  }

  public abstract void setViewModel(DeviceConnectionViewModel viewModel);

  @androidx.annotation.Nullable
  public DeviceConnectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(DeviceLocationFragment view);

  @androidx.annotation.Nullable
  public DeviceLocationFragment getView() {
    return mView;
  }
}
