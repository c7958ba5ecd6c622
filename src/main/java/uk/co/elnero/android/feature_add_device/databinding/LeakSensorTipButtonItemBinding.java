/*
 * Declares the binding for the leak-sensor tip row. It exposes the description text and the main
 * layout as non-null fields, which are set once in the constructor, and it has no bindable
 * properties.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the leak-sensor tip row of the device list; the view holder fills the text and the
 * click itself, so the layout declares no variables.
 */
public abstract class LeakSensorTipButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout mainLayout;

  protected LeakSensorTipButtonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.mainLayout = mainLayout;
  }
}
