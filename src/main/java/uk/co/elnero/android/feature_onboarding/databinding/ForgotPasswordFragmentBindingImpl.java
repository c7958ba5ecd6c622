/*
 * Connects the forgot-password screen's layout to an OnboardingSharedViewModel. The email LiveData
 * fills the login field, typing in that field is passed to the view model's onEmailChanged, and
 * clicks on the forgotPassword view call forgotPassword. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. Bit 0x1 marks an email
 * change, 0x4 a new view model and 0x8 a full invalidation. Every update mask includes 0x8, so a
 * full pass refreshes everything.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;
import uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener;

public class ForgotPasswordFragmentBindingImpl extends ForgotPasswordFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout IDs of views that carry no binding expressions to their slots in the
     * bindings array. Slots 0 to 2 have no entry here; they are the root, login and forgotPassword
     * views, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_logo, 3);
        sViewsWithIds.put(R.id.forgot_password_hint, 4);
        sViewsWithIds.put(R.id.login_hint, 5);
        sViewsWithIds.put(R.id.separator_first, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8, so
     * the first executeBindings does a full pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback;
    @Nullable
    private ForgotPasswordFragmentBindingImpl.OnTextChangedImpl mOnEmailChanged;

    public ForgotPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 2 are the tagged bound views and 3 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots; slot 0 holds the email LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
        );
        // Clears the tags on the bound views once mapBindings has located them.
        this.forgotPassword.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is in every mask that executeBindings tests and
            // so already forces every update.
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

    /**
     * Returns false for an unknown id so the caller can tell the variable was not taken. A value
     * of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_onboarding.ui.forgot_password.ForgotPasswordFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks only the view-model bit. In executeBindings, 0x4 re-reads email and rebuilds
            // the text watcher, but it does not re-attach the click listener, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.forgot_password.ForgotPasswordFragment View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the email LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only a whole-object change marks bit 0x1, and returning true asks for a rebind; other
        // field ids are ignored.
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
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEmailGet = null;
        uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel ViewModel = mViewModel;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged ViewModelEmailLoginAndroidTextAttrChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail = null;

        // Example: after an email change alone the flags are 0x1. Because 0x1 & 0xd is nonzero,
        // the value is re-read and the text set; because 0x1 & 0xc is zero, the existing text
        // watcher stays.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.email
                    ViewModelEmail = ViewModel.getEmail();
                }
                // Points slot 0 at the current email LiveData so later changes reach
                // onFieldChange; with no view model, null is registered and nothing is observed.
                updateLiveDataRegistration(0, ViewModelEmail);


                if (ViewModelEmail != null) {
                    // read viewModel.email.getValue()
                    ViewModelEmailGet = ViewModelEmail.getValue();
                }


                        // With a null view model the listener stays null, so setTextWatcher below
                        // installs no text-changed callback.
                        if ((dirtyFlags & 0xcL) != 0) {
                            if (ViewModel != null) {
                                // read viewModel::onEmailChanged
                                ViewModelEmailLoginAndroidTextAttrChanged = (((mOnEmailChanged == null) ? (mOnEmailChanged = new ForgotPasswordFragmentBindingImpl.OnTextChangedImpl()) : mOnEmailChanged).setValue(ViewModel));
                            }
                        }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.forgotPassword.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.login, ViewModelEmailGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.login, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ViewModelEmailLoginAndroidTextAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }

    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * that would throw on its first call.
         */
        public ForgotPasswordFragmentBindingImpl.OnTextChangedImpl setValue(uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the text and the start, before and count values straight to the view model.
            this.value.onEmailChanged(arg0, arg1, arg2, arg3);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel ViewModel = mViewModel;

        // A click with no view model set does nothing. sourceId is not checked because mCallback,
        // with id 1, is the only click callback this class creates.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            ViewModel.forgotPassword();
        }
    }
}
