/*
 * Connects the basket layout to a BasketViewModel through three click handlers and one observed
 * LiveData. Flags under the instance lock record what changed: 0x1 the isBasketEmpty value, 0x2
 * the model itself, 0x4 a full invalidation. setViewModel and LiveData changes set bits and
 * request a rebind. executeBindings takes and clears the bits, re-reads isBasketEmpty to set the
 * checkout view's visibility, and attaches the click listeners only on a full pass. Clicks go
 * through one dispatcher that reads the current model and calls the matching handler.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * Binds the basket screen to a BasketViewModel: the clear, continue and checkout clicks, and the
 * checkout button hidden while the basket is empty.
 */
public class FragmentBasketBindingImpl extends FragmentBasketBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are the tagged bound views; these carry ids only.
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.top_bar_text, 5);
        sViewsWithIds.put(R.id.basketItemsRecyclerView, 6);
        sViewsWithIds.put(R.id.costs_section, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The clear-basket control, click source 1; no public field exposes it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The checkout control: click source 3, and hidden while the basket is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each callback is created once in the constructor with its fixed source id, and all three
     * route to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public FragmentBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root 0, the three tagged views 1 to 3, and the six id-mapped views 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 is the isBasketEmpty LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the bound views after mapping; setRootTag then ties the root to this
        // binding.
        this.continueShoppingButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        // Source ids: 1 clears the basket, 2 continues shopping, 3 goes to checkout.
        mCallback35 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback36 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        mCallback37 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: executeBindings tests 0x7 for the visibility and 0x4 for
                // the listeners, so both steps run.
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
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed, so the next pass re-registers on the new model's
            // LiveData and recomputes visibility; notifying BR.viewModel tells anything observing
            // this binding about the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id falls through and returns false.
                return onChangeViewModelIsBasketEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBasketEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBasketEmpty, int fieldId) {
        // LiveData changes arrive as BR._all; returning true asks the binding to rebind, and bit
        // 0x1 then triggers the visibility update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // the pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBasketEmpty = null;
        java.lang.Boolean viewModelIsBasketEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBasketEmptyGetValue = false;
        int viewModelIsBasketEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBasketEmpty
                    viewModelIsBasketEmpty = viewModel.isBasketEmpty();
                }
                // Registers slot 0 on the current model's isBasketEmpty, or on null when there is
                // no model, which drops any earlier observation; the value is watched only while
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelIsBasketEmpty);

                // Example: a value of true unboxes to true and gives View.GONE; a null model, null
                // LiveData or null value all unbox to false and give View.VISIBLE.
                if (viewModelIsBasketEmpty != null) {
                    // read viewModel.isBasketEmpty.getValue()
                    viewModelIsBasketEmptyGetValue = viewModelIsBasketEmpty.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBasketEmpty.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsBasketEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBasketEmptyGetValue);
                // read viewModel.isBasketEmpty.getValue() ? View.GONE : View.VISIBLE
                viewModelIsBasketEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBasketEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.continueShoppingButton.setOnClickListener(mCallback36);
            // Listeners are attached only on a pass with 0x4, which invalidateAll sets; a later
            // model change needs no re-wiring because each click reads mViewModel at that moment.
            this.mboundView1.setOnClickListener(mCallback35);
            this.mboundView3.setOnClickListener(mCallback37);
        }
        // Bit 0x4 also reaches this step, so the first full pass sets the checkout visibility even
        // before any model exists.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelIsBasketEmptyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel viewModel = mViewModel;

        // mViewModel is read once into a local so the null check and the call use the same object;
        // with no model, every click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Example: tapping the checkout view fires mCallback37 with source 3, which calls
            // checkoutAndPayOnClick; an id with no matching case does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onClearBasketClick();
                    break;
                }
                case 2: {
                    viewModel.continueShoppingOnClick();
                    break;
                }
                case 3: {
                    viewModel.checkoutAndPayOnClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBasketEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
