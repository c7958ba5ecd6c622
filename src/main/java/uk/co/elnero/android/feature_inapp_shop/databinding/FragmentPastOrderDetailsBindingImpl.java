/*
 * Keeps the past order screen in step with a PastOrderDetailsViewModel by watching its orderDate
 * and addressInfo LiveData. A change only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits, re-reads only the sources whose bit is set and
 * writes their text to the views. Bit 0x1 stands for orderDate, 0x2 for addressInfo, 0x4 for a new
 * view model and 0x8 for a full refresh, so mask 0xd selects the date work and 0xe the address
 * work. Clicks on the back view reach the view model through _internalCallbackOnClick.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * Binds a past order to a PastOrderDetailsViewModel: the order date, the delivery address lines
 * and the click back to the order history.
 */
public class FragmentPastOrderDetailsBindingImpl extends FragmentPastOrderDetailsBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array, so costs_section lands in bindings[8] and
     * progress_bar in bindings[9].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.costs_section, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Clickable view in slot 6 with no public field. executeBindings gives it mCallback38 on a
     * full refresh.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * mapBindings fills an array of 10 slots for the indices 0 to 9 read below. The count must be
     * greater than the highest index used.
     */
    public FragmentPastOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a slot by index, and the argument order must follow the base constructor.
     * Most of these are TextViews, so a swapped index would still compile and put text in the
     * wrong view.
     */
    private FragmentPastOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is orderDate, slot 1 is addressInfo.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Resets the tag of each view that gets data or a click, and of the root. costsSection and
        // progressBar are not touched.
        this.addressFirstLine.setTag(null);
        this.addressSecondLine.setTag(null);
        this.customerName.setTag(null);
        this.customerTel.setTag(null);
        this.devicesRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.orderDate.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback38 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback38 is created, because the full refresh it schedules (bit 0x8)
        // is the only pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every block: it is
                // part of both 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id is ignored and reported as false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.PastOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.PastOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe. A new model therefore makes executeBindings
            // re-read both LiveData fields and re-register their observers, which drops those of
            // the old model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for orderDate and 1 for
        // addressInfo. A true result means a dirty bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddressInfo((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderDate, int fieldId) {
        // A LiveData change arrives with BR._all. Any other field id leaves the flags alone and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressInfo(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> ViewModelAddressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives while the
            // views are being written sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.PastOrderDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderDate = null;
        java.lang.String viewModelOrderDateGetValue = null;
        androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> viewModelAddressInfo = null;
        uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel viewModelAddressInfoGetValue = null;
        java.lang.String viewModelAddressInfoName = null;
        java.lang.String viewModelAddressInfoAddress = null;
        java.lang.String viewModelAddressInfoFormattedAddress = null;
        java.lang.String viewModelAddressInfoPhone = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a new orderDate value sets only 0x1. That matches 0xd but not 0xe, so the
            // address block is skipped and only the orderDate text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDate
                        viewModelOrderDate = viewModel.getOrderDate();
                    }
                    // Called even when viewModelOrderDate is null. A null view model therefore
                    // drops the observer on the previous LiveData, and the date view is then given
                    // null.
                    updateLiveDataRegistration(0, viewModelOrderDate);


                    if (viewModelOrderDate != null) {
                        // read viewModel.orderDate.getValue()
                        viewModelOrderDateGetValue = viewModelOrderDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressInfo
                        viewModelAddressInfo = viewModel.getAddressInfo();
                    }
                    updateLiveDataRegistration(1, viewModelAddressInfo);


                    if (viewModelAddressInfo != null) {
                        // read viewModel.addressInfo.getValue()
                        viewModelAddressInfoGetValue = viewModelAddressInfo.getValue();
                    }
                    // With no view model, no LiveData or no value yet, all four strings stay null
                    // and the four address views are given null.
                    if (viewModelAddressInfoGetValue != null) {
                        // read viewModel.addressInfo.getValue().name
                        viewModelAddressInfoName = viewModelAddressInfoGetValue.getName();
                        // read viewModel.addressInfo.getValue().address
                        viewModelAddressInfoAddress = viewModelAddressInfoGetValue.getAddress();
                        // read viewModel.addressInfo.getValue().formattedAddress
                        viewModelAddressInfoFormattedAddress = viewModelAddressInfoGetValue.getFormattedAddress();
                        // read viewModel.addressInfo.getValue().phone
                        viewModelAddressInfoPhone = viewModelAddressInfoGetValue.getPhone();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFirstLine, viewModelAddressInfoAddress);
            // address goes to the first line and formattedAddress to the second. name and phone
            // fill customerName and customerTel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressSecondLine, viewModelAddressInfoFormattedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, viewModelAddressInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerTel, viewModelAddressInfoPhone);
        }
        // Only a full refresh (0x8) sets the listener. A new view model does not need it, because
        // the click reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, viewModelOrderDateGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.PastOrderDetailsViewModel viewModel = mViewModel;

        // mViewModel is read once into a local, so a setViewModel(null) on another thread between
        // the check and the call cannot cause a NullPointerException. With no view model the click
        // does nothing. sourceId is not checked; mCallback38, with id 1, is the only callback
        // built here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackToOrderHistoryClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderDate
        flag 1 (0x2L): viewModel.addressInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
