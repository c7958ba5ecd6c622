/*
 * Declares the views of a device selection screen and the two bindable variables, a fragment and a
 * view model, that drive them. Its concrete subclass supplies the setters, which store into mView
 * and mViewModel and schedule a rebind. The getters return whatever those setters stored last.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;
import uk.co.elnero.android.feature_add_device.ui.select_device.SelectDeviceFragment;

public abstract class SelectDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbSelectDevice;

  @NonNull
  public final RecyclerView rvSelectDeviceResults;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvSelectDeviceNoResults;

  /**
   * The fragment whose LiveData values decide the refreshing state and the visibility of the
   * progress bar, the list and the no-results text.
   */
  @Bindable
  protected SelectDeviceFragment mView;

  /**
   * Held only so that a pull-to-refresh can forward to it; no view shows any of its state.
   */
  @Bindable
  protected AddNewDeviceViewModel mViewModel;

  /**
   * _localFieldCount sets how many observed LiveData slots the base class keeps for this binding;
   * the subclass passes 4.
   */
  protected SelectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbSelectDevice, RecyclerView rvSelectDeviceResults,
      SwipeRefreshLayout swipeContainer, TextView tvSelectDeviceNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbSelectDevice = pbSelectDevice;
    this.rvSelectDeviceResults = rvSelectDeviceResults;
    this.swipeContainer = swipeContainer;
    this.tvSelectDeviceNoResults = tvSelectDeviceNoResults;
  }

  /**
   * Abstract so that the subclass can mark the fragment bits dirty and rebind; getView then reads
   * the field it stored.
   */
  public abstract void setView(@Nullable SelectDeviceFragment view);

  @androidx.annotation.Nullable
  public SelectDeviceFragment getView() {
    return mView;
  }

  /**
   * Abstract for the same reason; the value is read back by getViewModel and by the refresh
   * callback.
   */
  public abstract void setViewModel(@Nullable AddNewDeviceViewModel viewModel);

  @androidx.annotation.Nullable
  public AddNewDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
