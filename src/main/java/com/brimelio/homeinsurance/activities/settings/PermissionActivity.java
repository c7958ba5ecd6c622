/*
 * Returns 0 as its layout id and does no work when BaseActivity reports it ready.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;

import com.brimelio.homeinsurance.activities.BaseActivity;

public class PermissionActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {

    }
}
