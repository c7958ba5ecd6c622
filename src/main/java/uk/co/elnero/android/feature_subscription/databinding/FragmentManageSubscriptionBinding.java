/*
 * Holds the typed handles for this layout's billing date text view and progress bar. The generated
 * subclass finds the views and passes them in, and the constructor keeps these two as public final
 * fields.
 */
package uk.co.elnero.android.feature_subscription.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;

public abstract class FragmentManageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView billingDate;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentManageSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView billingDate, CustomTextView cancelInfo,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingDate = billingDate;
    this.progressBar = progressBar;
  }
}
