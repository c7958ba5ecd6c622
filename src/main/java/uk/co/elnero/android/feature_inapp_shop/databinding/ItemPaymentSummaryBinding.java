/*
 * Keeps references to the payment result card's icon and two text views, each assigned once from
 * the subclass constructor.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the payment result card: icon, title and description.
 */
public abstract class ItemPaymentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView resultDescription;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultTitle;

  /**
   * The parameters come in the order description, icon, title, and the subclass must follow that
   * order when passing the views it found. _localFieldCount goes to ViewDataBinding.
   */
  protected ItemPaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resultDescription,
      ImageView resultIcon,
      TextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultDescription = resultDescription;
    this.resultIcon = resultIcon;
    this.resultTitle = resultTitle;
  }
}
