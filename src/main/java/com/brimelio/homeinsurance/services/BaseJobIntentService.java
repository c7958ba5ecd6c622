/*
 * Base background job that fills its protected API client, data manager and analytics fields from
 * the application's injection component, so subclasses can use them while handling work.
 */
package com.brimelio.homeinsurance.services;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

public class BaseJobIntentService extends JobIntentService {

    @Inject
    protected ApiClient apiClient;

    @Inject
    protected DataManager dataManager;

    @Inject
    protected AnalyticsManager analyticsManager;

    /**
     * Injection runs at the start of each work item rather than in onCreate, so the fields stay
     * null until this super call runs. A subclass that overrides this method must call super
     * before touching them.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        ((NeosApplication) NeosApplication.applicationContext.getApplicationContext()).getComponent().inject(this);
    }
}
