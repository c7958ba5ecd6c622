/*
 * Exposes the order history screen's progress bar and list as public final fields, plus a bindable
 * OrderHistoryViewModel slot. A subclass maps the views, passes them in with the progress bar
 * first, and implements setViewModel. getViewModel returns the last stored value, or null.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.OrderHistoryViewModel;

/**
 * Base binding for the order history screen: the list of past orders and the progress bar.
 */
public abstract class FragmentOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored by the subclass's setViewModel; no binding expression reads it.
   */
  @Bindable
  protected OrderHistoryViewModel mViewModel;

  protected FragmentOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable OrderHistoryViewModel viewModel);

  @Nullable
  public OrderHistoryViewModel getViewModel() {
    return mViewModel;
  }
}
