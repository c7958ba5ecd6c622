/*
 * Binds the auto arming intro layout to a RegisterViewModel by giving one of its two text buttons
 * a click listener that calls createHome. The constructor maps four view slots, creates one
 * OnClickListener with source id 1, and calls invalidateAll. The next executeBindings then sees
 * flag 0x4 and attaches that listener to autoArmingNoConfirmationButton. Dirty flags are guarded
 * by the instance lock, and the view model is looked up only when the button is clicked.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel;

public class AutoArmingIntroFragmentBindingImpl extends AutoArmingIntroFragmentBinding implements uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The frame layout and the confirmation button are found by id and go into slots 2 and 3.
        // Slot 0 is the root and slot 1 is the no-confirmation button. No listener is attached to
        // the confirmation button here.
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.auto_arming_confirmation_button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public AutoArmingIntroFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AutoArmingIntroFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.autoArmingNoConfirmationButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x4, the only bit executeBindings checks, which
                // drops any pending 0x2.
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
        // Only the viewModel id is handled. Other ids, including the view variable, return false,
        // and a value of another type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No binding step depends on 0x2, so this only schedules a pass that clears it. The
            // listener reads mViewModel afresh on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * The argument is ignored and mView is left unchanged.
     */
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.auto_arming_intro.AutoArmingIntroFragment View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock keeps any flag set later for the following pass.
            // With 0x4 set the listener is attached; with only 0x2 set nothing happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.autoArmingNoConfirmationButton.setOnClickListener(mCallback14);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RegisterViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.createHome();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
