/*
 * Abstract binding for the device-settings screen, exposing its list and progress bar. The
 * constructor also receives fakeTransitionView but does not keep it.
 */
package com.brimelio.homeinsurance.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devicesSettingsRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Views must arrive in this order to match the indices the subclass casts from.
   */
  protected FragmentDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView devicesSettingsRv, View fakeTransitionView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesSettingsRv = devicesSettingsRv;
    this.progressBar = progressBar;
  }
}
