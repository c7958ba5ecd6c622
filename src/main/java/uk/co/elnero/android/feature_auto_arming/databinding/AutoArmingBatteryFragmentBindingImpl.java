/*
 * Concrete binding for the battery-settings layout. It maps the view tree into a 19-slot array,
 * passes those slots up to the base constructor and wires the two buttons to click callbacks.
 * Pending work is kept as bits in mDirtyFlags under this object's lock: setView and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears all the bits in one step.
 * Only bit 0x4, set by invalidateAll, leads to work, which is attaching the two listeners. Each
 * click returns through _internalCallbackOnClick with the source id given at construction and is
 * forwarded to the current fragment, if one is set.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.BR;
import uk.co.elnero.android.feature_auto_arming.R;

/**
 * Implements the click Listener so that the two OnClickListener objects built in the constructor
 * can call back into this binding with their source id.
 */
public class AutoArmingBatteryFragmentBindingImpl extends AutoArmingBatteryFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids from the layout and values are their slots in the bindings array.
        // Slots 0, 1 and 2 (the root and the two buttons) are not listed; the constructor reads
        // them directly and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAutoArmingBatteryText, 3);
        sViewsWithIds.put(R.id.tvAutoArmingBatteryText1, 4);
        sViewsWithIds.put(R.id.batteryInfoImage, 5);
        sViewsWithIds.put(R.id.ivInfoBackArrow, 6);
        sViewsWithIds.put(R.id.tvInfoText, 7);
        sViewsWithIds.put(R.id.tvInfoTextCursor, 8);
        sViewsWithIds.put(R.id.ivInfoClose, 9);
        sViewsWithIds.put(R.id.tvInfoText2, 10);
        sViewsWithIds.put(R.id.tvAutoArmingBatteryText2, 11);
        sViewsWithIds.put(R.id.batteryInfoImage2, 12);
        sViewsWithIds.put(R.id.ivTickNotSelected, 13);
        sViewsWithIds.put(R.id.tvInfoOptimiseText, 14);
        sViewsWithIds.put(R.id.ivTickSelected, 15);
        sViewsWithIds.put(R.id.tvInfoDontOptimiseText, 16);
        sViewsWithIds.put(R.id.tvInfoCancelText, 17);
        sViewsWithIds.put(R.id.tvInfoDoneText, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Starts with every bit set (-1). The constructor's invalidateAll then replaces it with 0x4,
     * so the first executeBindings attaches the listeners.
     */
    private long mDirtyFlags = -1L;

    public AutoArmingBatteryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18, which matches the highest index,
        // 18, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AutoArmingBatteryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Consistent with that, onFieldChange returns false
        // for every call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[11]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[17]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[18]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[16]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[14]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[7]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[10]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[8]
            );
        // The two buttons and the ScrollView root have no entry in the id table. Their tags are
        // cleared here once mapBindings has put them in slots 1, 2 and 0.
        this.btnBatterySettings.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback14 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        mCallback15 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 and requests a rebind, and that rebind is what attaches mCallback14 and
        // mCallback15.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bit, such as 0x1 from setView, is
                // replaced by the single full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This is true from construction until executeBindings
            // clears the flags, and again after each setView or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id other than view or viewModel, so the
     * caller can tell the value was ignored. A value of the wrong class throws ClassCastException
     * at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment View) {
        // The fragment is stored before the flag is raised. Bit 0x1 is set, but executeBindings
        // acts only on 0x4, so a new fragment takes effect at the next click through mView rather
        // than by re-attaching listeners.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a bit raised while binding runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setView alone dirtyFlags is 0x1; 0x1 & 0x4 is 0, so nothing runs.
        // After invalidateAll it is 0x4 and both listeners are attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBatterySettings.setOnClickListener(mCallback14);
            this.btnClose.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 calls batterySettings() and case 2 calls goBackToHomeFragment() on the fragment
        // read from mView. A click with no fragment set is dropped, and any other source id falls
        // through without effect.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // view != null
            boolean viewJavaLangObjectNull = false;
            // view
            uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment view = mView;
            // view != null
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {
                view.batterySettings();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // view != null
            boolean viewJavaLangObjectNull1 = false;
            // view
            uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment view1 = mView;
            // view != null
            viewJavaLangObjectNull1 = (view1) != (null);
            if (viewJavaLangObjectNull1) {
                view1.goBackToHomeFragment();
            }
            break;
        }
        }
    }
}
