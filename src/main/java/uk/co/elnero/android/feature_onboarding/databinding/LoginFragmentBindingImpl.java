/*
 * Binds the login screen to an OnboardingSharedViewModel. Five LiveData values drive the error
 * banner's and issue container's visibility, the login field's text, and the error label's text
 * and visibility. Two text-change handlers forward edits in the login and password fields, and
 * five click listeners call view model actions. setViewModel, the onChange handlers and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits
 * and touches only the views whose masks they hit.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;

/**
 * Implements the callback Listener interface. Each click listener below is created with this
 * binding and a source id, and _internalCallbackOnClick maps those ids to view model actions.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views take slots 10 to 19. Slots 0 to 9 are not listed: root, error banner,
        // error label, login, password, login button, reset link, issue container, issue text and
        // help icon. These are exactly the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorIcon, 10);
        sViewsWithIds.put(R.id.errorText, 11);
        sViewsWithIds.put(R.id.errorRightArrow, 12);
        sViewsWithIds.put(R.id.app_logo, 13);
        sViewsWithIds.put(R.id.login_hint, 14);
        sViewsWithIds.put(R.id.separator_first, 15);
        sViewsWithIds.put(R.id.password_hint, 16);
        sViewsWithIds.put(R.id.separator_second, 17);
        sViewsWithIds.put(R.id.termsAndPrivacy, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached handler objects reused on every pass. Each one is pointed at the current view model
     * by setValue rather than being recreated.
     */
    @Nullable
    private OnTextChangedImpl mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    @Nullable
    private OnTextChangedImpl1 mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * One click listener per clickable view, created once. The field's suffix is not its source
     * id: mCallback9 carries id 1, and so on up to mCallback13 with id 5.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching registration ids 0 to 4 in executeBindings:
        // errorVisibility, firstTimeLoginIssuedVisibility, email, error and statusPageVisibility.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.errorBanner.setTag(null);
        this.firstTimeLoginIssue.setTag(null);
        this.firstTimeLoginIssueContainer.setTag(null);
        this.firstTimeLoginIssueHelp.setTag(null);
        this.login.setTag(null);
        this.loginButton.setTag(null);
        this.loginError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.resetPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 5);
        // Source ids are 1 error banner, 2 login button, 3 reset password, 4 issue text and 5 help
        // icon. They match both the cases in _internalCallbackOnClick and the setOnClickListener
        // calls in executeBindings.
        mCallback11 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 3);
        mCallback12 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 4);
        mCallback10 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 2);
        mCallback9 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 1);
        // Sets only 0x80, which every mask in executeBindings includes. The first pass therefore
        // reads every LiveData, installs both text handlers and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Routes a variable by its BR id and returns false for any other id, so the caller knows it
     * was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_onboarding.ui.login.LoginFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the fragment only for setVariable's BR.view route. It is not stored and raises no
     * dirty bit, since neither a binding expression nor a click handler here reads it.
     */
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.login.LoginFragment View) {
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes the next pass read every LiveData from the new view model and repoint
            // both text handlers. The click listeners stay as they are, since they fetch
            // mViewModel on each click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration order: 0 errorVisibility (bit 0x1), 1
        // firstTimeLoginIssuedVisibility (0x2), 2 email (0x4), 3 error (0x8) and 4
        // statusPageVisibility (0x10). Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstTimeLoginIssuedVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatusPageVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorVisibility, int fieldId) {
        // Like each handler below, only BR._all, the id that LiveData changes arrive with, records
        // the bit and returns true so a rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstTimeLoginIssuedVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFirstTimeLoginIssuedVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusPageVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusPageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. Bits raised while views are being updated survive
            // for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelErrorVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        int viewModelFirstTimeLoginIssuedVisibilityGetUnboxed = 0;
        java.lang.String viewModelErrorGet = null;
        java.lang.String viewModelEmailGet = null;
        uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel viewModel = mViewModel;
        int viewModelErrorVisibilityGetUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFirstTimeLoginIssuedVisibility = null;
        OnTextChangedImpl1 viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelError = null;
        OnTextChangedImpl viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        int viewModelStatusPageVisibilityGetUnboxed = 0;
        java.lang.Integer viewModelFirstTimeLoginIssuedVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusPageVisibility = null;
        java.lang.Integer viewModelStatusPageVisibilityGet = null;

        // 0xdf covers every bit except 0x20, which nothing here sets, so the reads are skipped
        // only when no tracked change is pending.
        if ((dirtyFlags & 0xdfL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorVisibility.get())


            if ((dirtyFlags & 0xc1L) != 0) {

                    // This block runs for mask 0xc1: an errorVisibility change, a new view model
                    // or a full refresh. Every block below uses the same pattern, its own bit plus
                    // 0xc0.
                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
                    // Re-registering on each pass moves the observer to the current view model's
                    // LiveData, or stops observing when null is passed.
                    updateLiveDataRegistration(0, viewModelErrorVisibility);


                    // A null view model, a null LiveData or an unset value all leave the Integer
                    // null, and safeUnbox turns that into 0, which is View.VISIBLE.
                    if (viewModelErrorVisibility != null) {
                        // read viewModel.errorVisibility.get()
                        viewModelErrorVisibilityGet = viewModelErrorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorVisibility.get())
                    viewModelErrorVisibilityGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisibilityGet);
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getFirstTimeLoginIssuedVisibility().get())


            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstTimeLoginIssuedVisibility
                        viewModelFirstTimeLoginIssuedVisibility = viewModel.getFirstTimeLoginIssuedVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelFirstTimeLoginIssuedVisibility);


                    if (viewModelFirstTimeLoginIssuedVisibility != null) {
                        // read viewModel.firstTimeLoginIssuedVisibility.get()
                        viewModelFirstTimeLoginIssuedVisibilityGet = viewModelFirstTimeLoginIssuedVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstTimeLoginIssuedVisibility.get())
                    viewModelFirstTimeLoginIssuedVisibilityGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstTimeLoginIssuedVisibilityGet);
            }
            // The handlers depend only on which view model is bound, so they are refreshed only
            // for bit 0x40 or 0x80, never for a LiveData change.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With a null view model both locals stay null, so the watchers below are
                    // installed with no OnTextChanged and typing reaches nothing. Otherwise each
                    // cached instance is created on first use and pointed at the view model by
                    // setValue.
                    if (viewModel != null) {
                        // read (viewModel::onEmailChanged)
                        viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read (viewModel::onPasswordChanged)
                        viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    }
            }
            // Example: a new email value sets only bit 0x4, so dirtyFlags is 0x4. 0x4 & 0xdf is
            // nonzero, but among the inner masks only 0xc4 matches, so only the email LiveData is
            // read and only the login field's text is set.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(3, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusPageVisibility
                        viewModelStatusPageVisibility = viewModel.getStatusPageVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelStatusPageVisibility);


                    if (viewModelStatusPageVisibility != null) {
                        // read viewModel.statusPageVisibility.get()
                        viewModelStatusPageVisibilityGet = viewModelStatusPageVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.statusPageVisibility.get())
                    viewModelStatusPageVisibilityGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusPageVisibilityGet);
            }
        }
        // Only a full refresh attaches the click listeners. They never need swapping, because each
        // one reads mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.errorBanner.setOnClickListener(mCallback9);
            this.firstTimeLoginIssue.setOnClickListener(mCallback12);
            this.firstTimeLoginIssueHelp.setOnClickListener(mCallback13);
            this.loginButton.setOnClickListener(mCallback10);
            this.resetPassword.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The banner's visibility comes from statusPageVisibility, not errorVisibility;
            // errorVisibility controls the loginError label further down.
            this.errorBanner.setVisibility(viewModelStatusPageVisibilityGetUnboxed);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.firstTimeLoginIssueContainer.setVisibility(viewModelFirstTimeLoginIssuedVisibilityGetUnboxed);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs only for bits in 0xc4, so an error or visibility change never rewrites the text
            // in the login field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.login, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Each watcher forwards only the on-change callback. The before, after and
            // inverse-binding callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.login, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The error label's text and visibility come from separate LiveData values, error and
            // errorVisibility, and can update independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginError, viewModelErrorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.loginError.setVisibility(viewModelErrorVisibilityGetUnboxed);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null check and the call use the
        // same reference. With no view model bound the click is ignored, and an unknown source id
        // does nothing.
        switch(sourceId) {
            // Id 5, the help icon next to the first-time issue text.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.showFirstTimeLoginIssueDialog();
                }
                break;
            }
            // Id 3, the reset password link.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.goToResetPassword();
                }
                break;
            }
            // Id 4, the first-time login issue text.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel viewModel3 = mViewModel;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.goToResetFirstLoginIssue();
                }
                break;
            }
            // Id 2, the login button.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel viewModel4 = mViewModel;


                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {



                    viewModel4.loginUser();
                }
                break;
            }
            // Id 1, the error banner.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel viewModel5 = mViewModel;


                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.showBackendIssues();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that edits are forwarded to, replaced on each binding pass through
         * setValue.
         */
        private uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel value;
        /**
         * Returns null for a null view model, so no handler gets installed. Otherwise it returns
         * this same instance, which lets executeBindings store and reuse the object in one
         * expression.
         */
        public OnTextChangedImpl setValue(uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the edited text and the start, before and count values through unchanged to
            // onEmailChanged.
            value.onEmailChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same pattern as OnTextChangedImpl but forwards to onPasswordChanged, for the password
     * field's watcher.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel value;
        public OnTextChangedImpl1 setValue(uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onPasswordChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorVisibility
        flag 1 (0x2L): viewModel.firstTimeLoginIssuedVisibility
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.error
        flag 4 (0x10L): viewModel.statusPageVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
