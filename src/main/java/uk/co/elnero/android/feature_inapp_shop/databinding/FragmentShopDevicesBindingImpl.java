/*
 * Connects the shop devices screen layout to a ShopDevicesViewModel. The constructor looks up the
 * views through mapBindings and passes them to the superclass. It then creates one Function0
 * callback and marks everything dirty. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the lock, and it hooks
 * the cart button to the callback only when the full-invalidate bit is set. A cart button tap
 * comes back through _internalCallbackInvoke, which forwards to onBasketButtonClick if a view
 * model is present.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

public class FragmentShopDevicesBindingImpl extends FragmentShopDevicesBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry maps a layout id to a slot in the bindings array. Slot 0 is the root and slot
        // 1 is the cart button, so the mapped views start at 2. Every index must stay below the
        // slot count of 6 given to mapBindings.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.itemsRecyclerView, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback2;

    public FragmentShopDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array and must be greater than the highest slot
        // used, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentShopDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // The local field count of 0 means no observable values are watched, which matches
        // onFieldChange always returning false. The cast arguments are positional, so their order
        // must match the superclass constructor.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[2]
        );
        // Clears the tag the cart button carried so that mapBindings could find it.
        this.cartButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0(this, 1);
        // Sets the full-invalidate bit so the first executeBindings pass hooks up the cart button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits instead of adding to them. That is harmless because 0x2
            // is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is not tested by executeBindings. A new view model still works because the
            // click callback reads mViewModel when the button is pressed, not when it is wired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset together under the lock, so any change marked while this
        // pass runs survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so the listener is attached. After
        // only setViewModel they are 0x1, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cartButton.onClick(mCallback2);
        }
    }

    // callback impls
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel viewModel = mViewModel;


        // mViewModel is read once into a local. A tap made while no view model is set does
        // nothing, and null is returned in place of kotlin.Unit.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBasketButtonClick();
        }
        return null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
