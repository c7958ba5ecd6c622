/*
 * Fills a device family layout: executeBindings writes the category of the bound DeviceGroupModel
 * into the header text. Only setItem and invalidateAll mark the binding dirty, and nothing is
 * observed, so a change inside the item reaches the header only when setItem is called again.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;

public class DeviceFamilyBindingImpl extends DeviceFamilyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The groups RecyclerView has no binding tag and is found by id into slot 2 of the 3-slot
        // bindings array.
        sViewsWithIds.put(R.id.rv_groups, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange returns false; slot 1 is the
        // header and slot 2 the list.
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

    /**
     * Sets only bit 0x4, which together with item bit 0x1 forms the 0x5 mask that executeBindings
     * tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Bit 0x1 plus a rebind request makes the next pass re-read getCategory().
     */
    @Override
    public void setItem(@Nullable uk.co.elnero.android.feature_add_device.model.DeviceGroupModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel ViewModel) {
    }

    /**
     * Returns true for the item and viewModel ids and false for any other, so callers can tell
     * when a variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.feature_add_device.model.DeviceGroupModel) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCategory = null;
        uk.co.elnero.android.feature_add_device.model.DeviceGroupModel item = mItem;

        // A null item leaves itemCategory null, so the header is cleared rather than keeping
        // earlier text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getCategory()
                    itemCategory = item.getCategory();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, itemCategory);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
