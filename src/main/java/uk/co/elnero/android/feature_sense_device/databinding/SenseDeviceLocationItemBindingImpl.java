/*
 * Binds one location row. The room string becomes roomName's text. The isChecked Boolean drives
 * the radio button. A tap on either the row container or the radio button calls the view model's
 * onLocationPressed with the row's room. Setters set bits in mDirtyFlags and request a rebind;
 * executeBindings clears them under the lock and updates only the views whose bits are set. No
 * LiveData is observed, so the local field count is zero and onFieldChange returns false for every
 * field.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.BR;

public class SenseDeviceLocationItemBindingImpl extends SenseDeviceLocationItemBinding implements uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all three slots come from the views this class binds.
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;

    public SenseDeviceLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the room text, 2 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SenseDeviceLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout3.setTag(null);
        this.radioButton.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 1);
        // Source id 2, attached to the radio button.
        mCallback11 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in masks 0xa, 0x8 and 0x9, so a full invalidation sets the checked
                // state, the click listeners and the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids fall through and return false.
        if (BR.room == variableId) {
            setRoom((java.lang.String) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(@Nullable java.lang.String Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x4; the view model is read only inside click
            // callbacks.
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

        // 0xa is the isChecked bit 0x2 plus the full-invalidation bit 0x8; safeUnbox turns a null
        // isChecked into false, leaving the button unchecked.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidx.databinding.ViewDataBinding.safeUnbox(isChecked));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.constraintLayout3.setOnClickListener(mCallback10);
            this.radioButton.setOnClickListener(mCallback11);
        }
        // 0x9 is the room bit 0x1 plus 0x8; a null room is passed to setText as is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, room);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Both sources do the same thing. mRoom is read at click time, so a tap reports the latest
        // setRoom value even before a rebind has run; nothing happens without a view model.
        switch(sourceId) {
            case 1: {
            // room
                java.lang.String room = mRoom;
                // viewModel
                        uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel viewModel = mViewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;


                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModel.onLocationPressed(room);
                        }
                        break;
                    }
                    case 2: {
                        // room
                        java.lang.String room = mRoom;
                        // viewModel
                        uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel viewModel = mViewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            // viewModel.onLocationPressed(room)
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
        flag 3 (0x8L): null
    flag mapping end*/
}
