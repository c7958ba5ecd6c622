/*
 * Declares the views of a smartcam bridge selection screen and the two bindable variables, a
 * fragment and a view model, that feed them. The concrete subclass supplies the setters, which
 * store into mView and mViewModel and schedule a rebind. The getters return whatever those setters
 * stored last.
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

import uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeFragment;
import uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeViewModel;

public abstract class SelectSmartcamBridgeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbSmartcamBridges;

  @NonNull
  public final RecyclerView rvSmartcamBridgesResults;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvSmartcamBridgesNoResults;

  /**
   * The fragment whose LiveData drive the refreshing state and the visibility of the progress bar,
   * the bridge list and the no-results text.
   */
  @Bindable
  protected SelectSmartcamBridgeFragment mView;

  /**
   * Kept only so that a pull-to-refresh can reach it; no view shows any of its state.
   */
  @Bindable
  protected SelectSmartcamBridgeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots the base class keeps; the subclass
   * passes 4. The views arrive already resolved from the inflated layout.
   */
  protected SelectSmartcamBridgeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoText, ProgressBar pbSmartcamBridges,
      RecyclerView rvSmartcamBridgesResults, SwipeRefreshLayout swipeContainer,
      TextView tvSmartcamBridgesNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbSmartcamBridges = pbSmartcamBridges;
    this.rvSmartcamBridgesResults = rvSmartcamBridgesResults;
    this.swipeContainer = swipeContainer;
    this.tvSmartcamBridgesNoResults = tvSmartcamBridgesNoResults;
  }

  /**
   * Abstract so that the subclass can set the fragment's dirty bit and rebind; getView returns
   * what it stored.
   */
  public abstract void setView(@Nullable SelectSmartcamBridgeFragment view);

  @androidx.annotation.Nullable
  public SelectSmartcamBridgeFragment getView() {
    return mView;
  }

  /**
   * Abstract for the same reason; the stored value is read back by getViewModel and by the refresh
   * callback.
   */
  public abstract void setViewModel(@Nullable SelectSmartcamBridgeViewModel viewModel);

  @androidx.annotation.Nullable
  public SelectSmartcamBridgeViewModel getViewModel() {
    return mViewModel;
  }
}
