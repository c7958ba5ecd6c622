/*
 * Keeps the date TextView of an order-history header row in a final field, set once by the
 * subclass constructor from its mapped views.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The date header that starts a group of past orders.
 */
public abstract class OrderHistoryHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderDate;

  protected OrderHistoryHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDate = orderDate;
  }
}
