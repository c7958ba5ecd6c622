/*
 * Fills a shop device row from a ShopItemModel and sends its three taps to ShopDevicesViewModel.
 * Setting the item or the view model ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock. It writes the name and counter
 * text when the item bit or the initial bit is set, and attaches the click listeners only on the
 * initial pass. Each listener carries a source id (1 top section, 2 minus, 3 plus).
 * _internalCallbackOnClick switches on that id and reads the current item and view model at click
 * time.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

public class ShopDeviceItemBindingImpl extends ShopDeviceItemBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 6 to 9 are mapped by id. Slots 0 to 5 hold the views the layout binds;
        // mapBindings finds them through their tags, and the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(R.id.itemIv, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.bottom_section_divider, 8);
        sViewsWithIds.put(R.id.bottom_section, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ShopDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShopDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent constructor's parameter order. For example, bindings[9]
        // becomes bottomSection and bindings[1] becomes topSection.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.itemName.setTag(null);
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topSection.setTag(null);
        this.tvCounter.setTag(null);
        setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its id. They are created before
        // invalidateAll, so they exist when the first bind attaches them.
        mCallback3 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 3);
        mCallback1 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback2 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-pass bit. It assigns rather than ORs, but it also satisfies
                // the 0x5 test, so the first bind still sets the text along with the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the count passed to the parent is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings refresh the name and counter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, because the view model is only read when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter call made during binding
        // therefore re-marks the binding dirty instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;
        java.lang.String itemCounterString = null;
        java.lang.String itemName = null;
        int itemCounter = 0;

        // 0x5 means the item bit 0x1 or the initial bit 0x4. With a null item, the name stays null
        // and the counter stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemCounter = item.getCounter();
                itemName = item.getItemName();
            }
            // This runs even when the item is null, so tvCounter shows "0" in that case.
            itemCounterString = java.lang.Integer.toString(itemCounter);
        }
        // The listeners are attached only on the initial pass and stay in place afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivMinus.setOnClickListener(mCallback2);
            this.ivPlus.setOnClickListener(mCallback3);
            this.topSection.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, itemCounterString);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel viewModel = mViewModel;
        // item
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;



        // sourceId is the number given to each listener in the constructor. A null view model
        // makes the click a no-op; the item is passed on even when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // A tap on the top section opens or selects the item through the view model.
                    viewModel.itemOnClick(item);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The minus button asks the view model to remove one of this item.
                    viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.REMOVE, item);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The plus button asks the view model to add one of this item.
                    viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.ADD, item);
                }
                break;
            }
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
