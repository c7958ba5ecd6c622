/*
 * Concrete binding for the intro layout. It maps the view tree into an 8-slot array, passes slots
 * 1 to 7 to the base constructor and attaches click callbacks to the enable and not-now buttons.
 * Pending work is kept as bits in mDirtyFlags under this object's lock: invalidateAll sets the
 * full-refresh bit 0x4, setView sets 0x1, and executeBindings takes and clears them together.
 * Listeners are attached only when 0x4 is present, and the constructor's final invalidateAll makes
 * sure the first pass sees it. Clicks arrive at _internalCallbackOnClick with source id 1 or 2 and
 * are forwarded to the current fragment.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.BR;
import uk.co.elnero.android.feature_auto_arming.R;

public class AutoArmingFragmentBindingImpl extends AutoArmingFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 hold views found by id. Slot 0 is the ScrollView root and slots 1 and 2 are
        // the buttons, which the constructor reads directly.
        sViewsWithIds.put(R.id.ivAutoArmingHome, 3);
        sViewsWithIds.put(R.id.tvAutoArmingTitle1, 4);
        sViewsWithIds.put(R.id.tvAutoArmingInstructions1, 5);
        sViewsWithIds.put(R.id.ivAutoArmingMap, 6);
        sViewsWithIds.put(R.id.tvAutoArmingInstructions2, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AutoArmingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, which covers every index used in sViewsWithIds and in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AutoArmingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. For example,
        // tvAutoArmingTitle1 is slot 4 but is passed last, and the two instruction texts come from
        // slots 5 and 7.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.btnAutoArmingEnableButton.setTag(null);
        this.btnAutoArmingNotNowButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        mCallback6 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 from setView is folded into the
                // full refresh.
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

    /**
     * Returns false for any BR id other than view or viewModel. A value of the wrong class fails
     * at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed. executeBindings acts only on 0x4, so the new
            // fragment takes effect through mView at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and resets it under the lock, so a setView that races with a bind
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAutoArmingEnableButton.setOnClickListener(mCallback5);
            this.btnAutoArmingNotNowButton.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        // Reached from btnAutoArmingEnableButton through mCallback5.
        case 1: {
            // localize variables for thread safety
            // view != null
            boolean viewJavaLangObjectNull = false;
            // view
            uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment view = mView;
            // view != null
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {
                view.onAutoArmingSetup();
            }
            break;
        }
        // Reached from btnAutoArmingNotNowButton through mCallback6. As in case 1, a null mView
        // turns the click into a no-op.
        case 2: {
            // localize variables for thread safety
            // view != null
            boolean viewJavaLangObjectNull1 = false;
            // view
            uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment view1 = mView;
            // view != null
            viewJavaLangObjectNull1 = (view1) != (null);
            if (viewJavaLangObjectNull1) {
                view1.onAutoArmingSetupDismissed();
            }
            break;
        }
        }
    }
}
