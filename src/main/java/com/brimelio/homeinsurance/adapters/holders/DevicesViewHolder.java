/*
 * Holds the category label, device list and camera scroll view of a devices row, and passes a
 * firmware update manager into the scroll view when it is built.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.ui.camera.CamerasScrollViewForOnePageDashboard;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;

import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;

import uk.co.elnero.retail.android.R;

public class DevicesViewHolder extends BaseViewHolder {

    @BindView(R.id.devices_category)
    public TextView devicesCategoryName;
    @BindView(R.id.devices_list)
    public CustomRecyclerView devicesList;
    @BindView(R.id.devices_camera_scrollview)
    public CamerasScrollViewForOnePageDashboard devicesCamerasScrollView;


    public DevicesViewHolder(View itemView, FirmwareUpdateManager firmwareUpdateManager) {
        super(itemView);
        // Needs devicesCamerasScrollView to be bound by the time super returns; if it is still
        // null, this call throws NullPointerException.
        devicesCamerasScrollView.setFirmwareUpdateManager(firmwareUpdateManager);
    }

}
