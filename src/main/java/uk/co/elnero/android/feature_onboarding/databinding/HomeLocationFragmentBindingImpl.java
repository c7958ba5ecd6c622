/*
 * Connects the home-location screen's layout to a RegisterViewModel. Its one live value, the view
 * model's pbVisibility LiveData, sets the progress bar's visibility. setViewModel, the LiveData
 * change callback and invalidateAll each set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, then updates only the progress bar: 0x1 means
 * pbVisibility changed, 0x4 a new view model, and 0x8 a full refresh.
 */
package uk.co.elnero.android.feature_onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_onboarding.BR;
import uk.co.elnero.android.feature_onboarding.R;

public class HomeLocationFragmentBindingImpl extends HomeLocationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots 2 to 8 of the bindings array. Slot 0 (the root
        // layout) and slot 1 (the progress bar) are not listed, and those two are the only views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.home_info_confirmation_address, 6);
        sViewsWithIds.put(R.id.home_map_view, 7);
        sViewsWithIds.put(R.id.home_info_confirmation_picker_button, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields and matches the single registration id 0 used for
        // pbVisibility. Views are passed in the base class's parameter order, not slot order, so
        // each cast must keep its own slot number.
        super(bindingComponent, root, 1
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[6]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[8]
            , (com.google.android.gms.maps.MapView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomToolBar) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setView((uk.co.elnero.android.feature_onboarding.ui.register.home_location.HomeLocationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the fragment only so setVariable can route BR.view. Nothing is stored and no rebind
     * is asked for, because no binding expression here reads it.
     */
    public void setView(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.home_location.HomeLocationFragment View) {
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot given to updateLiveDataRegistration for
                // pbVisibility, so change notices for that LiveData arrive here; any other id
                // returns false and records nothing.
                return onChangeViewModelPbVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPbVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPbVisibility, int fieldId) {
        // LiveData changes are reported with BR._all. Only then is bit 0x1 set and true returned
        // so a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPbVisibilityGet = null;
        uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPbVisibility = null;
        int viewModelPbVisibilityGetUnboxed = 0;

        // 0xd is 0x1 | 0x4 | 0x8, so a pbVisibility change, a new view model or invalidateAll all
        // cause the value to be read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.pbVisibility
                    viewModelPbVisibility = viewModel.getPbVisibility();
                }
                // Registering on every pass moves the observer off a replaced view model's
                // LiveData. With a null view model this passes null and observing stops.
                updateLiveDataRegistration(0, viewModelPbVisibility);


                if (viewModelPbVisibility != null) {
                    // read viewModel.pbVisibility.get()
                    viewModelPbVisibilityGet = viewModelPbVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pbVisibility.get())
                viewModelPbVisibilityGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPbVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The unboxed value is used directly as a View visibility constant. For example, a
            // null view model or an unset LiveData gives null, safeUnbox turns it into 0, which is
            // View.VISIBLE, so the bar shows.
            this.progressBar.setVisibility(viewModelPbVisibilityGetUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pbVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
