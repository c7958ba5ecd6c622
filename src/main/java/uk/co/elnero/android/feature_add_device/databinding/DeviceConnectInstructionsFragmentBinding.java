/*
 * Holds the widgets of the connect instructions page together with the fragment and view model
 * bound to them. The widgets are the ready and cancel buttons, the picture, the instruction text
 * and the title. A subclass supplies the setters; the getters return the protected fields those
 * setters write, or null before any call.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.connect_instructions.DeviceConnectInstructionsFragment;
import uk.co.elnero.android.feature_add_device.ui.connect_instructions.DeviceConnectInstructionsViewModel;

/**
 * Base binding for the connect instructions page. The instruction text itself is written by the
 * fragment; the title visibility and the picture come from the view model.
 */
public abstract class DeviceConnectInstructionsFragmentBinding extends ViewDataBinding {
  /**
   * All five widget fields are final and assigned once, in the order the subclass passes them to
   * the constructor.
   */
  public final TextView btnCancel;

  public final TextView btnImReady;

  public final ImageView ivImage;

  public final TextView tvInstructions;

  public final TextView tvTitle;

  protected DeviceConnectInstructionsFragment mView;

  protected DeviceConnectInstructionsViewModel mViewModel;

  protected DeviceConnectInstructionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnImReady, ImageView ivImage,
      TextView tvInstructions, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnImReady = btnImReady;
    this.ivImage = ivImage;
    this.tvInstructions = tvInstructions;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide whether storing the fragment or view model also requests a rebind.
   */
  public abstract void setView(@Nullable DeviceConnectInstructionsFragment view);

  @Nullable
  public DeviceConnectInstructionsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable DeviceConnectInstructionsViewModel viewModel);

  @Nullable
  public DeviceConnectInstructionsViewModel getViewModel() {
    return mViewModel;
  }
}
