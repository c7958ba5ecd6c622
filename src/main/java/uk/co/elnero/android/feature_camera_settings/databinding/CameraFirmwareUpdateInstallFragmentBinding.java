/*
 * Declares the binding for the firmware-install screen. It exposes the close button view and holds
 * the fragment and view model variables. A concrete subclass stores these variables and reads them
 * when it binds.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateInstallFragment;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel;

public abstract class CameraFirmwareUpdateInstallFragmentBinding extends ViewDataBinding {
  /**
   * Holds the fragment, not an Android view. getView returns it, so it is null until a subclass
   * assigns it.
   */
  protected FirmwareUpdateInstallFragment mView;

  public final CustomTextView closeScreenButton;

  protected FirmwareUpdateViewModel mViewModel;

  /**
   * Receives the layout's views as arguments. Of these, only closeScreenButton is exposed as a
   * public field.
   */
  protected CameraFirmwareUpdateInstallFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView closeScreenButton, CustomTextView customTextView6,
      CustomTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeScreenButton = closeScreenButton;
  }

  public abstract void setViewModel(FirmwareUpdateViewModel viewModel);

  public FirmwareUpdateViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setView(FirmwareUpdateInstallFragment view);

  public FirmwareUpdateInstallFragment getView() {
      return mView;
  }
}
