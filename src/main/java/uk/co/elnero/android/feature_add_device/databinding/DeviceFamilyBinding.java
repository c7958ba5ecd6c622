/*
 * Exposes the views and variables of a device family layout: a header TextView and a RecyclerView
 * of groups. It also holds a DeviceGroupModel item and an AddNewDeviceViewModel, which subclasses
 * store through the abstract setters and the getters return.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_add_device.model.DeviceGroupModel;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public abstract class DeviceFamilyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvHeader;

  protected DeviceGroupModel mItem;

  protected AddNewDeviceViewModel mViewModel;

  /**
   * Subclasses resolve both views from the inflated layout and pass them in; the count sets how
   * many observable fields the base class tracks.
   */
  protected DeviceFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGroups, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroups = rvGroups;
    this.tvHeader = tvHeader;
  }

  public abstract void setItem(@Nullable DeviceGroupModel item);

  @androidx.annotation.Nullable
  public DeviceGroupModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AddNewDeviceViewModel viewModel);

  @androidx.annotation.Nullable
  public AddNewDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
