/*
 * Contact details for a tenant: one general email and three telephone numbers, read from JSON by
 * Gson through the annotated snake_case keys. They are plain strings with no checks, so any key
 * absent from the JSON leaves its field null. Callers must handle that before using a value, for
 * example before dialling a number.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import com.google.gson.annotations.SerializedName;

public class TenantDetails {
    /**
     * Gson fills these private fields by reflection, so parsing does not depend on the setters.
     */
    @SerializedName("general_email")
    private String generalEmail;
    @SerializedName("general_telephone")
    private String generalTelephone;
    @SerializedName("claims_telephone")
    private String claimsTelephone;
    @SerializedName("technical_support_telephone")
    private String technicalSupportTelephone;

    public String getGeneralEmail() {
        return generalEmail;
    }

    public void setGeneralEmail(String generalEmail) {
        this.generalEmail = generalEmail;
    }

    public String getGeneralTelephone() {
        return generalTelephone;
    }

    public void setGeneralTelephone(String generalTelephone) {
        this.generalTelephone = generalTelephone;
    }

    public String getClaimsTelephone() {
        return claimsTelephone;
    }

    public void setClaimsTelephone(String claimsTelephone) {
        this.claimsTelephone = claimsTelephone;
    }

    public String getTechnicalSupportTelephone() {
        return technicalSupportTelephone;
    }

    public void setTechnicalSupportTelephone(String technicalSupportTelephone) {
        this.technicalSupportTelephone = technicalSupportTelephone;
    }
}
