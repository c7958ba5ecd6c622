/*
 * Binds a shipping-address edit form to a ShippingAddressEditViewModel in both directions. Six
 * EditTexts show the view model's MutableLiveData strings, and the user's typing is written back
 * into those same LiveData objects through inverse listeners. Text changes, focus changes on the
 * zip and phone fields, and save clicks go through numbered callback objects into the view model's
 * validator and handler methods. The mDirtyFlags bit mask is guarded by synchronizing on the
 * binding: setViewModel, invalidateAll and the LiveData change hooks set bits, and executeBindings
 * reads and clears them, then touches only the views whose bits were set. Every update mask
 * contains 0x400 (full bind) and 0x200 (view model replaced), so the first pass after construction
 * reads all nine LiveData values and attaches every listener.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel;

/**
 * Implements the three callback listener interfaces so that each callback object made in the
 * constructor can call back into this binding with its own source id. The _internalCallback
 * methods below then dispatch on that id.
 */
public class FragmentShippingAddressEditBindingImpl extends FragmentShippingAddressEditBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnFocusChangeListener.Listener, uk.co.elnero.android.feature_inapp_shop.generated.callback.OnTextChanged.Listener, uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets no include
     * information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 25 of the bindings array for views that have an id but no
     * binding expression. Slots 1 to 9 hold the views with expressions, whose tags the constructor
     * clears, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.header goes to slot 10, which the private constructor casts to
        // TextView and passes on as the header view.
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.form_container, 11);
        sViewsWithIds.put(R.id.name_input, 12);
        sViewsWithIds.put(R.id.name_label, 13);
        sViewsWithIds.put(R.id.address_input, 14);
        sViewsWithIds.put(R.id.address_label, 15);
        sViewsWithIds.put(R.id.city_input, 16);
        sViewsWithIds.put(R.id.city_label, 17);
        sViewsWithIds.put(R.id.state_input, 18);
        sViewsWithIds.put(R.id.state_label, 19);
        sViewsWithIds.put(R.id.zipcode_input, 20);
        sViewsWithIds.put(R.id.zipcode_label, 21);
        sViewsWithIds.put(R.id.phone_input, 22);
        sViewsWithIds.put(R.id.phone_label, 23);
        sViewsWithIds.put(R.id.save_button_section, 24);
        sViewsWithIds.put(R.id.progress_bar, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView in slot 8 whose visibility follows isPhoneValid: it is shown when the value is
     * false or null, and gone when it is true.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private final View.OnFocusChangeListener mCallback23;
    /**
     * Each callback field is created once in the constructor with a source id (text changes 1 to 5
     * and 7, focus 6 and 8, click 9). It is attached to its view only during a full bind.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback19;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback16;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback17;
    @Nullable
    private final View.OnFocusChangeListener mCallback21;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback20;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback22;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits addressEditText and copies the text into formAddress. With no
        // view model, or with a null LiveData, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.formAddress.getValue()
            String text = TextViewBindingAdapter.getTextString(addressEditText);
            // Read once into a local so that a concurrent setViewModel cannot swap the model
            // between the null check and its use.
            ShippingAddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFormAddress = viewModel.getFormAddress();
                if (viewModelFormAddress != null) {
                    // setValue notifies the observer registered under local id 5, which sets bit
                    // 0x20, and the next pass writes the same text back.
                    // TextViewBindingAdapter.setText skips text equal to what the view already
                    // shows, so this does not loop or move the cursor.
                    viewModelFormAddress.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern as the address listener: text typed into cityEditText goes into formCity.
     */
    private InverseBindingListener cityEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formCity.getValue()
            String text = TextViewBindingAdapter.getTextString(cityEditText);
            ShippingAddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFormCity = viewModel.getFormCity();
                if (viewModelFormCity != null) {
                    viewModelFormCity.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern: text typed into nameEditText goes into formName.
     */
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formName.getValue()
            String text = TextViewBindingAdapter.getTextString(nameEditText);
            ShippingAddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFormName = viewModel.getFormName();
                if (viewModelFormName != null) {
                    viewModelFormName.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern: text typed into phoneEditText goes into formPhone.
     */
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formPhone.getValue()
            String text = TextViewBindingAdapter.getTextString(phoneEditText);
            ShippingAddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFormPhone = viewModel.getFormPhone();
                if (viewModelFormPhone != null) {
                    viewModelFormPhone.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern: text typed into stateEditText goes into formState.
     */
    private InverseBindingListener stateEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.getValue()
            String text = TextViewBindingAdapter.getTextString(stateEditText);
            ShippingAddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFormState = viewModel.getFormState();
                if (viewModelFormState != null) {
                    viewModelFormState.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern: text typed into zipcodeEditText goes into formZipCode.
     */
    private InverseBindingListener zipcodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formZipCode.getValue()
            String text = TextViewBindingAdapter.getTextString(zipcodeEditText);
            ShippingAddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFormZipCode = viewModel.getFormZipCode();
                if (viewModelFormZipCode != null) {
                    viewModelFormZipCode.setValue(text);
                }
            }
        }
    };

        /**
         * mapBindings walks the view tree under root and fills a 26-slot array, indexes 0 to 25,
         * matching the highest slot used in sViewsWithIds.
         */
        public FragmentShippingAddressEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
        }
        private FragmentShippingAddressEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 9 is the number of LiveData fields this binding can observe, local ids 0 to 8,
            // as used by onFieldChange and updateLiveDataRegistration. The cast arguments must
            // follow the superclass constructor's order, which is not slot order: the first is
            // slot 2, addressEditText.
            super(bindingComponent, root, 9
                , (android.widget.EditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.EditText) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ProgressBar) bindings[25]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.EditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                );
            // Clears the tags that mapBindings used to locate the views with binding expressions.
            this.addressEditText.setTag(null);
            this.cityEditText.setTag(null);
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView8 = (android.widget.TextView) bindings[8];
            this.mboundView8.setTag(null);
            this.nameEditText.setTag(null);
            this.phoneEditText.setTag(null);
            this.saveButton.setTag(null);
            this.stateEditText.setTag(null);
            this.zipcodeEditText.setTag(null);
            this.zipcodeError.setTag(null);
            // Stores this binding on the root view so that it can be looked up from the view
            // later.
            setRootTag(root);
            // listeners
            mCallback23 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnFocusChangeListener(this, 8);
            // Source ids decide dispatch, for example mCallback19 with id 4 reaches
            // stateValidator. The order of these assignments does not matter, but all of them must
            // run before the first bind.
            mCallback19 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnTextChanged(this, 4);
            mCallback16 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnTextChanged(this, 1);
            mCallback24 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 9);
            mCallback17 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnTextChanged(this, 2);
            mCallback21 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnFocusChangeListener(this, 6);
            mCallback20 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnTextChanged(this, 5);
            mCallback22 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnTextChanged(this, 7);
            mCallback18 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnTextChanged(this, 3);
            // Must come after the callbacks are assigned, because the full bind it requests
            // attaches them to the views.
            invalidateAll();
        }

    /**
     * Assigns 0x400 rather than OR-ing it in. That single bit is enough because every mask in
     * executeBindings includes it, so the next pass re-reads everything and reattaches listeners.
     * requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, meaning a change is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, which lets a
     * generic caller find out whether this layout declares that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of every update mask, so the next pass re-reads each LiveData from the new
     * model and moves the observers onto it. A null model clears all nine registrations and shows
     * null texts. notifyPropertyChanged informs anyone observing this binding's own viewModel
     * property.
     */
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration, for example 3 for formCity,
     * which leads to bit 0x8. Returning true tells the base class to request a rebind, and unknown
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsZipCodeValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPhoneValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFormCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFormZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFormAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSaveButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelFormName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFormPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, and only those set a bit. This one sets 0x1,
     * so the next pass re-reads formState and updates stateEditText. Any other fieldId returns
     * false.
     */
    private boolean onChangeViewModelFormState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, which drives zipcodeError visibility on the next pass.
     */
    private boolean onChangeViewModelIsZipCodeValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsZipCodeValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, which drives the visibility of the phone error view mboundView8.
     */
    private boolean onChangeViewModelIsPhoneValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPhoneValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, which leads to cityEditText being reset from formCity.
     */
    private boolean onChangeViewModelFormCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, which leads to zipcodeEditText being reset from formZipCode.
     */
    private boolean onChangeViewModelFormZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, which leads to addressEditText being reset from formAddress.
     */
    private boolean onChangeViewModelFormAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, which leads to the save button's alpha and enabled state being recomputed.
     */
    private boolean onChangeViewModelIsSaveButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaveButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, which leads to nameEditText being reset from formName.
     */
    private boolean onChangeViewModelFormName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, which leads to phoneEditText being reset from formPhone.
     */
    private boolean onChangeViewModelFormPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first each dirty block reads its LiveData and computes a value, then
     * each view is updated only if its block's mask matched. Locals keep their defaults when a
     * block is skipped, but they are not applied in that case.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the pass sets
        // bits in mDirtyFlags again and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> viewModelFormState = null;
        java.lang.String viewModelFormStateGetValue = null;
        float viewModelIsSaveButtonEnabledViewSaveButtonAndroidAlphaAndroidFloat0AndroidFloat0Point5 = 0f;
        boolean viewModelIsZipCodeValidBoolean0 = false;
        LiveData<java.lang.String> viewModelFormCity = null;
        java.lang.String viewModelFormCityGetValue = null;
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel viewModel = mViewModel;
        boolean viewModelIsZipCodeValidBoolean = false;
        LiveData<java.lang.String> viewModelFormZipCode = null;
        java.lang.String viewModelFormZipCodeGetValue = null;
        LiveData<java.lang.String> viewModelFormAddress = null;
        java.lang.String viewModelFormAddressGetValue = null;
        LiveData<java.lang.String> viewModelFormName = null;
        java.lang.String viewModelFormNameGetValue = null;
        boolean viewModelIsPhoneValidBoolean0 = false;
        LiveData<java.lang.Boolean> viewModelIsZipCodeValid = null;
        java.lang.Boolean viewModelIsZipCodeValidGetValue = null;
        int viewModelIsPhoneValidViewModelFo = 0;
        LiveData<java.lang.String> viewModelFormPhone = null;
        java.lang.String viewModelFormPhoneGetValue = null;
        int viewModelIsZipCodeValidViewMode = 0;
        boolean viewModelIsPhoneValidBoolean = false;
        boolean viewModelIsSaveButtonEnabledBoolean = false;
        LiveData<java.lang.Boolean> viewModelIsPhoneValid = null;
        java.lang.Boolean viewModelIsPhoneValidGetValue = null;
        LiveData<java.lang.Boolean> viewModelIsSaveButtonEnabled = null;
        java.lang.Boolean viewModelIsSaveButtonEnabledGetValue = null;

        // 0x601 is the full bind 0x400, a new view model 0x200, or a formState change 0x1. The
        // other read blocks follow the same pattern with their own low bit.
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.formState
                    viewModelFormState = viewModel.getFormState();
                }
                // Points local id 0 at the current formState LiveData, so a replaced model's
                // LiveData stops driving this view. Passing null, when there is no model, removes
                // the observation.
                updateLiveDataRegistration(0, viewModelFormState);


                if (viewModelFormState != null) {
                    // read viewModel.formState.getValue()
                    viewModelFormStateGetValue = viewModelFormState.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false. A null or false isZipCodeValid gives !false,
        // which is VISIBLE for the error, while TRUE gives GONE.
        if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isZipCodeValid
                    viewModelIsZipCodeValid = viewModel.isZipCodeValid();
                }
                updateLiveDataRegistration(1, viewModelIsZipCodeValid);


                if (viewModelIsZipCodeValid != null) {
                    viewModelIsZipCodeValidGetValue = viewModelIsZipCodeValid.getValue();
                }
                    // read ViewModel.isZipCodeValid.getValue()
                    viewModelIsZipCodeValidBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsZipCodeValidGetValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelIsZipCodeValidBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read !ViewModel.isZipCodeValid.getValue()
                    viewModelIsZipCodeValidBoolean0 = !viewModelIsZipCodeValidBoolean;


                    // read !ViewModel.isZipCodeValid.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsZipCodeValidViewMode = ((viewModelIsZipCodeValidBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same logic for isPhoneValid: a null or false value shows mboundView8, and TRUE hides it.
        if ((dirtyFlags & 0x604L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isPhoneValid
                    viewModelIsPhoneValid = viewModel.isPhoneValid();
                }
                updateLiveDataRegistration(2, viewModelIsPhoneValid);


                if (viewModelIsPhoneValid != null) {
                    viewModelIsPhoneValidGetValue = viewModelIsPhoneValid.getValue();
                }
                    // read ViewModel.isPhoneValid.getValue()
                    viewModelIsPhoneValidBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPhoneValidGetValue);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelIsPhoneValidBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !ViewModel.isPhoneValid.getValue()
                    viewModelIsPhoneValidBoolean0 = !viewModelIsPhoneValidBoolean;


                    // read !ViewModel.isPhoneValid.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsPhoneValidViewModelFo = ((viewModelIsPhoneValidBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x608L) != 0) {


                if (viewModel != null) {
                    // read viewModel.formCity
                    viewModelFormCity = viewModel.getFormCity();
                }
                updateLiveDataRegistration(3, viewModelFormCity);


                if (viewModelFormCity != null) {
                    // read viewModel.formCity.getValue()
                    viewModelFormCityGetValue = viewModelFormCity.getValue();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // read viewModel.formZipCode
                    viewModelFormZipCode = viewModel.getFormZipCode();
                }
                updateLiveDataRegistration(4, viewModelFormZipCode);


                if (viewModelFormZipCode != null) {
                    // read viewModel.formZipCode.getValue()
                    viewModelFormZipCodeGetValue = viewModelFormZipCode.getValue();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    // read viewModel.formAddress
                    viewModelFormAddress = viewModel.getFormAddress();
                }
                updateLiveDataRegistration(5, viewModelFormAddress);


                if (viewModelFormAddress != null) {
                    // read viewModel.formAddress.getValue()
                    viewModelFormAddressGetValue = viewModelFormAddress.getValue();
                }
        }
        // A null or false isSaveButtonEnabled unboxes to false, giving alpha 0.5 and a disabled
        // button. TRUE gives alpha 1 and an enabled button.
        if ((dirtyFlags & 0x640L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSaveButtonEnabled
                    viewModelIsSaveButtonEnabled = viewModel.isSaveButtonEnabled();
                }
                updateLiveDataRegistration(6, viewModelIsSaveButtonEnabled);


                if (viewModelIsSaveButtonEnabled != null) {
                    viewModelIsSaveButtonEnabledGetValue = viewModelIsSaveButtonEnabled.getValue();
                }
                    // read ViewModel.isSaveButtonEnabled.getValue()
                    viewModelIsSaveButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveButtonEnabledGetValue);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsSaveButtonEnabledBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.isSaveButtonEnabled.getValue() ? 1f : 0.5f
                    viewModelIsSaveButtonEnabledViewSaveButtonAndroidAlphaAndroidFloat0AndroidFloat0Point5 = ((viewModelIsSaveButtonEnabledBoolean) ? (1f) : (0.5f));
        }
        // Reads formName under local id 7. The bits 0x680 are the full bind, a view model change,
        // or 0x80.
        if ((dirtyFlags & 0x680L) != 0) {


                if (viewModel != null) {
                    // read viewModel.formName
                    viewModelFormName = viewModel.getFormName();
                }
                updateLiveDataRegistration(7, viewModelFormName);


                if (viewModelFormName != null) {
                    // read viewModel.formName.getValue()
                    viewModelFormNameGetValue = viewModelFormName.getValue();
                }
        }
        // Reads formPhone under local id 8. 0x700 is 0x400, 0x200 and 0x100 combined.
        if ((dirtyFlags & 0x700L) != 0) {


                if (viewModel != null) {
                    // read viewModel.formPhone
                    viewModelFormPhone = viewModel.getFormPhone();
                }
                updateLiveDataRegistration(8, viewModelFormPhone);


                if (viewModelFormPhone != null) {
                    // read viewModel.formPhone.getValue()
                    viewModelFormPhoneGetValue = viewModelFormPhone.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // Applied with the same mask as the read block above, so the text value is always
            // freshly read whenever it is applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEditText, viewModelFormAddressGetValue);
        }
        // Listeners are attached only on a full bind; setViewModel alone does not reattach them.
        // The listeners read mViewModel when an event fires, so they follow a replaced view model
        // without being reattached.
        if ((dirtyFlags & 0x400L) != 0) {

            // Combines the OnTextChanged callback and the inverse listener into one text watcher
            // on addressEditText. The before-change and after-change hooks are not used.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(mCallback17), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(mCallback18), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(mCallback16), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            // The phone field gets focus callback id 8 here and text callback id 7 on the next
            // line.
            this.phoneEditText.setOnFocusChangeListener(mCallback23);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(mCallback22), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
            // Click id 9 leads to onSaveClicked.
            this.saveButton.setOnClickListener(mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(mCallback19), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateEditTextandroidTextAttrChanged);
            // The zip field gets focus callback id 6 here and text callback id 5 on the next line.
            this.zipcodeEditText.setOnFocusChangeListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipcodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(mCallback20), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipcodeEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEditText, viewModelFormCityGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // mboundView8 acts as the phone error view, sharing mask 0x604 with the isPhoneValid
            // block.
            this.mboundView8.setVisibility(viewModelIsPhoneValidViewModelFo);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelFormNameGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelFormPhoneGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // setAlpha exists only from API level 11, so on older platforms only the enabled state
            // changes.
            if (getBuildSdkInt() >= 11) {
                    this.saveButton.setAlpha(viewModelIsSaveButtonEnabledViewSaveButtonAndroidAlphaAndroidFloat0AndroidFloat0Point5);
            }
            // A disabled view does not deliver touch clicks, so onSaveClicked is reached through
            // the UI only while isSaveButtonEnabled is true.
            this.saveButton.setEnabled(viewModelIsSaveButtonEnabledBoolean);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateEditText, viewModelFormStateGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipcodeEditText, viewModelFormZipCodeGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Uses the VISIBLE or GONE value computed in the 0x602 block.
            this.zipcodeError.setVisibility(viewModelIsZipCodeValidViewMode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelBoolean = false;
        // focus state passed to the view model
        boolean callbackArg_1_1 = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel viewModel_1 = mViewModel;
        // viewModel != null
        boolean viewModelBoolean_1 = false;

        // Source id 6 is the zip field and 8 is the phone field; any other id does nothing.
        // callbackArg_1 is whether the view has gained focus, and the call is skipped when no view
        // model is set.
        switch(sourceId) {
            case 6: {
                // viewModel != null
                viewModelBoolean_1 = viewModel_1 != null;
                if (viewModelBoolean_1) {
                    // viewModel.onZipCodeFieldFocusChanged
                    callbackArg_1_1 = callbackArg_1;
                    viewModel_1.onZipCodeFieldFocusChanged(callbackArg_1_1);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    // viewModel.onPhoneFieldFocusChanged
                    callbackArg_1_1 = callbackArg_1;
                    viewModel.onPhoneFieldFocusChanged(callbackArg_1_1);
                }
                break;
            }
        }
    }
    /**
     * Only the new text, callbackArg_0, is passed on; the start, before and count arguments are
     * ignored. The ids are 1 name, 2 address, 3 city, 4 state, 5 zip and 7 phone, while 6 belongs
     * to a focus callback and so is absent here.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.nameValidator
                    viewModel.nameValidator(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.addressValidator
                    viewModel.addressValidator(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.cityValidator
                    viewModel.cityValidator(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.stateValidator
                    viewModel.stateValidator(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.zipCodeValidator
                    viewModel.zipCodeValidator(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.phoneValidator
                    viewModel.phoneValidator(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because the only click callback created has id 9. With no view model
     * set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit.ShippingAddressEditViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSaveClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
