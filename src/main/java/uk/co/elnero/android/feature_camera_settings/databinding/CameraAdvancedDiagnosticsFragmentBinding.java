/*
 * Declares the typed binding for the advanced diagnostics screen. It holds four public text views
 * that show firmware version, IP address, MAC address and network, plus a view model and a
 * fragment reference. Subclasses implement the two abstract setters and fill the fields. The
 * getters here only return what was stored. The view model field is marked bindable, so replacing
 * it can be announced through the binding's property-change mechanism.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_camera_settings.ui.advanced_diagnostics.CameraAdvancedDiagnosticsFragment;
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel;

public abstract class CameraAdvancedDiagnosticsFragmentBinding extends ViewDataBinding {

    /**
     * The subclass reads this view model on each binding pass to fill the four value views. A null
     * value leaves them without strings.
     */
    @Bindable
    protected CameraSettingsViewModel mViewModel;

    @NonNull
    public final CustomTextView advancedDiagnosticsFirmwareVersionValue;

    @NonNull
    public final CustomTextView advancedDiagnosticsIpAddressValue;

    @NonNull
    public final CustomTextView advancedDiagnosticsMacAddressValue;

    @NonNull
    public final CustomTextView advancedDiagnosticsNetworkValue;

    protected CameraAdvancedDiagnosticsFragment mView;


    /**
     * Receives every view the layout defines, including the dividers, header and label views, but
     * stores only the four value views as fields. The other views stay reachable only through the
     * root view. _localFieldCount tells the base class how many observable fields the subclass
     * tracks.
     */
    protected CameraAdvancedDiagnosticsFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull View advancedDiagnosticsDivider, @NonNull View advancedDiagnosticsDivider2, @NonNull View advancedDiagnosticsDivider3, @NonNull View advancedDiagnosticsDivider4, @NonNull CustomTextView advancedDiagnosticsFirmwareVersionText, @NonNull CustomTextView advancedDiagnosticsFirmwareVersionValue, @NonNull ConstraintLayout advancedDiagnosticsHeader, @NonNull CustomTextView advancedDiagnosticsIpAddressText, @NonNull CustomTextView advancedDiagnosticsIpAddressValue, @NonNull CustomTextView advancedDiagnosticsMacAddressText, @NonNull CustomTextView advancedDiagnosticsMacAddressValue, @NonNull CustomTextView advancedDiagnosticsNetworkText, @NonNull CustomTextView advancedDiagnosticsNetworkValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedDiagnosticsFirmwareVersionValue = advancedDiagnosticsFirmwareVersionValue;
        this.advancedDiagnosticsIpAddressValue = advancedDiagnosticsIpAddressValue;
        this.advancedDiagnosticsMacAddressValue = advancedDiagnosticsMacAddressValue;
        this.advancedDiagnosticsNetworkValue = advancedDiagnosticsNetworkValue;
    }

    /**
     * The implementation sets a dirty bit and schedules a rebind, so the value views refresh on
     * the next binding pass rather than at once.
     */
    public abstract void setViewModel(@Nullable CameraSettingsViewModel viewModel);

    public CameraSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable CameraAdvancedDiagnosticsFragment view);

    public CameraAdvancedDiagnosticsFragment getView() {
        return mView;
    }
}
