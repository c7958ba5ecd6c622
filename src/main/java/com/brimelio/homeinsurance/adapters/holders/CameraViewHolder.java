/*
 * Keeps references to the views of a camera tile: its image and title, a disconnected notice, a
 * firmware update overlay with warning icons and a message, and a details block with name and
 * room. The annotated fields are filled by id through the binding class. The constructor itself
 * stores the root view.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class CameraViewHolder extends BaseViewHolder {
    @BindView(R.id.list_camera_image)
    public ImageView imageView;
    @BindView(R.id.list_camera_title)
    public TextView textViewTitle;
    @BindView(R.id.main_view)
    public View mainView;
    @BindView(R.id.list_camera_disconnected_camera_info)
    public View disconnectedCameraInfo;
    @BindView(R.id.updating_firmware_dashboard_camera_overlay)
    public ConstraintLayout updatingFirmwareDashboardCameraOverlay;
    @BindView(R.id.updating_firmware_dashboard_camera_overlay_warning)
    public ImageView updatingFirmwareDashboardCameraOverlayWarning;
    @BindView(R.id.updating_error_firmware_dashboard_camera_overlay_warning)
    public ImageView updatingErrorFirmwareDashboardCameraOverlayWarning;
    @BindView(R.id.updating_firmware_dashboard_camera_overlay_info_message)
    public TextView updatingFirmwareDashboardCameraOverlayInfoMessage;
    public View cameraItemView;
    @BindView(R.id.cl_camera_details)
    public ConstraintLayout cameraDetails;
    @BindView(R.id.tv_camera_name)
    public TextView cameraName;
    @BindView(R.id.tv_camera_room)
    public TextView cameraRoom;

    public CameraViewHolder(View view) {
        super(view);
        cameraItemView = view;
    }
}
