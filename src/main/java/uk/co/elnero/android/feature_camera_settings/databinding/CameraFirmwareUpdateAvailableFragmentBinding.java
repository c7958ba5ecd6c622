/*
 * Declares the typed binding for the firmware-update-available screen. It holds a public start
 * button view, plus fragment and view model references that subclasses set through the two
 * abstract setters. The fragment reference is bindable and the view model is not.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateAvailableFragment;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel;

public abstract class CameraFirmwareUpdateAvailableFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView cameraFirmwareUpdateAvailableStartButton;

    @Bindable
    protected FirmwareUpdateAvailableFragment mView;

    protected FirmwareUpdateViewModel mViewModel;


    /**
     * Receives the start button, two text views, a layout and a title view, but keeps only the
     * start button as a field. The others stay reachable through the root view.
     */
    protected CameraFirmwareUpdateAvailableFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull CustomTextView cameraFirmwareUpdateAvailableStartButton, @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5, @NonNull ConstraintLayout linearLayout, @NonNull CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraFirmwareUpdateAvailableStartButton = cameraFirmwareUpdateAvailableStartButton;
    }

    public abstract void setViewModel(@Nullable FirmwareUpdateViewModel viewModel);

    public FirmwareUpdateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable FirmwareUpdateAvailableFragment view);

    public FirmwareUpdateAvailableFragment getView() {
        return mView;
    }
}
