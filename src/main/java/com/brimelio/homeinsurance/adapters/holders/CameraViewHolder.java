package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

/**
 * BaseViewHolder is expected to perform the binding; cameraItemView has no binding annotation and
 * is set by hand.
 */
public class CameraViewHolder extends BaseViewHolder {
    @BindView
    public ImageView imageView;
    @BindView
    public TextView textViewTitle;
    @BindView
    public View mainView;
    @BindView
    public View disconnectedCameraInfo;
    @BindView
    public ConstraintLayout updatingFirmwareDashboardCameraOverlay;
    @BindView
    public ImageView updatingFirmwareDashboardCameraOverlayWarning;
    @BindView
    public ImageView updatingErrorFirmwareDashboardCameraOverlayWarning;
    @BindView
    public TextView updatingFirmwareDashboardCameraOverlayInfoMessage;
    /**
     * Not bound; holds the same view passed to the constructor, so it stays set even after unbind.
     */
    public View cameraItemView;
    @BindView
    public ConstraintLayout cameraDetails;
    @BindView
    public TextView cameraName;
    @BindView
    public TextView cameraRoom;

    public CameraViewHolder(View view) {
        super(view);
        cameraItemView = view;
    }
}
