/*
 * Binds the home-address form layout by mapping the inflated views into slots. It copies the
 * current home's address lines, postcode and city from the view model's repository into four text
 * fields, and sets the done button's visibility from the tenant settings. Clicks on that button go
 * to the fragment's onChangeSaveAddressCLicked. Setters record each change as a bit in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the lock and
 * redoes only the work they ask for. The click handler reads the fragment when the click happens,
 * so setting the view needs no rebinding work.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.BR;
import uk.co.elnero.android.feature_auto_arming.R;
import uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener;

public class AutoArmingHomeAddressFragmentBindingImpl extends AutoArmingHomeAddressFragmentBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the privacy text and the progress bar in slots 6 and 7 of the bindings array. Neither
     * has a binding expression, so both are located by their ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvAutoArmingAddressPrivacy, 6);
        sViewsWithIds.put(R.id.pbAutoArmingHomeAddress, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is the one listener for the done button, with source id 1. It forwards each click to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public AutoArmingHomeAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 is the root layout, 1 to 5 are the bound views, and 6 and 7
        // are the id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AutoArmingHomeAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag of each view that is now held in a field.
        this.btnAutoArmingAddressDone.setTag(null);
        this.etAutoArmingAddressLine1.setTag(null);
        this.etAutoArmingAddressLine2.setTag(null);
        this.etAutoArmingAddressPostcode.setTag(null);
        this.etAutoArmingTown.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings both attaches the click listener and fills the fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own is enough, because both checks in executeBindings test it and
                // so every binding is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll until executeBindings takes and zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than view or viewModel returns false and leaves nothing set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 matches neither mask 0x6 nor 0x4, so executeBindings does no work for it.
            // The new fragment is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass re-reads the address and the
            // visibility. It does not re-attach the click listener, because that needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock matters: a setter that runs during
        // the pass adds fresh bits that cause another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when any link is null, whether the view model, comp, the repository,
        // the current home or the tenant manager. Visibility stays 0, which is View.VISIBLE, and
        // all four fields receive null text.
        int viewModelVisibilitySettingsEditAddressSectionVisibility = 0;
        java.lang.String stringUtilsJavaLangStringAddressline2 = null;
        java.lang.String viewModelCurrentHomeAddressline1 = null;
        java.lang.String viewModelCurrentHomePostcode = null;
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel viewModel = mViewModel;
        uk.co.elnero.android.core_data.backend.models.home.Home viewModelCurrentHome = null;
        uk.co.elnero.android.core_tenant.TenantManager viewModelCore_tenantTenantManager = null;
        uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent viewModelComp = null;
        uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository viewModelCoreInjectionModulesRepositoriesRepositoriesHomeRepository = null;
        java.lang.String viewModelCurrentHomeCity = null;

        // Example: after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x6 is 0x2, so this block
        // runs. After setView alone it is 0x1, and the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.comp
                viewModelComp = viewModel.comp;
            }

            if (viewModelComp != null) {
                // read viewModel.comp.homeRepository()
                viewModelCoreInjectionModulesRepositoriesRepositoriesHomeRepository = viewModelComp.homeRepository();
                // read viewModel.comp.tenantManager()
                viewModelCore_tenantTenantManager = viewModelComp.tenantManager();
            }

            if (viewModelCoreInjectionModulesRepositoriesRepositoriesHomeRepository != null) {
                // read viewModel.comp.homeRepository().getCurrentHome()
                viewModelCurrentHome = viewModelCoreInjectionModulesRepositoriesRepositoriesHomeRepository.getCurrentHome();
            }

            if (viewModelCore_tenantTenantManager != null) {
                // read viewModel.comp.tenantManager().getSettingsEditAddressSectionVisibility()
                viewModelVisibilitySettingsEditAddressSectionVisibility = viewModelCore_tenantTenantManager.getSettingsEditAddressSectionVisibility();
            }

            if (viewModelCurrentHome != null) {
                // read viewModel.comp.homeRepository().getCurrentHome().getAddressline2()
                stringUtilsJavaLangStringAddressline2 = viewModelCurrentHome.getAddressline2();
                // read viewModel.comp.homeRepository().getCurrentHome().getCity()
                viewModelCurrentHomeCity = viewModelCurrentHome.getCity();
                // read viewModel.comp.homeRepository().getCurrentHome().getAddressline1()
                viewModelCurrentHomeAddressline1 = viewModelCurrentHome.getAddressline1();
                // read viewModel.comp.homeRepository().getCurrentHome().getPostcode()
                viewModelCurrentHomePostcode = viewModelCurrentHome.getPostcode();
            }
        }

        // Only invalidateAll sets 0x4, so the listener is attached on the first bind and after
        // each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAutoArmingAddressDone.setOnClickListener(clickCallback);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // The visibility comes from the tenant manager, while the four texts come from the
                // current home.
                this.btnAutoArmingAddressDone.setVisibility((viewModelVisibilitySettingsEditAddressSectionVisibility));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAutoArmingAddressLine1, viewModelCurrentHomeAddressline1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAutoArmingAddressLine2, stringUtilsJavaLangStringAddressline2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAutoArmingAddressPostcode, viewModelCurrentHomePostcode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAutoArmingTown, viewModelCurrentHomeCity);
        }
    }
    /**
     * sourceId is not checked because clickCallback, with id 1, is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment view = mView;


        viewJavaLangObjectNull = (view) != (null);
        // A click before any fragment is set, or after it is set to null, does nothing.
        if (viewJavaLangObjectNull) {


            view.onChangeSaveAddressCLicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
