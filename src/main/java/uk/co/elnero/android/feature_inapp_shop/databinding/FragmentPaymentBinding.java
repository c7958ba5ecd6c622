/*
 * Holds references to the payment screen's views and a PaymentViewModel slot, and leaves the
 * binding work to a subclass. The subclass constructor supplies the views it found. Its
 * setViewModel fills mViewModel, which getViewModel returns.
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

import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel;

/**
 * Base binding for the payment screen: the saved cards list, the two add-card buttons and the
 * progress bar.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAnotherPaymentCardButton;

  @NonNull
  public final TextView addPaymentCardButton;

  @NonNull
  public final ConstraintLayout bottomNavigation;

  @NonNull
  public final RecyclerView cardsRv;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until a subclass's setViewModel stores a model. getViewModel returns it as it is.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * Each view is stored once in a final field, so callers may keep these references for the life
   * of the binding. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAnotherPaymentCardButton, TextView addPaymentCardButton,
      ConstraintLayout bottomNavigation, RecyclerView cardsRv, TextView header,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherPaymentCardButton = addAnotherPaymentCardButton;
    this.addPaymentCardButton = addPaymentCardButton;
    this.bottomNavigation = bottomNavigation;
    this.cardsRv = cardsRv;
    this.header = header;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }
}
