/*
 * Binds the location rationale layout. The constructor maps all nine views by their tags, creates
 * two click listeners with source ids 1 and 2, and marks a setup pass; executeBindings then
 * attaches the listeners to the enable and not-now buttons. setView stores the fragment that
 * clicks go to. The click handler reads that fragment at click time and picks the fragment method
 * by source id. Dirty flags are read and written only under the binding's lock.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.BR;

/**
 * The enable button opens the app settings and the not-now button continues to the home screen.
 * The rationale image and texts carry no ids, so all views are found by their tags.
 */
public class LocationRationalFragmentBindingImpl extends LocationRationalFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    private long mDirtyFlags = -1L;

    public LocationRationalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, one for each view passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LocationRationalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to find the views, as for any bound view.
        for (int i = 0; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // listeners
        mCallback3 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to the enable button and id 2 to the not-now button, as wired in
        // executeBindings.
        mCallback4 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x4, replacing the all-ones start value, so the first
                // pass attaches both listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalViewModel) variable);
        }
        else {
            // Unknown ids return false. An object of the wrong type makes the cast above throw.
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment View) {
        this.mView = View;
        synchronized(this) {
            // Marks only the view bit. executeBindings acts on 0x4 alone, so a new fragment takes
            // effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setter called during this pass
            // schedules a fresh one.
            mDirtyFlags = 0;
        }
        // Example: after construction plus setView the flags are 0x5, which includes 0x4, so both
        // listeners are set; a later setView leaves 0x1 and nothing is rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAutoArmingEnableButton.setOnClickListener(mCallback3);
            this.btnAutoArmingNotNowButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment view = mView;
        // With no fragment set, the click is dropped. Source ids other than 1 and 2 are ignored as
        // well.
        if ((view) != (null)) {
            switch(sourceId) {
            case 1: {
                view.onSettingSelected();
                break;
            }
            case 2: {
                view.onContinue();
                break;
            }
            }
        }
    }
}
