/*
 * Binds one camera-location row. The room string sets the row text, and the isChecked flag sets
 * the radio button. A click on either the row section or the radio button reports the row's room
 * to the view model's onLocationPressed. No LiveData is observed. Each setter sets its bit and
 * requests a rebind, and executeBindings redoes only the view updates whose bits are set. Both
 * clicks use the room and view model current at click time.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_camera_settings.BR;
import uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener;

public class CameraLocationItemBindingImpl extends CameraLocationItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: the section takes slot 0 as the root, the room text slot 1 and the
        // radio button slot 2, so mapBindings needs 3 slots.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mRadioButtonCallback;
    private final android.view.View.OnClickListener mSectionCallback;

    public CameraLocationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CameraLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cameraLocationSection.setTag(null);
        this.radioButton.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        // listeners
        mRadioButtonCallback = new uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener(this, 2);
        mSectionCallback = new uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit, and each mask below (0xa, 0x9, 0x8) includes it. A full
                // invalidation therefore rebinds the text, the checked state and the listeners.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than room, isChecked or viewModel.
        if (BR.room == variableId) {
            setRoom((java.lang.String) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(java.lang.String Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because the view model is only used when a
            // click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String room = mRoom;
        java.lang.Boolean isChecked = mIsChecked;
        boolean isCheckedBoolean = false;

        // 0xa is isChecked (0x2) or the initial bit (0x8). Example: setIsChecked(true) alone
        // leaves 0x2. 0x2 & 0xa is nonzero and 0x2 & 0x9 is zero, so the radio button updates and
        // the text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox maps a null isChecked to false.
            isCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once. The callbacks read mRoom and mViewModel when clicked, so a later
            // setRoom needs no new listener.
            this.cameraLocationSection.setOnClickListener(mSectionCallback);
            this.radioButton.setOnClickListener(mRadioButtonCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, isCheckedBoolean);
        }
        // 0x9 is room (0x1) or the initial bit; a room change never touches the radio button.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, room);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // room
                java.lang.String room = mRoom;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The room is passed even when null; only a missing view model skips the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLocationPressed(room);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // room
                java.lang.String room = mRoom;
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same behaviour as source 1, so tapping the radio button or the row selects the
                // room the same way.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLocationPressed(room);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
