/*
 * Declares the binding contract for the smartcam bridge instructions screen. It keeps the back
 * button view and two bound variables, a fragment and a view model. A subclass must supply the
 * setters, and the getters read the protected fields.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SmartcamBridgeInstructionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBack;
  // variables
  protected uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions.SmartcamBridgeInstructionsFragment mView;
  protected uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions.SmartcamBridgeInstructionsViewModel mViewModel;

  /**
   * The views arrive in a fixed order that the subclass constructor must match when it casts its
   * bindings array. Only btnBack is kept as a field, and the local field count is passed unchanged
   * to ViewDataBinding.
   */
  protected SmartcamBridgeInstructionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView btnBack
    , android.widget.ImageView imageView
    , android.widget.ScrollView scrollView
    , android.widget.TextView tvInstructions
    , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }
  /**
   * The implementation must store into mView for getView to reflect the value.
   */
  public abstract void setView(@Nullable uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions.SmartcamBridgeInstructionsFragment view);

  @androidx.annotation.Nullable
  public uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions.SmartcamBridgeInstructionsFragment getView() {
    // Returns null until setView has been called with a fragment.
    return mView;
  }
  public abstract void setViewModel(@Nullable uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions.SmartcamBridgeInstructionsViewModel viewModel);

  @androidx.annotation.Nullable
  public uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions.SmartcamBridgeInstructionsViewModel getViewModel() {
    return mViewModel;
  }
}
