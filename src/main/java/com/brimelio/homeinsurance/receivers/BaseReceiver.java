/*
 * Gives broadcast receivers an API client, data manager and analytics manager by having the
 * application's component inject this instance on each broadcast. Subclasses must call
 * super.onReceive before using those fields, which stay null until then.
 */
package com.brimelio.homeinsurance.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

public class BaseReceiver extends BroadcastReceiver {
    @Inject
    protected ApiClient apiClient;

    @Inject
    protected DataManager dataManager;

    @Inject
    protected AnalyticsManager analyticsManager;

    @Override
    public void onReceive(final Context context, Intent intent) {
        ((NeosApplication) context.getApplicationContext())
                .getComponent()
                .inject(this);
    }
}
