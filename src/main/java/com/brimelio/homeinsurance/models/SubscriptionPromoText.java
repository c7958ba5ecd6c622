/*
 * Wraps one promo text string, read by Gson from the "subs_promo_text" key, with no setter, and
 * parcels it as a single string.
 */
package com.brimelio.homeinsurance.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPromoText implements Parcelable {

    @SerializedName("subs_promo_text")
    private String subsPromoText;

    /**
     * The text is set only here or by the Parcel constructor, since there is no setter.
     */
    public SubscriptionPromoText(String subsPromoText) {
        this.subsPromoText = subsPromoText;
    }

    public String getSubsPromoText() {
        return subsPromoText;
    }

    /**
     * Android finds this creator by its static field name, so its place before the constructor it
     * calls does not matter.
     */
    public static final Parcelable.Creator<SubscriptionPromoText> CREATOR = new Parcelable.Creator<SubscriptionPromoText>() {
        @Override
        public SubscriptionPromoText createFromParcel(Parcel in) {
            return new SubscriptionPromoText(in);
        }

        @Override
        public SubscriptionPromoText[] newArray(int size) {
            return new SubscriptionPromoText[size];
        }
    };

    /**
     * Reads the single string that writeToParcel writes.
     */
    protected SubscriptionPromoText(Parcel in) {
        subsPromoText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subsPromoText);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
