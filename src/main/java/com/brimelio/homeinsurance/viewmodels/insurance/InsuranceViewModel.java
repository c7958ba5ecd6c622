/*
 * Presents one insurance policy as a list row: title, provider, active or inactive status with its
 * colour, time until expiry, icon and price. Status and expiry are judged against a time taken
 * once at construction, so a row does not change state while its view model lives.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.utils.StringUtils;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance;
import uk.co.elnero.retail.android.R;

/**
 * Insurance View Model
 */

public class InsuranceViewModel extends BaseViewModel implements InsuranceViewModelInterface {

    private Insurance insurance = new Insurance();

    /**
     * Stays -1 when no insurance is given; otherwise it holds the construction time.
     */
    private long currentTime = -1;

    public InsuranceViewModel(Context context, Insurance insurance) {
        super(context);

        if (insurance != null) {
            this.insurance = insurance;
            currentTime = System.currentTimeMillis();
        }
    }

    @Override
    public String getTitle() {
        // A null name shows as empty; otherwise the first letter is capitalised.
        return insurance.getName() != null ? StringUtils.upFirstLetter(insurance.getName()) : "";
    }

    @Override
    public String getDesc() {
        return getProviderName();
    }

    @Override
    public String getStatus() {
        return getStatus(insurance.getEndDate());
    }

    @Override
    public int getStatusColor() {
        return ContextCompat.getColor(context, getStatusColorId(insurance.getEndDate()));
    }

    @Override
    public String getTimeToEndInsurance() {
        return DateHelper.expiresToDateAsString(context, insurance.getEndDate(), currentTime);
    }

    private int getStatusColorId(String endDate) {
        // Green only when the end date is strictly after the snapshot time; red otherwise.
        return DateHelper.parseDateDaysOnly(endDate).getTime() > currentTime ? R.color.colorGreen : R.color.colorRed;
    }

    @Override
    public String getIconUrl() {
        return insurance.getIcon() != null ? insurance.getIcon() : "";
    }

    @Override
    public Insurance getData() {
        return insurance;
    }

    public float getPrice(){
        String annualPrice = insurance.getPremium();
        // A null or empty premium gives 0 without parsing.
        if (annualPrice != null && annualPrice.length() > 0) {
            return PrepareDataHelper.stringNumberToFloat(annualPrice);
        }
        return 0;
    }

    public String getCategory() {
        String cat = insurance.getInsurancePolicyTypeCategoryName();
        if (cat == null) {
            return "";
        }
        return cat;
    }

    private String getProviderName() {
        // The policy provider name is preferred whenever it is non-null, even if empty. The
        // free-text provider is used only when that name is null.
        if (insurance.getInsurancePolicyProviderName() != null)
            return StringUtils.upFirstLetter(insurance.getInsurancePolicyProviderName());
        if (insurance.getProvider() != null)
            return StringUtils.upFirstLetter(insurance.getProvider());
        return "";
    }

    private String getStatus(String endDate) {
        // Without an end date, no status text is shown.
        if (endDate == null) {
            return "";
        }

        return DateHelper.parseDateDaysOnly(endDate).getTime() > currentTime ? context.getString(R.string.insurance_list_status_active) : context.getString(R.string.insurance_list_status_inactive);
    }
}
