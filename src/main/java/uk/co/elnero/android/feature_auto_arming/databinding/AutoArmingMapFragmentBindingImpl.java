/*
 * Binds the radius map layout to an AutoArmingMapFragment. It maps nine views into slots and
 * attaches one click listener to the save button on the first full bind. Each click is forwarded
 * to the fragment's saveRadiusAndAddress. No data are copied from a model, so executeBindings does
 * nothing beyond attaching the listener, and the fragment is read only when a click happens.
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

public class AutoArmingMapFragmentBindingImpl extends AutoArmingMapFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views go to slots 2 to 8. Slot 0 is the root radius layout and slot 1 is the save
     * button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvAutoArmingRadius, 2);
        sViewsWithIds.put(R.id.autoArmingRadiusSlider, 3);
        sViewsWithIds.put(R.id.tvSliderMinus, 4);
        sViewsWithIds.put(R.id.tvSliderMiddle, 5);
        sViewsWithIds.put(R.id.tvSliderPlus, 6);
        sViewsWithIds.put(R.id.mvAutoArmingRadiusMap, 7);
        sViewsWithIds.put(R.id.pbAutoArmingSaveAddress, 8);
    }
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public AutoArmingMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index, 8, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AutoArmingMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as radiusLayout, so that field is the root view itself.
        super(bindingComponent, root, 0
            , (com.google.android.material.slider.Slider) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[6]
            );
        // Clears the tags of the two views held in fields, the save button and the root layout.
        this.btnSaveAddress.setTag(null);
        this.radiusLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Moves mDirtyFlags from all ones to 0x4, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from setView or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view id is accepted. Any other id, including viewModel, returns false.
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new fragment takes effect at the
            // next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so field changes never mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means bits set by a concurrent setter start
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x4, so setView never re-attaches the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSaveAddress.setOnClickListener(clickCallback);
        }
    }
    /**
     * sourceId is not checked because id 1 is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment view = mView;


        viewJavaLangObjectNull = (view) != (null);
        // A click with no fragment set is dropped.
        if (viewJavaLangObjectNull) {


            view.saveRadiusAndAddress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
