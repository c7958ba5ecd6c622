/*
 * Binds an order-history row layout that declares no data variables, so it only resolves its
 * views. The constructor maps six view slots from the inflated root, hands them to the parent, and
 * marks the whole binding dirty. setVariable rejects every id, onFieldChange ignores every change,
 * and executeBindings only clears the dirty flag without touching any view. hasPendingBindings
 * therefore reports true from construction until the first executeBindings call.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_inapp_shop.R;

public class OrderHistoryOrderItemBindingImpl extends OrderHistoryOrderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each resource id maps to its slot in the array that mapBindings fills. Slot 0 is the
        // root layout, which the parent receives as pastOrder.
        sViewsWithIds.put(R.id.order_info_section, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.items_quantity, 3);
        sViewsWithIds.put(R.id.order_id, 4);
        sViewsWithIds.put(R.id.chevron, 5);
    }

    public OrderHistoryOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at index 0 plus the five ids mapped above at indices 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderHistoryOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared before setRootTag, which then tags the root with this binding.
        this.pastOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full rebind, per the mapping at the
                // end of the class.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // The layout has no variables, so every id is refused and false is returned.
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag is the whole bind; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set once the parent constructor returns; the constructor's invalidateAll then
     * narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
