/*
 * Holds insurance policy details parsed from JSON and exposes them only through getters. Every
 * field starts with a default (empty strings, false flags and an empty document list), so a newly
 * constructed instance returns no nulls. Keys missing from the JSON keep those defaults because
 * Gson builds the object through its implicit no-argument constructor.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDataResponse {

    @SerializedName("reference_number")
    private String referenceNumber = "";

    /**
     * The field name tire maps to the JSON key tier, and getTire returns it.
     */
    @SerializedName("tier")
    private String tire = "";

    @SerializedName("payment_method")
    private String paymentMethod = "";

    @SerializedName("cover_type")
    private String coverType = "";

    @SerializedName("end_of_current_insurance")
    private String endOfCurrentInsurance = "";

    @SerializedName("end_date_of_current_policy")
    private String endDateOfCurrentPolicy = "";

    @SerializedName("total_price")
    private String totalPrice = "";

    @SerializedName("home_emergency")
    private Boolean homeEmergency = false;

    /**
     * Initialized from homeEmergency, which is false at this point, so monitoring starts false;
     * legalCover below likewise copies monitoring's false.
     */
    @SerializedName("monitoring")
    private Boolean monitoring = homeEmergency;

    @SerializedName("legal_cover")
    private Boolean legalCover = monitoring;

    @SerializedName("policy_documents")
    private List<PolicyDocument> policyDocuments = new ArrayList<>();

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getTire() {
        return tire;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getCoverType() {
        return coverType;
    }

    public String getEndOfCurrentInsurance() {
        return endOfCurrentInsurance;
    }

    public String getEndDateOfCurrentPolicy() {
        return endDateOfCurrentPolicy;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public Boolean isHomeEmergency() {
        return homeEmergency;
    }

    public Boolean isMonitoring() {
        return monitoring;
    }

    public Boolean isLegalCover() {
        return legalCover;
    }

    public List<PolicyDocument> getPolicyDocuments() {
        return policyDocuments;
    }
}
