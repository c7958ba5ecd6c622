/*
 * Binds the sense device feed screen's views to a SenseDeviceViewModel and a Thing item. The
 * setters and the LiveData change callbacks only record what changed, as bits in mDirtyFlags, and
 * then ask for a rebind. executeBindings later takes those bits once, reads only the values they
 * cover and pushes them into the affected views. The view model's nine LiveData properties are
 * observed through local field slots 0 to 8, each tied to one dirty bit. Two image views send
 * their clicks, by id, through _internalCallbackOnClick to the view model, and pull-to-refresh
 * reaches it through the reusable OnRefreshListenerImpl. Apart from its initial value, mDirtyFlags
 * is only read or changed while holding the instance lock.
 */
package uk.co.elnero.android.feature_sense_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.elnero.android.feature_sense_device.BR;
import uk.co.elnero.android.feature_sense_device.R;

/**
 * Implementing the callback Listener lets each click callback object created in the constructor
 * call back into _internalCallbackOnClick with its own id, so one method serves both clickable
 * views.
 */
public class SenseDeviceFeedFragmentBindingImpl extends SenseDeviceFeedFragmentBinding implements uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no child layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapping each id to a slot tells mapBindings
     * where to put that view in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 20 follow the 17 tagged views in slots 0 to 16, which is why the constructor
        // asks mapBindings for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_connection, 17);
        sViewsWithIds.put(R.id.iv_battery, 18);
        sViewsWithIds.put(R.id.iv_location, 19);
        sViewsWithIds.put(R.id.iv_device, 20);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * mboundView3 receives the battery status drawable and mboundView2 receives the connection
     * status drawable; both are taken from the bindings array by index in the constructor.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceFeedFragmentBindingImpl.OnRefreshListenerImpl mViewModelSrlOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;
    // OnClickListener Callbacks
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1000, so
     * any check made before the first bind sees pending work.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 21-slot array, using layout tags for
     * bound views and sViewsWithIds for id-only views; the private constructor then takes views
     * out by index.
     */
    public SenseDeviceFeedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SenseDeviceFeedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observed-field slots, one for each LiveData the view model
        // exposes here; slot numbers must match the indices used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Once mapBindings has found the bound views, their layout tags are no longer needed, so
        // each is reset to null and the tag is free for other use.
        this.humidity.setTag(null);
        this.humidityValue.setTag(null);
        this.imageView.setTag(null);
        this.ivNoResults.setTag(null);
        this.ivSettings.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvSenseEvents.setTag(null);
        this.senseDevice.setTag(null);
        this.swipeContainer.setTag(null);
        this.tNoResultsNotifications.setTag(null);
        this.textView.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNoResults.setTag(null);
        this.tvNoResultsHeader.setTag(null);
        this.tvTemp.setTag(null);
        this.tvTempValue.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 1);
        // The numbering crosses over: mCallback2 carries id 1 and is attached to ivSettings, which
        // ends in onSettingsSelected, while mCallback1 carries id 2 and is attached to imageView,
        // which ends in showWifiStatusInfo.
        mCallback1 = new uk.co.elnero.android.feature_sense_device.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first executeBindings attaches them to
        // their views.
        invalidateAll();
    }

    /**
     * Assigning 0x1000 instead of OR-ing it in is enough, because every mask tested in
     * executeBindings includes 0x1000, so this one bit re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * No child bindings are included, so pending work is decided by this binding's own dirty bits
     * alone.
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
     * Returns false for a variable id this layout does not declare, so the caller can tell it was
     * ignored; a value of the wrong type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_sense_device.ui.feed.SenseDeviceFeedFragment) variable);
        }
        else if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.thing.Thing) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and sets no dirty bit, so calling it never causes a rebind.
     */
    @Override
    public void setView(@Nullable uk.co.elnero.android.feature_sense_device.ui.feed.SenseDeviceFeedFragment View) {
        // no binding expression reads the view
    }
    /**
     * Bit 0x200 makes the next executeBindings re-read getRoomName; a null item leaves the room
     * name null, and tvLocation is then given null text.
     */
    @Override
    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.thing.Thing Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is part of every view model mask (0x1800 and 0x18xx), so replacing the view model
     * re-reads all its properties and moves each LiveData observer from the old object to the new
     * one.
     */
    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that updateLiveDataRegistration used for that LiveData, so slot 8,
     * for example, always means the temperature; a true result makes the base class schedule a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfflineVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTempAndHumidityVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSrlRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNoResultsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelConnectionStatus((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelHumidity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBatteryStatus((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelRvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with fieldId BR._all, and only that case marks the bit and
     * returns true; the eight handlers below follow the same rule, each with its own bit from 0x2
     * to 0x100.
     */
    private boolean onChangeViewModelOfflineVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOfflineVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempAndHumidityVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTempAndHumidityVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSrlRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSrlRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoResultsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectionStatus(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelConnectionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHumidity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHumidity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryStatus(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBatteryStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemperature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits 0x1-0x100 follow the LiveData fields, 0x200 the item, 0x800 the view model, 0x1000 the first bind.
    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.core_data.backend.models.thing.Thing item = mItem;
        uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel viewModel = mViewModel;
        // Every local starts as null, 0 or false; a group skipped by its mask leaves its defaults,
        // but those values are only applied under the same mask, so skipped views are left as they
        // were.
        java.lang.String itemGetRoomName = null;
        java.lang.String viewModelGetNoResultsHeader = null;
        uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceFeedFragmentBindingImpl.OnRefreshListenerImpl viewModelSrlOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOfflineVisibility = null;
        java.lang.Integer viewModelOfflineVisibilityValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTempAndHumidityVisibility = null;
        java.lang.Integer viewModelTempAndHumidityVisibilityValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTempAndHumidityVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSrlRefreshing = null;
        java.lang.Boolean viewModelSrlRefreshingValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSrlRefreshingValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNoResultsVisibility = null;
        java.lang.Integer viewModelNoResultsVisibilityValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultsVisibilityValue = 0;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelConnectionStatus = null;
        android.graphics.drawable.Drawable viewModelConnectionStatusValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHumidity = null;
        java.lang.String viewModelHumidityValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelBatteryStatus = null;
        android.graphics.drawable.Drawable viewModelBatteryStatusValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRvVisibility = null;
        java.lang.Integer viewModelRvVisibilityValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRvVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTemperature = null;
        java.lang.String viewModelTemperatureValue = null;

        // 0x1200 is the item bit 0x200 plus the first-bind bit 0x1000; a view model change alone
        // does not re-read the room name.
        if ((dirtyFlags & 0x1200L) != 0) {



                if (item != null) {
                    // read item.getRoomName()
                    itemGetRoomName = item.getRoomName();
                }
        }
        // 0x19ff covers the first-bind bit, the view model bit 0x800 and all nine LiveData bits
        // 0x1 to 0x100, so this block is skipped only when nothing but the item changed.
        if ((dirtyFlags & 0x19ffL) != 0) {


                // The header text and the refresh listener come from plain getters rather than
                // LiveData, so they change only when the view model is replaced or everything is
                // invalidated.
                if ((dirtyFlags & 0x1800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getNoResultsHeader()
                        viewModelGetNoResultsHeader = viewModel.getNoResultsHeader();
                        // read viewModel::refreshData
                        if (mViewModelSrlOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) {
                            mViewModelSrlOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceFeedFragmentBindingImpl.OnRefreshListenerImpl();
                        }
                        // The single listener instance is kept and only pointed at the current
                        // view model; when the view model is null this branch is skipped, the
                        // local stays null and the swipe container's listener is cleared further
                        // down.
                        viewModelSrlOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = mViewModelSrlOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener.setValue(viewModel);
                    }
                }
                // Example: if the offline visibility LiveData changes, onFieldChange sets bit 0x1,
                // and 0x1 & 0x1801 is non-zero, so only this group and the views under the
                // matching mask below are updated.
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOfflineVisibility()
                        viewModelOfflineVisibility = viewModel.getOfflineVisibility();
                    }
                    // Attaches an observer to this LiveData in slot 0, replacing any earlier one;
                    // a null LiveData just removes the old observer. Updates arrive only after a
                    // lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelOfflineVisibility);
                    if (viewModelOfflineVisibility != null) {
                        // read viewModel.getOfflineVisibility().getValue()
                        viewModelOfflineVisibilityValue = viewModelOfflineVisibility.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a LiveData
                    // without a value shows these views rather than hiding them.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfflineVisibilityValue);
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTempAndHumidityVisibility()
                        viewModelTempAndHumidityVisibility = viewModel.getTempAndHumidityVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelTempAndHumidityVisibility);
                    if (viewModelTempAndHumidityVisibility != null) {
                        // read viewModel.getTempAndHumidityVisibility().getValue()
                        viewModelTempAndHumidityVisibilityValue = viewModelTempAndHumidityVisibility.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTempAndHumidityVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempAndHumidityVisibilityValue);
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSrlRefreshing()
                        viewModelSrlRefreshing = viewModel.getSrlRefreshing();
                    }
                    updateLiveDataRegistration(2, viewModelSrlRefreshing);
                    if (viewModelSrlRefreshing != null) {
                        // read viewModel.getSrlRefreshing().getValue()
                        viewModelSrlRefreshingValue = viewModelSrlRefreshing.getValue();
                    }
                    // Here a null Boolean unboxes to false, so the refresh spinner stays hidden
                    // until the LiveData holds true.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSrlRefreshingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSrlRefreshingValue);
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getNoResultsVisibility()
                        viewModelNoResultsVisibility = viewModel.getNoResultsVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelNoResultsVisibility);
                    if (viewModelNoResultsVisibility != null) {
                        // read viewModel.getNoResultsVisibility().getValue()
                        viewModelNoResultsVisibilityValue = viewModelNoResultsVisibility.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultsVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoResultsVisibilityValue);
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getConnectionStatus()
                        viewModelConnectionStatus = viewModel.getConnectionStatus();
                    }
                    updateLiveDataRegistration(4, viewModelConnectionStatus);
                    if (viewModelConnectionStatus != null) {
                        // read viewModel.getConnectionStatus().getValue()
                        viewModelConnectionStatusValue = viewModelConnectionStatus.getValue();
                    }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHumidity()
                        viewModelHumidity = viewModel.getHumidity();
                    }
                    updateLiveDataRegistration(5, viewModelHumidity);
                    if (viewModelHumidity != null) {
                        // read viewModel.getHumidity().getValue()
                        viewModelHumidityValue = viewModelHumidity.getValue();
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBatteryStatus()
                        viewModelBatteryStatus = viewModel.getBatteryStatus();
                    }
                    updateLiveDataRegistration(6, viewModelBatteryStatus);
                    if (viewModelBatteryStatus != null) {
                        // read viewModel.getBatteryStatus().getValue()
                        viewModelBatteryStatusValue = viewModelBatteryStatus.getValue();
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getRvVisibility()
                        viewModelRvVisibility = viewModel.getRvVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelRvVisibility);
                    if (viewModelRvVisibility != null) {
                        // read viewModel.getRvVisibility().getValue()
                        viewModelRvVisibilityValue = viewModelRvVisibility.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRvVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRvVisibilityValue);
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperature()
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    updateLiveDataRegistration(8, viewModelTemperature);
                    if (viewModelTemperature != null) {
                        // read viewModel.getTemperature().getValue()
                        viewModelTemperatureValue = viewModelTemperature.getValue();
                    }
                }
        }
        // The temperature and humidity visibility value is applied to four views at once: both
        // labels and both values.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.humidity.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTempAndHumidityVisibilityValue);
            this.humidityValue.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTempAndHumidityVisibilityValue);
            this.tvTemp.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTempAndHumidityVisibilityValue);
            this.tvTempValue.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTempAndHumidityVisibilityValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityValue, viewModelHumidityValue);
        }
        // The click listeners never change, so they are attached only on the first bind or after
        // invalidateAll, when bit 0x1000 is set.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.ivSettings.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.imageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibilityValue);
            this.textView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOfflineVisibilityValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.ivNoResults.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultsVisibilityValue);
            this.tNoResultsNotifications.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultsVisibilityValue);
            this.tvNoResults.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultsVisibilityValue);
            this.tvNoResultsHeader.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultsVisibilityValue);
        }
        // A null drawable from the LiveData clears the image in mboundView2; the battery drawable
        // below works the same way for mboundView3.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelConnectionStatusValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelBatteryStatusValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.rvSenseEvents.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRvVisibilityValue);
        }
        // With a null view model both values are null here, so the refresh listener is removed and
        // the header text is cleared.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.swipeContainer.setOnRefreshListener(viewModelSrlOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoResultsHeader, viewModelGetNoResultsHeader);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.swipeContainer.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelSrlRefreshingValue);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, itemGetRoomName);
        }
        // Example: a new temperature string sets bit 0x100, and 0x100 & 0x1900 is non-zero, so
        // only tvTempValue gets new text.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTempValue, viewModelTemperatureValue);
        }
    }
    /**
     * id 1 comes from the ivSettings callback and id 2 from the imageView callback; the clicked
     * view is not used. The view model is read once into a local, and a click while it is null
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View callbackArg_0) {

        switch(id) {

            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel

                uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSettingsSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel

                uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showWifiStatusInfo();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
        /**
         * The view model that onRefresh forwards to; it is replaced on each rebind through
         * setValue.
         */
        private uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener then; onRefresh
         * is therefore reached only while value is non-null.
         */
        public OnRefreshListenerImpl setValue(uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            this.value.refreshData();
        }
    }
}
