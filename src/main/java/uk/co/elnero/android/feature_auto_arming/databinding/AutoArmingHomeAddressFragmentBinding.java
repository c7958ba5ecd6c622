package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

public abstract class AutoArmingHomeAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnAutoArmingAddressDone;

  /**
   * Each input is exposed as a public final field, so code holding the binding reads or sets the
   * entered text on the widget itself; no binding expression in this class touches it.
   */
  @NonNull
  public final MaterialEditText etAutoArmingAddressLine1;

  @NonNull
  public final MaterialEditText etAutoArmingAddressLine2;

  @NonNull
  public final MaterialEditText etAutoArmingAddressPostcode;

  @NonNull
  public final MaterialEditText etAutoArmingTown;

  /**
   * Exposed next to the inputs; nothing in this class changes its state or visibility.
   */
  @NonNull
  public final ProgressBar pbAutoArmingHomeAddress;

  protected AutoArmingHomeAddressFragment mView;

  protected AutoArmingHomeViewModel mViewModel;

  protected AutoArmingHomeAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnAutoArmingAddressDone,
      MaterialEditText etAutoArmingAddressLine1, MaterialEditText etAutoArmingAddressLine2,
      MaterialEditText etAutoArmingAddressPostcode, MaterialEditText etAutoArmingTown,
      ProgressBar pbAutoArmingHomeAddress, TextView tvAutoArmingHomeAddress) {
    // The base class receives only the binding component, the root and the observed-field count.
    // Keeping the view arguments is left to this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoArmingAddressDone = btnAutoArmingAddressDone;
    this.etAutoArmingAddressLine1 = etAutoArmingAddressLine1;
    this.etAutoArmingAddressLine2 = etAutoArmingAddressLine2;
    this.etAutoArmingAddressPostcode = etAutoArmingAddressPostcode;
    this.etAutoArmingTown = etAutoArmingTown;
    this.pbAutoArmingHomeAddress = pbAutoArmingHomeAddress;
  }

  /**
   * Left to the subclass, which decides whether the value is stored and whether a rebind is
   * requested.
   */
  public abstract void setViewModel(@Nullable AutoArmingHomeViewModel viewModel);

  public abstract void setView(@Nullable AutoArmingHomeAddressFragment view);

  @Nullable
  public AutoArmingHomeAddressFragment getView() {
    return mView;
  }

  @Nullable
  public AutoArmingHomeViewModel getViewModel() {
    return mViewModel;
  }
}
