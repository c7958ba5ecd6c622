/*
 * Declares the base binding for a motion event row that shows a detected event and a cleared event
 * side by side. It keeps the row's containers, icons, labels, both time text views and the header
 * as fields. It also holds a SenseMotionEventsPairModel item and a SenseDeviceViewModel, whose
 * setters are left to a subclass.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.models.SenseMotionEventsPairModel;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel;

public abstract class SenseMotionEventItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCleared;

  @NonNull
  public final ConstraintLayout clDetected;

  @NonNull
  public final ImageView ivCleared;

  @NonNull
  public final ImageView ivDetected;

  @NonNull
  public final TextView tvCleared;

  @NonNull
  public final TextView tvClearedTime;

  @NonNull
  public final TextView tvDetected;

  @NonNull
  public final TextView tvDetectedTime;

  @NonNull
  public final TextView tvHeader;

  /**
   * Supplies the detected and cleared events through getDetected and getCleared.
   */
  @Bindable
  protected SenseMotionEventsPairModel mItem;

  @Bindable
  protected SenseDeviceViewModel mViewModel;

  /**
   * Each view is assigned by parameter position, so a subclass must keep this order.
   */
  protected SenseMotionEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCleared, ConstraintLayout clDetected, ImageView ivCleared,
      ImageView ivClearedTime, ImageView ivDetected, ImageView ivDetectedTime, TextView tvCleared,
      TextView tvClearedTime, TextView tvDetected, TextView tvDetectedTime, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCleared = clCleared;
    this.clDetected = clDetected;
    this.ivCleared = ivCleared;
    this.ivDetected = ivDetected;
    this.tvCleared = tvCleared;
    this.tvClearedTime = tvClearedTime;
    this.tvDetected = tvDetected;
    this.tvDetectedTime = tvDetectedTime;
    this.tvHeader = tvHeader;
  }

  public abstract void setItem(@Nullable SenseMotionEventsPairModel item);

  @Nullable
  public SenseMotionEventsPairModel getItem() {
    // Returns the last pair set, or null before any.
    return mItem;
  }

  public abstract void setViewModel(@Nullable SenseDeviceViewModel viewModel);

  @Nullable
  public SenseDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
