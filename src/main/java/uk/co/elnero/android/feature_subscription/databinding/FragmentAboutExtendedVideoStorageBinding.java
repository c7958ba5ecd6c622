/*
 * Declares the typed view handles and the fragment variable for the layout bound to
 * AboutExtendedVideoStorageFragment. A generated subclass finds the views, passes them to the
 * constructor and implements setView, which stores the fragment in mView. The constructor keeps
 * four of the views it receives as public final fields.
 */
package uk.co.elnero.android.feature_subscription.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_subscription.ui.about_extended_video_storage_subscription.AboutExtendedVideoStorageFragment;

public abstract class FragmentAboutExtendedVideoStorageBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView costPrice;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView termsAndConditions5;

  /**
   * Null until setView is called. The subclass reads it when a tap happens, so while it is null,
   * taps do nothing.
   */
  @Nullable
  protected AboutExtendedVideoStorageFragment mView;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected FragmentAboutExtendedVideoStorageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView costPrice, Button payButton,
      ProgressBar progressBar, CustomTextView termsAndConditions5, CustomTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costPrice = costPrice;
    this.payButton = payButton;
    this.progressBar = progressBar;
    this.termsAndConditions5 = termsAndConditions5;
  }

  public abstract void setView(@Nullable AboutExtendedVideoStorageFragment view);

  @Nullable
  public AboutExtendedVideoStorageFragment getView() {
    return mView;
  }
}
