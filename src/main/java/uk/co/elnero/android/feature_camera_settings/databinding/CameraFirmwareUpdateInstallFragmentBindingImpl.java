/*
 * Binds the firmware-install layout and routes a click on the close button to the fragment's
 * goBackToDashboard, through a numbered click callback. mDirtyFlags is a long of bits that records
 * which inputs changed. Setters and invalidateAll set bits and request a rebind. executeBindings
 * copies and clears the bits under the object lock, then applies only the view updates those bits
 * cover. The click listener is attached once, on the initial-binding pass, and reads the current
 * fragment when the click happens, so a fragment set later still receives clicks.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_camera_settings.BR;
import uk.co.elnero.android.feature_camera_settings.R;
import uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener;

public class CameraFirmwareUpdateInstallFragmentBindingImpl extends CameraFirmwareUpdateInstallFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id and no binding expression get fixed slots in the bindings array: tvInfo
        // at 2 and customTextView6 at 3. The root takes slot 0 and the close button slot 1, so
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.tvInfo, 2);
        sViewsWithIds.put(R.id.customTextView6, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCloseScreenCallback;

    public CameraFirmwareUpdateInstallFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CameraFirmwareUpdateInstallFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout registers no LiveData or observable fields,
        // so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            );
        // Clears the tags used to locate these views now that they are held in fields.
        this.closeScreenButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCloseScreenCallback = new uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any earlier pending bits are replaced by the
                // initial-binding bit 0x4, which is the only bit executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateInstallFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel ViewModel) {
    }
    @Override
    public void setView(uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateInstallFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed. executeBindings does not test it, because the
            // click callback reads mView at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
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
            // Copies and clears the bits in one locked step. A setter running at the same time
            // then adds its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on the first pass after construction or invalidateAll. Later setView calls set
        // 0x1 and do not re-attach the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeScreenButton.setOnClickListener(mCloseScreenCallback);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateInstallFragment view = mView;



        // Reads mView into a local once, so it cannot change between the null check and the call.
        // A click before setView has supplied a fragment does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {





            view.goBackToDashboard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
