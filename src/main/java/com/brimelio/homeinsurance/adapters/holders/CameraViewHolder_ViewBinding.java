/*
 * Binds and releases the views of a camera tile holder. The constructor resolves each annotated
 * field of CameraViewHolder from the tile view by id, and unbind nulls exactly those fields. It
 * leaves cameraItemView untouched, because the holder's own constructor sets that field.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraViewHolder_ViewBinding implements Unbinder {
    private CameraViewHolder target;

    public CameraViewHolder_ViewBinding(CameraViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.list_camera_image, "field 'imageView'", ImageView.class);
        // The title is the only optional lookup here. If the layout lacks this id, the field stays
        // null instead of throwing, so any code that uses textViewTitle has to allow for null.
        target.textViewTitle = Utils.findOptionalViewAsType(source, R.id.list_camera_title, "field 'textViewTitle'", TextView.class);
        // mainView and disconnectedCameraInfo stay plain Views, checked only for presence and not
        // for class.
        target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
        target.disconnectedCameraInfo = Utils.findRequiredView(source, R.id.list_camera_disconnected_camera_info, "field 'disconnectedCameraInfo'");
        // The firmware overlay, its two warning icons and its message are all required, so every
        // layout used with this holder must contain them.
        target.updatingFirmwareDashboardCameraOverlay = Utils.findRequiredViewAsType(source, R.id.updating_firmware_dashboard_camera_overlay, "field 'updatingFirmwareDashboardCameraOverlay'", ConstraintLayout.class);
        target.updatingFirmwareDashboardCameraOverlayWarning = Utils.findRequiredViewAsType(source, R.id.updating_firmware_dashboard_camera_overlay_warning, "field 'updatingFirmwareDashboardCameraOverlayWarning'", ImageView.class);
        target.updatingErrorFirmwareDashboardCameraOverlayWarning = Utils.findRequiredViewAsType(source, R.id.updating_error_firmware_dashboard_camera_overlay_warning, "field 'updatingErrorFirmwareDashboardCameraOverlayWarning'", ImageView.class);
        target.updatingFirmwareDashboardCameraOverlayInfoMessage = Utils.findRequiredViewAsType(source, R.id.updating_firmware_dashboard_camera_overlay_info_message, "field 'updatingFirmwareDashboardCameraOverlayInfoMessage'", TextView.class);
        // The details block and its name and room texts are required as well, with their classes
        // checked.
        target.cameraDetails = Utils.findRequiredViewAsType(source, R.id.cl_camera_details, "field 'cameraDetails'", ConstraintLayout.class);
        target.cameraName = Utils.findRequiredViewAsType(source, R.id.tv_camera_name, "field 'cameraName'", TextView.class);
        target.cameraRoom = Utils.findRequiredViewAsType(source, R.id.tv_camera_room, "field 'cameraRoom'", TextView.class);
    }

    @Override
    public void unbind() {
        CameraViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        this.target = null;

        target.imageView = null;
        target.textViewTitle = null;
        target.mainView = null;
        target.disconnectedCameraInfo = null;
        target.updatingFirmwareDashboardCameraOverlay = null;
        target.updatingFirmwareDashboardCameraOverlayWarning = null;
        target.updatingErrorFirmwareDashboardCameraOverlayWarning = null;
        target.updatingFirmwareDashboardCameraOverlayInfoMessage = null;
        target.cameraDetails = null;
        target.cameraName = null;
        target.cameraRoom = null;
    }
}
