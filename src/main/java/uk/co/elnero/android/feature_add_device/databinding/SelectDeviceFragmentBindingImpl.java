/*
 * Keeps a device selection screen in step with four LiveData values exposed by its fragment:
 * refreshing, progress bar visibility, list visibility and no-results visibility. setView and
 * setViewModel, and changes to any observed LiveData, each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then rereads and re-registers only the affected LiveData and applies the
 * values to the views. The bits are 0x1 to 0x8 for the four LiveData, 0x10 for the fragment, 0x20
 * for the view model and 0x40 for a full invalidate. A pull-to-refresh comes back through
 * _internalCallbackOnRefresh and asks the view model to reload devices.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_add_device.BR;

/**
 * Implements the refresh Listener so the swipe listener object can call back into this binding.
 */
public class SelectDeviceFragmentBindingImpl extends SelectDeviceFragmentBinding implements uk.co.elnero.android.feature_add_device.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Swipe listener with source id 1. It is attached only on a full rebind and forwards to
     * _internalCallbackOnRefresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback24;

    /**
     * All bits set until the constructor's invalidateAll, so the binding always reports pending
     * work before its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectDeviceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views by tag: 0 is the root layout, 1 the swipe container, 2 the list, 3 the
        // progress bar and 4 the no-results text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private SelectDeviceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each observed LiveData: 0 refreshing, 1 progress bar, 2
        // list and 3 no-results. These match the cases in onFieldChange and the slot ids given to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root layout has no binding expressions but is still held, so that its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbSelectDevice.setTag(null);
        this.rvSelectDeviceResults.setTag(null);
        this.swipeContainer.setTag(null);
        this.tvSelectDeviceNoResults.setTag(null);
        // Tags the root view so that this binding can later be found from it.
        setRootTag(root);
        // listeners
        mCallback24 = new uk.co.elnero.android.feature_add_device.generated.callback.OnRefreshListener(this, 1);
        // The listener field must be assigned first, because the first pass attaches it when it
        // sees bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and it belongs to every mask in executeBindings, so the first
                // pass reads all four LiveData and sets the listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any pending bit, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(@Nullable uk.co.elnero.android.feature_add_device.ui.select_device.SelectDeviceFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x10 belongs to all four LiveData masks (0x51, 0x52, 0x54, 0x58). A new fragment
            // makes every LiveData be fetched and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in no mask, so a new view model changes no view; it is only read when a
            // refresh fires.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Unknown ids return false and leave the binding untouched; a mistyped value fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_add_device.ui.select_device.SelectDeviceFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot number that a LiveData was registered under to its handler. The casts hold
        // only while the slot ids here match those in executeBindings.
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
        // Reacts only when the field id is BR._all. Only then does it set the bit and return true
        // to say that a rebind is needed; any other id returns false.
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
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewSrlRefreshing = null;
        uk.co.elnero.android.feature_add_device.ui.select_device.SelectDeviceFragment view = mView;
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

        // 0x5f covers bits 0x1 to 0x10 and 0x40. When only the view model bit 0x20 is pending,
        // every read is skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 is refreshing plus fragment plus full. For example, when the refreshing
            // LiveData emits, only 0x1 is set: this block runs and setRefreshing is called, while
            // masks 0x52, 0x54 and 0x58 miss it and leave the other views untouched.
            if ((dirtyFlags & 0x51L) != 0) {

                    // With no fragment the LiveData stays null.
                    if (view != null) {
                        // read view.srlRefreshing
                        viewSrlRefreshing = view.getSrlRefreshing();
                    }
                    // Puts the LiveData just read, possibly null, into slot 0 in place of whatever
                    // that slot held. A swapped fragment's old LiveData then stops driving this
                    // view.
                    updateLiveDataRegistration(0, viewSrlRefreshing);


                    // A null fragment, a null LiveData or an unset value all leave a null Boolean,
                    // which safeUnbox turns into false (not refreshing).
                    if (viewSrlRefreshing != null) {
                        // read view.srlRefreshing.getValue()
                        viewSrlRefreshingGetValue = viewSrlRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.srlRefreshing.getValue())
                    viewSrlRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewSrlRefreshingGetValue);
            }
            // 0x52 is progress bar plus fragment plus full.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (view != null) {
                        // read view.pbVisibility
                        viewPbVisibility = view.getPbVisibility();
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewPbVisibility);


                    // A missing value unboxes to 0, which is View.VISIBLE, so the progress bar
                    // shows when nothing is supplied.
                    if (viewPbVisibility != null) {
                        // read view.pbVisibility.getValue()
                        viewPbVisibilityGetValue = viewPbVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.pbVisibility.getValue())
                    viewPbVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewPbVisibilityGetValue);
            }
            // 0x54 is list visibility plus fragment plus full.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (view != null) {
                        // read view.rvVisibility
                        viewRvVisibility = view.getRvVisibility();
                    }
                    // Slot 2 must match case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewRvVisibility);


                    // As with the progress bar, a missing value ends up as 0, so the list is
                    // shown.
                    if (viewRvVisibility != null) {
                        // read view.rvVisibility.getValue()
                        viewRvVisibilityGetValue = viewRvVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.rvVisibility.getValue())
                    viewRvVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewRvVisibilityGetValue);
            }
            // 0x58 is no-results visibility plus fragment plus full.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (view != null) {
                        // read view.noResultsVisibility
                        viewNoResultsVisibility = view.getNoResultsVisibility();
                    }
                    // Slot 3 must match case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewNoResultsVisibility);


                    // A missing value again unboxes to 0, so the no-results text is visible by
                    // default.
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

            // Uses the same mask as the read block, so a visibility value is only applied when it
            // has just been computed.
            this.pbSelectDevice.setVisibility(viewPbVisibilityGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.rvSelectDeviceResults.setVisibility(viewRvVisibilityGet);
        }
        // The listener is final, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            this.swipeContainer.setOnRefreshListener(mCallback24);
        }
        // Applies the refreshing state whenever the refreshing LiveData, the fragment or a full
        // invalidate is pending.
        if ((dirtyFlags & 0x51L) != 0) {

            this.swipeContainer.setRefreshing(viewSrlRefreshingGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.tvSelectDeviceNoResults.setVisibility(viewNoResultsVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // There is only one refresh source, so sourceId is not checked. Without a view model the
        // swipe reloads nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Asks the view model currently bound, read at gesture time, to reload devices.
            viewModel.reloadDevices();
        }
    }
}
