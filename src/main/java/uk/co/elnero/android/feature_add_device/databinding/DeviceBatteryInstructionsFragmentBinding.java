/*
 * Base for the battery instructions page binding. It exposes the five page views as public fields
 * and keeps the fragment and view model as binding variables. The subclass implements the setters,
 * and the getters return what was last stored, or null before any set.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.ui.battery_instructions.BatteryInstructionsViewModel;
import uk.co.elnero.android.feature_add_device.ui.battery_instructions.DeviceBatteryInstructionsFragment;

/**
 * Base binding for the battery instructions page: title, picture and text come from the view
 * model, the two buttons call back into it.
 */
public abstract class DeviceBatteryInstructionsFragmentBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnImReady;

  public final ImageView ivImage;

  public final TextView tvInstructions;

  public final TextView tvTitle;

  /**
   * Only stored, since no expression on this page reads the fragment.
   */
  protected DeviceBatteryInstructionsFragment mView;

  protected BatteryInstructionsViewModel mViewModel;

  /**
   * The views arrive in the order cancel, ready, image, instructions, title. The subclass takes
   * them from fixed slots of its bindings array, so the two orders must agree.
   */
  protected DeviceBatteryInstructionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnImReady, ImageView ivImage,
      TextView tvInstructions, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnImReady = btnImReady;
    this.ivImage = ivImage;
    this.tvInstructions = tvInstructions;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable DeviceBatteryInstructionsFragment view);

  @Nullable
  public DeviceBatteryInstructionsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable BatteryInstructionsViewModel viewModel);

  @Nullable
  public BatteryInstructionsViewModel getViewModel() {
    return mViewModel;
  }
}
