/*
 * Exposes the card details screen's views and a bindable CardDetailsViewModel slot. Six views
 * arrive through the constructor, which hands the first three arguments to ViewDataBinding. A
 * subclass implements setViewModel, and getViewModel returns the last value stored, or null before
 * any.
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
import com.stripe.android.view.CardInputWidget;
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details.CardDetailsViewModel;

/**
 * Base binding for the card details screen: the card entry widget, a saved card's number and expiry, and the pay button.
 */
public abstract class FragmentCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardExpiryDate;

  @NonNull
  public final ConstraintLayout cardInfo;

  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final TextView cardNumber;

  /**
   * The pay button; no click is bound to it in these bindings, so its listener has to be set in
   * code.
   */
  @NonNull
  public final TextView payNow;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set only through the subclass's setViewModel; nothing in these bindings reads it, so only
   * callers of getViewModel see it.
   */
  @Bindable
  protected CardDetailsViewModel mViewModel;

  protected FragmentCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardExpiryDate,
      ConstraintLayout cardInfo,
      CardInputWidget cardInput,
      TextView cardNumber,
      TextView payNow,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExpiryDate = cardExpiryDate;
    this.cardInfo = cardInfo;
    this.cardInput = cardInput;
    this.cardNumber = cardNumber;
    this.payNow = payNow;
    this.progressBar = progressBar;
  }

  /**
   * Accepts null; the value is stored and later returned by getViewModel.
   */
  public abstract void setViewModel(@Nullable CardDetailsViewModel viewModel);

  @Nullable
  public CardDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
