/*
 * Declares the binding for one row of the camera-location list. It exposes the row section, the
 * radio button and the room-name text view. It also holds three variables that a subclass sets for
 * each row: the room string, a checked flag and the view model.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel;

public abstract class CameraLocationItemBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so a row can be bound with no value. The subclass's safeUnbox treats null as
   * unchecked.
   */
  protected Boolean mIsChecked;

  protected CameraLocationViewModel mViewModel;

  protected String mRoom;

  public final ConstraintLayout cameraLocationSection;

  public final RadioButton radioButton;

  public final TextView roomName;

  /**
   * The section, radio button and room text are all kept as public fields.
   */
  protected CameraLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraLocationSection, RadioButton radioButton, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLocationSection = cameraLocationSection;
    this.radioButton = radioButton;
    this.roomName = roomName;
  }

  public abstract void setIsChecked(Boolean isChecked);

  public Boolean getIsChecked() {
      return mIsChecked;
  }

  public abstract void setViewModel(CameraLocationViewModel viewModel);

  public CameraLocationViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setRoom(String room);

  public String getRoom() {
      return mRoom;
  }
}
