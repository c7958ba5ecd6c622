/*
 * Abstract binding for one thing row in device settings, keeping only the row container and its
 * name and location text views as fields.
 */
package com.brimelio.homeinsurance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDeviceSettingsThingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * The image and the next-thermostat-date container and icon are passed in but not kept, so code
   * using this binding cannot reach them through it.
   */
  protected ItemDeviceSettingsThingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ConstraintLayout item, TextView location,
      ConstraintLayout nextThermostatDateContainer, ImageView nextThermostatDateIcon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.location = location;
    this.name = name;
  }
}
