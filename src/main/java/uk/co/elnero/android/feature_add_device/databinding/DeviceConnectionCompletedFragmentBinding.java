/*
 * Holds the widgets of the connection result page together with the fragment and view model bound
 * to them. The constructor only stores what a subclass passes in. The setters are left abstract,
 * and the getters return the protected fields a subclass writes.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionCompletedFragment;
import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel;

/**
 * Base binding for the connection result page: the success section (name, location, save) and
 * the failure section (try again, cancel) share one layout.
 */
public abstract class DeviceConnectionCompletedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView chosenRoom;

  @NonNull
  public final TextView connectionErrorInstructions;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout deviceNameInput;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout locationInput;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView saveDevice;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeviceConnectionCompletedFragment mView;

  @Bindable
  protected DeviceConnectionViewModel mViewModel;

  /**
   * The arguments arrive in alphabetical order by field name, and each is assigned to the field of
   * the same name. Swapping two of the same type would still compile but would bind the wrong
   * view.
   */
  protected DeviceConnectionCompletedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView chosenRoom,
      TextView connectionErrorInstructions, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, LinearLayout deviceNameInput, ImageView imageView2,
      LinearLayout locationInput, TextView nameError, ProgressBar progressBar, TextView saveDevice,
      ScrollView scrollView, TextView tryAgain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.chosenRoom = chosenRoom;
    this.connectionErrorInstructions = connectionErrorInstructions;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.deviceNameInput = deviceNameInput;
    this.imageView2 = imageView2;
    this.locationInput = locationInput;
    this.nameError = nameError;
    this.progressBar = progressBar;
    this.saveDevice = saveDevice;
    this.scrollView = scrollView;
    this.tryAgain = tryAgain;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide whether storing the value schedules a rebind; getView and getViewModel
   * return null until a value is stored.
   */
  public abstract void setView(@Nullable DeviceConnectionCompletedFragment view);

  @Nullable
  public DeviceConnectionCompletedFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable DeviceConnectionViewModel viewModel);

  /**
   * Returns the reference as stored, with no copy and no lookup.
   */
  @Nullable
  public DeviceConnectionViewModel getViewModel() {
    return mViewModel;
  }
}
