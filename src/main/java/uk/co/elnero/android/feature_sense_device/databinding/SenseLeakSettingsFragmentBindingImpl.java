/*
 * Binds a device settings screen to its view model: eleven LiveData properties of the view model
 * fill text views, image views and the notification switch, and taps on thirteen views call
 * view-model actions. A long of dirty bits records what must be refreshed, with one bit per
 * property, one for a replaced view model and one for a full invalidation. setViewModel,
 * invalidateAll and LiveData change callbacks set bits and request a rebind, and executeBindings
 * later takes and clears the bits, reads only the affected properties and pushes them to the
 * views. Clicks travel through listener objects tagged with a source id into
 * _internalCallbackOnClick, and the switch writes its checked state back into pushNotifications.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;

/**
 * Implements the click Listener interface so that every tagged click listener created in the
 * constructor reports back here with its source id, letting one switch in _internalCallbackOnClick
 * dispatch all thirteen taps.
 */
public class SenseLeakSettingsFragmentBindingImpl extends SenseLeakSettingsFragmentBinding implements uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array that mapBindings fills; slots 22 to 45
     * are found by id, while slots 0 to 21 are bound views found by tag, which is why only those
     * get setTag(null) in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the private constructor, e.g. slot 33
        // becomes the temperature RangeSeekBar and slot 45 the ProgressBar.
        sViewsWithIds.put(R.id.scroll_view, 22);
        sViewsWithIds.put(R.id.deviceSettingsHeader, 23);
        sViewsWithIds.put(R.id.deviceName, 24);
        sViewsWithIds.put(R.id.settingsDeviceEditName, 25);
        sViewsWithIds.put(R.id.separator_first, 26);
        sViewsWithIds.put(R.id.separator_second, 27);
        sViewsWithIds.put(R.id.deviceConnected, 28);
        sViewsWithIds.put(R.id.deviceNotificationHeader, 29);
        sViewsWithIds.put(R.id.notifications_text, 30);
        sViewsWithIds.put(R.id.devicePushNotificationSeparator, 31);
        sViewsWithIds.put(R.id.deviceTemperatureAlerts, 32);
        sViewsWithIds.put(R.id.temperatureSeekBar, 33);
        sViewsWithIds.put(R.id.separator_fourth, 34);
        sViewsWithIds.put(R.id.deviceHumidityAlerts, 35);
        sViewsWithIds.put(R.id.humiditySeekBar, 36);
        sViewsWithIds.put(R.id.deviceTechnicalInformationHeader, 37);
        sViewsWithIds.put(R.id.deviceBatteryStatus, 38);
        sViewsWithIds.put(R.id.deviceBatteryStatusContainer, 39);
        sViewsWithIds.put(R.id.separator_third, 40);
        sViewsWithIds.put(R.id.deviceSignalStatus, 41);
        sViewsWithIds.put(R.id.deviceSignalSeparator, 42);
        sViewsWithIds.put(R.id.separator_fifth, 43);
        sViewsWithIds.put(R.id.deviceId, 44);
        sViewsWithIds.put(R.id.progressBar, 45);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root layout and the text view at slot 6 have no field in the parent class, so they are kept
     * here; mboundView6 shows deviceConnectedTo.
     */
    private final android.widget.TextView mboundView6;
    // variables
    private OnTextChangedImpl mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * One listener per clickable view, each created with a source id equal to its number minus 24
     * (mCallback35 carries id 11), so _internalCallbackOnClick can tell the views apart.
     */
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener deviceNotificationSwitchCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles deviceNotificationSwitch and copies the new checked state
        // into viewModel.pushNotifications; that LiveData change then sets flag 0x20 and the next
        // rebind sets the switch again to the same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.pushNotifications.getValue()
            //         is viewModel.pushNotifications.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = deviceNotificationSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel viewModel = mViewModel;
            // viewModel.pushNotifications
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPushNotifications = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pushNotifications != null
            boolean viewModelPushNotificationsJavaLangObjectNull = false;



            // If no view model is bound yet, or it returns no pushNotifications LiveData, the
            // toggle is dropped and the view model keeps its old value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPushNotifications = viewModel.getPushNotifications();

                viewModelPushNotificationsJavaLangObjectNull = (viewModelPushNotifications) != (null);
                if (viewModelPushNotificationsJavaLangObjectNull) {




                    // The primitive boolean is boxed back to Boolean for the MutableLiveData;
                    // setValue must run on the main thread, which holds here since the switch
                    // callback comes from the UI.
                    viewModelPushNotifications.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.humidityRange
        flag 1 (0x2L): viewModel.deviceConnectedTo
        flag 2 (0x4L): viewModel.deviceName
        flag 3 (0x8L): viewModel.wifiStatus
        flag 4 (0x10L): viewModel.tempRange
        flag 5 (0x20L): viewModel.pushNotifications
        flag 6 (0x40L): viewModel.deviceLocation
        flag 7 (0x80L): viewModel.deviceId
        flag 8 (0x100L): viewModel.fahrenheitDegreeFormat
        flag 9 (0x200L): viewModel.celsiusDegreeFormat
        flag 10 (0x400L): viewModel.batteryStatus
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/


    public SenseLeakSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 46 is the total number of view slots (0 to 45) that mapBindings must fill from the
        // inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private SenseLeakSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 matches the local field ids 0 through 10 that onFieldChange handles, one per observed
        // LiveData; the casts below hand each slot to the parent's view fields in its fixed order.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (uk.co.elnero.android.core_android.ui.rangeseekbar.RangeSeekBar) bindings[36]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ProgressBar) bindings[45]
            , (uk.co.elnero.android.core_android.ui.rangeseekbar.ScrollEnableScrollView) bindings[22]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[40]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[25]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (uk.co.elnero.android.core_android.ui.rangeseekbar.RangeSeekBar) bindings[33]
            );
        // Clearing the tags that mapBindings used to locate bound views frees them for other use
        // once the views are captured.
        this.deviceBatteryStatusIcon.setTag(null);
        this.deviceBatteryStatusInfo.setTag(null);
        this.deviceHumanidityAlertsInfo.setTag(null);
        this.deviceIdNumber.setTag(null);
        this.deviceLocation.setTag(null);
        this.deviceNotificationSwitch.setTag(null);
        this.deviceSignalStatusIcon.setTag(null);
        this.deviceSignalStatusInfo.setTag(null);
        this.deviceTemperatureAlertsInfo.setTag(null);
        this.deviceTemperatureCelsiusDegreeFormat.setTag(null);
        this.deviceTemperatureFahrenheitDegreeFormat.setTag(null);
        this.helpAndFAQs.setTag(null);
        this.helpAndFAQsArrow.setTag(null);
        this.imageView3.setTag(null);
        this.locationPin.setTag(null);
        this.locationTextLeak.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.settingsDeleteDevice.setTag(null);
        this.settingsDeviceName.setTag(null);
        this.settingsHumidityValue.setTag(null);
        this.settingsTemperatureValue.setTag(null);
        // Tags the root with this binding so that later lookups from the root view return this
        // instance rather than inflating a new one.
        setRootTag(root);
        // listeners
        mCallback27 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 3);
        mCallback35 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 11);
        mCallback30 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 6);
        mCallback28 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 4);
        mCallback36 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 12);
        mCallback32 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 8);
        mCallback31 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 7);
        mCallback25 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 1);
        mCallback37 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 13);
        mCallback33 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 9);
        mCallback29 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 5);
        mCallback26 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 2);
        mCallback34 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 10);
        // Forces a first full bind: every section of executeBindings runs once, attaching
        // listeners and registering all LiveData observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet still covers everything, because every update block
                // in executeBindings tests a mask that includes 0x4000.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only 0x2000 after a new view model, counts as pending;
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts true so any of the three recognised ids reports success; an unknown id returns
        // false so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsFragment) variable);
        }
        else if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.thing.Thing) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsFragment View) {
    }
    @Override
    public void setItem(uk.co.elnero.android.core_data.backend.models.thing.Thing Item) {
    }
    @Override
    public void setViewModel(uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel ViewModel) {
        // The field is written before the flag so that a concurrent executeBindings seeing 0x2000
        // also reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2000 is part of every property mask (0x6001, 0x6002 and so on), so a new view
            // model re-reads all eleven properties and re-registers their observers; the click
            // listeners are not reattached since they read mViewModel only when clicked.
            mDirtyFlags |= 0x2000L;
        }
        // Lets observers of this binding's own viewModel property hear about the change before the
        // views are updated.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so case 3 must stay
        // paired with wifiStatus and flag 0x8; a true result tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHumidityRange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceConnectedTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWifiStatus((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelTempRange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPushNotifications((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDeviceId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFahrenheitDegreeFormat((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelCelsiusDegreeFormat((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
            case 10 :
                return onChangeViewModelBatteryStatus((androidx.lifecycle.MutableLiveData<Drawable>) object, fieldId);
        }
        // Ids outside 0 to 10 never get registered here, so they cause no rebind.
        return false;
    }
    /**
     * Each of these handlers marks one property bit when its LiveData emits; for example a new
     * humidityRange value sets 0x1, and executeBindings then refreshes only settingsHumidityValue.
     */
    private boolean onChangeViewModelHumidityRange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHumidityRange, int fieldId) {
        // LiveData reports changes with fieldId equal to BR._all, so any other id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceConnectedTo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceConnectedTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiStatus(androidx.lifecycle.MutableLiveData<Drawable> ViewModelWifiStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempRange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTempRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushNotifications(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPushNotifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFahrenheitDegreeFormat(androidx.lifecycle.MutableLiveData<Drawable> ViewModelFahrenheitDegreeFormat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCelsiusDegreeFormat(androidx.lifecycle.MutableLiveData<Drawable> ViewModelCelsiusDegreeFormat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryStatus(androidx.lifecycle.MutableLiveData<Drawable> ViewModelBatteryStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive while views are being
            // updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass sees the same view model even if
        // setViewModel runs on another thread meanwhile.
        uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHumidityRange = null;
        java.lang.String viewModelHumidityRangeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceConnectedTo = null;
        java.lang.String viewModelDeviceConnectedToGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelWifiStatus = null;
        android.graphics.drawable.Drawable viewModelWifiStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTempRange = null;
        java.lang.String viewModelTempRangeGetValue = null;
        OnTextChangedImpl viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPushNotifications = null;
        java.lang.Boolean viewModelPushNotificationsGetValue = null;
        boolean pushNotificationsValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceLocation = null;
        java.lang.String viewModelDeviceLocationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceId = null;
        java.lang.String viewModelDeviceIdGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelFahrenheitDegreeFormat = null;
        android.graphics.drawable.Drawable viewModelFahrenheitDegreeFormatGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelCelsiusDegreeFormat = null;
        android.graphics.drawable.Drawable viewModelCelsiusDegreeFormatGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelBatteryStatus = null;
        android.graphics.drawable.Drawable viewModelBatteryStatusGetValue = null;

        // 0x67ff covers bits 0 to 10 plus 0x2000 and 0x4000, so this guard skips all property
        // reads when no property, view model or full invalidation is pending.
        if ((dirtyFlags & 0x67ffL) != 0) {


            // Each mask joins one property bit with 0x2000 and 0x4000; e.g. dirtyFlags 0x2000
            // after setViewModel gives 0x2000 & 0x6001 != 0, so humidityRange is re-read even
            // though its own bit is clear.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no view model the LiveData stays null, and registering null below drops
                    // any observer on the previous view model's LiveData.
                    if (viewModel != null) {
                        // read viewModel.humidityRange
                        viewModelHumidityRange = viewModel.getHumidityRange();
                    }
                    // Registration must come before getValue so that this binding observes the
                    // LiveData whose current value it is about to show; later emissions arrive
                    // through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelHumidityRange);


                    // A LiveData that never had a value returns null here, and setText then shows
                    // an empty text.
                    if (viewModelHumidityRange != null) {
                        // read viewModel.humidityRange.getValue()
                        viewModelHumidityRangeGetValue = viewModelHumidityRange.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceConnectedTo
                        viewModelDeviceConnectedTo = viewModel.getDeviceConnectedTo();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceConnectedTo);


                    if (viewModelDeviceConnectedTo != null) {
                        // read viewModel.deviceConnectedTo.getValue()
                        viewModelDeviceConnectedToGetValue = viewModelDeviceConnectedTo.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateLiveDataRegistration(2, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiStatus
                        viewModelWifiStatus = viewModel.getWifiStatus();
                    }
                    updateLiveDataRegistration(3, viewModelWifiStatus);


                    if (viewModelWifiStatus != null) {
                        // read viewModel.wifiStatus.getValue()
                        viewModelWifiStatusGetValue = viewModelWifiStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempRange
                        viewModelTempRange = viewModel.getTempRange();
                    }
                    updateLiveDataRegistration(4, viewModelTempRange);


                    if (viewModelTempRange != null) {
                        // read viewModel.tempRange.getValue()
                        viewModelTempRangeGetValue = viewModelTempRange.getValue();
                    }
            }
            // The text watcher depends only on the view model, so it is refreshed just on 0x2000
            // or 0x4000, not on any property change.
            if ((dirtyFlags & 0x6000L) != 0) {


                    if (viewModel != null) {
                        // One OnTextChangedImpl is created lazily and reused, only retargeted at
                        // the current view model on each new binding.
                        if (mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                            mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                        }
                        // read viewModel::onDeviceNameChanged
                        viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                    }
            }
            // Beyond the reads, this block also unboxes the switch value, so the unboxing runs
            // even when the view model is null.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushNotifications
                        viewModelPushNotifications = viewModel.getPushNotifications();
                    }
                    updateLiveDataRegistration(5, viewModelPushNotifications);


                    // A null Boolean is possible here, either from an unset LiveData or a missing
                    // view model, and safeUnbox below turns it into false, leaving the switch
                    // unchecked.
                    if (viewModelPushNotifications != null) {
                        // read viewModel.pushNotifications.getValue()
                        viewModelPushNotificationsGetValue = viewModelPushNotifications.getValue();
                    }


                // read safeUnbox(viewModel.pushNotifications.value)
                pushNotificationsValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushNotificationsGetValue);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceLocation
                        viewModelDeviceLocation = viewModel.getDeviceLocation();
                    }
                    updateLiveDataRegistration(6, viewModelDeviceLocation);


                    if (viewModelDeviceLocation != null) {
                        // read viewModel.deviceLocation.getValue()
                        viewModelDeviceLocationGetValue = viewModelDeviceLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceId
                        viewModelDeviceId = viewModel.getDeviceId();
                    }
                    updateLiveDataRegistration(7, viewModelDeviceId);


                    if (viewModelDeviceId != null) {
                        // read viewModel.deviceId.getValue()
                        viewModelDeviceIdGetValue = viewModelDeviceId.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fahrenheitDegreeFormat
                        viewModelFahrenheitDegreeFormat = viewModel.getFahrenheitDegreeFormat();
                    }
                    updateLiveDataRegistration(8, viewModelFahrenheitDegreeFormat);


                    if (viewModelFahrenheitDegreeFormat != null) {
                        // read viewModel.fahrenheitDegreeFormat.getValue()
                        viewModelFahrenheitDegreeFormatGetValue = viewModelFahrenheitDegreeFormat.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.celsiusDegreeFormat
                        viewModelCelsiusDegreeFormat = viewModel.getCelsiusDegreeFormat();
                    }
                    updateLiveDataRegistration(9, viewModelCelsiusDegreeFormat);


                    if (viewModelCelsiusDegreeFormat != null) {
                        // read viewModel.celsiusDegreeFormat.getValue()
                        viewModelCelsiusDegreeFormatGetValue = viewModelCelsiusDegreeFormat.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryStatus
                        viewModelBatteryStatus = viewModel.getBatteryStatus();
                    }
                    updateLiveDataRegistration(10, viewModelBatteryStatus);


                    if (viewModelBatteryStatus != null) {
                        // read viewModel.batteryStatus.getValue()
                        viewModelBatteryStatusGetValue = viewModelBatteryStatus.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6400L) != 0) {

            // Passing a null drawable clears the icon, which is what happens while no view model
            // or no batteryStatus value is bound.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceBatteryStatusIcon, viewModelBatteryStatusGetValue);
        }
        // Only a full invalidation attaches listeners; since the listener objects are final and
        // read mViewModel at click time, they never need reattaching when the view model changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.deviceBatteryStatusInfo.setOnClickListener(mCallback33);
            this.deviceHumanidityAlertsInfo.setOnClickListener(mCallback32);
            this.deviceLocation.setOnClickListener(mCallback26);
            // Installs the inverse listener as the switch's change hook with no extra
            // OnCheckedChangeListener, so each toggle reaches
            // deviceNotificationSwitchCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceNotificationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceNotificationSwitchCheckedAttrChanged);
            this.deviceSignalStatusInfo.setOnClickListener(mCallback34);
            this.deviceTemperatureAlertsInfo.setOnClickListener(mCallback29);
            this.deviceTemperatureCelsiusDegreeFormat.setOnClickListener(mCallback30);
            this.deviceTemperatureFahrenheitDegreeFormat.setOnClickListener(mCallback31);
            this.helpAndFAQs.setOnClickListener(mCallback35);
            this.helpAndFAQsArrow.setOnClickListener(mCallback36);
            // imageView3 shares onChangeLocationClick with locationPin, deviceLocation and
            // locationTextLeak, so all four open the same action.
            this.imageView3.setOnClickListener(mCallback28);
            this.locationPin.setOnClickListener(mCallback25);
            this.locationTextLeak.setOnClickListener(mCallback27);
            this.settingsDeleteDevice.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceIdNumber, viewModelDeviceIdGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The library adapter only calls setChecked when the state differs, so the write-back
            // loop from the inverse listener stops after one round instead of repeating.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceNotificationSwitch, pushNotificationsValueBoolean);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceSignalStatusIcon, viewModelWifiStatusGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceTemperatureCelsiusDegreeFormat, viewModelCelsiusDegreeFormatGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceTemperatureFahrenheitDegreeFormat, viewModelFahrenheitDegreeFormatGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationTextLeak, viewModelDeviceLocationGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // mboundView6 shows deviceConnectedTo and, having no click listener, is display only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDeviceConnectedToGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDeviceName, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Attaches only the on-text-changed hook; when the view model is null the local is
            // null and the watcher passed is null, so edits are no longer forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingsDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // settingsHumidityValue and settingsTemperatureValue each show one string from the view
        // model, refreshed only on their own bit, 0x1 or 0x10, or a full or view-model change.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsHumidityValue, viewModelHumidityRangeGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTemperatureValue, viewModelTempRangeGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId comes from the listener that fired; e.g. a tap on helpAndFAQsArrow fires
        // mCallback36, created with id 12, which lands in case 12 and calls onHelpClick.
        switch(sourceId) {
            // Ids 1 to 4 all lead to onChangeLocationClick; a tap while no view model is bound
            // does nothing.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onChangeLocationClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onChangeLocationClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onChangeLocationClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onChangeLocationClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeLocationClick();
                }
                break;
            }
            // Ids 5, 8, 9 and 10 open the temperature, humidity, battery and wifi info actions
            // from their info views.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.showTemperatureStatusInfo()
                if (viewModelJavaLangObjectNull) {
                    viewModel.showTemperatureStatusInfo();
                }
                break;
            }
            // Ids 6 and 7 pick the degree format; the view model is then expected to update
            // celsiusDegreeFormat and fahrenheitDegreeFormat, which redraw through flags 0x200 and
            // 0x100.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.setCelsiusDegree()
                if (viewModelJavaLangObjectNull) {
                    viewModel.setCelsiusDegree();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.setFahrenheitDegree()
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFahrenheitDegree();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.showHumidityStatusInfo()
                if (viewModelJavaLangObjectNull) {
                    viewModel.showHumidityStatusInfo();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.showBatteryStatusInfo()
                if (viewModelJavaLangObjectNull) {
                    viewModel.showBatteryStatusInfo();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.showWifiStatusInfo()
                if (viewModelJavaLangObjectNull) {
                    viewModel.showWifiStatusInfo();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onHelpClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHelpClick();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onHelpClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHelpClick();
                }
                break;
            }
            // Id 13 comes from settingsDeleteDevice and asks the view model to show its delete
            // dialog.
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.deleteDeviceDialog()
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteDeviceDialog();
                }
                break;
            }
        }
    }
    // Forwards text changes of the device name field to the view model
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Holds the view model that receives edits; it is only read after setValue returned this,
         * i.e. after a non-null view model was stored.
         */
        private uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel value;
        public OnTextChangedImpl setValue(uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings hand setTextWatcher a
            // null listener, so onTextChanged is never called with value unset.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the adapter arguments unchanged: the new text and the start, removed length
            // and added length of the edit.
            value.onDeviceNameChanged(s, start, before, count);
        }
    }
}
