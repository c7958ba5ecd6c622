/*
 * Declares the binding for one device row. It exposes the row's name text view and holds the
 * device item and the selection view model. Subclasses set both through the abstract setters and
 * read them when binding text and handling clicks.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.NeosDevice;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
  public final TextView tvName;

  /**
   * Null until setItem is called; getItem returns it as stored.
   */
  protected NeosDevice mItem;

  protected AddNewDeviceViewModel mViewModel;

  protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItem(NeosDevice item);

  @androidx.annotation.Nullable
  public NeosDevice getItem() {
    return mItem;
  }

  public abstract void setViewModel(AddNewDeviceViewModel viewModel);

  @androidx.annotation.Nullable
  public AddNewDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
