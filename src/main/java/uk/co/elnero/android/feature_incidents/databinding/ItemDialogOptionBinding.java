/*
 * Holds the text view and root container of a dialog option row as final fields, assigned once by
 * the subclass from its mapped views.
 */
package uk.co.elnero.android.feature_incidents.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one response option of the dismiss dialog; the view holder sets text, colour and
 * click, so the layout declares no variables.
 */
public abstract class ItemDialogOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogOption;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * The subclass passes slot 1, the text, first and slot 0, the root container, second.
   */
  protected ItemDialogOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogOption, LinearLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOption = dialogOption;
    this.mainContainer = mainContainer;
  }
}
