/*
 * Keeps references to the basket button's views: the root layout, the icon, the indicator frame
 * and the counter text.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the basket button: the icon and the item count badge.
 */
public abstract class LayoutBasketButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout basketButton;

  @NonNull
  public final TextView itemCounter;

  @NonNull
  public final FrameLayout itemIndicator;

  @NonNull
  public final ImageView ivBasket;

  /**
   * In the subclass, basketButton is the root view itself, passed as bindings[0]; the other three
   * views are found by id.
   */
  protected LayoutBasketButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout basketButton,
      TextView itemCounter,
      FrameLayout itemIndicator,
      ImageView ivBasket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketButton = basketButton;
    this.itemCounter = itemCounter;
    this.itemIndicator = itemIndicator;
    this.ivBasket = ivBasket;
  }
}
