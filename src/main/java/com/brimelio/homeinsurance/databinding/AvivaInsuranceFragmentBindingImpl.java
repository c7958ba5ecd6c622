/*
 * Concrete binding for the insurance screen. It maps the layout's views into an array, stores the
 * six buttons, and routes each button's click through a numbered listener back to a method on the
 * bound fragment. A dirty-flag word drives rebinding: invalidateAll sets bit 0x2, which makes
 * executeBindings attach the listeners, while setView sets bit 0x1, which only records the
 * fragment. The flag word starts with every bit set, so hasPendingBindings reports true until the
 * first pass. Click handlers read mView at click time, so a fragment set after the listeners are
 * attached still gets clicks.
 */
package com.brimelio.homeinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.retail.android.R;

public class AvivaInsuranceFragmentBindingImpl extends AvivaInsuranceFragmentBinding implements com.brimelio.homeinsurance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is passed to mapBindings.
        sIncludes = null;
        // Views found by id get fixed slots 7 to 15 of the bindings array; slots 0 to 6 hold the
        // root and the six buttons, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginText, 7);
        sViewsWithIds.put(R.id.registerTextContainer, 8);
        sViewsWithIds.put(R.id.registerHereText1, 9);
        sViewsWithIds.put(R.id.firstDivider, 10);
        sViewsWithIds.put(R.id.claimMyAvivaText, 11);
        sViewsWithIds.put(R.id.secondDivider, 12);
        sViewsWithIds.put(R.id.policyButtonsContainer, 13);
        sViewsWithIds.put(R.id.thirdDivider, 14);
        sViewsWithIds.put(R.id.helpInfoText, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public AvivaInsuranceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AvivaInsuranceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by array index in the superclass parameter order. For example, slot 4
        // becomes claimMyAvivaButton, slot 1 loginButton, slot 2 contactUs and slot 6
        // termsAndConditionsButton.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[11]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (android.view.View) bindings[10]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[15]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[6]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that marked these views for lookup during mapping.
        this.claimMyAvivaButton.setTag(null);
        this.contactUs.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicyButton.setTag(null);
        this.registerHereButton.setTag(null);
        this.termsAndConditionsButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.brimelio.homeinsurance.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.brimelio.homeinsurance.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.brimelio.homeinsurance.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.brimelio.homeinsurance.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.brimelio.homeinsurance.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.brimelio.homeinsurance.generated.callback.OnClickListener(this, 2);
        // Marks a full rebind and schedules it, which is the only path that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 view flag is replaced by the
                // full-rebind bit; the stored fragment itself is unaffected.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether for the view or a full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than 5 returns false, so the caller knows the value was not taken.
        boolean variableSet = true;
        // 5 is the binding variable id of "view"
        if (5 == variableId) {
            setView((com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment View) {
        this.mView = View;
        // The flag is set under the same lock that executeBindings uses to read and clear the
        // flags, so the bit is either seen by a running pass or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5 and schedules a rebind; for this bit alone the rebind
        // changes no view.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so changes that arrive during the pass
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a later setView alone sets 0x1 and skips
        // this block, which still works because each handler reads mView when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // batch finished
            this.claimMyAvivaButton.setOnClickListener(mCallback4);
            this.contactUs.setOnClickListener(mCallback2);
            this.loginButton.setOnClickListener(mCallback1);
            this.privacyPolicyButton.setOnClickListener(mCallback5);
            this.registerHereButton.setOnClickListener(mCallback3);
            this.termsAndConditionsButton.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id; an id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                // A click before any fragment is bound, or after the view variable is set back to
                // null, is ignored.
                if (viewJavaLangObjectNull) {




                    view.loginOnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // The same null guard applies in every case, so each button calls its fragment
                    // method only while a fragment is bound.
                    view.contactUsOnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.registerOnClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view
                com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.claimMyAvivaOnClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.privacyPolicyOnClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view
                com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.termsAndConditionsOnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
