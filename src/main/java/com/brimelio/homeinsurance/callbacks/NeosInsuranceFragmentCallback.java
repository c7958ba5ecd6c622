/*
 * Receives the outcome of loading insurance data: the data itself, no policy found, or a download
 * error.
 */
package com.brimelio.homeinsurance.callbacks;

import uk.co.elnero.android.core_data.backend.models.InsuranceDataResponse;

public interface NeosInsuranceFragmentCallback {
    void setViewField(InsuranceDataResponse insuranceData);
    void onNoPolicyFound();
    void onDownloadError();
}
