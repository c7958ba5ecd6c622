/*
 * Binds a location-picking screen to a DeviceLocationFragment and a DeviceLocationViewModel. The
 * radio button's checked state follows the view model's addYourOwnLocationState LiveData. The save
 * button's enabled state follows roomNameToSave. Typing in the room-name field is forwarded to the
 * view model's onLocationNewRoomChanged. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object lock and updates just the views whose bits are set. Clicks on the radio button and the
 * save button come back through _internalCallbackOnClick as source ids 1 and 2.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;

/**
 * Implements the click Listener so that both OnClickListener objects built in the constructor
 * report back here with their own source id.
 */
public class SenseDeviceLocationFragmentBindingImpl extends SenseDeviceLocationFragmentBinding implements uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id land in slots 4 to 7 of the bindings array; slots 0 to 3 hold the root
        // and the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customTextView, 4);
        sViewsWithIds.put(R.id.rvLocationRecyclerView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.constraintLayout3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnTextChangedImpl mOnTextChanged;
    /**
     * Source id 1, attached to the radio button in executeBindings.
     */
    private final View.OnClickListener mCallback21;
    /**
     * Source id 2, attached to the save button in executeBindings.
     */
    private final View.OnClickListener mCallback22;

    public SenseDeviceLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering slots 0 through 7 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SenseDeviceLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching ids 0 and 1 in onFieldChange; the
        // casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing the tags on these views frees them once mapBindings has located them.
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 1);
        mCallback22 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 2);
        // Starts the first pass; see invalidateAll for why this single bit refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 falls inside every mask in
                // executeBindings (0x33, 0x31, 0x32, 0x30, 0x20), so one pass re-reads both
                // LiveData values, rebuilds the text watcher and attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones and is replaced by invalidateAll in the constructor,
            // so a binding reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationFragment) variable);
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
    public void setView(@Nullable uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationFragment View) {
        this.mView = View;
        synchronized(this) {
            // No mask in executeBindings includes 0x8; the fragment is read only when a click
            // arrives, so a rebind after setView changes nothing on screen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x33, 0x31, 0x32 and 0x30, so a new view model re-reads both
            // LiveData values, moves both observers and rebuilds the text listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for
        // addYourOwnLocationState, 1 for roomNameToSave.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddYourOwnLocationState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRoomNameToSave((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddYourOwnLocationState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAddYourOwnLocationState, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is covered by masks 0x33 and 0x31 only, so just the radio button's
                    // checked state is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomNameToSave(androidx.lifecycle.MutableLiveData<String> ViewModelRoomNameToSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is covered by masks 0x33 and 0x32 only, so just the save button's
                    // enabled state is refreshed.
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
            // Flags are taken and cleared in one locked step; a change flagged while the rest of
            // this method runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAddYourOwnLocationState = null;
        boolean viewModelAddYourOwnLocationStateGetValue = false;
        java.lang.String viewModelRoomNameToSave = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddYourOwnLocationState1 = null;
        uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRoomNameToSave1 = null;
        boolean viewModelRoomNameToSaveIsEmpty = false;
        // Holds the text-changed listener, or null when there is no view model; null is then
        // passed to setTextWatcher.
        OnTextChangedImpl viewModelJavaLangObjectNullViewModelOnLocationNewRoomChangedAndroidxAppcompatWidgetAppCompatEditTextJavaLangCharSequenceIntIntIntViewModelAndroidDatabindingAdaptersTextViewBindingAdapterIntegerNullViewModelAndroidDatabindingAdaptersTextViewBindingAdapterIntegerNullViewModelAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedViewModel = null;

        // 0x33 is the union of bits 0, 1, 4 and 5, meaning some view-model value must be read.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addYourOwnLocationState
                            viewModelAddYourOwnLocationState1 = viewModel.getAddYourOwnLocationState();
                        }
                        // Runs even when the LiveData is null, so slot 0 drops its old observer
                        // when the view model goes away or hands back a different LiveData.
                        updateLiveDataRegistration(0, viewModelAddYourOwnLocationState1);


                        if (viewModelAddYourOwnLocationState1 != null) {
                            // read viewModel.addYourOwnLocationState.getValue()
                            viewModelAddYourOwnLocationState = viewModelAddYourOwnLocationState1.getValue();
                        }


                        // read ViewModelAddYourOwnLocationStateGetValue
                        viewModelAddYourOwnLocationStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddYourOwnLocationState);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.roomNameToSave
                            viewModelRoomNameToSave1 = viewModel.getRoomNameToSave();
                        }
                        // Same as slot 0: slot 1 is rebound to whatever LiveData the current view
                        // model returns, including none.
                        updateLiveDataRegistration(1, viewModelRoomNameToSave1);


                        if (viewModelRoomNameToSave1 != null) {
                            // read viewModel.roomNameToSave.getValue()
                            viewModelRoomNameToSave = viewModelRoomNameToSave1.getValue();
                        }


                        // read viewModel.roomNameToSave.getValue().isEmpty()
                        viewModelRoomNameToSaveIsEmpty = viewModelRoomNameToSave != null ? viewModelRoomNameToSave.isEmpty() : false;
                        // read !viewModel.roomNameToSave.getValue().isEmpty()
                        viewModelRoomNameToSaveIsEmpty = !viewModelRoomNameToSaveIsEmpty;
                }


                if ((dirtyFlags & 0x30L) != 0) {

                        // One OnTextChangedImpl is created lazily and reused across passes, with
                        // only its view model swapped in.
                        if (viewModel != null) {
                            // read viewModel::onLocationNewRoomChanged
                            viewModelJavaLangObjectNullViewModelOnLocationNewRoomChangedAndroidxAppcompatWidgetAppCompatEditTextJavaLangCharSequenceIntIntIntViewModelAndroidDatabindingAdaptersTextViewBindingAdapterIntegerNullViewModelAndroidDatabindingAdaptersTextViewBindingAdapterIntegerNullViewModelAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedViewModel = (((mOnTextChanged == null) ? (mOnTextChanged = new OnTextChangedImpl()) : mOnTextChanged).setValue(viewModel));
                        }
                }


        }
        // Bit 0x20 is set only by invalidateAll, so the click listeners are attached on a full
        // invalidation and not on ordinary changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSave.setOnClickListener(mCallback22);
            this.radioButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnSave.setEnabled(viewModelRoomNameToSaveIsEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelAddYourOwnLocationStateGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the on-text-changed callback is supplied; the before, after and inverse-binding
            // slots are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.roomName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelJavaLangObjectNullViewModelOnLocationNewRoomChangedAndroidxAppcompatWidgetAppCompatEditTextJavaLangCharSequenceIntIntIntViewModelAndroidDatabindingAdaptersTextViewBindingAdapterIntegerNullViewModelAndroidDatabindingAdaptersTextViewBindingAdapterIntegerNullViewModelAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChangedViewModel, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view
        uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull1 = false;
        // viewModel
        uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // roomName
        android.widget.EditText roomName = this.roomName;
        // roomName != null
        boolean roomNameJavaLangObjectNull = false;


        switch(sourceId) {
            // Radio button click: the current text of roomName is passed to
            // onAddYourOwnLocationPressed, read at click time rather than from roomNameToSave.
            // Nothing happens if the view model is unset or the text is null.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // roomName != null
                    roomNameJavaLangObjectNull = (roomName) != (null);
                    if (roomNameJavaLangObjectNull) {



                        // roomName.getText()
                        roomName.getText();
                        // roomName.getText != null
                        boolean roomNameGetTextJavaLangObjectNull = false;
                        // roomName.getText()
                        roomNameGetTextJavaLangObjectNull = ((roomName.getText()) != (null));
                        if (roomNameGetTextJavaLangObjectNull) {

                            // roomName.getText().toString()
                            roomName.getText().toString();
                            // viewModel.onAddYourOwnLocationPressed(roomName.getText().toString())
                            viewModel.onAddYourOwnLocationPressed(roomName.getText().toString());
                        }
                    }
                }
                break;
            }
            // Save button click: forwarded to the fragment's saveOnClick. Nothing happens while
            // setView has not supplied a fragment.
            case 2: {
                // view != null
                viewJavaLangObjectNull1 = (view) != (null);
                if (viewJavaLangObjectNull1) {



                    // view.saveOnClick()
                    view.saveOnClick();
                }
                break;
            }
        }
    }
    // Listener Impl
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * View model that receives text changes; replaced on each pass through setValue.
         */
        private uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel value;
        public OnTextChangedImpl setValue(uk.co.elnero.android.feature_sense_device.ui.location.DeviceLocationViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no listener at all to
            // setTextWatcher.
            return ((value) == (null)) ? null : this;
        }
        /**
         * Forwards all four TextWatcher arguments unchanged to onLocationNewRoomChanged.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) { this.value.onLocationNewRoomChanged(s, start, before, count); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addYourOwnLocationState
        flag 1 (0x2L): viewModel.roomNameToSave
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
