/*
 * Reads a Thing parcelled under THING_DATA_KEY and fills the screen from it: its name as the
 * toolbar title, its room name, and the human summary of its state. The details button passes the
 * same Thing on to DeviceDetailActivity, and the help button opens the user help view.
 */
package com.brimelio.homeinsurance.activities.self_install.leakbot;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

/**
 * A Leakbot that reports a leak (warning or danger): the device, its room and what it reports,
 * with the way to its details and to help.
 */
public class LeakBotLeakActivity extends BaseActivity {

    public static final String THING_DATA_KEY = "thing.data";

    private Thing thing;

    @Override
    protected int getLayout() {
        return R.layout.activity_leakbot_leak;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // The Thing is read once per onActivityReady and kept in the field so that the click
        // listener below can forward it.
        thing = getIntent().getParcelableExtra(THING_DATA_KEY);
        // Without a Thing there is nothing to show, so the screen closes; the return keeps the
        // lines below from dereferencing null.
        if (thing == null) {
            finish();
            return;
        }
        setToolbarTitle(thing.getName());
        ((TextView) findViewById(R.id.leakbot_leak_room)).setText(thing.getRoomName());
        // The message is set only when both the state and its summary exist; otherwise the
        // layout's own text stays.
        if (thing.getThingState() != null && thing.getThingState().getSummary() != null) {
            ((TextView) findViewById(R.id.leakbot_leak_message)).setText(thing.getThingState().getSummary().getHuman());
        }
        findViewById(R.id.leakbot_leak_details_button).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The literal equals THING_DATA_KEY; if one of them is renamed, the other must change
            // with it.
            bundle.putParcelable("thing.data", thing);
            runActivityWithoutFinish(DeviceDetailActivity.class, bundle);
        });
        findViewById(R.id.leakbot_leak_help_button).setOnClickListener(v -> openUserHelpView());
    }
}
