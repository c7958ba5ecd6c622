/*
 * Sets the toolbar title, puts the text returned by FlavorsUtils.getAppFlavourName into the
 * version field, and makes the licences row open SoftwareLicenseActivity.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;

import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.retail.android.R;

/**
 * About the app: its name and version; the software licences open from here.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.settings_about));
        ((TextView) findViewById(R.id.about_version)).setText(FlavorsUtils.INSTANCE.getAppFlavourName(this));
        // The licences screen is started with no extras, so it needs nothing from this one.
        findViewById(R.id.about_software_licenses).setOnClickListener(v ->
                runActivityWithoutFinish(SoftwareLicenseActivity.class, null));
    }
}
