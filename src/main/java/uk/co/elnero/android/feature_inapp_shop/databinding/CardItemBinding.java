/*
 * Holds the four views of a saved payment card row as public final fields: the row layout, the
 * card image, the number text and the expiry text. A subclass finds the views in the layout and
 * passes them in, and the row's holder writes their contents directly.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one saved payment card row; the holder fills them from the card.
 */
public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardExp;

  /**
   * Root of the row; the subclass takes it from slot 0 of its mapped view array.
   */
  @NonNull
  public final ConstraintLayout cardItem;

  @NonNull
  public final ImageView cardIv;

  @NonNull
  public final TextView cardNumber;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardExp,
      ConstraintLayout cardItem,
      ImageView cardIv,
      TextView cardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExp = cardExp;
    this.cardItem = cardItem;
    this.cardIv = cardIv;
    this.cardNumber = cardNumber;
  }
}
