/*
 * Binds the location permission layout to a LocationPermissionsFragment. It maps eight views into
 * slots and gives the continue button one click listener on the first full bind. Each click calls
 * requestLocationPermission on whichever fragment is set at that moment. Setters only flag changes
 * and request a rebind; executeBindings takes the flags under the lock and acts only on the
 * full-rebind bit.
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

public class LocationPermissionFragmentBindingImpl extends LocationPermissionFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two images and four help texts go to slots 2 to 7. Slot 0 is the root and slot 1 is the
     * continue button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivAutoArmingHome, 2);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText, 3);
        sViewsWithIds.put(R.id.ivAutoArmingMap, 4);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText1, 5);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText2, 6);
        sViewsWithIds.put(R.id.tvAutoArmingHelpText3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public LocationPermissionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LocationPermissionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the unnumbered help text, and slots 5 to 7 are the numbered help
        // texts.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[6]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[7]
            );
        // Clears the tags of the button and the root now that both are held in fields.
        this.btnAutoArmingContinueButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x4, so the first pass attaches the listener.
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
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than view, including viewModel, returns false.
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.LocationPermissionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.LocationPermissionsFragment View) {
        this.mView = View;
        synchronized(this) {
            // Example: setView gives flags 0x1, and 0x1 & 0x4 is 0, so executeBindings leaves the
            // listener alone. The new fragment is read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

        // Only invalidateAll sets 0x4, so the listener is attached on the first bind and after
        // each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAutoArmingContinueButton.setOnClickListener(clickCallback);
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
        uk.co.elnero.android.feature_auto_arming.ui.home.LocationPermissionsFragment view = mView;


        viewJavaLangObjectNull = (view) != (null);
        // A click with no fragment set does nothing.
        if (viewJavaLangObjectNull) {


            view.requestLocationPermission();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
