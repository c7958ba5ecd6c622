/*
 * Links a valuable item to one insurance policy, holding the policy's id, name and end date and
 * the valuable's id and name, as parsed by Gson from the annotated keys. It is Parcelable, so
 * these links can be passed between Android components. It also carries a selection flag that
 * lives only in memory. The write and read methods handle the six JSON-backed fields in one fixed
 * order. The three-argument constructor fills only the policy side of the link.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.valuable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuredValuable implements Parcelable {

    @SerializedName("id")
    protected String mId;
    @SerializedName("insurance_policy_end_date")
    protected String mInsurancePolicyEndDate;
    @SerializedName("insurance_policy_id")
    protected String mInsurancePolicyId;
    @SerializedName("insurance_policy_name")
    protected String mInsurancePolicyName;
    /**
     * A boxed Double, so a missing id stays null; it is parcelled with writeValue, which keeps
     * that null.
     */
    @SerializedName("valuable_id")
    protected Double mValuableId;
    @SerializedName("valuable_name")
    protected String mValuableName;

    /**
     * Has no JSON annotation and is not written to the parcel. An instance rebuilt through CREATOR
     * therefore always starts with false; the flag persists only on the same object.
     */
    private boolean isItemSelected;

    public InsuredValuable() {
    }

    /**
     * Fills only the policy fields; the id, valuable id and valuable name stay null until they are
     * set.
     */
    public InsuredValuable(String insurancePolicyId, String insurancePolicyName, String insurancePolicyEndDate) {
        this.mInsurancePolicyEndDate = insurancePolicyEndDate;
        this.mInsurancePolicyId = insurancePolicyId;
        this.mInsurancePolicyName = insurancePolicyName;
    }


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getInsurancePolicyEndDate() {
        return mInsurancePolicyEndDate;
    }

    public void setInsurancePolicyEndDate(String insurancePolicyEndDate) {
        this.mInsurancePolicyEndDate = insurancePolicyEndDate;
    }

    public String getInsurancePolicyId() {
        return mInsurancePolicyId;
    }

    public void setInsurancePolicyId(String insurancePolicyId) {
        this.mInsurancePolicyId = insurancePolicyId;
    }

    public String getInsurancePolicyName() {
        return mInsurancePolicyName;
    }

    public void setInsurancePolicyName(String insurancePolicyName) {
        this.mInsurancePolicyName = insurancePolicyName;
    }

    public Double getValuableId() {
        return mValuableId;
    }

    public void setValuableId(Double valuableId) {
        this.mValuableId = valuableId;
    }

    public String getValuableName() {
        return mValuableName;
    }

    public void setValuableName(String valuableName) {
        this.mValuableName = valuableName;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mInsurancePolicyEndDate);
        dest.writeString(this.mInsurancePolicyId);
        dest.writeString(this.mInsurancePolicyName);
        // Uses writeValue rather than writeDouble because it writes a type tag and accepts null,
        // which readValue turns back into a null Double. writeDouble would throw when unboxing a
        // null.
        dest.writeValue(this.mValuableId);
        dest.writeString(this.mValuableName);
    }

    protected InsuredValuable(Parcel in) {
        this.mId = in.readString();
        this.mInsurancePolicyEndDate = in.readString();
        this.mInsurancePolicyId = in.readString();
        this.mInsurancePolicyName = in.readString();
        // The cast relies on the writer putting a Double or null at this position; a value of any
        // other type here would throw ClassCastException.
        this.mValuableId = (Double) in.readValue(Double.class.getClassLoader());
        this.mValuableName = in.readString();
    }

    public static final Creator<InsuredValuable> CREATOR = new Creator<InsuredValuable>() {
        @Override
        public InsuredValuable createFromParcel(Parcel source) {
            return new InsuredValuable(source);
        }

        @Override
        public InsuredValuable[] newArray(int size) {
            return new InsuredValuable[size];
        }
    };
}
