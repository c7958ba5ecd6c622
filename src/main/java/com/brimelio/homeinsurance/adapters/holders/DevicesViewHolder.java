package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.ui.camera.CamerasScrollViewForOnePageDashboard;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;

import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;

/**
 * Row holder for a device category, with a title, a device list and a camera strip.
 */
public class DevicesViewHolder extends BaseViewHolder {

    @BindView
    public TextView devicesCategoryName;
    @BindView
    public CustomRecyclerView devicesList;
    @BindView
    public CamerasScrollViewForOnePageDashboard devicesCamerasScrollView;


    /**
     * The firmware manager is passed straight into the camera strip, so it must be given before
     * any camera content is shown.
     */
    public DevicesViewHolder(View itemView, FirmwareUpdateManager firmwareUpdateManager) {
        super(itemView);
        // This dereference needs the bound field, so the superclass constructor must already have
        // bound the views; otherwise it throws NullPointerException.
        devicesCamerasScrollView.setFirmwareUpdateManager(firmwareUpdateManager);
    }

}
