/*
 * Binds the payment status layout to SubscriptionPaymentStatusFragment, with one click listener on
 * the action button that calls onBottomNavButtonClicked. The constructor locates the views through
 * mapBindings, creates the listener with id 1 and calls invalidateAll. That sets bit 0x2, which
 * tells executeBindings to attach the listener. setView stores the fragment and marks bit 0x1, but
 * the pass ignores that bit because the click callback reads mView when the tap happens. Every
 * access to mDirtyFlags is under synchronized(this).
 */
package uk.co.elnero.android.feature_subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_subscription.BR;
import uk.co.elnero.android.feature_subscription.R;

public class FragmentSubscriptionPaymentStatusBindingImpl extends FragmentSubscriptionPaymentStatusBinding implements uk.co.elnero.android.feature_subscription.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids take slots 2 to 4. Slot 0 is the root and slot 1 the action button,
        // so mapBindings fills 5 slots.
        sViewsWithIds.put(R.id.payment_status_icon, 2);
        sViewsWithIds.put(R.id.payment_status_title, 3);
        sViewsWithIds.put(R.id.payment_status_description, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentSubscriptionPaymentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionPaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: the description is bindings[4], while
        // the icon is bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            );
        // The tag used to locate the button is cleared now that the button is held in
        // actionButton.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new uk.co.elnero.android.feature_subscription.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the listener bit. The view bit 0x1 stays clear, because a new fragment
                // needs no rebind.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than view returns false and changes nothing.
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_subscription.ui.payment_status.SubscriptionPaymentStatusFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_subscription.ui.payment_status.SubscriptionPaymentStatusFragment View) {
        this.mView = View;
        synchronized(this) {
            // This schedules a pass that does nothing for this bit alone. The fragment is read
            // from mView at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a bit set by a concurrent setter
            // for a later pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.actionButton.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        uk.co.elnero.android.feature_subscription.ui.payment_status.SubscriptionPaymentStatusFragment view = mView;
        // A tap before setView is called, or after null is set, is dropped.
        if ((view) != (null)) {
            // view.onBottomNavButtonClicked()
            view.onBottomNavButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
