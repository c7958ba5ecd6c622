/*
 * Shows the app's software licenses as a vertical list. The text of licenses.json is read through
 * PrepareDataHelper, parsed by Gson into SoftwareLicense objects, and handed once to
 * SoftwareLicenseAdapter when the activity is ready.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.SoftwareLicenseAdapter;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.settings.SoftwareLicense;
import uk.co.elnero.retail.android.R;

public class SoftwareLicenseActivity extends BaseActivity {

    @BindView(R.id.licenses_list) RecyclerView licensesList;

    @Override protected int getLayout() {
        return R.layout.activity_software_license;
    }

    @Override protected void onActivityReady(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        licensesList.setLayoutManager(layoutManager);
        SoftwareLicenseAdapter adapter = new SoftwareLicenseAdapter(getLicensesData());
        licensesList.setAdapter(adapter);
    }

    /**
     * The anonymous TypeToken subclass keeps the List<SoftwareLicense> element type, which a plain
     * List.class would lose to erasure, so Gson builds SoftwareLicense items rather than generic
     * maps.
     */
    private List<SoftwareLicense> getLicensesData() {
        String jsonList = PrepareDataHelper.getResourceAsString(this, "licenses.json");
        Type listType = new TypeToken<List<SoftwareLicense>>() {
        }.getType();
        return new Gson().fromJson(jsonList, listType);
    }
}
