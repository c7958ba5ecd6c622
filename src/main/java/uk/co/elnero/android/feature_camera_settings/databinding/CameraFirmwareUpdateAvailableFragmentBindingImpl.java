/*
 * Implements the firmware-update-available binding. It maps the layout's views, attaches one click
 * listener to the start button, and forwards clicks to the current fragment's updateFirmware.
 * mDirtyFlags records setView (0x1) and full refreshes (0x4). executeBindings acts only on 0x4, so
 * the listener is attached during full refreshes. A later fragment change is picked up at click
 * time, when the handler reads mView.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_camera_settings.BR;
import uk.co.elnero.android.feature_camera_settings.R;

public class CameraFirmwareUpdateAvailableFragmentBindingImpl extends CameraFirmwareUpdateAvailableFragmentBinding implements uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold views that carry only ids. Slot 1 is the start button, found by its
        // layout tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.customTextView4, 4);
        sViewsWithIds.put(R.id.customTextView5, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public CameraFirmwareUpdateAvailableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five child views, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CameraFirmwareUpdateAvailableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no LiveData or observable fields, so
        // onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            );
        this.cameraFirmwareUpdateAvailableStartButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so a full refresh reattaches the
                // click listener.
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
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateAvailableFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateAvailableFragment View) {
        this.mView = View;
        synchronized(this) {
            // Sets only 0x1. Because 0x1 & 0x4 = 0, the rebind requested here changes no views.
            // The click handler reads mView directly instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel ViewModel) {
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
        // The listener does not depend on mView, so setting the fragment later needs no new
        // attachment.
        if ((dirtyFlags & 0x4L) != 0) {

                this.cameraFirmwareUpdateAvailableStartButton.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateAvailableFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // Works on a local copy of mView, so a concurrent setView cannot clear it between the null
        // check and the call. sourceId is not checked because this binding creates only callback
        // 1.
        viewJavaLangObjectNull = (view) != (null);
        // A click before setView, or after the fragment is set to null, does nothing.
        if (viewJavaLangObjectNull) {




            view.updateFirmware();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
