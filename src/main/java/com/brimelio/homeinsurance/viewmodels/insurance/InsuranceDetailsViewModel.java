/*
 * Holds one insurance policy being viewed or edited and converts between its stored fields and
 * what the edit form shows. The premium is stored as an annual figure; the priceMonthly flag only
 * changes how it is shown and how typed values are scaled. The caller must set the category and
 * provider lists before getRequestData or getCategoriesType. Both look up ids by searching those
 * lists by name, ignoring case. getRequestData then packs name, renewal date, premium, provider
 * and type into an InsuranceRequest.
 */
package com.brimelio.homeinsurance.viewmodels.insurance;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceCategory;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceRequest;
import uk.co.elnero.retail.android.R;

public class InsuranceDetailsViewModel extends BaseViewModel {

    private List<InsuranceCategory> categories = new ArrayList<>();
    private List<InsuranceProviders> providers = new ArrayList<>();
    /**
     * Replaced only by a non-null constructor argument, so the getters can call into it without a
     * null check.
     */
    private Insurance insurance = new Insurance();

    /**
     * When true, the premium is shown and entered per month; storage stays annual.
     */
    private boolean priceMonthly;

    public InsuranceDetailsViewModel(Context context, Insurance insurance) {
        super(context);

        if(insurance != null)
            this.insurance = insurance;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public InsuranceRequest getRequestData() {
        // Empty when the name matches no provider in the list set through setProviders.
        String insuranceProviderId = getPolicyProviderIdByName(insurance.getInsurancePolicyProviderName());
        InsuranceRequest request = new InsuranceRequest();

        request.setName(createInsuranceName());
        request.setEndDate(getRenewalDate());
        request.setPremium(insurance.getPremium());

        // A known provider is sent by id with empty free text. Otherwise the name is sent as free
        // text with an empty id, so exactly one of the two carries a value.
        if (insuranceProviderId != null && insuranceProviderId.length() > 0) {
            request.setInsuranceProviderId(insuranceProviderId);
            request.setProvider("");
        }
        else {
            request.setProvider(insurance.getInsurancePolicyProviderName());
            request.setInsuranceProviderId("");
        }
        // Yields an empty string when the cover type name matches no category.
        request.setInsurancePolicyTypeId(getPolicyTypeByName(getTypeOfCover()));
        return request;
    }

    public void setCategories(List<InsuranceCategory> categories) {
        this.categories = categories;
    }

    public void setPriceMonthly(boolean priceMonthly) {
        this.priceMonthly = priceMonthly;
    }

    public String getPolicyName() {
        // A policy without an id shows an empty name instead of the generated default.
        return insurance.getId() == null ? "" : createInsuranceName();
    }

    public String getCategory() {
        return insurance.getInsurancePolicyTypeCategoryName() != null ? insurance.getInsurancePolicyTypeCategoryName() : "";
    }

    public String getTypeOfCover() {
        return insurance.getInsurancePolicyTypeName() != null ? insurance.getInsurancePolicyTypeName() : "";
    }

    public String getProvider() {
        if (insurance.getInsurancePolicyProviderName() != null && insurance.getInsurancePolicyProviderName().length() > 0) {
            return insurance.getInsurancePolicyProviderName();
        }
        return insurance.getProvider() != null ? insurance.getProvider() : "";
    }

    public String getRenewalDate() {
        return DateHelper.prepareDateText(context, insurance.getEndDate(), 4);
    }

    public boolean updateRenewalData(int year, int month, int day) {
        // Uses the current time as the reference, so only renewal dates after now are accepted.
        return updateRenewalData(year, month, day, Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Package-private overload that takes the reference time explicitly, so the comparison can be
     * run against a fixed clock.
     */
    boolean updateRenewalData(int year, int month, int day, long currentTimeMills) {
        String dateText = holdSelectedDateText(year, month, day);

        // The date must be strictly later than the reference time. A date at or before it is
        // rejected and the policy keeps its old end date.
        if (DateHelper.parseDateDaysOnly(dateText).getTime() > currentTimeMills) {
            insurance.setEndDate(dateText);
            return true;
        }
        return false;
    }

    public String getPremium() {
        float price = getPrice();
        // Zero or negative prices display as empty. Other values are formatted with UK locale
        // rules into the currency resource.
        return price <= 0 ? "" : String.format(Locale.UK, context.getString(R.string.device_details_premium_currency), getPrice());
    }

    public void setPremium(String premium) {
        // Entered values are scaled to annual: in monthly mode, typing "10" stores "120.0", which
        // getPrice divides back to 10. A result of zero or less clears the premium to null.
        int multiplier = priceMonthly ? 12 : 1;
        float price = PrepareDataHelper.stringNumberToFloat(premium) * (multiplier);
        insurance.setPremium(price <= 0 ? null : String.valueOf(price));
    }

    public String getId() {
        return hasId() ? insurance.getId() : "";
    }

    public boolean isEditable() {
        // Editable only for a policy with an id that getNeosIssued does not mark as issued.
        return getId().length() > 0 && !insurance.getNeosIssued();
    }

    public boolean hasAttachment() {
        return hasId();
    }

    public int getSwitchBackgroundLeftColor() {
        // The four switch getters swap their left and right resources on priceMonthly, so the two
        // halves always show opposite states.
        return priceMonthly ? R.drawable.switch_price_background_left : R.drawable.switch_transparent_background_left;
    }

    public int getSwitchTextLeftColor() {
        return priceMonthly ? R.color.colorSwitchUnchecked : R.color.colorSwitchSelected;
    }

    public int getSwitchBackgroundRightColor() {
        return priceMonthly ? R.drawable.switch_transparent_background_right : R.drawable.switch_price_background_right;
    }

    public int getSwitchTextRightColor() {
        return priceMonthly ? R.color.colorSwitchSelected : R.color.colorSwitchUnchecked;
    }

    private String holdSelectedDateText(int year, int month, int day) {
        // The month is zero-based, so index 0 becomes "1"; no part is zero-padded.
        return String.valueOf(year) + "-" + (month + 1) + "-" + String.valueOf(day);
    }

    private boolean hasId() {
        return insurance != null && insurance.getId() != null;
    }

    private float getPrice() {
        // Inverse of the scaling in setPremium: an annual "120" reads as 10 in monthly mode.
        return PrepareDataHelper.stringNumberToFloat(insurance.getPremium()) / (priceMonthly ? 12 : 1);
    }

    public List<String> getCategoriesType(String selectedCategory) {
        List<String> categoriesTypeList = new ArrayList<>();

        // A null selection yields an empty list.
        if (selectedCategory == null) return categoriesTypeList;

        for(InsuranceCategory insuranceCategory : categories) {
            if (selectedCategory.equalsIgnoreCase(insuranceCategory.getCategoryName())) {
                categoriesTypeList.add(insuranceCategory.getTypeName());
            }
        }
        return categoriesTypeList;
    }

    public List<InsuranceProviders> getProviders() {
        return providers;
    }

    public void setProviders(List<InsuranceProviders> providers) {
        this.providers = providers;
    }

    private String getPolicyTypeByName(String typeName) {
        for (InsuranceCategory category : categories) {
            // The first type name that matches, ignoring case, wins.
            if (typeName.equalsIgnoreCase(category.getTypeName())) {
                return category.getId();
            }
        }
        return "";
    }
    private String getPolicyProviderIdByName(String insuranceProviderName) {
        if (insuranceProviderName != null) {
            for (InsuranceProviders provider : providers) {
                if (insuranceProviderName.equalsIgnoreCase(provider.getName())) {
                    return provider.getId();
                }
            }
        }
        return "";
    }

    private String createInsuranceName() {
        // A stored non-empty name wins. Otherwise the default name resource is filled with the
        // category, which may be empty.
        if (insurance.getName() != null && insurance.getName().length() > 0) {
            return insurance.getName();
        }
        return String.format(context.getString(R.string.insurance_details_default_name), getCategory());
    }
}
