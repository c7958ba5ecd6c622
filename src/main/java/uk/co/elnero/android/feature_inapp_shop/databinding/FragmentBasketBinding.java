/*
 * Declares the basket screen's views that code can reach, plus the bindable BasketViewModel slot.
 * Seven views are exposed as final fields. A subclass finds them, passes them through the
 * constructor and implements setViewModel to store the model and rebind. getViewModel returns
 * whatever was last stored, which is null before any call.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel;

/**
 * Base binding for the basket screen: item list, cost section, counter header and the two bottom
 * buttons.
 */
public abstract class FragmentBasketBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView basketItemsRecyclerView;

  @NonNull
  public final ConstraintLayout bottomNavigation;

  @NonNull
  public final TextView continueShoppingButton;

  /**
   * Typed as a plain View, so only View methods reach it through this field.
   */
  @NonNull
  public final View costsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topBarText;

  /**
   * Written by the subclass's setViewModel and read by its bindings and click handlers; null until
   * set.
   */
  @Bindable
  protected BasketViewModel mViewModel;

  protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView basketItemsRecyclerView, ConstraintLayout bottomNavigation,
      TextView continueShoppingButton, View costsSection, ProgressBar progressBar,
      ConstraintLayout topBar, TextView topBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketItemsRecyclerView = basketItemsRecyclerView;
    this.bottomNavigation = bottomNavigation;
    this.continueShoppingButton = continueShoppingButton;
    this.costsSection = costsSection;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.topBarText = topBarText;
  }

  /**
   * Accepts null; the basket subclass then shows the checkout control and ignores clicks.
   */
  public abstract void setViewModel(@Nullable BasketViewModel viewModel);

  @Nullable
  public BasketViewModel getViewModel() {
    return mViewModel;
  }
}
