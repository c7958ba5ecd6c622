/*
 * Abstract data-binding holder for one contact-event list row. It exposes the row's status icon,
 * header, status text, time text and top and bottom connector views as fixed fields, and it keeps
 * the bound view model and event for the subclass. The subclass's setters record new values and
 * schedule a rebind, and the getters here return whatever was last stored.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel;

public abstract class SenseContactEventItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBottomConnector;

  @NonNull
  public final View vTopConnector;

  @Bindable
  protected SenseDeviceViewModel mViewModel;

  @Bindable
  protected Event mItem;

  /**
   * Views arrive already resolved by the subclass. ivTime and vTemp are taken only to fix the
   * parameter order, and are not kept as fields.
   */
  protected SenseContactEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, ImageView ivTime, TextView tvHeader, TextView tvStatus, TextView tvTime,
      View vBottomConnector, View vTemp, View vTopConnector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvHeader = tvHeader;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.vBottomConnector = vBottomConnector;
    this.vTopConnector = vTopConnector;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so null is accepted
   * and clears the binding.
   */
  public abstract void setViewModel(@Nullable SenseDeviceViewModel viewModel);

  @Nullable
  public SenseDeviceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable Event item);

  @Nullable
  public Event getItem() {
    return mItem;
  }
}
