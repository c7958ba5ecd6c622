/*
 * Keeps a motion event row's two time texts in step with a SenseMotionEventsPairModel and a
 * SenseDeviceViewModel. Each setter marks its bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings takes and clears the mask, pulls the detected and cleared
 * events from the pair, formats both through the view model's getEventTime, and writes them into
 * tvDetectedTime and tvClearedTime. The constructor maps the views through the id table and ends
 * with invalidateAll so the first pass fills both times. Dirty bits: 0x1 item, 0x2 viewModel, 0x4
 * full invalidation.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;

public class SenseMotionEventItemBindingImpl extends SenseMotionEventItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0, 1 and 2 are left out of the table because the constructor reads them as the
        // root, the detected time view and the cleared time view, whose tags it then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.cl_detected, 4);
        sViewsWithIds.put(R.id.iv_detected, 5);
        sViewsWithIds.put(R.id.tv_detected, 6);
        sViewsWithIds.put(R.id.iv_detected_time, 7);
        sViewsWithIds.put(R.id.cl_cleared, 8);
        sViewsWithIds.put(R.id.iv_cleared, 9);
        sViewsWithIds.put(R.id.tv_cleared, 10);
        sViewsWithIds.put(R.id.iv_cleared_time, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    public SenseMotionEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array length, slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SenseMotionEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: bindings[2] becomes tvClearedTime and
        // bindings[1] becomes tvDetectedTime.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that located the two time views once mapping is done.
        this.tvClearedTime.setTag(null);
        this.tvDetectedTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; because the test in executeBindings covers all of 0x7,
                // any one bit triggers the full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.feature_sense_device.models.SenseMotionEventsPairModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel) variable);
        }
        else {
            // Ids other than item and viewModel are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable uk.co.elnero.android.feature_sense_device.models.SenseMotionEventsPairModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so bits set by a setter during binding carry into
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.feature_sense_device.models.SenseMotionEventsPairModel item = mItem;
        java.lang.String viewModelGetEventTimeItemDetected = null;
        uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel viewModel = mViewModel;
        java.lang.String viewModelGetEventTimeItemCleared = null;
        uk.co.elnero.android.core_data.backend.models.activity_feed.Event itemDetected = null;
        uk.co.elnero.android.core_data.backend.models.activity_feed.Event itemCleared = null;

        // After only setViewModel, dirtyFlags is 0x2 and 0x2 & 0x7 = 2, so both times are
        // recomputed even though the item did not change.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null pair both events stay null, but getEventTime is still called with
                // those nulls when a view model is present.
                if (item != null) {
                    // read item.detected
                    itemDetected = item.getDetected();
                    // read item.cleared
                    itemCleared = item.getCleared();
                }


                // With no view model both strings stay null and null is passed to both time views.
                if (viewModel != null) {
                    // read viewModel.getEventTime(itemDetected)
                    viewModelGetEventTimeItemDetected = viewModel.getEventTime(itemDetected);
                    // read viewModel.getEventTime(itemCleared)
                    viewModelGetEventTimeItemCleared = viewModel.getEventTime(itemCleared);
                }
        }
        // Both views are written in the same pass, so the detected and cleared times always come
        // from one snapshot of the variables.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClearedTime, viewModelGetEventTimeItemCleared);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetectedTime, viewModelGetEventTimeItemDetected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
