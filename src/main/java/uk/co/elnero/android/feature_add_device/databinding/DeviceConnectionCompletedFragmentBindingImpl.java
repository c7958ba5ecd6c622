/*
 * Binds the device-connection-completed screen to a DeviceConnectionViewModel. executeBindings
 * reads plain getters and five MutableLiveData values from the view model and pushes them into the
 * text, image, visibility and enabled state of the views. Four click callbacks and a text watcher
 * send user actions back to the view model. One long of dirty bits, shared under the object lock
 * by the setters, the LiveData observers and executeBindings, records which inputs changed, so a
 * pass only touches the affected views. Each pass re-registers observers in slots 0 to 4, and
 * onFieldChange maps a slot back to its dirty bit.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.R;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the four per-view click listeners built in the
 * constructor all route into _internalCallbackOnClick, each with its own source id.
 */
public class DeviceConnectionCompletedFragmentBindingImpl extends DeviceConnectionCompletedFragmentBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found by resource id; each id maps to the slot it fills in
     * the bindings array, here slots 14 to 16 of the 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.constraintLayout2, 15);
        sViewsWithIds.put(R.id.deviceNameInput, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Section whose visibility follows getSuccessfulSectionVisibility().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Device name field: its text follows the deviceName LiveData, and its edits reach
     * onDeviceNameChanged through mOnTextChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    // listeners
    private OnTextChangedImpl mOnTextChanged;
    /**
     * Field suffixes do not match the source ids: mCallback6 carries id 4 (cancel), mCallback4 id
     * 2 (save), mCallback5 id 3 (try again) and mCallback3 id 1 (location input).
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves the 17 bound views (slots 0 to 16) from root, either by tag or by the ids in
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public DeviceConnectionCompletedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DeviceConnectionCompletedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, one per LiveData slot 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. The other arguments are cast from fixed
        // slots of the bindings array, so their order must match the superclass constructor and
        // the layout's slot numbering.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each view, leaving the tag
        // property free.
        this.btnCancel.setTag(null);
        this.chosenRoom.setTag(null);
        this.connectionErrorInstructions.setTag(null);
        this.constraintLayout.setTag(null);
        this.imageView2.setTag(null);
        this.locationInput.setTag(null);
        // The root and the two bound views that the superclass does not expose are kept here as
        // private fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.nameError.setTag(null);
        this.progressBar.setTag(null);
        this.saveDevice.setTag(null);
        this.tryAgain.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first pass; the callbacks must already exist because that pass attaches
        // them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 alone instead of OR-ing it in. 0x80 is part of every mask
     * tested in executeBindings (0xc1, 0xc0, 0xc2, 0xc4, 0xc8, 0xd0 and 0x80), so this one bit
     * forces every view update. It is also the only bit that attaches click listeners. The field
     * starts with all bits set, so hasPendingBindings reports true even before the constructor
     * calls this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter call or LiveData change until executeBindings copies and clears the
     * flags.
     */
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
    public void setView(@Nullable uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionCompletedFragment View) {
    }
    /**
     * Bit 0x40 is part of every update mask except the listener-only 0x80, so a new view model
     * reloads all getters, re-registers each LiveData against the new instance and reinstalls the
     * text watcher. The field is written outside the lock; executeBindings and the click handlers
     * each read it once into a local.
     */
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a BR variable id to its typed setter and returns false for any id this layout
     * does not declare; a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionCompletedFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: slot 0 sets bit 0x1 for
     * deviceName, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8 and 4 sets 0x10. A true result tells the base
     * class to schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceNameErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSaveDeviceButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelChosenRoom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported with BR._all, so only that id marks bit 0x1; any other id
     * leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelGetDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the error-visibility LiveData, marking bit 0x2.
     */
    private boolean onChangeViewModelDeviceNameErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDeviceNameErrorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the save-button-enabled LiveData, marking bit 0x4.
     */
    private boolean onChangeViewModelIsSaveDeviceButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaveDeviceButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the chosen-room LiveData, marking bit 0x8.
     */
    private boolean onChangeViewModelChosenRoom(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChosenRoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the progress-bar-visibility LiveData, marking bit 0x10.
     */
    private boolean onChangeViewModelProgressBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-pass sets a fresh bit
     * and requests another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stand in for a missing view model or LiveData: null text, false for enabled
        // and 0 for integers. A visibility of 0 is View.VISIBLE, so with no view model the bound
        // sections, the error text and the progress bar are all shown.
        java.lang.String viewModelGetDeviceNameGetValue = null;
        java.lang.Integer viewModelDeviceNameErrorVisibilityGetValue = null;
        int viewModelFailureButtonSectionVisibility = 0;
        boolean viewModelIsSaveDeviceButtonEnabledGetValue = false;
        java.lang.String viewModelChosenRoomGetValue = null;
        int viewModelConnectionCompletedInstructions = 0;
        java.lang.Integer viewModelProgressBarVisibilityGetValue = null;
        int viewModelSuccessfulSectionVisibility = 0;
        int viewModelDeviceNameErrorVisibilityGetValueInt = 0;
        uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel viewModel = mViewModel;
        uk.co.elnero.android.feature_add_device.databinding.DeviceConnectionCompletedFragmentBindingImpl.OnTextChangedImpl viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        int viewModelConnectionCompleteTitle = 0;
        int viewModelProgressBarVisibilityGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetDeviceName = null;
        int viewModelConnectionCompletedDeviceResource = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDeviceNameErrorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSaveDeviceButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChosenRoom = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressBarVisibility = null;

        // 0xdf is the union of all bits in the flag mapping. It gates only the reads; the view
        // writes further down test their own masks.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Worked case: if only the progressBarVisibility LiveData fires, dirtyFlags is 0x10,
            // so 0x10 & 0xc1 is 0 and this block is skipped while the 0xd0 block runs. After
            // setViewModel, 0x40 hits every block except the listener one.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeviceName()
                        viewModelGetDeviceName = viewModel.getDeviceName();
                    }
                    // Points slot 0's observer at the current LiveData, replacing the registration
                    // from the previous pass; a null argument just drops the old registration.
                    updateLiveDataRegistration(0, viewModelGetDeviceName);


                    if (viewModelGetDeviceName != null) {
                        // read viewModel.getDeviceName().getValue()
                        viewModelGetDeviceNameGetValue = viewModelGetDeviceName.getValue();
                    }
            }
            // These getters return plain values, not LiveData, so they are re-read only when the
            // view model is replaced or everything is invalidated. A change inside the view model
            // alone does not reach these views.
            if ((dirtyFlags & 0xc0L) != 0) {


                    // The single OnTextChangedImpl is reused across passes and repointed at the
                    // current view model. When the view model is null the watcher variable stays
                    // null, the setTextWatcher call below passes only nulls, and typing reaches no
                    // view model.
                    if (viewModel != null) {
                        // read viewModel.getFailureButtonSectionVisibility()
                        viewModelFailureButtonSectionVisibility = viewModel.getFailureButtonSectionVisibility();
                        // read viewModel.getSuccessfulSectionVisibility()
                        viewModelSuccessfulSectionVisibility = viewModel.getSuccessfulSectionVisibility();
                        // read viewModel.getConnectionCompletedInstructions()
                        viewModelConnectionCompletedInstructions = viewModel.getConnectionCompletedInstructions();
                        // text watcher forwarding to viewModel.onDeviceNameChanged(CharSequence, int, int, int)
                        viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mOnTextChanged == null) ? (mOnTextChanged = new OnTextChangedImpl()) : mOnTextChanged).setValue(viewModel));
                        // read viewModel.getConnectionCompleteTitle()
                        viewModelConnectionCompleteTitle = viewModel.getConnectionCompleteTitle();
                        // read viewModel.getConnectionCompletedDeviceResource()
                        viewModelConnectionCompletedDeviceResource = viewModel.getConnectionCompletedDeviceResource();
                    }
            }
            // safeUnbox turns a null Integer into 0, so an unset error-visibility LiveData leaves
            // the name error shown.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeviceNameErrorVisibility()
                        viewModelDeviceNameErrorVisibility = viewModel.getDeviceNameErrorVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceNameErrorVisibility);


                    if (viewModelDeviceNameErrorVisibility != null) {
                        // read viewModel.getDeviceNameErrorVisibility().getValue()
                        viewModelDeviceNameErrorVisibilityGetValue = viewModelDeviceNameErrorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDeviceNameErrorVisibility().getValue())
                    viewModelDeviceNameErrorVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceNameErrorVisibilityGetValue);
            }
            // safeUnbox maps a null Boolean to false, so the save button stays disabled until the
            // LiveData holds true.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSaveDeviceButtonEnabled()
                        viewModelIsSaveDeviceButtonEnabled = viewModel.isSaveDeviceButtonEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelIsSaveDeviceButtonEnabled);


                    if (viewModelIsSaveDeviceButtonEnabled != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSaveDeviceButtonEnabled().getValue())
                        viewModelIsSaveDeviceButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveDeviceButtonEnabled.getValue());
                    }
            }
            // Chosen room text is refreshed on a full pass, on a view model swap or on its own
            // LiveData bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChosenRoom()
                        viewModelChosenRoom = viewModel.getChosenRoom();
                    }
                    updateLiveDataRegistration(3, viewModelChosenRoom);


                    if (viewModelChosenRoom != null) {
                        // read viewModel.getChosenRoom().getValue()
                        viewModelChosenRoomGetValue = viewModelChosenRoom.getValue();
                    }
            }
            // Progress bar visibility follows bit 0x10 and goes through safeUnbox, so a null value
            // also becomes 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressBarVisibility()
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelProgressBarVisibility);


                    if (viewModelProgressBarVisibility != null) {
                        // read viewModel.getProgressBarVisibility().getValue()
                        viewModelProgressBarVisibilityGetValue = viewModelProgressBarVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getProgressBarVisibility().getValue())
                    viewModelProgressBarVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibilityGetValue);
            }
        }
        // Click listeners are attached only on the 0x80 pass. Each callback reads mViewModel at
        // click time, so a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnCancel.setOnClickListener(mCallback6);
            this.locationInput.setOnClickListener(mCallback3);
            this.saveDevice.setOnClickListener(mCallback4);
            this.tryAgain.setOnClickListener(mCallback5);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text matches what is
        // already shown.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chosenRoom, viewModelChosenRoomGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // These getters return resource ids, which setText(int) and setImageResource(int)
            // resolve from resources.
            this.connectionErrorInstructions.setText(viewModelConnectionCompletedInstructions);
            this.constraintLayout.setVisibility(viewModelFailureButtonSectionVisibility);
            this.imageView2.setImageResource(viewModelConnectionCompletedDeviceResource);
            this.mboundView4.setVisibility(viewModelSuccessfulSectionVisibility);
            // Only onTextChanged is wired; the before and after hooks and the inverse listener are
            // null. The deviceName LiveData is therefore not written back automatically, and the
            // view model learns of edits only through onDeviceNameChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.tvTitle.setText(viewModelConnectionCompleteTitle);
        }
        // This runs after the 0xc0 block, so when both run the watcher is already installed and a
        // device name that differs from the shown text is also passed to onDeviceNameChanged.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGetDeviceNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The unboxed error visibility from the 0xc2 block is applied to the name error text.
            this.nameError.setVisibility(viewModelDeviceNameErrorVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.progressBar.setVisibility(viewModelProgressBarVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The save button is enabled only while the unboxed LiveData value is true.
            this.saveDevice.setEnabled(viewModelIsSaveDeviceButtonEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 location input, 2
        // save device, 3 try again, 4 cancel. The clicked view argument is not passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local, so a concurrent setViewModel cannot
                // null it between the check and the call; a click with no view model is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSetLocationPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard for the save action.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaveDevicePressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard for the try-again action.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConnectionTryAgainPressed();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard for the cancel action.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConnectionErrorCancelPressed();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * View model that edits are forwarded to; executeBindings repoints it on each 0xc0 pass.
         */
        private uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel value;
        /**
         * Returns this only for a non-null view model; a null argument yields null, so no watcher
         * is installed when there is nothing to forward to.
         */
        public OnTextChangedImpl setValue(uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards all four arguments unchanged; value is non-null here because executeBindings
         * sets it before installing this watcher.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onDeviceNameChanged(arg0, arg1, arg2, arg3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.deviceNameErrorVisibility
        flag 2 (0x4L): viewModel.isSaveDeviceButtonEnabled
        flag 3 (0x8L): viewModel.chosenRoom
        flag 4 (0x10L): viewModel.progressBarVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
