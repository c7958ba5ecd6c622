/*
 * Holds one file attached to an insurance policy. Gson fills the public fields from the JSON keys
 * named in the annotations, and the Parcelable methods let the same object be passed between
 * Android components. writeToParcel and the Parcel constructor must visit the five strings in the
 * same order, and the CREATOR connects them so the platform can rebuild instances. The valuable
 * Attachment subclass builds on this by chaining to both the write method and the Parcel
 * constructor.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuranceAttachment implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("insurance_policy_id")
    public String insurancePolicyId;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("mime_type")
    public String mimeType;

    public InsuranceAttachment() {
    }

    /**
     * Leaves id and url null; they are filled only through the setters or by Gson.
     */
    public InsuranceAttachment(String insurancePolicyId, String title, String mimeType) {
        this.insurancePolicyId = insurancePolicyId;
        this.title = title;
        this.mimeType = mimeType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsurancePolicyId() {
        return insurancePolicyId;
    }

    public void setInsurancePolicyId(String insurancePolicyId) {
        this.insurancePolicyId = insurancePolicyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.insurancePolicyId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.mimeType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel data is positional,
     * so reordering either side shifts every later field. It is protected so the Attachment
     * subclass can chain to it with super(in).
     */
    protected InsuranceAttachment(Parcel in) {
        this.id = in.readString();
        this.insurancePolicyId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.mimeType = in.readString();
    }

    /**
     * Required by Parcelable: the platform looks up this static field to rebuild single instances
     * and typed arrays from a parcel.
     */
    public static final Creator<InsuranceAttachment> CREATOR = new Creator<InsuranceAttachment>() {
        @Override
        public InsuranceAttachment createFromParcel(Parcel source) {
            return new InsuranceAttachment(source);
        }

        @Override
        public InsuranceAttachment[] newArray(int size) {
            return new InsuranceAttachment[size];
        }
    };
}
