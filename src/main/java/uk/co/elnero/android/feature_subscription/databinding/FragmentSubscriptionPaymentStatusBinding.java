/*
 * Declares the view handles and the fragment variable for the layout bound to
 * SubscriptionPaymentStatusFragment: an action button, an icon and two text views. The generated
 * subclass finds these views, passes them to the constructor and implements setView, which stores
 * the fragment in mView. getView returns whatever was last set, or null before any call.
 */
package uk.co.elnero.android.feature_subscription.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_subscription.ui.payment_status.SubscriptionPaymentStatusFragment;

public abstract class FragmentSubscriptionPaymentStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CustomTextView paymentStatusDescription;

  @NonNull
  public final ImageView paymentStatusIcon;

  @NonNull
  public final CustomTextView paymentStatusTitle;

  /**
   * Read by the subclass when the action button is tapped. While it is null, taps do nothing.
   */
  @Nullable
  protected SubscriptionPaymentStatusFragment mView;

  protected FragmentSubscriptionPaymentStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, CustomTextView paymentStatusDescription,
      ImageView paymentStatusIcon, CustomTextView paymentStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.paymentStatusDescription = paymentStatusDescription;
    this.paymentStatusIcon = paymentStatusIcon;
    this.paymentStatusTitle = paymentStatusTitle;
  }

  public abstract void setView(@Nullable SubscriptionPaymentStatusFragment view);

  @Nullable
  public SubscriptionPaymentStatusFragment getView() {
    return mView;
  }
}
