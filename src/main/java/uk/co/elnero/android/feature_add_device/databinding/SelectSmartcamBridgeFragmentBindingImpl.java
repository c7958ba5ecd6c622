/*
 * Keeps a smartcam bridge selection screen in step with four LiveData values exposed by its
 * fragment: refreshing, progress bar visibility, list visibility and no-results visibility.
 * Setting the fragment or view model, or a change to any observed LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, rereads and
 * re-registers the affected LiveData and updates only the matching views. The bits are 0x1
 * refreshing, 0x2 progress bar, 0x4 list, 0x8 no-results, 0x10 fragment, 0x20 view model and 0x40
 * full. A pull-to-refresh is routed to _internalCallbackOnRefresh, which asks the view model to
 * reload the camera bridges.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;

/**
 * Implements the refresh Listener so the swipe listener object can hand the gesture back to this
 * binding.
 */
public class SelectSmartcamBridgeFragmentBindingImpl extends SelectSmartcamBridgeFragmentBinding implements uk.co.elnero.android.feature_add_device.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so that mapBindings can still place
     * them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts infoText at index 5, after the five tagged views at 0 to 4.
        sViewsWithIds.put(R.id.infoText, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Swipe listener with source id 1, attached on a full rebind only.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback23;

    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectSmartcamBridgeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root layout, 1 swipe container, 2 list, 3 progress bar, 4 no-results text and
        // 5 infoText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private SelectSmartcamBridgeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData slots: 0 refreshing, 1 progress bar, 2 list and 3 no-results. These must
        // line up with the onFieldChange cases and the updateLiveDataRegistration ids.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root layout carries no expressions but is kept so that its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbSmartcamBridges.setTag(null);
        this.rvSmartcamBridgesResults.setTag(null);
        this.swipeContainer.setTag(null);
        this.tvSmartcamBridgesNoResults.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new uk.co.elnero.android.feature_add_device.generated.callback.OnRefreshListener(this, 1);
        // mCallback23 is assigned before this call, so the first pass, triggered by bit 0x40, can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x40 alone; that bit belongs to every mask in
                // executeBindings, so nothing is left out.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(@Nullable uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x10 appears in all four LiveData masks, so a different fragment makes every
            // LiveData be fetched and observed again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 belongs to no mask; the new view model is only used when the next refresh
            // gesture arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for an id this layout does not declare. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number the LiveData was registered under in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSrlRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewPbVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewRvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewNoResultsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSrlRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewSrlRefreshing, int fieldId) {
        // Only BR._all marks the bit and returns true, telling the caller that a rebind is needed;
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPbVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewPbVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewRvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoResultsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewNoResultsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means updates that land during this pass raise new
            // bits instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewSrlRefreshing = null;
        uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeFragment view = mView;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewPbVisibility = null;
        boolean viewSrlRefreshingGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewNoResultsVisibility = null;
        java.lang.Integer viewRvVisibilityGetValue = null;
        int viewRvVisibilityGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewRvVisibility = null;
        int viewNoResultsVisibilityGet = 0;
        java.lang.Integer viewNoResultsVisibilityGetValue = null;
        java.lang.Boolean viewSrlRefreshingGetValue = null;
        int viewPbVisibilityGet = 0;
        java.lang.Integer viewPbVisibilityGetValue = null;

        // 0x5f is the four LiveData bits plus 0x10 and 0x40. If only the view model bit is
        // pending, all reads are skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // For example, after setView the flags are 0x10, which hits 0x51, 0x52, 0x54 and 0x58,
            // so all four blocks run. A lone refreshing change (0x1) hits only this block.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (view != null) {
                        // read view.srlRefreshing
                        viewSrlRefreshing = view.getSrlRefreshing();
                    }
                    // Slot 0 now observes the LiveData just read, which may be null, and drops
                    // whatever it watched before.
                    updateLiveDataRegistration(0, viewSrlRefreshing);


                    // With no fragment, no LiveData or no value yet, the Boolean stays null and
                    // safeUnbox yields false.
                    if (viewSrlRefreshing != null) {
                        // read view.srlRefreshing.getValue()
                        viewSrlRefreshingGetValue = viewSrlRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.srlRefreshing.getValue())
                    viewSrlRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewSrlRefreshingGetValue);
            }
            // Progress bar block: runs for bit 0x2, a new fragment or a full invalidate.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (view != null) {
                        // read view.pbVisibility
                        viewPbVisibility = view.getPbVisibility();
                    }
                    // Slot 1 pairs with case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewPbVisibility);


                    // A missing Integer unboxes to 0, which is View.VISIBLE.
                    if (viewPbVisibility != null) {
                        // read view.pbVisibility.getValue()
                        viewPbVisibilityGetValue = viewPbVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.pbVisibility.getValue())
                    viewPbVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewPbVisibilityGetValue);
            }
            // List block: runs for bit 0x4, a new fragment or a full invalidate.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (view != null) {
                        // read view.rvVisibility
                        viewRvVisibility = view.getRvVisibility();
                    }
                    // Slot 2 pairs with case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewRvVisibility);


                    // Same fallback as above: with no value the list is made visible.
                    if (viewRvVisibility != null) {
                        // read view.rvVisibility.getValue()
                        viewRvVisibilityGetValue = viewRvVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.rvVisibility.getValue())
                    viewRvVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewRvVisibilityGetValue);
            }
            // No-results block: runs for bit 0x8, a new fragment or a full invalidate.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (view != null) {
                        // read view.noResultsVisibility
                        viewNoResultsVisibility = view.getNoResultsVisibility();
                    }
                    // Slot 3 pairs with case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewNoResultsVisibility);


                    // No value here also means 0, so the no-results text shows.
                    if (viewNoResultsVisibility != null) {
                        // read view.noResultsVisibility.getValue()
                        viewNoResultsVisibilityGetValue = viewNoResultsVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.noResultsVisibility.getValue())
                    viewNoResultsVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewNoResultsVisibilityGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x52L) != 0) {

            // Shares its mask with the read block, so only a freshly computed visibility is
            // applied.
            this.pbSmartcamBridges.setVisibility(viewPbVisibilityGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Applied under mask 0x54, matching the read of the list LiveData.
            this.rvSmartcamBridgesResults.setVisibility(viewRvVisibilityGet);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            this.swipeContainer.setOnRefreshListener(mCallback23);
        }
        // Refreshing is applied on its own bit, a new fragment or a full invalidate.
        if ((dirtyFlags & 0x51L) != 0) {

            this.swipeContainer.setRefreshing(viewSrlRefreshingGet);
        }
        // Applied under mask 0x58, matching the read of the no-results LiveData.
        if ((dirtyFlags & 0x58L) != 0) {

            this.tvSmartcamBridgesNoResults.setVisibility(viewNoResultsVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        uk.co.elnero.android.feature_add_device.ui.camera_bridge.SelectSmartcamBridgeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one refresh source exists, so sourceId is ignored. A swipe with no view model bound
        // triggers no reload.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Calls the view model bound at gesture time to fetch the camera bridges again.
            viewModel.reloadCameraBridges();
        }
    }
}
