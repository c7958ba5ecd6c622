/*
 * Declares the binding for one room row. It exposes the row layout, the name text and the radio
 * button, and holds three bindable values: the room name, the checked state and the connection
 * view model. Subclasses must implement the three setters. Each getter returns whatever was last
 * stored, or null before any set.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel;

/**
 * Base binding for one room row: the room name and a radio button showing whether it is chosen.
 */
public abstract class LocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioButton;

  @Bindable
  protected String mRoom;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected DeviceConnectionViewModel mViewModel;

  protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, TextView name, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.name = name;
    this.radioButton = radioButton;
  }

  /**
   * Abstract, so the subclass decides how a new room name reaches the views.
   */
  public abstract void setRoom(@Nullable String room);

  @Nullable
  public String getRoom() {
    return mRoom;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setViewModel(@Nullable DeviceConnectionViewModel viewModel);

  @Nullable
  public DeviceConnectionViewModel getViewModel() {
    return mViewModel;
  }
}
