/*
 * Declares the binding contract for the auto-arming intro screen. It keeps the enable and not-now
 * buttons, the owning AutoArmingFragment and an AutoArmingViewModel, and leaves both setters to a
 * concrete subclass. Of the seven views the constructor receives, only the two buttons are stored
 * as fields.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment;
import uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingViewModel;

public abstract class AutoArmingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnAutoArmingEnableButton;

  @NonNull
  public final CustomTextView btnAutoArmingNotNowButton;

  /**
   * The subclass forwards button clicks to this fragment, and drops them while it is null.
   */
  protected AutoArmingFragment mView;

  @Bindable
  protected AutoArmingViewModel mViewModel;

  protected AutoArmingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnAutoArmingEnableButton, CustomTextView btnAutoArmingNotNowButton,
      ImageView ivAutoArmingHome, ImageView ivAutoArmingMap, TextView tvAutoArmingInstructions1,
      TextView tvAutoArmingInstructions2, TextView tvAutoArmingTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoArmingEnableButton = btnAutoArmingEnableButton;
    this.btnAutoArmingNotNowButton = btnAutoArmingNotNowButton;
  }

  public abstract void setViewModel(@Nullable AutoArmingViewModel viewModel);

  public abstract void setView(@Nullable AutoArmingFragment view);

  @Nullable
  public AutoArmingFragment getView() {
    return mView;
  }

  @Nullable
  public AutoArmingViewModel getViewModel() {
    return mViewModel;
  }
}
