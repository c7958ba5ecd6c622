/*
 * Abstract binding for one device-settings row: a header with text and a chevron above a nested
 * list of things, all four held as public fields.
 */
package com.brimelio.homeinsurance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView thingsRv;

  /**
   * The parameter order is fixed as chevron, header, header text, then list, matching the
   * subclass's indices 3, 1, 2 and 4.
   */
  protected ItemDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron, ConstraintLayout header, TextView headerText, RecyclerView thingsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.header = header;
    this.headerText = headerText;
    this.thingsRv = thingsRv;
  }
}
