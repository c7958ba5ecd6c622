/*
 * Request body describing an insurance policy. It is built through setters and turned into JSON by
 * Gson, with each private field written under the snake_case key in its annotation. Nothing is
 * parsed or checked here: dates, premium and contact number are carried as raw strings, so any
 * format the server expects must be produced by the caller.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import com.google.gson.annotations.SerializedName;

public class InsuranceRequest {

    /**
     * A string rather than a number, so leading zeros or a plus prefix survive exactly as typed.
     */
    @SerializedName("contact_number")
    private String mContactNumber;
    /**
     * The dates are opaque strings; start and end are neither validated nor compared here, so
     * their order is up to the caller.
     */
    @SerializedName("end_date")
    private String mEndDate;
    /**
     * Both a type id and a free-text policy type can be set; this class does not require either
     * one or stop both being filled.
     */
    @SerializedName("insurance_policy_type_id")
    private String mInsurancePolicyTypeId;
    @SerializedName("insurance_provider_id")
    private String mInsuranceProviderId;
    @SerializedName("name")
    private String mName;
    /**
     * A boxed Boolean so it can be left null. Gson leaves null fields out by default, so an unset
     * flag is omitted from the JSON rather than sent as false.
     */
    @SerializedName("neos_issued")
    private Boolean mNeosIssued;
    @SerializedName("policy_number")
    private String mPolicyNumber;
    @SerializedName("policy_type")
    private String mPolicyType;
    @SerializedName("provider")
    private String mProvider;
    @SerializedName("start_date")
    private String mStartDate;
    @SerializedName("user_id")
    private String mUserId;

    /**
     * Only the annotation decides the JSON key, so the missing m prefix on this field has no
     * effect on the payload.
     */
    @SerializedName("premium")
    private String premium;

    public String getContactNumber() {
        return mContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.mContactNumber = contactNumber;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
    }

    public String getInsurancePolicyTypeId() {
        return mInsurancePolicyTypeId;
    }

    public void setInsurancePolicyTypeId(String insurancePolicyTypeId) {
        this.mInsurancePolicyTypeId = insurancePolicyTypeId;
    }

    public String getInsuranceProviderId() {
        return mInsuranceProviderId;
    }

    public void setInsuranceProviderId(String insuranceProviderId) {
        this.mInsuranceProviderId = insuranceProviderId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public Boolean getNeosIssued() {
        return mNeosIssued;
    }

    public void setNeosIssued(Boolean neosIssued) {
        this.mNeosIssued = neosIssued;
    }

    public String getPolicyNumber() {
        return mPolicyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.mPolicyNumber = policyNumber;
    }

    public String getPolicyType() {
        return mPolicyType;
    }

    public void setPolicyType(String policyType) {
        this.mPolicyType = policyType;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        this.mProvider = provider;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }
}
