/*
 * Declares the view handles and two bindable variables for a shop device row: a shop item and the
 * shop devices view model. The constructor stores the nine views that its subclass resolves from
 * the inflated layout. The setters are abstract so that the implementation can record dirty bits
 * and schedule a rebind. The getters only return the protected fields, which hold whatever was
 * last set, including null.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel;
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel;

public abstract class ShopDeviceItemBinding extends ViewDataBinding {
    protected ShopDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout bottomSection, View bottomSectionDivider, ImageView itemIv, TextView itemName, FrameLayout ivMinus, FrameLayout ivPlus, TextView price, ConstraintLayout topSection, TextView tvCounter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSection = bottomSection;
        this.bottomSectionDivider = bottomSectionDivider;
        this.itemIv = itemIv;
        this.itemName = itemName;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.price = price;
        this.topSection = topSection;
        this.tvCounter = tvCounter;
    }
    public final ConstraintLayout bottomSection;
    @Bindable
    protected ShopDevicesViewModel mViewModel;
    public final View bottomSectionDivider;
    public final ImageView itemIv;
    public final TextView itemName;
    public final FrameLayout ivMinus;
    public final FrameLayout ivPlus;
    public final TextView price;
    public final ConstraintLayout topSection;
    public final TextView tvCounter;
    @Bindable
    protected ShopItemModel mItem;
    /**
     * ShopDeviceItemBindingImpl stores the item, marks it dirty and requests a rebind, so the name
     * and counter text refresh on the next bind.
     */
    public abstract void setItem(@Nullable ShopItemModel item);

    @Nullable
    public ShopItemModel getItem() {
      return mItem;
    }

    /**
     * The view model is only read when a row view is clicked, so a null value means taps do
     * nothing.
     */
    public abstract void setViewModel(@Nullable ShopDevicesViewModel viewModel);

    @Nullable
    public ShopDevicesViewModel getViewModel() {
      return mViewModel;
    }

}
