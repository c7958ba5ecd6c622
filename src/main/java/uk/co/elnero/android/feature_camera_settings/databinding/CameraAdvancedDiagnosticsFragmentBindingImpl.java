/*
 * Implements the diagnostics binding. It resolves the layout's views into an index array, then
 * copies four strings from the view model's diagnostics LiveData into the value text views. State
 * moves through mDirtyFlags: setViewModel, invalidateAll and LiveData change callbacks each set a
 * bit and request a rebind. executeBindings later takes and clears those bits under the lock and
 * redraws when a relevant bit is set. The LiveData is observed as local field 0 and is
 * re-registered on each pass, so a replaced LiveData object is followed.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_camera_settings.BR;
import uk.co.elnero.android.feature_camera_settings.R;

public class CameraAdvancedDiagnosticsFragmentBindingImpl extends CameraAdvancedDiagnosticsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids that carry no binding expression to their slots in the bindings array,
        // slots 5 to 13. Slots 1 to 4 are the value views, found through their layout tags, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advanced_diagnostics_header, 5);
        sViewsWithIds.put(R.id.advanced_diagnostics_mac_address_text, 6);
        sViewsWithIds.put(R.id.advanced_diagnostics_divider, 7);
        sViewsWithIds.put(R.id.advanced_diagnostics_network_text, 8);
        sViewsWithIds.put(R.id.advanced_diagnostics_divider2, 9);
        sViewsWithIds.put(R.id.advanced_diagnostics_ip_address_text, 10);
        sViewsWithIds.put(R.id.advanced_diagnostics_divider3, 11);
        sViewsWithIds.put(R.id.advanced_diagnostics_firmware_version_text, 12);
        sViewsWithIds.put(R.id.advanced_diagnostics_divider4, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CameraAdvancedDiagnosticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slot 0 for the root plus thirteen child views,
        // matching the highest index, 13, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CameraAdvancedDiagnosticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the diagnostics LiveData, tracked as
        // local field 0. Array slots are reordered here into the superclass parameter order. For
        // example, slot 7 becomes the first divider and slot 4 becomes the firmware value view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[12]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[10]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[6]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[8]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate these bound views.
        this.advancedDiagnosticsFirmwareVersionValue.setTag(null);
        this.advancedDiagnosticsIpAddressValue.setTag(null);
        this.advancedDiagnosticsMacAddressValue.setTag(null);
        this.advancedDiagnosticsNetworkValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the value views are filled once
        // bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x8 is the full-refresh bit, and the
                // 0xd mask in executeBindings accepts it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. This includes the all-ones starting value of mDirtyFlags, so a
            // binding reports pending work even before the constructor's invalidateAll replaces it
            // with 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter and returns false for ids this layout does
        // not declare, so callers can tell whether the value was taken. A value of the wrong type
        // for a known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_camera_settings.ui.advanced_diagnostics.CameraAdvancedDiagnosticsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model as replaced. Because 0x4 & 0xd = 0x4, the next
            // executeBindings re-reads the LiveData and all four strings.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of the new view model before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setView(@Nullable uk.co.elnero.android.feature_camera_settings.ui.advanced_diagnostics.CameraAdvancedDiagnosticsFragment View) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the diagnostics LiveData registered in executeBindings. Any other id is
        // not tracked and returns false, which schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdvancedDiagnosticsInfo((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.camera_control.models.AdvancedDiagnosticsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdvancedDiagnosticsInfo(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.camera_control.models.AdvancedDiagnosticsModel> ViewModelAdvancedDiagnosticsInfo, int fieldId) {
        // A LiveData value change arrives as BR._all. Only then is 0x1 set and true returned, so
        // the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdvancedDiagnosticsInfoIpAddress = null;
        uk.co.elnero.android.core_data.backend.models.camera_control.models.AdvancedDiagnosticsModel viewModelAdvancedDiagnosticsInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.camera_control.models.AdvancedDiagnosticsModel> viewModelAdvancedDiagnosticsInfo = null;
        java.lang.String viewModelAdvancedDiagnosticsInfoFirmwareVersion = null;
        uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelAdvancedDiagnosticsInfoMacAddress = null;
        java.lang.String viewModelAdvancedDiagnosticsInfoNetwork = null;

        // 0xd combines 0x1 (LiveData value changed), 0x4 (view model replaced) and 0x8 (full
        // refresh).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.advancedDiagnosticsInfo
                    viewModelAdvancedDiagnosticsInfo = viewModel.getAdvancedDiagnosticsInfo();
                }
                // Runs even when the LiveData is null. This drops the observer on a previous
                // LiveData or moves it to the new one. From then on, value changes come back
                // through onFieldChange with local field 0.
                updateLiveDataRegistration(0, viewModelAdvancedDiagnosticsInfo);


                if (viewModelAdvancedDiagnosticsInfo != null) {
                    // read viewModel.advancedDiagnosticsInfo.getValue()
                    viewModelAdvancedDiagnosticsInfoGetValue = viewModelAdvancedDiagnosticsInfo.getValue();
                }


                // A null at any step along viewModel, LiveData or its current value leaves all
                // four strings null. Each text view then receives null rather than the pass
                // throwing.
                if (viewModelAdvancedDiagnosticsInfoGetValue != null) {
                    // read viewModel.advancedDiagnosticsInfo.getValue().getIpAddress()
                    viewModelAdvancedDiagnosticsInfoIpAddress = viewModelAdvancedDiagnosticsInfoGetValue.getIpAddress();
                    // read viewModel.advancedDiagnosticsInfo.getValue().getFirmwareVersion()
                    viewModelAdvancedDiagnosticsInfoFirmwareVersion = viewModelAdvancedDiagnosticsInfoGetValue.getFirmwareVersion();
                    // read viewModel.advancedDiagnosticsInfo.getValue().getMacAddress()
                    viewModelAdvancedDiagnosticsInfoMacAddress = viewModelAdvancedDiagnosticsInfoGetValue.getMacAddress();
                    // read viewModel.advancedDiagnosticsInfo.getValue().getNetwork()
                    viewModelAdvancedDiagnosticsInfoNetwork = viewModelAdvancedDiagnosticsInfoGetValue.getNetwork();
                }
        }
        // Uses the same mask as the read block above, so text is only set in passes that also
        // fetched the values.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advancedDiagnosticsFirmwareVersionValue, viewModelAdvancedDiagnosticsInfoFirmwareVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advancedDiagnosticsIpAddressValue, viewModelAdvancedDiagnosticsInfoIpAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advancedDiagnosticsMacAddressValue, viewModelAdvancedDiagnosticsInfoMacAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advancedDiagnosticsNetworkValue, viewModelAdvancedDiagnosticsInfoNetwork);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
