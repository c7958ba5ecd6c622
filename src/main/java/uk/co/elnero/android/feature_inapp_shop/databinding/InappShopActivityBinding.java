/*
 * Inflates the shop activity layout into a binding that has no variables. The one-argument inflate
 * passes the default binding component to the two-argument form, which does the inflation.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * Base binding for the shop activity, whose layout holds only the navigation host.
 */
public abstract class InappShopActivityBinding extends ViewDataBinding {
  protected InappShopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InappShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the data binding component used for binding adapters; null means none.
   */
  @NonNull
  @Deprecated
  public static InappShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToParent is false, so the returned root is detached. The caller
    // must add it, for example as the activity's content view.
    return ViewDataBinding.<InappShopActivityBinding>inflateInternal(inflater, R.layout.inapp_shop_activity, null, false, component);
  }
}
