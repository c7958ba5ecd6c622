/*
 * Gives the incidents activity a typed binding for a layout with no bound variables and no named
 * views. Both inflate paths end in inflateInternal with the incidents_activity layout, and the
 * mapper then checks the root's tag before building the concrete binding.
 */
package uk.co.elnero.android.feature_incidents.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_incidents.R;

/**
 * Binding for the incidents activity layout, which only hosts the navigation fragment.
 */
public abstract class IncidentsActivityBinding extends ViewDataBinding {
  protected IncidentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncidentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component set on DataBindingUtil, so the two overloads differ only in
    // where the component comes from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent the mappers pass on; null uses none.
   */
  @NonNull
  @Deprecated
  public static IncidentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToParent is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<IncidentsActivityBinding>inflateInternal(inflater, R.layout.incidents_activity, null, false, component);
  }
}
