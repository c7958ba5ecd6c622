/*
 * Keeps a shop section's three views as public final fields for the holder to write to directly. A
 * subclass finds them in the layout and passes them through the constructor, which forwards the
 * first three arguments to ViewDataBinding.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one shop section: its title, optional subtitle and the grid of its devices.
 */
public abstract class DeviceGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected DeviceGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsRecyclerview,
      TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsRecyclerview = itemsRecyclerview;
    this.subtitle = subtitle;
    this.title = title;
  }
}
