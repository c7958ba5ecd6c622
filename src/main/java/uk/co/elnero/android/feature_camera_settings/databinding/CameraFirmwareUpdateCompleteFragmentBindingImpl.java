/*
 * Implements the firmware-update-complete binding. It maps the layout's views, attaches one click
 * listener to the button, and sends clicks to the current fragment's goBackToDashboard. setView
 * records bit 0x1 and invalidateAll records 0x4. executeBindings acts only on 0x4, so the listener
 * is attached during full refreshes. A fragment change is picked up at click time through mView.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_camera_settings.BR;
import uk.co.elnero.android.feature_camera_settings.R;

public class CameraFirmwareUpdateCompleteFragmentBindingImpl extends CameraFirmwareUpdateCompleteFragmentBinding implements uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold the title, info and image views, which carry only ids. Slot 1 is the
        // button, found by its layout tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.firmware_update_complete_title, 2);
        sViewsWithIds.put(R.id.firmware_update_complete_info, 3);
        sViewsWithIds.put(R.id.firmware_update_complete_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public CameraFirmwareUpdateCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four child views, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CameraFirmwareUpdateCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so no data change triggers a
        // rebind.
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            );
        this.firmwareUpdateCompleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit, which is the one bit
                // executeBindings checks.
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
            setView((uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateCompleteFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateCompleteFragment View) {
        this.mView = View;
        synchronized(this) {
            // 0x1 & 0x4 = 0, so the rebind requested here leaves the views as they are. The
            // current fragment is read at click time instead.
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
        // Attaches the listener. It does not depend on the fragment, so only a full refresh
        // reaches this line.
        if ((dirtyFlags & 0x4L) != 0) {

                this.firmwareUpdateCompleteButton.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateCompleteFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // Reads mView once into a local, so a setView running at the same moment cannot clear it
        // between the check and the call.
        viewJavaLangObjectNull = (view) != (null);
        // A click while no fragment is set does nothing.
        if (viewJavaLangObjectNull) {




            view.goBackToDashboard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
