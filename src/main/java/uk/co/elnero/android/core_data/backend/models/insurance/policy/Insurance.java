/*
 * Holds one insurance policy as Gson reads it and carries it between components through a Parcel.
 * Setters can change the name, end date, premium and the three provider and type names. id,
 * provider, icon and neosIssued are set only by Gson or the Parcel. writeToParcel writes ten
 * values in field order, nine strings and one Boolean, and the Parcel constructor reads them back
 * the same way.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An insurance policy of the user, as the policies endpoint returns it; passed to the detail screen
 * as a Parcelable.
 */
public class Insurance implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * end_date and premium are kept as the server's text, and nothing here parses them as a date
     * or a number.
     */
    @SerializedName("end_date")
    private String endDate;

    @SerializedName("premium")
    private String premium;

    /**
     * provider and insurancePolicyProviderName are separate JSON keys and separate fields, and
     * only the latter has a setter.
     */
    @SerializedName("provider")
    private String provider;

    @SerializedName("icon")
    private String icon;

    /**
     * A Boolean so a missing key stays null. getNeosIssued passes that null on, so callers that
     * unbox it need a null check.
     */
    @SerializedName("neos_issued")
    private Boolean neosIssued;

    @SerializedName("insurance_policy_provider_name")
    private String insurancePolicyProviderName;

    @SerializedName("insurance_policy_type_category_name")
    private String insurancePolicyTypeCategoryName;

    @SerializedName("insurance_policy_type_name")
    private String insurancePolicyTypeName;

    public Insurance() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getProvider() {
        return provider;
    }

    public String getIcon() {
        return icon;
    }

    public Boolean getNeosIssued() {
        return neosIssued;
    }

    public String getInsurancePolicyProviderName() {
        return insurancePolicyProviderName;
    }

    public void setInsurancePolicyProviderName(String insurancePolicyProviderName) {
        this.insurancePolicyProviderName = insurancePolicyProviderName;
    }

    public String getInsurancePolicyTypeCategoryName() {
        return insurancePolicyTypeCategoryName;
    }

    public void setInsurancePolicyTypeCategoryName(String insurancePolicyTypeCategoryName) {
        this.insurancePolicyTypeCategoryName = insurancePolicyTypeCategoryName;
    }

    public String getInsurancePolicyTypeName() {
        return insurancePolicyTypeName;
    }

    public void setInsurancePolicyTypeName(String insurancePolicyTypeName) {
        this.insurancePolicyTypeName = insurancePolicyTypeName;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected Insurance(Parcel in) {
        // Reading must follow id, name, endDate, premium, provider, icon. A shift of one place
        // would put each later string in the wrong field without any error.
        this.id = in.readString();
        this.name = in.readString();
        this.endDate = in.readString();
        this.premium = in.readString();
        this.provider = in.readString();
        this.icon = in.readString();
        // The one non-string value, it sits seventh on both sides, between icon and the provider
        // name. writeValue and readValue keep its null state.
        this.neosIssued = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.insurancePolicyProviderName = in.readString();
        this.insurancePolicyTypeCategoryName = in.readString();
        this.insurancePolicyTypeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.endDate);
        dest.writeString(this.premium);
        dest.writeString(this.provider);
        dest.writeString(this.icon);
        dest.writeValue(this.neosIssued);
        dest.writeString(this.insurancePolicyProviderName);
        dest.writeString(this.insurancePolicyTypeCategoryName);
        dest.writeString(this.insurancePolicyTypeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel source) {
            return new Insurance(source);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };
}
