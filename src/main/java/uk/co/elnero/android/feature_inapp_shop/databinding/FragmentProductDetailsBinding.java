/*
 * Abstract binding for the product details layout that holds the product detail views as public
 * fields and the current ProductDetailsViewModel. A subclass supplies setViewModel and the actual
 * binding logic.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel;
import uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomNavigation;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final TextView buyNowButton;

  @NonNull
  public final BasketButtonComponent cartButton;

  @NonNull
  public final TextView continueShoppingButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final FrameLayout ivMinus;

  @NonNull
  public final FrameLayout ivPlus;

  @NonNull
  public final TextView moreInfoButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCounter;

  /**
   * Set by the subclass's setViewModel and read back through getViewModel; it is null until set.
   */
  protected ProductDetailsViewModel mViewModel;

  /**
   * Views arrive already cast from the subclass's bindings array. Only the ones assigned below
   * become reachable fields, so callers can use them without looking up ids.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomNavigation, ConstraintLayout bottomSection,
      TextView buyNowButton, ConstraintLayout cardContainer, BasketButtonComponent cartButton,
      TextView continueShoppingButton, View divider, TextView itemDescription, ImageView itemImage,
      TextView itemName, TextView itemPrice, FrameLayout ivMinus, FrameLayout ivPlus,
      TextView moreInfoButton, View spacer, ProgressBar progressBar, ScrollView mainScrollView,
      TextView tvCounter) {
    // Passes the local field count up so the base class can size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomSection = bottomSection;
    this.buyNowButton = buyNowButton;
    this.cartButton = cartButton;
    this.continueShoppingButton = continueShoppingButton;
    this.divider = divider;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.moreInfoButton = moreInfoButton;
    this.progressBar = progressBar;
    this.tvCounter = tvCounter;
  }

  /**
   * An implementation stores the model and schedules a rebind so the views reflect the new data.
   */
  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  @Nullable
  public ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
