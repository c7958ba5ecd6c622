/*
 * Declares the base type for the device location screen's binding. It exposes three of its views
 * as public fields and holds the DeviceLocationFragment and DeviceLocationViewModel variables that
 * a concrete subclass assigns through the abstract setters. The getters return whatever those
 * setters last stored.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationFragment;
import uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel;

public abstract class SenseDeviceLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final EditText roomName;

  /**
   * Null until a subclass's setView stores a fragment; getView returns it unchanged.
   */
  protected DeviceLocationFragment mView;

  protected DeviceLocationViewModel mViewModel;

  /**
   * The container, room text, progress bar and room list are accepted but not stored, so only
   * btnSave, radioButton and roomName can be reached as fields.
   */
  protected SenseDeviceLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, ConstraintLayout deviceLocation,
      CustomTextView deviceRoomText, ProgressBar deviceRoomsProgress,
      RadioButton radioButton, EditText roomName, RecyclerView roomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.radioButton = radioButton;
    this.roomName = roomName;
  }

  public abstract void setView(@Nullable DeviceLocationFragment View);

  @Nullable
  public DeviceLocationFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable DeviceLocationViewModel ViewModel);

  @Nullable
  public DeviceLocationViewModel getViewModel() {
    return mViewModel;
  }
}
