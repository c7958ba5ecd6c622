/*
 * Binds the auto-arming home screen layout to its view model and fragment, and sends clicks and
 * switch toggles back to them. Flags held in the view model's LiveData decide which views are
 * visible, clickable, enabled or grey, whether the switch is checked, and what address text is
 * shown. setViewModel, setView and LiveData updates routed through onFieldChange each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The low twelve bits mark inputs; higher bits exist only
 * inside one pass and record which way each derived condition went, so extra LiveData is read only
 * when it can change the outcome.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.MapView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.feature_auto_arming.BR;
import uk.co.elnero.android.feature_auto_arming.R;
import uk.co.elnero.android.feature_auto_arming.generated.callback.OnCheckedChangeListener;
import uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeMapFragment;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel;

/**
 * Implements both callback interfaces so this one object receives every click and switch toggle,
 * told apart by the small source id each listener carries.
 */
public class AutoArmingHomeMapFragmentBindingImpl extends AutoArmingHomeMapFragmentBinding
        implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * With no included layouts, mapBindings has no nested bindings to build for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get array slots 13 to 29; slots 0 to 12 hold
     * the views that expressions touch.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoArmingScrollView, 13);
        sViewsWithIds.put(R.id.autoArmingInformation, 14);
        sViewsWithIds.put(R.id.ivAutoArmingHome, 15);
        sViewsWithIds.put(R.id.tvAutoArmingInformation, 16);
        sViewsWithIds.put(R.id.btnAutoArmingPermissionsRequired, 17);
        sViewsWithIds.put(R.id.layoutDivider, 18);
        sViewsWithIds.put(R.id.autoArmingLocationSettings, 19);
        sViewsWithIds.put(R.id.autoArmingHomeMap, 20);
        sViewsWithIds.put(R.id.ivAutoArmingLocationSettingsInfo, 21);
        sViewsWithIds.put(R.id.tvAutoArmingLocationInfo, 22);
        sViewsWithIds.put(R.id.layoutDivider1, 23);
        sViewsWithIds.put(R.id.ivAutoArmingHomeMapArray, 24);
        sViewsWithIds.put(R.id.layoutDivider2, 25);
        sViewsWithIds.put(R.id.ivAutoArmingHomeAddressDetail, 26);
        sViewsWithIds.put(R.id.layoutDivider3, 27);
        sViewsWithIds.put(R.id.ivAutoArmingHomeBatteryMessage, 28);
        sViewsWithIds.put(R.id.ivAutoArmingHomeBatterySettings, 29);
    }

    /**
     * Three views with bindings but no field in the superclass, taken from slots 0, 7 and 9 of the
     * bindings array.
     */
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomTextView mboundView9;
    /**
     * Each listener wraps this binding with a fixed source id and is built once in the
     * constructor, so later passes reuse the same objects.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * The switch's checked-change listener, source id 2, routed to
     * _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll. All reads and writes happen under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public AutoArmingHomeMapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 30-slot array, using the id table above
        // for slots 13 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private AutoArmingHomeMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData fields, local ids 0 to 8, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 9,
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[20],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[19],
                (ScrollView) bindings[13],
                (ConstraintLayout) bindings[12],
                (Button) bindings[17],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[15],
                (ImageView) bindings[1],
                (ImageView) bindings[26],
                (ImageView) bindings[28],
                (ImageView) bindings[29],
                (ImageView) bindings[24],
                (ImageView) bindings[21],
                (View) bindings[18],
                (View) bindings[23],
                (View) bindings[25],
                (View) bindings[27],
                (MapView) bindings[4],
                (ConstraintLayout) bindings[5],
                (SwitchCompat) bindings[3],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[22]
        );
        // The tags that mapBindings used to find these views are cleared once the views are
        // mapped.
        this.autoArmingAddressLayout.setTag(null);
        this.autoArmingHomeAdjustPinAndRadiusLayout.setTag(null);
        this.autoArmingLocationPopUp.setTag(null);
        this.btnAutoArmingBatterySettings.setTag(null);
        this.enableAutoArmingLayout.setTag(null);
        this.ivAutoArmingHome1.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mvAutoArmingHomeMap.setTag(null);
        this.noAddress.setTag(null);
        this.switchAutoArming.setTag(null);
        this.tvAutoArmingHomeAddress.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 7);
        // This is the only listener with id 2; ids 1 and 3 to 7 are clicks.
        mCallback8 = new OnCheckedChangeListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 4);
        // Called last so the first pass sees every listener field already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x800 appears in every input mask in executeBindings,
            // so the next pass recomputes everything. It is also the only bit that attaches the
            // fixed listeners.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only input bits live in this field; branch bits are kept in executeBindings' local
            // copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((AutoArmingHomeMapFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AutoArmingHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable AutoArmingHomeMapFragment View) {
        this.mView = View;
        synchronized (this) {
            // No mask in executeBindings tests 0x200, so changing the fragment updates no view.
            // Click callbacks read mView when the click happens, so the new fragment gets clicks
            // at once.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AutoArmingHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x400 is in every input mask, so a new view model re-reads and re-registers all
            // its LiveData on the next pass.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Ids 1 and 7 both observe
        // isLocationServicesSetUp(), so each of the two groups of views that depend on it can be
        // marked dirty on its own.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsAutoArmingEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsLocationServicesSetUp((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsAddressChangeAllowed((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsConnectedToTheInternet((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIsGeofencePositionChangeAllowed((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelIsHomeLocationAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelRegisteredHome((MutableLiveData<Home>) object, fieldId);
            case 7:
                return onChangeViewModelIsLocationServicesSetUp1((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelBatteryOptimizationEnable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsAutoArmingEnabled(MutableLiveData<Boolean> ViewModelIsAutoArmingEnabled, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets bit 1 << localFieldId, and a true
        // result lets the base class schedule a rebind. Bit 0x1 only affects the noAddress
        // visibility, through mask 0xc29.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLocationServicesSetUp(MutableLiveData<Boolean> ViewModelIsLocationServicesSetUp, int fieldId) {
        // Bit 0x2 feeds masks 0xc1e, 0xc02, 0xc1a and 0xc0e: layout clickability, the address and
        // map clicks, and the pin-and-radius click.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAddressChangeAllowed(MutableLiveData<Boolean> ViewModelIsAddressChangeAllowed, int fieldId) {
        // Bit 0x4 feeds masks 0xc1e and 0xc0e, so it only changes whether the address layout and
        // the map are clickable.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsConnectedToTheInternet(MutableLiveData<Boolean> ViewModelIsConnectedToTheInternet, int fieldId) {
        // Connectivity, bit 0x8, is in masks 0xc29, 0xc1e, 0xc48, 0xc1a and 0xc0e, so it touches
        // noAddress, the background colours and all three change clicks.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGeofencePositionChangeAllowed(MutableLiveData<Boolean> ViewModelIsGeofencePositionChangeAllowed, int fieldId) {
        // Bit 0x10 feeds masks 0xc1e and 0xc1a, so only the pin-and-radius click follows it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsHomeLocationAvailable(MutableLiveData<Boolean> ViewModelIsHomeLocationAvailable, int fieldId) {
        // Bit 0x20 is in mask 0xc29 only, so it changes just the noAddress visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRegisteredHome(MutableLiveData<Home> ViewModelRegisteredHome, int fieldId) {
        // Bit 0x40 drives mask 0xc48 (background colours) and mask 0xc40 (switch checked state and
        // address text).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLocationServicesSetUp1(MutableLiveData<Boolean> ViewModelIsLocationServicesSetUp, int fieldId) {
        // Bit 0x80 is the second registration of the location-services LiveData. Through mask
        // 0xc80 it drives the location pop-up and whether the switch is clickable.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBatteryOptimizationEnable(MutableLiveData<Boolean> ViewModelBatteryOptimizationEnable, int fieldId) {
        // Bit 0x100 is in mask 0xd00 and only sets the battery settings button's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every expression in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        AutoArmingHomeViewModel viewModel = mViewModel;
        boolean notAutoArmingEnabled = false;
        boolean locationServicesSetUp = false;
        boolean locationServicesSetUpForLayout = false;
        boolean homeAutoArming = false;
        boolean notHomeAutoArming = false;
        String homeAddressLine1 = null;
        boolean locationServicesSetUpForSwitch = false;
        int locationPopUpVisibility = 0;
        int batterySettingsVisibility = 0;

        // 0xdff covers every input bit except 0x200, because the fragment feeds no expression.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0xc29L) != 0) {
                LiveData<Boolean> viewModelIsAutoArmingEnabled = null;
                if (viewModel != null) {
                    viewModelIsAutoArmingEnabled = viewModel.isAutoArmingEnabled();
                }
                // Points observer slot 0 at this LiveData, or releases it when the view model is
                // null, so later changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelIsAutoArmingEnabled);
                // safeUnbox turns null into false, so an unset value or a missing view model
                // counts as auto-arming disabled.
                notAutoArmingEnabled = !ViewDataBinding.safeUnbox(viewModelIsAutoArmingEnabled != null
                        ? viewModelIsAutoArmingEnabled.getValue() : null);
                if ((dirtyFlags & 0xc29L) != 0) {
                    // Records which branch was taken. Bit 0x1000000 (auto-arming enabled) is one
                    // of the bits that later forces connectivity to be read.
                    if (notAutoArmingEnabled) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc1eL) != 0) {
                LiveData<Boolean> viewModelIsLocationServicesSetUp = null;
                if (viewModel != null) {
                    viewModelIsLocationServicesSetUp = viewModel.isLocationServicesSetUp();
                }
                updateLiveDataRegistration(1, viewModelIsLocationServicesSetUp);
                locationServicesSetUp = ViewDataBinding.safeUnbox(viewModelIsLocationServicesSetUp != null
                        ? viewModelIsLocationServicesSetUp.getValue() : null);
                // Branch bits for this value. 0x8000000 (services set up) is one of the bits that
                // forces the connectivity read below.
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (locationServicesSetUp) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc1eL) != 0) {
                    if (locationServicesSetUp) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // Copied only when mask 0xc02 matches, so the layout-clickable and
                    // text-enabled updates use the value from this pass.
                    locationServicesSetUpForLayout = locationServicesSetUp;
                }
            }
            if ((dirtyFlags & 0xc48L) != 0) {
                LiveData<Home> viewModelRegisteredHome = null;
                if (viewModel != null) {
                    viewModelRegisteredHome = viewModel.getRegisteredHome();
                }
                updateLiveDataRegistration(6, viewModelRegisteredHome);
                Home viewModelRegisteredHomeGetValue = null;
                if (viewModelRegisteredHome != null) {
                    viewModelRegisteredHomeGetValue = viewModelRegisteredHome.getValue();
                }
                // A null Home or a null auto-arming flag gives false, so notHomeAutoArming is
                // true. That sets 0x80000000, which forces the connectivity read.
                homeAutoArming = ViewDataBinding.safeUnbox(viewModelRegisteredHomeGetValue != null
                        ? viewModelRegisteredHomeGetValue.getAutoArming() : null);
                notHomeAutoArming = !homeAutoArming;
                if ((dirtyFlags & 0xc48L) != 0) {
                    if (notHomeAutoArming) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Mask 0xc40 excludes the connectivity bit, so a connectivity-only change never
                // touches the address text. With no home, the text is given null.
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelRegisteredHomeGetValue != null) {
                        homeAddressLine1 = viewModelRegisteredHomeGetValue.getAddressline1();
                    }
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Boolean> viewModelIsLocationServicesSetUp1 = null;
                if (viewModel != null) {
                    viewModelIsLocationServicesSetUp1 = viewModel.isLocationServicesSetUp();
                }
                updateLiveDataRegistration(7, viewModelIsLocationServicesSetUp1);
                locationServicesSetUpForSwitch = ViewDataBinding.safeUnbox(viewModelIsLocationServicesSetUp1 != null
                        ? viewModelIsLocationServicesSetUp1.getValue() : null);
                boolean notLocationServicesSetUp = !locationServicesSetUpForSwitch;
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (notLocationServicesSetUp) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // the pop-up is only shown while location services are not set up
                locationPopUpVisibility = notLocationServicesSetUp ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<Boolean> viewModelBatteryOptimizationEnable = null;
                if (viewModel != null) {
                    viewModelBatteryOptimizationEnable = viewModel.isBatteryOptimizationEnable();
                }
                updateLiveDataRegistration(8, viewModelBatteryOptimizationEnable);
                boolean batteryOptimizationEnable = ViewDataBinding.safeUnbox(viewModelBatteryOptimizationEnable != null
                        ? viewModelBatteryOptimizationEnable.getValue() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (batteryOptimizationEnable) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: battery optimisation true gives VISIBLE; false, or a null value, gives
                // GONE.
                batterySettingsVisibility = batteryOptimizationEnable ? View.VISIBLE : View.GONE;
            }
        }

        boolean connectedToTheInternet = false;
        boolean notConnectedToTheInternet = false;
        // Connectivity is read only if auto-arming is enabled (0x1000000), location services are
        // set up (0x8000000) or the home is not auto-arming (0x80000000). Otherwise every
        // expression that uses it is already decided. Example: auto-arming disabled, services not
        // set up and home auto-arming true means no read, and connectedToTheInternet stays false.
        if ((dirtyFlags & 0x89000000L) != 0) {
            LiveData<Boolean> viewModelIsConnectedToTheInternet = null;
            if (viewModel != null) {
                viewModelIsConnectedToTheInternet = viewModel.isConnectedToTheInternet();
            }
            updateLiveDataRegistration(3, viewModelIsConnectedToTheInternet);
            connectedToTheInternet = ViewDataBinding.safeUnbox(viewModelIsConnectedToTheInternet != null
                    ? viewModelIsConnectedToTheInternet.getValue() : null);
            // The negation only feeds noAddress (when auto-arming is enabled) and the grey
            // background (when the home is not auto-arming). The services-set-up branch needs only
            // the positive value.
            if ((dirtyFlags & 0x81000000L) != 0) {
                notConnectedToTheInternet = !connectedToTheInternet;
            }
        }

        boolean notAutoArmingEnabledOrNotConnected = false;
        // A short-circuit OR. Example: auto-arming enabled but offline gives true; enabled and
        // online gives false, which sets 0x400000000.
        if ((dirtyFlags & 0xc29L) != 0) {
            if (notAutoArmingEnabled) {
                notAutoArmingEnabledOrNotConnected = true;
            } else {
                notAutoArmingEnabledOrNotConnected = notConnectedToTheInternet;
            }
            if ((dirtyFlags & 0xc29L) != 0) {
                if (notAutoArmingEnabledOrNotConnected) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }

        boolean connectedAndLocationServicesSetUp = false;
        // A short-circuit AND. Example: services set up and online gives true; services not set up
        // gives false without consulting connectivity.
        if ((dirtyFlags & 0xc1eL) != 0) {
            if (locationServicesSetUp) {
                connectedAndLocationServicesSetUp = connectedToTheInternet;
            } else {
                connectedAndLocationServicesSetUp = false;
            }
            if ((dirtyFlags & 0xc1aL) != 0) {
                if (connectedAndLocationServicesSetUp) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xc0eL) != 0) {
                if (connectedAndLocationServicesSetUp) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }

        int pinAndRadiusBackgroundColor = 0;
        int addressBackgroundColor = 0;
        // Example: a home that is not auto-arming while offline turns both layouts grey. A home
        // that is auto-arming, or any state while online, makes them white.
        if ((dirtyFlags & 0xc48L) != 0) {
            boolean notConnectedAndNotHomeAutoArming;
            if (notHomeAutoArming) {
                notConnectedAndNotHomeAutoArming = notConnectedToTheInternet;
            } else {
                notConnectedAndNotHomeAutoArming = false;
            }
            if ((dirtyFlags & 0xc48L) != 0) {
                if (notConnectedAndNotHomeAutoArming) {
                    dirtyFlags |= 0x800000L | 0x2000000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x1000000000L;
                }
            }
            pinAndRadiusBackgroundColor = notConnectedAndNotHomeAutoArming
                    ? ViewDataBinding.getColorFromResource(autoArmingHomeAdjustPinAndRadiusLayout, R.color.settings_gray_color)
                    : ViewDataBinding.getColorFromResource(autoArmingHomeAdjustPinAndRadiusLayout, android.R.color.white);
            addressBackgroundColor = notConnectedAndNotHomeAutoArming
                    ? ViewDataBinding.getColorFromResource(autoArmingAddressLayout, R.color.settings_gray_color)
                    : ViewDataBinding.getColorFromResource(autoArmingAddressLayout, android.R.color.white);
        }

        boolean addressChangeAllowed = false;
        // Read only when online with services set up (0x200000000). Otherwise addressChangeEnabled
        // is false whatever this LiveData holds, so it is not read on that pass.
        if ((dirtyFlags & 0x200000000L) != 0) {
            LiveData<Boolean> viewModelIsAddressChangeAllowed = null;
            if (viewModel != null) {
                viewModelIsAddressChangeAllowed = viewModel.isAddressChangeAllowed();
            }
            updateLiveDataRegistration(2, viewModelIsAddressChangeAllowed);
            addressChangeAllowed = ViewDataBinding.safeUnbox(viewModelIsAddressChangeAllowed != null
                    ? viewModelIsAddressChangeAllowed.getValue() : null);
        }

        boolean geofencePositionChangeAllowed = false;
        // The same rule for geofence changes, using branch bit 0x200000 from the
        // connected-and-set-up check.
        if ((dirtyFlags & 0x200000L) != 0) {
            LiveData<Boolean> viewModelIsGeofencePositionChangeAllowed = null;
            if (viewModel != null) {
                viewModelIsGeofencePositionChangeAllowed = viewModel.isGeofencePositionChangeAllowed();
            }
            updateLiveDataRegistration(4, viewModelIsGeofencePositionChangeAllowed);
            geofencePositionChangeAllowed = ViewDataBinding.safeUnbox(viewModelIsGeofencePositionChangeAllowed != null
                    ? viewModelIsGeofencePositionChangeAllowed.getValue() : null);
        }

        boolean notHomeLocationAvailable = false;
        // Read only when auto-arming is enabled and the device is online. In every other case
        // noAddress is already visible, so availability cannot change it.
        if ((dirtyFlags & 0x400000000L) != 0) {
            LiveData<Boolean> viewModelIsHomeLocationAvailable = null;
            if (viewModel != null) {
                viewModelIsHomeLocationAvailable = viewModel.isHomeLocationAvailable();
            }
            updateLiveDataRegistration(5, viewModelIsHomeLocationAvailable);
            notHomeLocationAvailable = !ViewDataBinding.safeUnbox(viewModelIsHomeLocationAvailable != null
                    ? viewModelIsHomeLocationAvailable.getValue() : null);
        }

        boolean geofencePositionChangeEnabled = false;
        if ((dirtyFlags & 0xc1aL) != 0) {
            geofencePositionChangeEnabled = connectedAndLocationServicesSetUp ? geofencePositionChangeAllowed : false;
            if ((dirtyFlags & 0xc1aL) != 0) {
                if (geofencePositionChangeEnabled) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        }

        boolean addressChangeEnabled = false;
        if ((dirtyFlags & 0xc0eL) != 0) {
            addressChangeEnabled = connectedAndLocationServicesSetUp ? addressChangeAllowed : false;
            if ((dirtyFlags & 0xc0eL) != 0) {
                if (addressChangeEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        int noAddressVisibility = 0;
        if ((dirtyFlags & 0xc29L) != 0) {
            // Example: enabled, online and home location unavailable gives VISIBLE; enabled,
            // online and available gives GONE.
            boolean showNoAddress = notAutoArmingEnabledOrNotConnected ? true : notHomeLocationAvailable;
            if ((dirtyFlags & 0xc29L) != 0) {
                if (showNoAddress) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            noAddressVisibility = showNoAddress ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xc48L) != 0) {
            // Each colour int is wrapped as a drawable and set as the background.
            ViewBindingAdapter.setBackground(this.autoArmingAddressLayout,
                    Converters.convertColorToDrawable(addressBackgroundColor));
            ViewBindingAdapter.setBackground(this.autoArmingHomeAdjustPinAndRadiusLayout,
                    Converters.convertColorToDrawable(pinAndRadiusBackgroundColor));
        }
        if ((dirtyFlags & 0xc0eL) != 0) {
            // The address layout and the map share addressChangeEnabled as their clickable flag;
            // both callbacks, ids 6 and 3, end in onAddressClick.
            ViewBindingAdapter.setOnClick(this.autoArmingAddressLayout, mCallback12, addressChangeEnabled);
            ViewBindingAdapter.setOnClick(this.mvAutoArmingHomeMap, mCallback9, addressChangeEnabled);
        }
        if ((dirtyFlags & 0xc1aL) != 0) {
            ViewBindingAdapter.setOnClick(this.autoArmingHomeAdjustPinAndRadiusLayout, mCallback11, geofencePositionChangeEnabled);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.autoArmingLocationPopUp.setVisibility(locationPopUpVisibility);
            // The switch accepts taps only while location services are set up, according to
            // registration 7.
            this.switchAutoArming.setClickable(locationServicesSetUpForSwitch);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // These listeners never change, so they are attached only on a full invalidate, such
            // as the first pass.
            this.btnAutoArmingBatterySettings.setOnClickListener(mCallback13);
            this.ivAutoArmingHome1.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback10);
            // With no inverse-binding listener, toggles do not write the checked state back into
            // any LiveData; they reach the view model only through mCallback8.
            CompoundButtonBindingAdapter.setListeners(this.switchAutoArming, mCallback8, null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.btnAutoArmingBatterySettings.setVisibility(batterySettingsVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Registration 1 controls this layout's clickability and the enabled state of
            // mboundView9.
            this.enableAutoArmingLayout.setClickable(locationServicesSetUpForLayout);
            this.mboundView9.setEnabled(locationServicesSetUpForLayout);
        }
        if ((dirtyFlags & 0xc29L) != 0) {
            this.noAddress.setVisibility(noAddressVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Checked follows the registered home's auto-arming flag, and is false when there is
            // no home.
            CompoundButtonBindingAdapter.setChecked(this.switchAutoArming, homeAutoArming);
            TextViewBindingAdapter.setText(this.tvAutoArmingHomeAddress, homeAddressLine1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mView is read when the click happens. With a null fragment the click does nothing, and
        // ids with no case are ignored.
        AutoArmingHomeMapFragment view = mView;
        boolean viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            switch (sourceId) {
                case 7: {
                    view.batterySettings();
                    break;
                }
                case 6: {
                    view.onAddressClick();
                    break;
                }
                case 5: {
                    view.onPinAndRadiusClick();
                    break;
                }
                case 4: {
                    view.locationSettings();
                    break;
                }
                case 3: {
                    view.onAddressClick();
                    break;
                }
                case 1: {
                    view.onInfoClick();
                    break;
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Only one checked-change listener exists, so sourceId is not checked. The new checked
        // state goes to updateAutoArming, and nothing happens without a view model.
        AutoArmingHomeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateAutoArming(callbackArg_1);
        }
    }
}
