/*
 * Reads the current home's devices from the local database and inflates one item_activity_zone row
 * per SmartCam into activity_zones_list. Tapping a row's set-zone layout opens
 * SelectActivityZoneActivity, with that camera's id under CAMERA_KEY_ID. Rows are added only here,
 * so the list reflects the database as it was when the screen became ready.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

/**
 * The home's SmartCams, each opening its activity-zone editor.
 */
public class ActivityZonesActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_activity_zones;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        ViewGroup list = findViewById(R.id.activity_zones_list);
        List<Thing> things = dataManager.getDataBaseManager().getDevicesForCurrentHome();
        // With no device list the container stays empty; no message is shown.
        if (things == null) {
            return;
        }
        for (Thing thing : things) {
            // Devices that are not SmartCams get no row; for example, five devices with two
            // cameras among them give two rows.
            if (!CameraDataHelper.isSmartCam(thing)) {
                continue;
            }
            // attachToRoot is false, so inflate returns the row itself with the list's layout
            // params, and the row is added by hand at the end of the loop.
            View item = LayoutInflater.from(this).inflate(R.layout.item_activity_zone, list, false);
            ((TextView) item.findViewById(R.id.item_camera_name)).setText(thing.getName());
            item.findViewById(R.id.item_set_zone_layout).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Each listener captures its own loop Thing, so every row sends its own camera's
                // id.
                bundle.putString(SelectActivityZoneActivity.CAMERA_KEY_ID, thing.getId());
                runActivityWithoutFinish(SelectActivityZoneActivity.class, bundle);
            });
            list.addView(item);
        }
    }
}
