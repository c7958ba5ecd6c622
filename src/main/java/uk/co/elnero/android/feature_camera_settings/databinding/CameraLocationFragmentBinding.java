/*
 * Declares the binding for the camera-location screen. It exposes the progress bar, the radio
 * button, the room-name field and the save button to code. It also holds the view model and
 * fragment variables, which a subclass stores and its binding logic reads.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationFragment;
import uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel;

public abstract class CameraLocationFragmentBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a view model. getViewModel returns this field as it stands.
   */
  protected CameraLocationViewModel mViewModel;

  protected CameraLocationFragment mView;

  public final ProgressBar cameraLocationProgressBar;

  public final RadioButton cameraLocationRadioButton;

  public final EditText roomName;

  public final TextView saveLocationButton;

  /**
   * Takes seven views in layout order. Four of them are kept as public fields for callers to reach
   * directly.
   */
  protected CameraLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addYourLocationSection,
      ProgressBar cameraLocationProgressBar, RadioButton cameraLocationRadioButton,
      RecyclerView cameraLocationRecyclerView, CustomTextView cameraLocationText,
      EditText roomName, TextView saveLocationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLocationProgressBar = cameraLocationProgressBar;
    this.cameraLocationRadioButton = cameraLocationRadioButton;
    this.roomName = roomName;
    this.saveLocationButton = saveLocationButton;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. The matching getters
   * only return what was stored.
   */
  public abstract void setViewModel(CameraLocationViewModel viewModel);

  public CameraLocationViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setView(CameraLocationFragment view);

  public CameraLocationFragment getView() {
      return mView;
  }
}
