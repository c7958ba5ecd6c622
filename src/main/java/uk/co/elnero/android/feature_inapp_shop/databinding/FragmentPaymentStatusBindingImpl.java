/*
 * Binds the payment status layout to a PaymentStatusViewModel. It observes the view model's
 * isPaymentError LiveData and shows exactly one of two unnamed TextViews: the one in slot 1 on
 * error, and the one in slot 2 otherwise. The slot 1 view's click calls onBackToPaymentClick, and
 * the slot 2 view's click calls onBackToHomeClick. The same mDirtyFlags bits as the other bindings
 * coordinate updates: 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for full
 * invalidation, all consumed by executeBindings.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

public class FragmentPaymentStatusBindingImpl extends FragmentPaymentStatusBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 5 hold views with ids only. Slots 0 to 2 are the root and the two TextViews
        // with expressions, which this class keeps privately.
        sViewsWithIds.put(R.id.bottom_section, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.page_rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentPaymentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers slot indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        mCallback8 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass with the full-invalidation bit, so listeners and
        // visibility are both applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with just the
                // full-invalidation bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel is rejected with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isPaymentError from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isPaymentError LiveData registered in executeBindings.
                return onChangeViewModelIsPaymentError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPaymentError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPaymentError, int fieldId) {
        // Only a whole-value change marks bit 0x1 and asks for a rebind.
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
        // Taking and clearing the mask under the lock ensures updates arriving mid-pass leave new
        // bits for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsPaymentErrorViewGONEViewVISIBLE = 0;
        boolean viewModelIsPaymentError = false;
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPaymentError1 = null;
        java.lang.Boolean viewModelIsPaymentError1Value = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPaymentError
                    viewModelIsPaymentError1 = viewModel.isPaymentError();
                }
                // Re-registering on each pass moves observation to whichever LiveData the current
                // view model returns.
                updateLiveDataRegistration(0, viewModelIsPaymentError1);


                // When the view model, the LiveData or its value is null, safeUnbox yields false.
                // The screen then shows the non-error state: mboundView1 is hidden and mboundView2
                // is shown.
                if (viewModelIsPaymentError1 != null) {
                    // read viewModel.isPaymentError.getValue()
                    viewModelIsPaymentError1Value = viewModelIsPaymentError1.getValue();
                }
                // read ViewModelIsPaymentError_.getValue()
                viewModelIsPaymentError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPaymentError1Value);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelIsPaymentError) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // read ViewModelIsPaymentError_.getValue() ? View.VISIBLE : View.GONE
        viewModelIsPaymentErrorViewGONEViewVISIBLE = viewModelIsPaymentError ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are set only on full invalidation, since the callbacks never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, when isPaymentError holds true, mboundView1 is VISIBLE and mboundView2
            // is GONE. With false or null, the result is the reverse.
            this.mboundView1.setVisibility(viewModelIsPaymentErrorViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsPaymentError ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case reads mViewModel once and ignores the click if no model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackToHomeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackToPaymentClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
