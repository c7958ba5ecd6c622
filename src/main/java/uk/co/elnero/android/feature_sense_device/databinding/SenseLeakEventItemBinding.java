/*
 * Base binding for one leak-event row: a status icon, header, status, summary and time texts and a
 * decorator view. Its variables are a SenseDeviceViewModel and an activity-feed Event. Getters
 * return the stored fields; the abstract setters are left to a subclass that marks its dirty bits
 * and schedules a rebind.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel;

@SuppressWarnings("unchecked")
public abstract class SenseLeakEventItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDecorator;

  protected SenseDeviceViewModel mViewModel;

  protected Event mItem;

  /**
   * Stores the row's view references in the order the subclass passes them; _localFieldCount goes
   * to the base class unchanged.
   */
  protected SenseLeakEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, ImageView ivIcon, TextView tvHeader, TextView tvStatus,
      TextView tvStatusSummary, TextView tvTime, View vDecorator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvHeader = tvHeader;
    this.tvStatus = tvStatus;
    this.tvStatusSummary = tvStatusSummary;
    this.tvTime = tvTime;
    this.vDecorator = vDecorator;
  }

  public abstract void setViewModel(SenseDeviceViewModel ViewModel);

  @Nullable
  public SenseDeviceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(Event Item);

  @Nullable
  public Event getItem() {
    return mItem;
  }
}
