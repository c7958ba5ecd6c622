/*
 * Binds one location row, made of a container layout, a name text view and a radio button, to
 * three variables: the room text, the checked state and a view model. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose mask they hit. The bits are 0x1 for room, 0x2 for
 * isChecked, 0x4 for viewModel and 0x8 for a full invalidate. Taps on the container or on the
 * radio button come back through numbered listeners into _internalCallbackOnClick, which hands the
 * current room to the view model.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_add_device.BR;

/**
 * Implements the click Listener so that both listener objects can report their source id back to
 * this binding.
 */
public class LocationItemBindingImpl extends LocationItemBinding implements uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * Every bit starts set, so hasPendingBindings reports true even before invalidateAll in the
     * constructor narrows the flags to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the layout into an array indexed 0 to 2. Both lookup
        // tables are null, so every view is found by its binding tag and there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing here is observed, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.constraintLayout3.setTag(null);
        this.name.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them.
        mCallback13 = new uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with only the 0x8 bit. That bit belongs to every mask in
        // executeBindings, so text, checked state and listeners are all applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bits rather than OR-ing them: 0x8 alone already covers every
                // binding, so any other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRoom(@Nullable String Room) {
        // The field is written before its bit is set. A pass that has already started reads mRoom
        // afterwards, and the fresh bit guarantees another pass.
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        // Null is accepted here; executeBindings unboxes it with safeUnbox, which gives false, so
        // a null leaves the radio button unchecked.
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel ViewModel) {
        // Bit 0x4 is in no mask in executeBindings. A new view model changes no view and only
        // takes effect when the next click reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes by BR id to the matching setter. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.room == variableId) {
            setRoom((java.lang.String) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no change callback ever reaches
        // here with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A setter called during this pass sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String room = mRoom;
        boolean isChecked = false;
        java.lang.Boolean isCheckedBoolean = mIsChecked;

        // 0xa is 0x2 (isChecked) plus 0x8 (full). The Boolean is unboxed only when the checked
        // state can have changed.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isChecked)
                isChecked = androidx.databinding.ViewDataBinding.safeUnbox(isCheckedBoolean);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are final, so they only need attaching on a full invalidate.
            this.constraintLayout3.setOnClickListener(mCallback13);
            this.radioButton.setOnClickListener(mCallback14);
        }
        // 0x9 is room plus full. For example, setRoom("Kitchen") sets 0x1: 0x1 & 0x9 is nonzero,
        // so the text is updated, while 0x1 & 0xa is zero, so the radio button is left alone.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, room);
        }
        // Pushes the unboxed state to the radio button only when isChecked or a full invalidate is
        // pending.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, isChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // room
        java.lang.String room = mRoom;
        // viewModel
        uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both sources do the same thing, so a tap on the row or on its radio button is handled
        // the same way.
        switch(sourceId) {
            // Source id 2, from the radio button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the room value read at click time, not the one from the last bind. A
                    // null view model means the tap is dropped.
                    viewModel.onLocationPressed(room);
                }
                break;
            }
            // Source id 1, from the row container.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same call as the radio button case, and likewise skipped when no view model
                    // is set.
                    viewModel.onLocationPressed(room);
                }
                break;
            }
        }
    }
}
