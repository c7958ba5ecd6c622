/*
 * Declares the binding base for the shop devices screen: it holds the cart button, item list and
 * progress bar views plus a ShopDevicesViewModel slot. Subclasses supply setViewModel.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel;
import uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent;

public abstract class FragmentShopDevicesBinding extends ViewDataBinding {
    /**
     * Written through setViewModel and returned by getViewModel; null until a model is set.
     */
    @Bindable
    protected ShopDevicesViewModel mViewModel;
    public final BasketButtonComponent cartButton;
    public final RecyclerView itemsRecyclerView;
    public final ProgressBar progressBar;

    protected FragmentShopDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout fragmentContainer, BasketButtonComponent
                                                 cartButton, RecyclerView itemsRecyclerView, ProgressBar progressBar,
                                         NestedScrollView scrollView) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartButton = cartButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.progressBar = progressBar;
    }

    /**
     * The only abstract member, so every concrete binding must supply how a new model is stored
     * and applied.
     */
    public abstract void setViewModel(@Nullable ShopDevicesViewModel viewModel);

    @Nullable
    public ShopDevicesViewModel getViewModel() {
      return mViewModel;
    }
}
