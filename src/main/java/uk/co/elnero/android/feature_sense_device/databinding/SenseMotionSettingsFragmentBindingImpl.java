/*
 * Connects a motion sensor settings screen to its view model. The constructor maps the inflated
 * view tree into a 33-slot array, hands most views to the superclass and creates nine click
 * callbacks. Each change is recorded as a bit in mDirtyFlags: setViewModel sets 0x200, a change in
 * one of seven observed LiveData values sets bits 0x1 to 0x40 through onFieldChange, and
 * invalidateAll sets 0x400. executeBindings then takes and clears that mask, re-reads only the
 * affected values and writes them into views. Clicks arrive at _internalCallbackOnClick by source
 * id, and edits to the name field reach the view model through OnTextChangedImpl.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;

public class SenseMotionSettingsFragmentBindingImpl extends SenseMotionSettingsFragmentBinding implements uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry tells mapBindings which slot of the bindings array receives the view with
        // that id. These fill slots 16 to 32, which hold views that get no values or listeners
        // here. The lower slots hold the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deviceSettingsHeader, 16);
        sViewsWithIds.put(R.id.deviceName, 17);
        sViewsWithIds.put(R.id.settingsDeviceEditName, 18);
        sViewsWithIds.put(R.id.separator_first, 19);
        sViewsWithIds.put(R.id.separator_second, 20);
        sViewsWithIds.put(R.id.deviceConnected, 21);
        sViewsWithIds.put(R.id.deviceConnectivityHeader, 22);
        sViewsWithIds.put(R.id.notifications_text, 23);
        sViewsWithIds.put(R.id.deviceTechnicalInformationHeader, 24);
        sViewsWithIds.put(R.id.deviceBatteryStatus, 25);
        sViewsWithIds.put(R.id.deviceBatteryStatusContainer, 26);
        sViewsWithIds.put(R.id.separator_fourth, 27);
        sViewsWithIds.put(R.id.deviceSignalStatus, 28);
        sViewsWithIds.put(R.id.separator_sixth, 29);
        sViewsWithIds.put(R.id.separator_fifth, 30);
        sViewsWithIds.put(R.id.deviceId, 31);
        sViewsWithIds.put(R.id.progressBar, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView from slot 6, which shows the viewModel.deviceConnectedTo text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Cached text watcher that is reused across rebinds. It stays null until a pass runs with bit
     * 0x600 set and a non-null view model.
     */
    private OnTextChangedImpl mViewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public SenseMotionSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, one slot per index from 0 to 32; the highest index used here is 32
        // (progressBar).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SenseMotionSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the local field ids 0 to 6 that are used in updateLiveDataRegistration and
        // dispatched in onFieldChange. Each cast picks the view that mapBindings placed at that
        // slot.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ProgressBar) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[29]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[1]
            );
        // Views that receive values or listeners have their tags cleared once they are held in
        // fields, so the markers used while mapping do not stay on them.
        this.deviceBatteryStatusIcon.setTag(null);
        this.deviceBatteryStatusInfo.setTag(null);
        this.deviceIdNumber.setTag(null);
        this.deviceLocation.setTag(null);
        this.deviceSignalStatusIcon.setTag(null);
        this.deviceSignalStatusInfo.setTag(null);
        this.helpAndFAQs.setTag(null);
        this.helpAndFAQsArrow.setTag(null);
        this.imageView4.setTag(null);
        this.locationPin.setTag(null);
        this.locationTextMotion.setTag(null);
        // The root layout and the slot 6 TextView are not passed to the superclass, so they are
        // taken from the array here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.motionDeviceNotificationsSwitch.setTag(null);
        this.settingsDeleteDevice.setTag(null);
        this.settingsDeviceName.setTag(null);
        // Links this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 4);
        // Each listener keeps this binding and a fixed source id; a click comes back to
        // _internalCallbackOnClick with that id. The listeners are created once and attached only
        // when bit 0x400 is set.
        mCallback14 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 8);
        mCallback10 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 5);
        mCallback6 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 1);
        mCallback11 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 6);
        mCallback7 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 2);
        mCallback15 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 9);
        mCallback8 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 3);
        mCallback12 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 7);
        // The first bind runs with mask 0x400. Every block in executeBindings tests a mask that
        // includes that bit, so the first pass reads all values and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because 0x400 alone passes every test in
                // executeBindings, e.g. 0x400 & 0x601 = 0x400.
                mDirtyFlags = 0x400L;
        }
        // Schedules an executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags
            // before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.thing.Thing) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts an item but keeps nothing and sets no bit, so no pass depends on it.
     */
    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.thing.Thing Item) {
    }
    /**
     * Bit 0x200 is part of every read mask (0x601, 0x602 and so on) and of 0x600. A new view model
     * therefore re-reads all seven LiveData values, moves their observers and rebuilds the text
     * watcher. Click listeners stay as they are, because they read mViewModel at click time.
     */
    public void setViewModel(@Nullable uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Reports the change to observers of this binding's viewModel property before the rebind
        // is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Like setItem, accepts the fragment but stores nothing.
     */
    public void setView(@Nullable uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsFragment View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceConnectedTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWifiStatus((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelPushNotifications((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBatteryStatus((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceConnectedTo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceConnectedTo, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Any other id leaves the mask unchanged
        // and returns false, so it causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Bit 0x2 makes the next pass re-read the name and rewrite settingsDeviceName. The watcher
        // is not rebuilt, since that needs 0x600.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiStatus(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelWifiStatus, int fieldId) {
        // Bit 0x4 refreshes only deviceSignalStatusIcon from wifiStatus.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushNotifications(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPushNotifications, int fieldId) {
        // Bit 0x8 refreshes only the notifications switch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceLocation, int fieldId) {
        // Bit 0x10 refreshes only locationTextMotion.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceId, int fieldId) {
        // Bit 0x20 refreshes only deviceIdNumber.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryStatus(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBatteryStatus, int fieldId) {
        // Bit 0x40 refreshes only deviceBatteryStatusIcon.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock. A change that arrives during this pass
            // sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceConnectedToGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceConnectedTo = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        android.graphics.drawable.Drawable viewModelWifiStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPushNotifications = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelBatteryStatus = null;
        java.lang.String viewModelDeviceLocationGetValue = null;
        // mViewModel is read once, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelBatteryStatusGetValue = null;
        java.lang.String viewModelDeviceIdGetValue = null;
        uk.co.elnero.android.feature_sense_device.databinding.SenseMotionSettingsFragmentBindingImpl.OnTextChangedImpl viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceId = null;
        boolean viewModelPushNotificationsGetValueBoolean = false;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelWifiStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceLocation = null;

        // 0x67f covers bits 0x1 to 0x40 plus 0x200 and 0x400. Example: a battery change alone
        // gives 0x40 & 0x67f = 0x40, so the read phase runs, but only the 0x640 block inside it
        // matches.
        if ((dirtyFlags & 0x67fL) != 0) {


            // 0x601 is the deviceConnectedTo bit, the view model bit and the full-invalidate bit.
            // Each later block follows the same pattern with its own low bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceConnectedTo
                        viewModelDeviceConnectedTo = viewModel.getDeviceConnectedTo();
                    }
                    // Registering slot 0 swaps the observed LiveData for the current one. With a
                    // null view model, null is passed and slot 0 is left with nothing observed.
                    updateLiveDataRegistration(0, viewModelDeviceConnectedTo);


                    // If the LiveData is missing or holds no value, the text stays null and the
                    // view is set to null text.
                    if (viewModelDeviceConnectedTo != null) {
                        // read viewModel.deviceConnectedTo.getValue()
                        viewModelDeviceConnectedToGetValue = viewModelDeviceConnectedTo.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiStatus
                        viewModelWifiStatus = viewModel.getWifiStatus();
                    }
                    updateLiveDataRegistration(2, viewModelWifiStatus);


                    if (viewModelWifiStatus != null) {
                        // read viewModel.wifiStatus.getValue()
                        viewModelWifiStatusGetValue = viewModelWifiStatus.getValue();
                    }
            }
            // The watcher depends only on which view model is set, so it is rebuilt on 0x200 or
            // 0x400 and not on value changes. With a null view model the local stays null, which
            // makes the setTextWatcher call below detach the watcher.
            if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {

                            // Reuses the cached instance by pointing it at the current view model.
                            // Only the first pass creates one.
                            if (! (mViewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null)) {
                                viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                            }
                            else {
                                viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (new OnTextChangedImpl()).setValue(viewModel);
                            }
                            mViewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    }
                }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushNotifications
                        viewModelPushNotifications = viewModel.getPushNotifications();
                    }
                    updateLiveDataRegistration(3, viewModelPushNotifications);


                    // safeUnbox turns a null Boolean into false, so the switch shows unchecked
                    // until pushNotifications has a value.
                    if (viewModelPushNotifications != null) {
                        // read viewModel.pushNotifications.getValue()
                        viewModelPushNotificationsGetValueBoolean = ViewDataBinding.safeUnbox(viewModelPushNotifications.getValue());
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceLocation
                        viewModelDeviceLocation = viewModel.getDeviceLocation();
                    }
                    updateLiveDataRegistration(4, viewModelDeviceLocation);


                    if (viewModelDeviceLocation != null) {
                        // read viewModel.deviceLocation.getValue()
                        viewModelDeviceLocationGetValue = viewModelDeviceLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceId
                        viewModelDeviceId = viewModel.getDeviceId();
                    }
                    updateLiveDataRegistration(5, viewModelDeviceId);


                    if (viewModelDeviceId != null) {
                        // read viewModel.deviceId.getValue()
                        viewModelDeviceIdGetValue = viewModelDeviceId.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryStatus
                        viewModelBatteryStatus = viewModel.getBatteryStatus();
                    }
                    updateLiveDataRegistration(6, viewModelBatteryStatus);


                    if (viewModelBatteryStatus != null) {
                        // read viewModel.batteryStatus.getValue()
                        viewModelBatteryStatusGetValue = viewModelBatteryStatus.getValue();
                    }
            }
        }
        // Each view write tests the same mask as its read, so a view is only touched when its
        // value was just recomputed. Example: dirtyFlags 0x40 updates the battery icon and nothing
        // else.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceBatteryStatusIcon, viewModelBatteryStatusGetValue);
        }
        // Listeners are attached only on a full invalidate. Four views lead to
        // onChangeLocationClick (ids 1 to 4), two lead to onHelpClick (7 and 8), and one each
        // leads to showBatteryStatusInfo (5), showWifiStatusInfo (6) and deleteDeviceDialog (9).
        if ((dirtyFlags & 0x400L) != 0) {

            this.deviceBatteryStatusInfo.setOnClickListener(mCallback10);
            this.deviceLocation.setOnClickListener(mCallback7);
            this.deviceSignalStatusInfo.setOnClickListener(mCallback11);
            this.helpAndFAQs.setOnClickListener(mCallback12);
            this.helpAndFAQsArrow.setOnClickListener(mCallback14);
            this.imageView4.setOnClickListener(mCallback13);
            this.locationPin.setOnClickListener(mCallback6);
            this.locationTextMotion.setOnClickListener(mCallback8);
            this.settingsDeleteDevice.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceIdNumber, viewModelDeviceIdGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceSignalStatusIcon, viewModelWifiStatusGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationTextMotion, viewModelDeviceLocationGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The slot 6 TextView held directly by this class shows who the device is connected
            // to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDeviceConnectedToGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The state flows one way here: this class attaches nothing that reports switch
            // toggles back to pushNotifications.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.motionDeviceNotificationsSwitch, viewModelPushNotificationsGetValueBoolean);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The name flows into the field here, and edits flow back through the watcher set
            // below. The two are kept on separate masks, 0x602 and 0x600.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDeviceName, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Only the onTextChanged slot is filled. Passing null for it, as happens with a null
            // view model, leaves settingsDeviceName with no watcher from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingsDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelDeviceNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * View model that receives each edit. It is replaced on every rebuild of the watcher.
         */
        private uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel value;
        /**
         * Returns null for a null view model, so the caller can hand the result straight to
         * setTextWatcher as "no watcher". Otherwise it returns the same instance.
         */
        public OnTextChangedImpl setValue(uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes on the TextWatcher arguments unchanged: the text, the start index, the
            // replaced length and the inserted length.
            this.value.onDeviceNameChanged(arg0, arg1, arg2, arg3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel viewModel = mViewModel;
        // viewModel.showWifiStatusInfo()
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.onHelpClick()
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel.onChangeLocationClick()
        boolean viewModelJavaLangObjectNull_4 = false;
        // viewModel.deleteDeviceDialog()
        boolean viewModelJavaLangObjectNull_5 = false;
        // viewModel.onChangeLocationClick()
        boolean viewModelJavaLangObjectNull_6 = false;
        // viewModel.onHelpClick()
        boolean viewModelJavaLangObjectNull_7 = false;
        // viewModel.onChangeLocationClick()
        boolean viewModelJavaLangObjectNull_8 = false;
        // viewModel.onChangeLocationClick()
        boolean viewModelJavaLangObjectNull_9 = false;



        // sourceId is the id fixed when each callback was built. mViewModel is read again per
        // click, and the null check makes a click before any view model is set do nothing. Ids
        // outside 1 to 9 match no case and are ignored.
        switch(sourceId) {
            // Id 4 comes from imageView4 through mCallback13.
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_4) {


                    // viewModel.onChangeLocationClick()
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            // Id 8 comes from helpAndFAQsArrow through mCallback14.
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_7 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_7) {


                    // viewModel.onHelpClick()
                    viewModel.onHelpClick();
                }
                break;
            }
            // Id 5 comes from deviceBatteryStatusInfo through mCallback10.
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.showBatteryStatusInfo()
                    viewModel.showBatteryStatusInfo();
                }
                break;
            }
            // Id 1 comes from locationPin through mCallback6.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_9 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_9) {


                    // viewModel.onChangeLocationClick()
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            // Id 6 comes from deviceSignalStatusInfo through mCallback11.
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    // viewModel.showWifiStatusInfo()
                    viewModel.showWifiStatusInfo();
                }
                break;
            }
            // Id 2 comes from deviceLocation through mCallback7.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_6 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_6) {


                    // viewModel.onChangeLocationClick()
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            // Id 9 comes from settingsDeleteDevice through mCallback15. The view model is asked to
            // show a dialog rather than delete at once.
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_5) {


                    // viewModel.deleteDeviceDialog()
                    viewModel.deleteDeviceDialog();
                }
                break;
            }
            // Id 3 comes from locationTextMotion through mCallback8.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_8 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_8) {


                    // viewModel.onChangeLocationClick()
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            // Id 7 comes from helpAndFAQs through mCallback12, the same action as id 8.
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {


                    // viewModel.onHelpClick()
                    viewModel.onHelpClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceConnectedTo
        flag 1 (0x2L): viewModel.deviceName
        flag 2 (0x4L): viewModel.wifiStatus
        flag 3 (0x8L): viewModel.pushNotifications
        flag 4 (0x10L): viewModel.deviceLocation
        flag 5 (0x20L): viewModel.deviceId
        flag 6 (0x40L): viewModel.batteryStatus
        flag 7 (0x80L): item
        flag 8 (0x100L): view
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
