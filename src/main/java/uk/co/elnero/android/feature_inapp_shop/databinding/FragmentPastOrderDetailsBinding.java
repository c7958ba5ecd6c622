/*
 * Declares the view references and the view model slot for the past order screen and leaves the
 * binding logic to a subclass. The subclass constructor passes in each view after finding it. Its
 * setViewModel stores the model in mViewModel, and getViewModel reads it back.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.PastOrderDetailsViewModel;

/**
 * Base binding for one past order: its date, devices, costs and delivery address.
 */
public abstract class FragmentPastOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressFirstLine;

  @NonNull
  public final TextView addressSecondLine;

  @NonNull
  public final View costsSection;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerTel;

  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held here but written only by a subclass's setViewModel. It is null until that call and
   * whenever null is passed.
   */
  @Bindable
  protected PastOrderDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed data slots handed to ViewDataBinding. Each view
   * argument is stored once and never replaced, so the public fields point at the same views for
   * the life of the binding.
   */
  protected FragmentPastOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressFirstLine, TextView addressSecondLine,
      View costsSection, TextView customerName, TextView customerTel,
      RecyclerView devicesRecyclerView, TextView orderDate, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFirstLine = addressFirstLine;
    this.addressSecondLine = addressSecondLine;
    this.costsSection = costsSection;
    this.customerName = customerName;
    this.customerTel = customerTel;
    this.devicesRecyclerView = devicesRecyclerView;
    this.orderDate = orderDate;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable PastOrderDetailsViewModel viewModel);

  @Nullable
  public PastOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
