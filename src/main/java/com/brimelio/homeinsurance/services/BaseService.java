/*
 * Base started service whose onCreate fills its data manager from the application's injection
 * component. It offers no binding.
 */
package com.brimelio.homeinsurance.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.data.DataManager;

import javax.inject.Inject;

public class BaseService extends Service {

    @Inject
    protected DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((NeosApplication) getApplication()).getComponent().inject(this);
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
