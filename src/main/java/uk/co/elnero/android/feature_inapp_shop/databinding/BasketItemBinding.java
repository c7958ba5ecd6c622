/*
 * Declares the views and variables a basket row binding exposes and leaves the work of applying
 * the variables to a subclass. The subclass finds the views and passes them to the constructor,
 * which stores them. The two @Bindable fields are the inputs, the subclass supplies their setters,
 * and the getters read them straight back.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel;
import uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel;

/**
 * Base binding for a basket row: the included device info, the counter and its minus and plus
 * buttons. The row's item and the basket view model are set through setItem and setViewModel.
 */
public abstract class BasketItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDeviceInfoBinding deviceInfoSection;

  @NonNull
  public final FrameLayout ivMinus;

  @NonNull
  public final FrameLayout ivPlus;

  @NonNull
  public final TextView tvCounter;

  @Bindable
  protected ShopItemModel mItem;

  @Bindable
  protected BasketViewModel mViewModel;

  protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDeviceInfoBinding deviceInfoSection, FrameLayout ivMinus, FrameLayout ivPlus,
      TextView tvCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoSection = deviceInfoSection;
    // This registers the included binding as a child of this one, so the child's rebind requests
    // go through this binding.
    setContainedBinding(this.deviceInfoSection);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvCounter = tvCounter;
  }

  /**
   * In BasketItemBindingImpl this stores mItem, marks a dirty bit and requests a rebind. getItem
   * returns whatever was stored, which may be null.
   */
  public abstract void setItem(@Nullable ShopItemModel item);

  @Nullable
  public ShopItemModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable BasketViewModel viewModel);

  @Nullable
  public BasketViewModel getViewModel() {
    return mViewModel;
  }
}
