/*
 * Connects the checkout summary layout to a SummaryViewModel. It fills the name, phone and two
 * address lines from the deliveryAddressInfo LiveData, and it wires the edit and
 * continue-to-payment buttons. mDirtyFlags uses 0x1 for that LiveData, 0x2 for the view model and
 * 0x4 for a full invalidate. setViewModel, invalidateAll and LiveData updates set these bits.
 * executeBindings clears them, re-registers the LiveData in slot 0, copies the four strings into
 * the views, and attaches click listeners on a full invalidate. Clicks reach the view model
 * through _internalCallbackOnClick by source id.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;
import uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Mapped slots run from 7 to 15. Slots 0 to 6 are the root, edit button, customer name,
        // both address lines, phone and continue-to-payment button, which the constructor reads
        // directly.
        sViewsWithIds.put(R.id.costs_section, 7);
        sViewsWithIds.put(R.id.first_header, 8);
        sViewsWithIds.put(R.id.items_rv, 9);
        sViewsWithIds.put(R.id.shopping_address_header, 10);
        sViewsWithIds.put(R.id.second_header, 11);
        sViewsWithIds.put(R.id.address_section, 12);
        sViewsWithIds.put(R.id.customer_data, 13);
        sViewsWithIds.put(R.id.button_nav_section, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept only in this class because the base class has no fields for these two buttons.
     */
    @NonNull
    private final android.widget.TextView editButton;
    @NonNull
    private final android.widget.TextView continueToPaymentButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, one more than the highest index used, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // One local field slot, number 0, which is used for deliveryAddressInfo.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        this.addressFirstLine.setTag(null);
        this.addressSecondLine.setTag(null);
        this.customerName.setTag(null);
        this.customerTel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editButton = (android.widget.TextView) bindings[1];
        this.editButton.setTag(null);
        this.continueToPaymentButton = (android.widget.TextView) bindings[6];
        this.continueToPaymentButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-invalidate bit only. Mask 0x7 still includes
            // it, so the text views are refreshed as well.
            mDirtyFlags = 0x4L;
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
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the view model as changed. executeBindings then fetches the new
            // deliveryAddressInfo LiveData and observes it in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched value. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeliveryAddressInfo((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDeliveryAddressInfo(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> ViewModelDeliveryAddressInfo, int fieldId) {
        // Only a whole-object change sets bit 0x1 and asks for a rebind. Other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so bits set during this pass carry over to
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> viewModelDeliveryAddressInfo = null;
        java.lang.String viewModelDeliveryAddressInfoGetValuePhone = null;
        java.lang.String viewModelDeliveryAddressInfoGetValueFormattedAddress = null;
        java.lang.String viewModelDeliveryAddressInfoGetValueName = null;
        java.lang.String viewModelDeliveryAddressInfoGetValueAddress = null;
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel viewModel = mViewModel;
        uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel viewModelDeliveryAddressInfoGetValue = null;

        // The outer and inner tests both use 0x7, so any dirty bit re-reads the LiveData and
        // re-registers it.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryAddressInfo
                        viewModelDeliveryAddressInfo = viewModel.getDeliveryAddressInfo();
                    }
                    // Observes the current LiveData in slot 0. Passing null when there is no view
                    // model drops the earlier observation.
                    updateLiveDataRegistration(0, viewModelDeliveryAddressInfo);


                // getValue can be null before the LiveData has been given a value.
                if (viewModelDeliveryAddressInfo != null) {
                    // read viewModel.deliveryAddressInfo.getValue()
                    viewModelDeliveryAddressInfoGetValue = viewModelDeliveryAddressInfo.getValue();
                }


                // If there is no CustomerInfoModel, all four strings stay null and the text views
                // are given null below.
                if (viewModelDeliveryAddressInfoGetValue != null) {
                    // read viewModel.deliveryAddressInfo.getValue().getPhone()
                    viewModelDeliveryAddressInfoGetValuePhone = viewModelDeliveryAddressInfoGetValue.getPhone();
                    // read viewModel.deliveryAddressInfo.getValue().getFormattedAddress()
                    viewModelDeliveryAddressInfoGetValueFormattedAddress = viewModelDeliveryAddressInfoGetValue.getFormattedAddress();
                    // read viewModel.deliveryAddressInfo.getValue().getName()
                    viewModelDeliveryAddressInfoGetValueName = viewModelDeliveryAddressInfoGetValue.getName();
                    // read viewModel.deliveryAddressInfo.getValue().getAddress()
                    viewModelDeliveryAddressInfoGetValueAddress = viewModelDeliveryAddressInfoGetValue.getAddress();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // getAddress fills the first line and getFormattedAddress fills the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFirstLine, viewModelDeliveryAddressInfoGetValueAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressSecondLine, viewModelDeliveryAddressInfoGetValueFormattedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, viewModelDeliveryAddressInfoGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerTel, viewModelDeliveryAddressInfoGetValuePhone);
        }
        // Listeners are attached only on a full invalidate. They read mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editButton.setOnClickListener(mCallback1);
            this.continueToPaymentButton.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on sourceId. An id with no case does nothing, and the clicked view argument
        // is not used.
        boolean viewModelJavaLangObjectNull = false;
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel viewModel;
        switch (sourceId) {
            case 2:
            {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;


                // A click made while no view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueToPaymentClick();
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


                // A click made while no view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deliveryAddressInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
