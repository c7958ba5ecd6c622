/*
 * Holds only the context given to BaseViewModel; no tenant details are kept as fields.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import android.content.Context;

import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.TenantDetails;

public class TenantDetailsViewModel extends BaseViewModel {

    public TenantDetailsViewModel(Context context, TenantDetails tenantDetails) {
        super(context);
        new TenantDetails();
    }
}
