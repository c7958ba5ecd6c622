/*
 * Keeps references to the subscription banner's views: an image, a title, a description, the
 * snooze text and a foreground layout. The subclass constructor supplies each view once, and the
 * fields are never reassigned.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the subscription banner ad shown after a successful payment.
 */
public abstract class ItemSubscriptionAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView snoozeText;

  @NonNull
  public final ConstraintLayout subscriptionForegroundLayout;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is description, image, snoozeText, subscriptionForegroundLayout, title.
   * The subclass must match it when passing the views it found.
   */
  protected ItemSubscriptionAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      ImageView image,
      TextView snoozeText,
      ConstraintLayout subscriptionForegroundLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.snoozeText = snoozeText;
    this.subscriptionForegroundLayout = subscriptionForegroundLayout;
    this.title = title;
  }
}
