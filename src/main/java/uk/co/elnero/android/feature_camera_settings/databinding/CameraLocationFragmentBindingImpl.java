/*
 * Binds the camera-location layout to its view model and fragment. Two LiveData values from the
 * view model drive the views: whether the add-your-own-location option is checked sets the radio
 * button's checked state, and the room name to save sets whether the save button is enabled. The
 * view model also receives text changes from the room-name field through a reusable watcher.
 * Clicks go through numbered callbacks: the radio button passes the typed room name to the view
 * model, and the save button calls the fragment. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and redoes only the reads and
 * view updates those bits cover.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_camera_settings.BR;
import uk.co.elnero.android.feature_camera_settings.R;
import uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener;

public class CameraLocationFragmentBindingImpl extends CameraLocationFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 4 to 7 have an id only. Slot 0 holds the root, and slots 1 to 3 hold the room
        // field, radio button and save button, so mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.camera_location_text, 4);
        sViewsWithIds.put(R.id.camera_location_recycler_view, 5);
        sViewsWithIds.put(R.id.add_your_location_section, 6);
        sViewsWithIds.put(R.id.camera_location_progress_bar, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mRadioButtonCallback;
    private final android.view.View.OnClickListener mSaveLocationCallback;
    private OnTextChangedImpl mViewModelOnLocationNewRoomChangedListener;

    public CameraLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CameraLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to addYourOwnLocationState and slot 1 to
        // roomNameToSave. These are the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cameraLocationRadioButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomName.setTag(null);
        this.saveLocationButton.setTag(null);
        setRootTag(root);
        // listeners
        mSaveLocationCallback = new uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener(this, 2);
        mRadioButtonCallback = new uk.co.elnero.android.feature_camera_settings.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-binding bit. Every mask in executeBindings (0x1b, 0x19,
                // 0x1a, 0x18) includes it, so a full invalidation recomputes every binding.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask that reads the view model. A new view model therefore
            // rereads both LiveData values and rebuilds the text listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setView(uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings; the save click reads mView when
            // it happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateLiveDataRegistration. Returning true
                // tells the base class that a rebind is needed.
                return onChangeViewModelAddYourOwnLocationState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRoomNameToSave((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddYourOwnLocationState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAddYourOwnLocationState, int fieldId) {
        // Only BR._all, the id a LiveData change is reported with, sets the flag. Any other id
        // leaves the flags untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomNameToSave(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRoomNameToSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddYourOwnLocationState = null;
        java.lang.String viewModelRoomNameToSaveValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRoomNameToSave = null;
        uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAddYourOwnLocationStateValue = null;
        boolean viewModelAddYourOwnLocationStateChecked = false;
        boolean viewModelRoomNameToSaveNotEmpty = false;
        OnTextChangedImpl viewModelOnLocationNewRoomChanged = null;

        // 0x1b is the union of the three inner masks, so these reads are skipped when only the
        // fragment bit 0x4 is set. Example: a roomNameToSave change sets 0x2. 0x2 & 0x1b and 0x2 &
        // 0x1a are nonzero, while 0x2 & 0x19 and 0x2 & 0x18 are zero, so only the room name is
        // reread.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addYourOwnLocationState
                    viewModelAddYourOwnLocationState = viewModel.getAddYourOwnLocationState();
                }
                // Called even with a null LiveData, so an earlier registration in slot 0 is
                // dropped. While a LiveData is registered, its changes reach onFieldChange with
                // slot 0.
                updateLiveDataRegistration(0, viewModelAddYourOwnLocationState);

                if (viewModelAddYourOwnLocationState != null) {
                    // read viewModel.addYourOwnLocationState.getValue()
                    viewModelAddYourOwnLocationStateValue = viewModelAddYourOwnLocationState.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the radio button stays unchecked
                // until the LiveData holds a value.
                viewModelAddYourOwnLocationStateChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddYourOwnLocationStateValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.roomNameToSave
                    viewModelRoomNameToSave = viewModel.getRoomNameToSave();
                }
                // Slot 1 registration follows the same rule as slot 0: a null value unregisters,
                // and a new LiveData replaces the old one.
                updateLiveDataRegistration(1, viewModelRoomNameToSave);

                if (viewModelRoomNameToSave != null) {
                    // read viewModel.roomNameToSave.getValue()
                    viewModelRoomNameToSaveValue = viewModelRoomNameToSave.getValue();
                }
                // a missing room name does not disable saving, only an empty one does
                viewModelRoomNameToSaveNotEmpty = !(viewModelRoomNameToSaveValue != null ? viewModelRoomNameToSaveValue.isEmpty() : false);
            }
            // Rebuilt only when the view model or the initial bit changed. With no view model the
            // local listener stays null, and setTextWatcher then installs no forwarding watcher.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // A single OnTextChangedImpl is reused across rebinds; setValue only swaps the
                // view model it forwards to.
                if (mViewModelOnLocationNewRoomChangedListener == null) {
                    mViewModelOnLocationNewRoomChangedListener = new OnTextChangedImpl();
                }
                viewModelOnLocationNewRoomChanged = mViewModelOnLocationNewRoomChangedListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached once. Both click paths read mViewModel or mView at click time, so later
            // setter calls do not need to re-attach them.
            this.cameraLocationRadioButton.setOnClickListener(mRadioButtonCallback);
            this.saveLocationButton.setOnClickListener(mSaveLocationCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cameraLocationRadioButton, viewModelAddYourOwnLocationStateChecked);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // The adapter swaps out the watcher it installed on an earlier pass instead of
                // adding another one, so rebinding does not stack watchers on roomName.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.roomName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnLocationNewRoomChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.saveLocationButton.setEnabled(viewModelRoomNameToSaveNotEmpty);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel value;
        /**
         * Returns null for a null view model, so callers get no listener rather than one that
         * would call into null.
         */
        public OnTextChangedImpl setValue(uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the TextWatcher arguments through unchanged: the text, the start index, the
            // count replaced and the count added.
            value.onLocationNewRoomChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationViewModel viewModel = mViewModel;
                // roomName
                android.widget.EditText roomName = this.roomName;

                // Every step is null-checked, so a click before the view model is set does
                // nothing. The name sent is the field's current text, not the roomNameToSave
                // value.
                if (viewModel != null) {
                    if (roomName != null) {
                        if (roomName.getText() != null) {
                            viewModel.onAddYourOwnLocationPressed(roomName.getText().toString());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                uk.co.elnero.android.feature_camera_settings.ui.camera_location.CameraLocationFragment view = mView;



                // Reads mView into a local once, so it cannot change between the check and
                // saveOnClick.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.saveOnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addYourOwnLocationState
        flag 1 (0x2L): viewModel.roomNameToSave
        flag 2 (0x4L): view
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
