/*
 * Declares the binding contract for the auto-arming help screen. It keeps the close button, the
 * owning AutoArmingHelpFragment and an AutoArmingHomeViewModel, and leaves both setters to a
 * concrete subclass. The constructor stores only the close button; the two images and four help
 * texts it receives are not kept as fields.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHelpFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

public abstract class AutoArmingHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnAutoArmingCloseButton;

  @Bindable
  protected AutoArmingHelpFragment mView;

  @Bindable
  protected AutoArmingHomeViewModel mViewModel;

  protected AutoArmingHelpFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnAutoArmingCloseButton, ImageView ivAutoArmingHome,
      ImageView ivAutoArmingMap, CustomTextView tvAutoArmingHelpText,
      CustomTextView tvAutoArmingHelpText1, CustomTextView tvAutoArmingHelpText2,
      CustomTextView tvAutoArmingHelpText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoArmingCloseButton = btnAutoArmingCloseButton;
  }

  public abstract void setViewModel(@Nullable AutoArmingHomeViewModel viewModel);

  public abstract void setView(@Nullable AutoArmingHelpFragment view);

  /**
   * Returns whatever a subclass has stored in mView, or null if nothing has been stored.
   */
  @Nullable
  public AutoArmingHelpFragment getView() {
    return mView;
  }

  @Nullable
  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }
}
