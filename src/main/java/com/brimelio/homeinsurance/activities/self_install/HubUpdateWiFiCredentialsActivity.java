/*
 * Writes set-up type 1 into the launching intent before the parent reads it. The flow therefore
 * skips the intro steps and ends with the hub update instead of registration.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.os.Bundle;

/**
 * Gives the home's hub new Wi-Fi credentials: the hub set-up from the connection step on, in
 * set-up type 1.
 */
public class HubUpdateWiFiCredentialsActivity extends HubSetUpActivity {

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        getIntent().putExtra(SET_UP_TYPE, 1);
        super.onActivityReady(savedInstanceState);
    }
}
