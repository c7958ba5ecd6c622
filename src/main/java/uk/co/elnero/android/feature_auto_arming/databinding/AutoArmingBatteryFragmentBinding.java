/*
 * Declares the binding contract for the battery-settings screen. It keeps the two clickable text
 * views, the owning AutoArmingBatteryFragment and an AutoArmingHomeViewModel, and leaves setView
 * and setViewModel to a concrete subclass. Of the many views the constructor receives, only the
 * two buttons are stored as fields. The fragment must be set with setView before clicks can reach
 * it, because the subclass's click handling reads mView.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

public abstract class AutoArmingBatteryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnBatterySettings;

  @NonNull
  public final CustomTextView btnClose;

  /**
   * The subclass's click handling reads this field; while it is null, clicks on either button do
   * nothing.
   */
  protected AutoArmingBatteryFragment mView;

  @Bindable
  protected AutoArmingHomeViewModel mViewModel;

  protected AutoArmingBatteryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout batteryInfoImage, ConstraintLayout batteryInfoImage2,
      CustomTextView btnBatterySettings, CustomTextView btnClose, ImageView ivInfoBackArrow,
      ImageView ivInfoClose, ImageView ivTickNotSelected, ImageView ivTickSelected,
      CustomTextView tvAutoArmingBatteryText, CustomTextView tvAutoArmingBatteryText1,
      CustomTextView tvAutoArmingBatteryText2, CustomTextView tvInfoCancelText,
      CustomTextView tvInfoDoneText, CustomTextView tvInfoDontOptimiseText,
      CustomTextView tvInfoOptimiseText, CustomTextView tvInfoText, CustomTextView tvInfoText2,
      CustomTextView tvInfoTextCursor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatterySettings = btnBatterySettings;
    this.btnClose = btnClose;
  }

  public abstract void setViewModel(@Nullable AutoArmingHomeViewModel viewModel);

  public abstract void setView(@Nullable AutoArmingBatteryFragment view);

  @Nullable
  public AutoArmingBatteryFragment getView() {
    return mView;
  }

  @Nullable
  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }
}
