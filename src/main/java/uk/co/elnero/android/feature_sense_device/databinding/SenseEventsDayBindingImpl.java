/*
 * Shows the date of the day model held in mItem as the header text, while the RecyclerView is
 * found by id and handed to the base constructor. executeBindings snapshots and clears the dirty
 * bits under the lock, then reads the date only when the item bit or the full-invalidation bit is
 * set.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.R;

public class SenseEventsDayBindingImpl extends SenseEventsDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_events is found by id into slot 2; slots 0 and 1 are the root and the header.
        sViewsWithIds.put(R.id.rv_events, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SenseEventsDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SenseEventsDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x5. For example, after the constructor, dirty 0x4 masked
                // with 0x5 gives 0x4, so the header is set on the first pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variable id, so no variable is accepted through this path.
        return false;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.feature_sense_device.models.SenseEventsDayModel item = mItem;
        java.lang.String itemDate = null;

        // 0x5 combines the item bit 0x1 with the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemDate null, and the header is then given null text.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                }


        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The header text is set to the item's date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, itemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
