/*
 * Describes one valuable as returned by the server: identity and purchase details, category data,
 * a value string, its attachments, its insurance links and a default attachment. Gson fills every
 * field from the annotated keys. The Parcelable code lets the whole tree, including the nested
 * Attachment, RecognitionLabels, Label and InsuredValuable objects, be passed between Android
 * components. writeToParcel and the Parcel constructor walk the fields in one fixed order: the two
 * lists go through writeList and readList, and the default attachment through writeParcelable, so
 * every nested type must keep its own CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.valuable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Valuable implements Parcelable {

    /**
     * Gson fills this with Attachment instances because of the declared element type; the field
     * stays null if the key is missing.
     */
    @SerializedName("attachments")
    private List<Attachment> mAttachments;
    @SerializedName("date_of_purchase")
    private String mDateOfPurchase;
    @SerializedName("id")
    private String mId;
    /**
     * Each entry links this valuable to one policy; the list stays null when the JSON lacks the
     * key.
     */
    @SerializedName("insured_valuables")
    private List<InsuredValuable> mInsuredValuables;
    @SerializedName("make")
    private String mMake;
    @SerializedName("model")
    private String mModel;
    @SerializedName("name")
    private String mName;
    @SerializedName("serial_number")
    private String mSerialNumber;
    @SerializedName("user_id")
    private String mUserId;
    @SerializedName("valuable_category_icon")
    private String mValuableCategoryIcon;
    @SerializedName("valuable_category_id")
    private String mValuableCategoryId;
    @SerializedName("valuable_category_name")
    private String mValuableCategoryName;
    /**
     * Kept as a string; this class parses no numbers and handles no currency.
     */
    @SerializedName("value")
    private String mValue;
    /**
     * Held separately from the attachments list; nothing here requires it to be one of that list's
     * entries.
     */
    @SerializedName("default_valuable_attachment")
    private Attachment defaultAttachment;

    public Valuable() {
    }

    /* === Getters ===*/
    public List<Attachment> getAttachments() {
        return mAttachments;
    }

    public String getDateOfPurchase() {
        return mDateOfPurchase;
    }

    public String getId() {
        return mId;
    }

    public List<InsuredValuable> getInsuredValuables() {
        return mInsuredValuables;
    }

    public String getMake() {
        return mMake;
    }

    public String getModel() {
        return mModel;
    }

    public String getName() {
        return mName;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getValuableCategoryIcon() {
        return mValuableCategoryIcon;
    }

    public String getValuableCategoryId() {
        return mValuableCategoryId;
    }

    public String getValuableCategoryName() {
        return mValuableCategoryName;
    }

    public String getValue() {
        return mValue;
    }

    public Attachment getDefaultAttachment() {
        return defaultAttachment;
    }

    /* === Setters ===*/
    public void setAttachments(List<Attachment> attachments) {
        mAttachments = attachments;
    }

    public void setDateOfPurchase(String dateOfPurchase) {
        mDateOfPurchase = dateOfPurchase;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setInsuredValuables(List<InsuredValuable> insuredValuables) {
        mInsuredValuables = insuredValuables;
    }

    public void setMake(String make) {
        mMake = make;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setValuableCategoryIcon(String valuableCategoryIcon) {
        mValuableCategoryIcon = valuableCategoryIcon;
    }

    public void setValuableCategoryId(String valuableCategoryId) {
        mValuableCategoryId = valuableCategoryId;
    }

    public void setValuableCategoryName(String valuableCategoryName) {
        mValuableCategoryName = valuableCategoryName;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public void setDefaultAttachment(Attachment defaultAttachment) {
        this.defaultAttachment = defaultAttachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each Attachment with its class name, so readList can call Attachment's
        // CREATOR, which in turn rebuilds the parent fields and the nested labels.
        dest.writeList(this.mAttachments);
        dest.writeString(this.mDateOfPurchase);
        dest.writeString(this.mId);
        dest.writeList(this.mInsuredValuables);
        dest.writeString(this.mMake);
        dest.writeString(this.mModel);
        dest.writeString(this.mName);
        dest.writeString(this.mSerialNumber);
        dest.writeString(this.mUserId);
        dest.writeString(this.mValuableCategoryIcon);
        dest.writeString(this.mValuableCategoryId);
        dest.writeString(this.mValuableCategoryName);
        dest.writeString(this.mValue);
        // Written last and read last. A null default attachment is stored as a null marker and
        // read back as null.
        dest.writeParcelable(this.defaultAttachment, flags);
    }

    protected Valuable(Parcel in) {
        // readList needs an existing list to fill. After a round trip, both lists are therefore
        // non-null ArrayLists even if the originals were null, unlike freshly parsed Gson objects.
        this.mAttachments = new ArrayList<Attachment>();
        // Attachment's class loader lets each stored class name be resolved to its CREATOR.
        in.readList(this.mAttachments, Attachment.class.getClassLoader());
        this.mDateOfPurchase = in.readString();
        this.mId = in.readString();
        this.mInsuredValuables = new ArrayList<InsuredValuable>();
        in.readList(this.mInsuredValuables, InsuredValuable.class.getClassLoader());
        this.mMake = in.readString();
        this.mModel = in.readString();
        this.mName = in.readString();
        this.mSerialNumber = in.readString();
        this.mUserId = in.readString();
        this.mValuableCategoryIcon = in.readString();
        this.mValuableCategoryId = in.readString();
        this.mValuableCategoryName = in.readString();
        this.mValue = in.readString();
        // Must stay the last read to match writeToParcel; a new field has to be added at the same
        // position on both sides.
        this.defaultAttachment = in.readParcelable(Attachment.class.getClassLoader());
    }

    /**
     * The static CREATOR the platform uses to rebuild a Valuable from a parcel, for example from
     * an Intent extra or from saved state.
     */
    public static final Creator<Valuable> CREATOR = new Creator<Valuable>() {
        @Override
        public Valuable createFromParcel(Parcel source) {
            return new Valuable(source);
        }

        @Override
        public Valuable[] newArray(int size) {
            return new Valuable[size];
        }
    };
}
