/*
 * Declares the typed binding for the firmware-update-complete screen. It holds a public button
 * view, plus fragment and view model references that subclasses set through the two abstract
 * setters. The fragment reference is bindable and the view model is not.
 */
package uk.co.elnero.android.feature_camera_settings.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateCompleteFragment;
import uk.co.elnero.android.feature_camera_settings.ui.firmware_update.FirmwareUpdateViewModel;

public abstract class CameraFirmwareUpdateCompleteFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView firmwareUpdateCompleteButton;

    @Bindable
    protected FirmwareUpdateCompleteFragment mView;

    protected FirmwareUpdateViewModel mViewModel;


    /**
     * Receives the button, image, info and title views, but keeps only the button as a field. The
     * other three are reached through the root view.
     */
    protected CameraFirmwareUpdateCompleteFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull CustomTextView firmwareUpdateCompleteButton, @NonNull ImageView firmwareUpdateCompleteImage, @NonNull CustomTextView firmwareUpdateCompleteInfo, @NonNull CustomTextView firmwareUpdateCompleteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firmwareUpdateCompleteButton = firmwareUpdateCompleteButton;
    }

    public abstract void setViewModel(@Nullable FirmwareUpdateViewModel viewModel);

    public FirmwareUpdateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable FirmwareUpdateCompleteFragment view);

    public FirmwareUpdateCompleteFragment getView() {
        return mView;
    }
}
