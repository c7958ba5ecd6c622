/*
 * Holds direct references to a device row's views so callers use them without searching the tree.
 * A subclass resolves each view once and hands it to the protected constructor, which fixes it in
 * a final field.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one device row: image, name and price. The root carries the row's click.
 */
public abstract class LayoutDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout device;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  /**
   * Both name and price are TextViews, so only the argument order keeps them apart.
   */
  protected LayoutDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout device,
      ImageView itemIv,
      TextView itemName,
      TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.device = device;
    this.itemIv = itemIv;
    this.itemName = itemName;
    this.price = price;
  }
}
