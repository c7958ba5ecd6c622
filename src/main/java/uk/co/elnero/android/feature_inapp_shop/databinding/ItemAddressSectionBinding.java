/*
 * Keeps references to the four text views of an address block for code that fills them directly.
 * The subclass passes the views it found to the constructor, which stores each in a final field.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the delivery address block on the payment status page.
 */
public abstract class ItemAddressSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressFirstLine;

  @NonNull
  public final TextView addressSecondLine;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerTel;

  /**
   * _localFieldCount is handed to ViewDataBinding. The views are never reassigned after this.
   */
  protected ItemAddressSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressFirstLine,
      TextView addressSecondLine,
      TextView customerName,
      TextView customerTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFirstLine = addressFirstLine;
    this.addressSecondLine = addressSecondLine;
    this.customerName = customerName;
    this.customerTel = customerTel;
  }
}
