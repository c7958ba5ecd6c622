/*
 * Declares the views and variables of a single location row: a container, a radio button and a
 * room-name text, plus the room string, checked flag and view model that a subclass writes into
 * them. Getters return the stored fields; the setters are abstract so the implementation can mark
 * its dirty bits and request a rebind.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel;

@SuppressWarnings("unchecked")
public abstract class SenseDeviceLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView roomName;

  protected String mRoom;

  protected Boolean mIsChecked;

  protected DeviceLocationViewModel mViewModel;

  /**
   * Stores the three view references passed by the subclass; _localFieldCount goes to the base
   * class as the number of observed fields.
   */
  protected SenseDeviceLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, RadioButton radioButton, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.radioButton = radioButton;
    this.roomName = roomName;
  }

  public abstract void setRoom(String Room);

  @Nullable
  public String getRoom() {
    return mRoom;
  }

  public abstract void setIsChecked(Boolean IsChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setViewModel(DeviceLocationViewModel ViewModel);

  @Nullable
  public DeviceLocationViewModel getViewModel() {
    return mViewModel;
  }
}
