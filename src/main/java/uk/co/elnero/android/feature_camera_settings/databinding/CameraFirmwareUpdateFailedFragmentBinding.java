/*
 * Declares the typed binding for the firmware-update-failed screen. It holds a public cancel
 * button view, plus fragment and view model references that subclasses set through the two
 * abstract setters. The fragment reference is bindable and the view model is not.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateFailedFragment;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel;

public abstract class CameraFirmwareUpdateFailedFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView firmwareUpdateFailedCancelButton;

    @Bindable
    protected FirmwareUpdateFailedFragment mView;

    protected FirmwareUpdateViewModel mViewModel;


    /**
     * Receives the cancel button, image, title and two info views, but stores only the cancel
     * button as a field. The rest remain reachable through the root view.
     */
    protected CameraFirmwareUpdateFailedFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull CustomTextView firmwareUpdateFailedCancelButton, @NonNull ImageView firmwareUpdateFailedImage, @NonNull CustomTextView firmwareUpdateFailedInfo, @NonNull CustomTextView firmwareUpdateFailedInfo2, @NonNull CustomTextView firmwareUpdateFailedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firmwareUpdateFailedCancelButton = firmwareUpdateFailedCancelButton;
    }

    public abstract void setViewModel(@Nullable FirmwareUpdateViewModel viewModel);

    public FirmwareUpdateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable FirmwareUpdateFailedFragment view);

    public FirmwareUpdateFailedFragment getView() {
        return mView;
    }
}
