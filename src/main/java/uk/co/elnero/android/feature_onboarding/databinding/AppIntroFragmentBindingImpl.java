/*
 * Binds the app intro layout to an AppIntroViewModel by attaching a click listener to each of its
 * two text buttons. The constructor maps the layout into a seven-slot view array, creates one
 * OnClickListener per button with its own source id, and calls invalidateAll, whose flag makes the
 * next executeBindings attach both listeners. A click comes back through _internalCallbackOnClick,
 * which chooses the view model action by source id. Dirty flags are only touched under the
 * instance lock.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;

public class AppIntroFragmentBindingImpl extends AppIntroFragmentBinding implements uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are filled by view id. Slots 0 to 2 hold the root and the two buttons, and
        // the constructor reads them from the same array, so seven slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_layout, 3);
        sViewsWithIds.put(R.id.error_message_layout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.buttons_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;

    public AppIntroFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppIntroFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.haveNeosAccountButton.setTag(null);
        this.joinNeosButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 2);
        mCallback15 = new uk.co.elnero.android.feature_onboarding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so a pending viewModel flag 0x2 is
                // replaced by 0x4, the only bit executeBindings acts on.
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
        // Only the viewModel id is handled. Any other id, including the view variable, returns
        // false without storing anything, and a value of another type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.app_intro.AppIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.app_intro.AppIntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings has no step for this bit, so the next pass only clears it. The click
            // handlers still see the new model because they read mViewModel on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * The argument is not stored, so mView keeps its current value.
     */
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.app_intro.AppIntroFragment View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no field event
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a flag set while the views below are
        // updated is kept for the next pass. For example, right after construction the flags are
        // 0x4 and both listeners are attached; after a later setViewModel they are 0x2 and nothing
        // changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.haveNeosAccountButton.setOnClickListener(mCallback16);
            this.joinNeosButton.setOnClickListener(mCallback15);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.app_intro.AppIntroViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLoginView();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_onboarding.ui.app_intro.AppIntroViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openRegisterView();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
