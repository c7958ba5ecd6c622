/*
 * Abstract binding for the payment status layout that exposes the page list, the progress bar and
 * the current PaymentStatusViewModel, leaving a subclass to decide how a new view model is
 * applied.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel;

public abstract class FragmentPaymentStatusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pageRv;

  @NonNull
  public final ProgressBar progressBar;

  protected PaymentStatusViewModel mViewModel;

  protected FragmentPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSection, RecyclerView pageRv, ProgressBar progressBar) {
    // The local field count tells the base class how many observables the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageRv = pageRv;
    this.progressBar = progressBar;
  }

  /**
   * An implementation is expected to store the model in mViewModel, which getViewModel returns; it
   * is null until set.
   */
  public abstract void setViewModel(@Nullable PaymentStatusViewModel viewModel);

  @Nullable
  public PaymentStatusViewModel getViewModel() {
    return mViewModel;
  }
}
