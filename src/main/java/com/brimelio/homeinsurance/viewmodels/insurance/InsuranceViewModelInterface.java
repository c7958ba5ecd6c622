/*
 * Defines what a list row needs from an insurance item: display texts, status colour, icon URL and
 * the underlying policy.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance;

public interface InsuranceViewModelInterface {
    String getTitle();
    String getDesc();
    String getStatus();
    int getStatusColor();
    String getTimeToEndInsurance();
    String getIconUrl();
    Insurance getData();
}
