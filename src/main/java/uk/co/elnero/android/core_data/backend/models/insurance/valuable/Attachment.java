/*
 * Extends the policy attachment with data about a valuable item: the valuable it belongs to, an
 * attachment type, image recognition labels and user tags. Gson fills both the inherited and the
 * new fields from JSON. The Parcelable code writes the parent's fields first through super and
 * then this class's own; the Parcel constructor reads them back in the same sequence. The nested
 * RecognitionLabels travels as its own Parcelable inside this one.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.valuable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachment;

public class Attachment extends InsuranceAttachment implements Parcelable {
    @SerializedName("valuable_id")
    private String valuableId;
    @SerializedName("attachment_type")
    private String attachmentType;
    /**
     * A nested object whose labels list is parcelled by RecognitionLabels itself, so that class
     * needs its own CREATOR for this one to be rebuilt.
     */
    @SerializedName("recognition_labels")
    private RecognitionLabels recognitionLabels;
    @SerializedName("user_tags")
    private List<String> userTags;

    public Attachment() {
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public RecognitionLabels getRecognitionLabels() {
        return recognitionLabels;
    }

    public void setRecognitionLabels(RecognitionLabels recognitionLabels) {
        this.recognitionLabels = recognitionLabels;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    public String getValuableId() {
        return valuableId;
    }

    public void setValuableId(String valuableId) {
        this.valuableId = valuableId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first. The Parcel constructor calls super(in) first to match, so
        // both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.attachmentType);
        // writeParcelable stores the class name along with the data, or a null marker when there
        // are no labels; readParcelable turns that marker back into null.
        dest.writeParcelable(this.recognitionLabels, flags);
        // A null tag list is written as a missing-list marker, and createStringArrayList returns
        // null for it rather than an empty list.
        dest.writeStringList(this.userTags);
        dest.writeString(this.valuableId);
        dest.writeString(this.id);
        dest.writeString(this.insurancePolicyId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.mimeType);
    }

    protected Attachment(Parcel in) {
        super(in);
        this.attachmentType = in.readString();
        // The class loader lets readParcelable resolve the stored class name to the
        // RecognitionLabels CREATOR.
        this.recognitionLabels = in.readParcelable(RecognitionLabels.class.getClassLoader());
        this.userTags = in.createStringArrayList();
        this.valuableId = in.readString();
        this.id = in.readString();
        this.insurancePolicyId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.mimeType = in.readString();
    }

    /**
     * Hides the parent's CREATOR, so parcels of this class are rebuilt as Attachment, together
     * with its extra fields.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
