/*
 * Exposes the views of a past-order row as final fields, so a holder can write its texts and
 * attach the click without searching the tree. A subclass resolves them from the inflated layout
 * once and passes them to the constructor.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one past order row; the holder fills them and sets the row click.
 */
public abstract class OrderHistoryOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView itemsQuantity;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ConstraintLayout orderInfoSection;

  @NonNull
  public final ConstraintLayout pastOrder;

  @NonNull
  public final TextView price;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order, so a subclass
   * must cast each bindings slot to the matching type before passing it.
   */
  protected OrderHistoryOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron,
      TextView itemsQuantity,
      TextView orderId,
      ConstraintLayout orderInfoSection,
      ConstraintLayout pastOrder,
      TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.itemsQuantity = itemsQuantity;
    this.orderId = orderId;
    this.orderInfoSection = orderInfoSection;
    this.pastOrder = pastOrder;
    this.price = price;
  }
}
