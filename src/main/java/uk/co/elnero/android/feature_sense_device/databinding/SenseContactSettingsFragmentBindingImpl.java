/*
 * Connects a contact-sensor settings screen to its view model. The constructor locates all 33
 * views, creates nine click callbacks, and calls invalidateAll, which schedules the first
 * executeBindings pass. Each of seven LiveData fields in the view model is watched under a local
 * field id from 0 to 6. A change to one of them sets a bit in mDirtyFlags through onFieldChange,
 * and the next executeBindings pass re-reads and redraws only the views that bit covers. Clicks
 * reach _internalCallbackOnClick by callback id. Switch toggles and name edits flow back into the
 * view model through an inverse listener and OnTextChangedImpl.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;
import uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel;

/**
 * Implements OnClickListener.Listener so that each of the nine numbered click callbacks routes
 * back here with its own id.
 */
public class SenseContactSettingsFragmentBindingImpl extends SenseContactSettingsFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 16 to 32 hold views that are
     * found by id rather than by a binding tag, and slots 0 to 15 are left for the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.deviceSignalSeparator, 29);
        sViewsWithIds.put(R.id.separator_fifth, 30);
        sViewsWithIds.put(R.id.deviceId, 31);
        sViewsWithIds.put(R.id.progressBar, 32);
    }

    /**
     * Root of the layout, held here because the base class keeps no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Text view in slot 6 that shows viewModel.deviceConnectedTo; it has no public field in the
     * base class.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Cached text-changed handler, created on first need and reused across rebinds by swapping its
     * view model.
     */
    @Nullable
    private OnTextChangedImpl mViewModelOnDeviceNameChanged;
    /**
     * Two-way link for the notification switch: when the switch changes, its checked state is
     * pushed into the view model. If mViewModel or its pushNotifications LiveData is null, the
     * change is dropped without error.
     */
    private InverseBindingListener contactSensorNotificationSwitchAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.getPushNotifications()
            boolean callbackArg_0 = contactSensorNotificationSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            SenseContactSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPushNotifications()
            MutableLiveData<Boolean> viewModelPushNotifications = null;
            // viewModel.getPushNotifications() != null
            boolean viewModelPushNotificationsJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPushNotifications = viewModel.getPushNotifications();

                viewModelPushNotificationsJavaLangObjectNull = (viewModelPushNotifications) != (null);
                if (viewModelPushNotificationsJavaLangObjectNull) {




                    viewModelPushNotifications.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback9;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback8;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback7;
    @NonNull
    private final View.OnClickListener mCallback3;

    /**
     * Public entry point that locates 33 views, one per slot from 0 to 32, using the id table
     * above and the binding tags in the layout.
     */
    public SenseContactSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the located views to the base class, with 7 as the number of observed LiveData fields.
     * This count must match the highest id passed to updateLiveDataRegistration plus one.
     */
    private SenseContactSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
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
                , (android.view.View) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ProgressBar) bindings[32]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[20]
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[18]
                , (android.widget.EditText) bindings[1]
                );
        // Clears the binding tags now that the views are located, which frees each view's tag for
        // other use.
        this.contactSensorNotificationSwitch.setTag(null);
        this.deviceBatteryStatusIcon.setTag(null);
        this.deviceBatteryStatusInfo.setTag(null);
        this.deviceIdNumber.setTag(null);
        this.deviceLocation.setTag(null);
        this.deviceSignalStatusIcon.setTag(null);
        this.deviceSignalStatusInfo.setTag(null);
        this.helpAndFAQs.setTag(null);
        this.helpAndFAQsArrow.setTag(null);
        this.imageView2.setTag(null);
        this.locationPin.setTag(null);
        this.locationText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.settingsDeleteDevice.setTag(null);
        this.settingsDeviceName.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // Must come last, after all fields are set, because the rebind it schedules reads the
        // callbacks and views.
        invalidateAll();
    }

    /**
     * Replaces every pending flag with 0x400, the full-refresh bit. Every mask in executeBindings
     * contains 0x400, so the next pass redraws everything and also attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. The lock matches the one used by the
     * writers of mDirtyFlags.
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

    /**
     * Dispatches a layout variable by its BR id. The item, view and viewModel ids return true, and
     * any other id returns false so the caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.thing.Thing) variable);
        }
        else if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the item but stores nothing and sets no dirty bit, so no view here depends on it.
     */
    @Override
    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.thing.Thing Item) {
    }
    /**
     * Accepts the fragment but stores nothing and sets no dirty bit.
     */
    @Override
    public void setView(@Nullable uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsFragment View) {
    }
    /**
     * Stores the view model, then sets bit 0x200. Every LiveData mask includes 0x200, so the next
     * pass re-fetches all seven LiveData objects from the new view model and moves the observers
     * onto them.
     */
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the lock, and the field is written before the flag. A
            // concurrent executeBindings that clears the flag will then still see the new model on
            // its next pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from observed field localFieldId to its handler. The ids follow the
     * updateLiveDataRegistration calls in executeBindings: 0 connectedTo, 1 name, 2 wifi, 3
     * notifications, 4 location, 5 id, 6 battery.
     */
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
        // Unknown field ids are ignored and report no change.
        return false;
    }
    /**
     * Each handler below marks only a whole-value change (BR._all) as dirty and returns false for
     * any other property id. The bits are 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40, in field-id
     * order.
     */
    private boolean onChangeViewModelDeviceConnectedTo(MutableLiveData<String> ViewModelDeviceConnectedTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(MutableLiveData<String> ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiStatus(MutableLiveData<Drawable> ViewModelWifiStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushNotifications(MutableLiveData<Boolean> ViewModelPushNotifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceLocation(MutableLiveData<String> ViewModelDeviceLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceId(MutableLiveData<String> ViewModelDeviceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryStatus(MutableLiveData<Drawable> ViewModelBatteryStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes in one pass. It first reads every needed value into locals, then
     * writes to views, so each view gets a value taken from a single snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceConnectedToGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceConnectedTo = null;
        android.graphics.drawable.Drawable viewModelBatteryStatusGetValue = null;
        java.lang.String viewModelDeviceLocationGetValue = null;
        java.lang.Boolean viewModelPushNotificationsGetValue = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelWifiStatus = null;
        java.lang.String viewModelDeviceIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPushNotifications = null;
        android.graphics.drawable.Drawable viewModelWifiStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPushNotificationsGetValue = false;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelBatteryStatus = null;
        OnTextChangedImpl viewModelOnDeviceNameChanged = null;

        // 0x67f is the union of 0x400, 0x200 and the seven field bits 0x1 to 0x40. If no relevant
        // bit is set, all reads are skipped.
        if ((dirtyFlags & 0x67fL) != 0) {


            // Each LiveData block uses the same pattern. For example, 0x601 runs when bit 0x1, a
            // new view model (0x200) or a full refresh (0x400) is set, so a deviceConnectedTo
            // change alone costs only this block and its setText.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceConnectedTo
                        viewModelDeviceConnectedTo = viewModel.getDeviceConnectedTo();
                    }
                    // Re-registers field 0 even when the LiveData is null, which drops the
                    // observer on the previous instance. With a null view model, the text then
                    // becomes null.
                    updateLiveDataRegistration(0, viewModelDeviceConnectedTo);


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
            // The text watcher depends only on the view model itself, so only 0x200 or 0x400
            // rebuilds it.
            if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModel != null) {
                        // reuse one text-changed handler, bound to the current viewModel
                        if (mViewModelOnDeviceNameChanged == null) {
                            mViewModelOnDeviceNameChanged = new OnTextChangedImpl();
                        }
                        // setValue returns null when given null. That case is ruled out here, so
                        // this yields the shared handler now pointing at the current view model.
                        viewModelOnDeviceNameChanged = mViewModelOnDeviceNameChanged.setValue(viewModel);
                    }
            }
            // A null LiveData or a null stored value becomes false through safeUnbox, so the
            // switch shows unchecked rather than failing on unboxing.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pushNotifications
                        viewModelPushNotifications = viewModel.getPushNotifications();
                    }
                    updateLiveDataRegistration(3, viewModelPushNotifications);


                    if (viewModelPushNotifications != null) {
                        // read viewModel.pushNotifications.getValue()
                        viewModelPushNotificationsGetValue = viewModelPushNotifications.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pushNotifications.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPushNotificationsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushNotificationsGetValue);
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
        // Sets the switch from the view model. The inverse listener may then echo the same value
        // back into pushNotifications.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.contactSensorNotificationSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPushNotificationsGetValue);
        }
        // Listeners are attached only on a full refresh (0x400), because the callback objects
        // never change after construction. A new view model needs no reattachment, since each
        // click reads mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            // A null checked-change listener plus the inverse listener means switch toggles only
            // feed back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.contactSensorNotificationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, contactSensorNotificationSwitchAttrChanged);
            this.deviceBatteryStatusInfo.setOnClickListener(mCallback5);
            this.deviceLocation.setOnClickListener(mCallback2);
            this.deviceSignalStatusInfo.setOnClickListener(mCallback6);
            this.helpAndFAQs.setOnClickListener(mCallback7);
            this.helpAndFAQsArrow.setOnClickListener(mCallback8);
            this.imageView2.setOnClickListener(mCallback4);
            this.locationPin.setOnClickListener(mCallback1);
            this.locationText.setOnClickListener(mCallback3);
            this.settingsDeleteDevice.setOnClickListener(mCallback9);
        }
        // Drawables may be null, which clears the icon.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceBatteryStatusIcon, viewModelBatteryStatusGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceIdNumber, viewModelDeviceIdGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceSignalStatusIcon, viewModelWifiStatusGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelDeviceLocationGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDeviceConnectedToGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDeviceName, viewModelDeviceNameGetValue);
        }
        // Reinstalls the text watcher with only the on-change hook. When the view model is null, a
        // null hook is passed and name edits are no longer forwarded.
        if ((dirtyFlags & 0x600L) != 0) {

                {
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingsDeviceName
            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , viewModelOnDeviceNameChanged
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , (androidx.databinding.InverseBindingListener)null);
                }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps callback ids to actions. Ids 1 to 4 (locationPin, deviceLocation, locationText,
        // imageView2) all open the location change. Id 5 shows battery info, id 6 shows wifi info,
        // ids 7 and 8 both open help, and id 9 opens the delete dialog. Each case reads mViewModel
        // once and ignores the click if it is null.
        switch(sourceId) {
            // Id 6 comes from deviceSignalStatusInfo, and its info is shown from the wifi status.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showWifiStatusInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChangeLocationClick();
                }
                break;
            }
            // Id 9 comes from settingsDeleteDevice.
            case 9: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteDeviceDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showBatteryStatusInfo();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeLocationClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHelpClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChangeLocationClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHelpClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeLocationClick();
                }
                break;
            }
        }
    }
    // Callback Impls
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that edits are forwarded to. It is replaced on every rebind rather than
         * creating a new handler.
         */
        private uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel value;
        public OnTextChangedImpl setValue(uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no watcher instead of one that
            // would fail on the first keystroke.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Forwards all four text-change arguments unchanged to the view model's name-change
            // handler.
            this.value.onDeviceNameChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
