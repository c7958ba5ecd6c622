/*
 * Concrete binding for the help layout. It maps the view tree into an 8-slot array, hands slots 1
 * to 7 to the base constructor and keeps the ScrollView root from slot 0. No click listener or
 * other expression is attached, so a binding pass does nothing beyond clearing the dirty flags.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.BR;
import uk.co.elnero.android.feature_auto_arming.R;

public class AutoArmingHelpFragmentBindingImpl extends AutoArmingHelpFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is found through this table, including the close button at
        // slot 7. In the intro and battery layouts, by contrast, the buttons are read directly.
        sViewsWithIds.put(R.id.ivAutoArmingHome, 1);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText, 2);
        sViewsWithIds.put(R.id.ivAutoArmingMap, 3);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText1, 4);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText2, 5);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText3, 6);
        sViewsWithIds.put(R.id.btnAutoArmingCloseButton, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts at -1 and is reset to 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AutoArmingHelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 for the root and slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AutoArmingHelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the close button, is passed first because the base constructor takes it first.
        // The rest follow the base parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag this binding uses. hasPendingBindings reports true until the
                // next executeBindings.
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
     * Returns true for BR.view and BR.viewModel and false for any other id. A value of the wrong
     * class throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHelpFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHelpFragment View) {
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so the only step is to clear every pending bit under the lock,
        // which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
