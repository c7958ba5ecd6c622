/*
 * Keeps the registration screen's views in step with a RegisterViewModel in both directions. Each
 * of eight LiveData values owns one bit in mDirtyFlags. When a value changes, onFieldChange sets
 * that bit, and the next executeBindings pass re-reads only the flagged values and pushes them
 * into the text fields, check boxes and progress bar. Inverse listeners run the other way: they
 * copy user edits and check-box toggles back into the same LiveData. Two click callbacks forward
 * taps to the view model through _internalCallbackOnClick. Bit 0x200 marks a new view model and
 * bit 0x400 marks a full invalidate; every update mask includes both, so either one forces a
 * complete re-read.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;

/**
 * Implements the OnClickListener.Listener interface so that one method, _internalCallbackOnClick,
 * handles both click callbacks and tells them apart by the source id each callback was built with.
 */
public class RegisterFragmentBindingImpl extends RegisterFragmentBinding implements uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 11 to 23 of the bindings
        // array. The views that do carry expressions fill slots 0 to 10 and are found through
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.first_name_title, 12);
        sViewsWithIds.put(R.id.first_name_underline, 13);
        sViewsWithIds.put(R.id.last_name_title, 14);
        sViewsWithIds.put(R.id.last_name_underline, 15);
        sViewsWithIds.put(R.id.phone_title, 16);
        sViewsWithIds.put(R.id.phone_underline, 17);
        sViewsWithIds.put(R.id.email_title, 18);
        sViewsWithIds.put(R.id.email_underline, 19);
        sViewsWithIds.put(R.id.password_title, 20);
        sViewsWithIds.put(R.id.password_underline, 21);
        sViewsWithIds.put(R.id.retail_app_error_message, 22);
        sViewsWithIds.put(R.id.sign_up_next, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built with source id 2 and attached to termsAndConditionsText, so a tap on that view arrives
     * as case 2 in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Built with source id 1 and attached to retailAppSingUpBackButton, so a tap on that button
     * arrives as case 1 in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 is the size of the bindings array, slots 0 to 23. It must cover the highest slot
        // named in sViewsWithIds and the highest slot read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding tracks, local ids 0 to 7. It must
        // match the cases in onFieldChange and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[2]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.CheckBox) bindings[9]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[6]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (uk.co.elnero.android.core_tenant.ui.CustomEditText) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate each view. They are cleared only
        // after every view has been captured into its field.
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsletter.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.progressBar.setTag(null);
        this.retailAppSingUpBackButton.setTag(null);
        this.termsAndConditionsText.setTag(null);
        this.termsConditions.setTag(null);
        // Attaches this binding to the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every mask tested in executeBindings,
                // so any pending individual bits become redundant once a full rebind is requested.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the all-ones value from field initialisation, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than view or viewModel. That lets a caller find out
     * that this layout does not declare the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_onboarding.ui.register.RegisterFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.RegisterFragment View) {
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel) {
        // The reference is stored before the flag is set, so a rebind triggered by the flag always
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every per-field mask, so the next pass re-reads all eight LiveData
            // objects from the new model and moves each observer onto the new instances. It does
            // not reinstall the view listeners, because those are tied to bit 0x400.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // case n sets bit 1 << n. For example, slot 5, the progress bar visibility, sets 0x20. An
        // unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTermsAndConditions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPbVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsNewsletter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTermsAndConditions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermsAndConditions, int fieldId) {
        // A LiveData change is reported with fieldId BR._all. Returning true tells the base class
        // to request a rebind, which will refresh the terms check box through bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the progress bar's visibility in executeBindings.
     */
    private boolean onChangeViewModelPbVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPbVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewsletter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNewsletter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the same lock the change handlers
            // use. A change that lands during this pass sets a fresh bit and is handled in a later
            // pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // null text, unchecked boxes, and visibility 0, which is View.VISIBLE.
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPbVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelFirstNameGetValue = null;
        boolean viewModelIsNewsletterGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNewsletter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermsAndConditions = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        int viewModelPbVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        boolean viewModelIsTermsAndConditionsGetValue = false;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;

        // 0x6ff is bits 0x1 to 0x80 plus 0x200 and 0x400. When the flags hold only 0x100, nothing
        // here runs.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block tests its own bit plus 0x200 and 0x400. For example, an email change
            // alone gives flags 0x2. Then 0x2 & 0x601 is 0, so this block is skipped, while 0x2 &
            // 0x602 is non-zero, so only email is re-read.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTermsAndConditions()
                        viewModelIsTermsAndConditions = viewModel.isTermsAndConditions();
                    }
                    // Runs even when the LiveData is null. Registering null drops the observer
                    // from whatever instance slot 0 held before, so an old model can no longer
                    // mark this binding dirty.
                    updateLiveDataRegistration(0, viewModelIsTermsAndConditions);


                    if (viewModelIsTermsAndConditions != null) {
                        // read viewModel.isTermsAndConditions().getValue()
                        viewModelIsTermsAndConditionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTermsAndConditions.getValue());
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2.
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(4, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pbVisibility
                        viewModelPbVisibility = viewModel.getPbVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelPbVisibility);


                    if (viewModelPbVisibility != null) {
                        // read viewModel.pbVisibility.getValue()
                        viewModelPbVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPbVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(6, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNewsletter()
                        viewModelIsNewsletter = viewModel.isNewsletter();
                    }
                    updateLiveDataRegistration(7, viewModelIsNewsletter);


                    if (viewModelIsNewsletter != null) {
                        // read viewModel.isNewsletter().getValue()
                        viewModelIsNewsletterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNewsletter.getValue());
                    }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. Text
        // typed by the user, echoed back through the LiveData, therefore does not reset the cursor
        // or set off the watcher again.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
        }
        // Only invalidateAll and the initial all-ones value set 0x400. The watchers and click
        // listeners are installed once per full invalidate, not on every value change.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
            // Installs the inverse listener so that toggling the newsletter check box writes back
            // to isNewsletter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newsletter, (android.widget.CompoundButton.OnCheckedChangeListener)null, newsletterandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            this.retailAppSingUpBackButton.setOnClickListener(mCallback3);
            this.termsAndConditionsText.setOnClickListener(mCallback4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsConditions, (android.widget.CompoundButton.OnCheckedChangeListener)null, termsConditionsandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The adapter skips the call when the box already has the requested state. A toggle
            // echoed back from the LiveData therefore does not fire the checked listener a second
            // time.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newsletter, viewModelIsNewsletterGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Passes the LiveData's integer straight to setVisibility, so the view model must hold
            // View visibility constants.
            this.progressBar.setVisibility(viewModelPbVisibilityGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsConditions, viewModelIsTermsAndConditionsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the OnClickListener instances built in the constructor: 2 is the
        // terms text and 1 is the back button. A tap while no view model is set does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showTermsAndConditions();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelEmailCallbackArg_0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {





                    viewModelEmailCallbackArg_0 = callbackArg_0;
                    viewModelEmail.setValue(viewModelEmailCallbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, for the first-name field and viewModel.firstName,
     * whose change bit is 0x40.
     */
    private androidx.databinding.InverseBindingListener firstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            //         is viewModel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstName);
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            // viewModel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelFirstNameCallbackArg_0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {





                    viewModelFirstNameCallbackArg_0 = callbackArg_0;
                    viewModelFirstName.setValue(viewModelFirstNameCallbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, for the last-name field and viewModel.lastName, whose
     * change bit is 0x10.
     */
    private androidx.databinding.InverseBindingListener lastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelLastNameCallbackArg_0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {





                    viewModelLastNameCallbackArg_0 = callbackArg_0;
                    viewModelLastName.setValue(viewModelLastNameCallbackArg_0);
                }
            }
        }
    };
    /**
     * Called when the newsletter check box toggles. The primitive isChecked value is boxed into a
     * Boolean before being written to isNewsletter.
     */
    private androidx.databinding.InverseBindingListener newsletterandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isNewsletter().getValue()
            //         is viewModel.isNewsletter().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = newsletter.isChecked();
            // viewModel.isNewsletter
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNewsletter = null;
            // viewModel.isNewsletter != null
            boolean viewModelIsNewsletterJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.isNewsletter().setValue((java.lang.Boolean) callbackArg_0)
            java.lang.Boolean viewModelIsNewsletterCallbackArg_0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsNewsletter = viewModel.isNewsletter();

                viewModelIsNewsletterJavaLangObjectNull = (viewModelIsNewsletter) != (null);
                if (viewModelIsNewsletterJavaLangObjectNull) {





                    viewModelIsNewsletterCallbackArg_0 = callbackArg_0;
                    viewModelIsNewsletter.setValue(viewModelIsNewsletterCallbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, for the password field and viewModel.password, whose
     * change bit is 0x8.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelPasswordCallbackArg_0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {





                    viewModelPasswordCallbackArg_0 = callbackArg_0;
                    viewModelPassword.setValue(viewModelPasswordCallbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, for the phone field and viewModel.phone, whose change
     * bit is 0x4.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelPhoneCallbackArg_0 = null;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {





                    viewModelPhoneCallbackArg_0 = callbackArg_0;
                    viewModelPhone.setValue(viewModelPhoneCallbackArg_0);
                }
            }
        }
    };
    /**
     * Called when the terms check box toggles. It writes the checked state into
     * isTermsAndConditions, which flags bit 0x1.
     */
    private androidx.databinding.InverseBindingListener termsConditionsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isTermsAndConditions().getValue()
            //         is viewModel.isTermsAndConditions().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = termsConditions.isChecked();
            // viewModel.isTermsAndConditions().setValue((java.lang.Boolean) callbackArg_0)
            java.lang.Boolean viewModelIsTermsAndConditionsCallbackArg_0 = null;
            // viewModel
            uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.isTermsAndConditions != null
            boolean viewModelIsTermsAndConditionsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isTermsAndConditions
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermsAndConditions = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsTermsAndConditions = viewModel.isTermsAndConditions();

                viewModelIsTermsAndConditionsJavaLangObjectNull = (viewModelIsTermsAndConditions) != (null);
                if (viewModelIsTermsAndConditionsJavaLangObjectNull) {





                    viewModelIsTermsAndConditionsCallbackArg_0 = callbackArg_0;
                    viewModelIsTermsAndConditions.setValue(viewModelIsTermsAndConditionsCallbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
