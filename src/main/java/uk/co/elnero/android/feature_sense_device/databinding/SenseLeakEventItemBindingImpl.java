/*
 * Keeps one leak event row's time text in step with its two variables, an Event item and a
 * SenseDeviceViewModel. Each setter records a bit in the shared mDirtyFlags mask under the object
 * lock and requests a rebind. executeBindings later takes and clears that mask, asks the view
 * model for the event's time string and writes it into tvTime. The constructor finds the row's
 * views through mapBindings using the id table, passes them to the parent in its parameter order,
 * and ends with invalidateAll so the first pass binds the time even before any variable is set.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;

public class SenseLeakEventItemBindingImpl extends SenseLeakEventItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 and 1 are absent because the
        // constructor treats them as the root and the time view, whose tags it then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.v_decorator, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.iv_time, 6);
        sViewsWithIds.put(R.id.tv_status_summary, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public SenseLeakEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SenseLeakEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false. The casts must follow the parent's parameter order; bindings[1] becomes tvTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located the root and time view, once the mapping no longer needs
        // them.
        this.rootLayout.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Without this, nothing would be written to tvTime until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping item and viewModel bits; that is harmless
                // because executeBindings tests all three bits, 0x7, together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout has no variable for, so a caller can tell the id was
        // not handled.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // An object of the wrong type fails here with a ClassCastException.
            setItem((uk.co.elnero.android.core_data.backend.models.activity_feed.Event) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.activity_feed.Event Item) {
        // The field is written outside the lock and only the flag inside it.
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
            // Copying and zeroing in one locked step means a setter called during this pass sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.core_data.backend.models.activity_feed.Event item = mItem;
        java.lang.String viewModelGetEventTimeItem = null;
        uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel viewModel = mViewModel;

        // After only setItem, dirtyFlags is 0x1 and 0x1 & 0x7 = 1, so the time is recomputed; with
        // no view model the string stays null and null is passed to tvTime.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEventTime(item)
                    viewModelGetEventTimeItem = viewModel.getEventTime(item);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelGetEventTimeItem);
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
