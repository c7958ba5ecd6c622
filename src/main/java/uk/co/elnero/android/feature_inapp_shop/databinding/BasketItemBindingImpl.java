/*
 * Concrete binding for a basket row that turns its two variables into view updates. Setters record
 * a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and writes only what changed: the counter text when the item or everything is
 * dirty, and the click listeners only after a full invalidate. Both buttons share this object as
 * listener, and two callback objects pass a source id to _internalCallbackOnClick, which reads the
 * current view model and item at click time. The included device info binding is invalidated,
 * given the lifecycle owner and executed along with this one.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * Binds one basket row: the counter shows the item's count, and minus and plus send the change to
 * the basket view model with the current item.
 */
public class BasketItemBindingImpl extends BasketItemBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    /**
     * The table has 5 slots, the same count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The device info layout is included under the root (slot 0) and lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_device_info"},
            new int[] {1},
            new int[] {R.layout.layout_device_info});
        // No view is looked up by id. Every view comes from its slot in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public BasketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 is the root, 1 the included device info, 2 minus, 3 the
        // counter and 4 plus, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is cleared once its view has been captured, so the placeholder tags used for
        // lookup do not stay on the views.
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCounter.setTag(null);
        // This marks the root with this binding, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        // Source id 1 is minus, 2 is plus.
        mCallback34 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        mCallback33 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets 0x4, which makes the first executeBindings attach both click
        // listeners and write the counter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 alone stands for everything, and both
                // checks in executeBindings match it: 0x4 & 0x5 and 0x4 & 0x4 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it is invalidated on its own.
        deviceInfoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any of this row's bits are set or the included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceInfoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass re-reads item.counter and
            // rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel ViewModel) {
        // The view model is read when a click happens, so setting it writes no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a pass after only this change
            // writes no view of this row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding uses the same lifecycle.
        deviceInfoSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable local fields (count 0), so no field change ever
        // needs handling here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // this pass then sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;
        java.lang.String itemCounterString = null;
        int itemCounter = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item still gives text: itemCounter stays 0, so the counter shows "0".
                if (item != null) {
                    // read item.counter
                    itemCounter = item.getCounter();
                }
                // read String.valueOf(item.counter)
                itemCounterString = java.lang.Integer.toString(itemCounter);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.ivMinus.setOnClickListener(mCallback33);
            this.ivPlus.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, itemCounterString);
        }
        // The included binding's pending work runs in the same pass, after this row's own views.
        executeBindingsOn(deviceInfoSection);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel viewModel = mViewModel;
        // item
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;

        // Clicks do nothing while no view model is set. The item is passed as it is, even when it
        // is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source 1 (minus) sends REMOVE and source 2 (plus) sends ADD. Any other id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onAmountChange(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.REMOVE, item);
                    break;
                }
                case 2: {
                    viewModel.onAmountChange(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.ADD, item);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
