/*
 * Connects the second-home info layout to its view model. It wires the continue-shopping,
 * continue-to-checkout and cart buttons, and it drives the visibility of the cart button and
 * checkout button from two LiveData<Integer> values. Four bits in mDirtyFlags track state: 0x1 is
 * the checkout visibility LiveData, 0x2 the basket visibility LiveData, 0x4 the view model, and
 * 0x8 a full invalidate. setViewModel, invalidateAll and LiveData changes set these bits.
 * executeBindings consumes them, re-registers the observed LiveData in slots 0 and 1, and applies
 * the visibilities. Clicks are routed by source id to view model methods, which are looked up when
 * the click happens.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;
import uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener;

public class FragmentShoppingForSecondHomeInfoBindingImpl extends FragmentShoppingForSecondHomeInfoBinding implements OnClickListener.Listener, uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Mapped slots run from 4 to 10. Slots 0 to 3 hold the root, the continue-shopping text,
        // the continue-to-checkout text and the cart button, which have no entries here.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.first_header, 5);
        sViewsWithIds.put(R.id.first_section, 6);
        sViewsWithIds.put(R.id.first_section_header, 7);
        sViewsWithIds.put(R.id.first_section_first_paragraph, 8);
        sViewsWithIds.put(R.id.first_section_second_paragraph, 9);
        sViewsWithIds.put(R.id.bottom_navigation, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Listener for the cart button, passed to BasketButtonComponent.onClick rather than
     * setOnClickListener.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentShoppingForSecondHomeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, one more than the highest index used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentShoppingForSecondHomeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                         View root,
                                                         Object[] bindings) {
        // The two local field slots are 0 for continueToCheckoutVisibility and 1 for
        // basketComponentVisibility. They must match the cases in onFieldChange and the slot
        // numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ScrollView) bindings[4]
        );
        this.cartButton.setTag(null);
        this.continueShoppingButton.setTag(null);
        this.continueToCheckout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // _internalCallbackInvoke ignores this id, since this is the only Function0 callback in
        // the binding.
        mCallback5 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both visibility masks, 0xd and 0xe, include 0x8. A full invalidate therefore also
            // re-reads both LiveData values, not just the click wiring.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside both 0xd and 0xe. Swapping the view model therefore re-reads and
            // re-registers both visibility LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContinueToCheckoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelBasketComponentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContinueToCheckoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContinueToCheckoutVisibility, int fieldId) {
        // Only a whole-object change marks the value dirty, and returning true asks for a rebind.
        // Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is part of mask 0xd, so only the checkout branch of executeBindings
                // reruns.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBasketComponentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBasketComponentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is part of mask 0xe, so only the cart button branch of executeBindings
                // reruns.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so bits set by other threads during this pass
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContinueToCheckoutVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBasketComponentVisibility = null;
        int viewModelContinueToCheckoutVisibilityGetValueInt0 = 0;
        int viewModelBasketComponentVisibilityGetValueInt1 = 0;
        uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel viewModel = mViewModel;
        java.lang.Integer viewModelBasketComponentVisibilityGetValue = null;
        java.lang.Integer viewModelContinueToCheckoutVisibilityGetValue = null;

        // 0xf covers all four bits. Local values stay at their defaults when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined. Example: if only the basket LiveData changed, the
            // flags are 0x2, 0x2 & 0xd is 0, and this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continueToCheckoutVisibility
                        viewModelContinueToCheckoutVisibility = viewModel.getContinueToCheckoutVisibility();
                    }
                    // Points slot 0 at the current LiveData. When there is no view model, null is
                    // passed, which drops the earlier observation.
                    updateLiveDataRegistration(0, viewModelContinueToCheckoutVisibility);


                // A missing LiveData or a null value leaves the Integer null. safeUnbox turns that
                // null into 0, which View.setVisibility reads as VISIBLE.
                if (viewModelContinueToCheckoutVisibility != null) {
                    // read viewModel.continueToCheckoutVisibility.getValue()
                    viewModelContinueToCheckoutVisibilityGetValue = viewModelContinueToCheckoutVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.continueToCheckoutVisibility.getValue())
                viewModelContinueToCheckoutVisibilityGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinueToCheckoutVisibilityGetValue);
            }
            // 0xe is 0x2, 0x4 and 0x8 combined, so the basket visibility is re-read only when it
            // or the view model changed, or on a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.basketComponentVisibility
                        viewModelBasketComponentVisibility = viewModel.getBasketComponentVisibility();
                    }
                    // Slot 1 must stay distinct from slot 0 so that onFieldChange can tell the two
                    // LiveData values apart.
                    updateLiveDataRegistration(1, viewModelBasketComponentVisibility);


                    // As with the checkout value, a null here unboxes to 0 below.
                    if (viewModelBasketComponentVisibility != null) {
                        // read viewModel.basketComponentVisibility.getValue()
                        viewModelBasketComponentVisibilityGetValue = viewModelBasketComponentVisibility.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.basketComponentVisibility.getValue())
                viewModelBasketComponentVisibilityGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBasketComponentVisibilityGetValue);
            }
        }
        // Listeners are attached only on a full invalidate. They read mViewModel at click time, so
        // a view model change does not need them rewired.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cartButton.onClick(mCallback5);
            this.continueShoppingButton.setOnClickListener(mCallback4);
            this.continueToCheckout.setOnClickListener(mCallback3);
        }
        // This uses the same mask as the branch that computes the value. A view is therefore
        // updated only when its value was actually read in this pass, and never gets the unread
        // default of 0.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cartButton.setVisibility(viewModelBasketComponentVisibilityGetValueInt1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.continueToCheckout.setVisibility(viewModelContinueToCheckoutVisibilityGetValueInt0);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on sourceId. An id with no case does nothing, and the clicked view argument
        // is not used.
        boolean viewModelJavaLangObjectNull = false;
        uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel viewModel;
        switch (sourceId) {
            case 2:
            {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;


                // With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.continueToCheckoutOnClick();
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;


                // With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.continueShoppingOnClick();
                }
                break;
            }
        }
    }
    /**
     * Runs when the cart button fires its Function0. It ignores sourceId, forwards to
     * goToBasketOnClick when a view model is present, and returns null in place of kotlin.Unit.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.info.second_home.ShoppingForSecondHomeInfoViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goToBasketOnClick();
        }
        return null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.continueToCheckoutVisibility
        flag 1 (0x2L): viewModel.basketComponentVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
