/*
 * Binds the payment screen layout to a PaymentViewModel. It maps the inflated view tree into a
 * fixed array of views and wires two click listeners that both call the view model's
 * onAddPaymentCardClick. It also shows exactly one of two add-card buttons, depending on whether
 * the observed card list is empty. All state flows through the mDirtyFlags bit mask: 0x1 marks a
 * change in the cards LiveData, 0x2 a new view model and 0x4 a full invalidation. Setters and
 * change callbacks set bits under a lock and request a rebind, and executeBindings takes and
 * clears the mask before touching views.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no binding expressions get array slots 3 to 6. Slots 0 to 2 hold
        // the root layout and the two buttons that carry expressions.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.cards_rv, 4);
        sViewsWithIds.put(R.id.bottom_navigation, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback25 goes on addPaymentCardButton with source id 1, and mCallback26 goes on
     * addAnotherPaymentCardButton with source id 2. _internalCallbackOnClick uses these ids to
     * tell the clicks apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 must cover the highest slot index used in sViewsWithIds, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, index 0, for the cards LiveData
        // tracked in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.addAnotherPaymentCardButton.setTag(null);
        this.addPaymentCardButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback26 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than OR-ing it in, replacing the initial all-ones mask.
                // Because 0x4 falls inside the 0x7 test, the next pass both re-reads the card list
                // and re-attaches the click listeners.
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
        // Only the viewModel variable is known here; any other id returns false and nothing
        // changes.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model was replaced. notifyPropertyChanged then informs
            // anyone observing this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the cards LiveData registered by updateLiveDataRegistration(0, ...); no
        // other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardsData((androidx.lifecycle.MutableLiveData<java.util.List<uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardsData(androidx.lifecycle.MutableLiveData<java.util.List<uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card>> ViewModelCardsData, int fieldId) {
        // Only BR._all, a whole-value change, marks bit 0x1. Returning true tells the caller a
        // rebind is needed.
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
        // The mask is copied and cleared inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCardsDataEmptyViewModelCardsGoneViewGONEViewVISIBLE = 0;
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card>> viewModelCardsData = null;
        java.util.List<uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card> viewModelCardsDataGetValue = null;
        int viewModelCardsData_sizeInt0 = 0;

        // This block runs when any of the card-data, view-model or full-invalidation bits (0x1,
        // 0x2, 0x4) is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cardsData
                    viewModelCardsData = viewModel.getCardsData();
                }
                // Registration is redone on every pass, so replacing the view model moves
                // observation to the new LiveData. A null view model leaves slot 0 registered with
                // null.
                updateLiveDataRegistration(0, viewModelCardsData);


                if (viewModelCardsData != null) {
                    // read viewModel.cardsData.getValue()
                    viewModelCardsDataGetValue = viewModelCardsData.getValue();
                }
                // A null view model, null LiveData or null list all leave the size at 0, so they
                // are treated as an empty list.
                if (viewModelCardsDataGetValue != null) {
                    // read viewModel.cardsData.getValue().size()
                    viewModelCardsData_sizeInt0 = viewModelCardsDataGetValue.size();
                }
                // read viewModel.cardsData.getValue().size() == 0
            boolean viewModelCardsDataEmpty = (viewModelCardsData_sizeInt0 == 0);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelCardsDataEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // read viewModel.cardsData.getValue().size() == 0 ? View.GONE : View.VISIBLE
        viewModelCardsDataEmptyViewModelCardsGoneViewGONEViewVISIBLE = viewModelCardsDataEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Listeners are attached only on full invalidation, because the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addAnotherPaymentCardButton.setOnClickListener(mCallback26);
            this.addPaymentCardButton.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two buttons are mutually exclusive. For example, with 3 cards the size is 3, so
            // addAnotherPaymentCardButton is VISIBLE and addPaymentCardButton is GONE. With no
            // cards or no view model, the result is reversed.
            this.addAnotherPaymentCardButton.setVisibility(viewModelCardsDataEmptyViewModelCardsGoneViewGONEViewVISIBLE);
            this.addPaymentCardButton.setVisibility(viewModelCardsData_sizeInt0 == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to each OnClickListener in the constructor: 1 for
        // addPaymentCardButton and 2 for addAnotherPaymentCardButton. Both ids lead to the same
        // view model action.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel viewModel = mViewModel;



                // A click that arrives while no view model is set is silently ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddPaymentCardClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddPaymentCardClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
