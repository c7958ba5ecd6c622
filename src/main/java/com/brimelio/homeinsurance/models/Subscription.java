/*
 * Holds one subscription record read by Gson from snake_case JSON keys, and lets it travel between
 * Android components as a Parcelable. Every field, including the flags, periods, expiry and price,
 * is kept as a String, so callers parse or compare them as text. The ten values are written and
 * read in one fixed order by writeToParcel and the Parcel constructor.
 */
package com.brimelio.homeinsurance.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Subscription implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("subscription_id")
    private String subscriptionId;

    @SerializedName("subscription_provider")
    private String subscriptionProvider;

    @SerializedName("expires_at")
    private String expiresAt;

    /**
     * Kept as text rather than a boolean, so a check must compare the string; null means the key
     * was absent or null in the JSON.
     */
    @SerializedName("in_grace_period")
    private String inGracePeriod;

    @SerializedName("will_auto_renew")
    private String willAutoRenew;

    @SerializedName("free_trial_period")
    private String freeTrialPeriod;

    @SerializedName("used_trial_period")
    private String usedTrialPeriod;

    /**
     * Price is text too, so no numeric rounding happens here; pair it with currencyCode when
     * showing it.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("currency_code")
    private String currencyCode;

    /**
     * The no-argument constructor lets Gson create instances before it fills the fields.
     */
    public Subscription() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionProvider() {
        return subscriptionProvider;
    }

    public void setSubscriptionProvider(String subscriptionProvider) {
        this.subscriptionProvider = subscriptionProvider;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getInGracePeriod() {
        return inGracePeriod;
    }

    public void setInGracePeriod(String inGracePeriod) {
        this.inGracePeriod = inGracePeriod;
    }

    public String getWillAutoRenew() {
        return willAutoRenew;
    }

    public void setWillAutoRenew(String willAutoRenew) {
        this.willAutoRenew = willAutoRenew;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getUsedTrialPeriod() {
        return usedTrialPeriod;
    }

    public void setUsedTrialPeriod(String usedTrialPeriod) {
        this.usedTrialPeriod = usedTrialPeriod;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Returns 0 since no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format; a new field must be appended here and read at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.subscriptionId);
        dest.writeString(this.subscriptionProvider);
        dest.writeString(this.expiresAt);
        dest.writeString(this.inGracePeriod);
        dest.writeString(this.willAutoRenew);
        dest.writeString(this.freeTrialPeriod);
        dest.writeString(this.usedTrialPeriod);
        dest.writeString(this.price);
        dest.writeString(this.currencyCode);
    }

    /**
     * Reads the ten strings in write order; a mismatch would shift every later value into the
     * wrong field.
     */
    protected Subscription(Parcel in) {
        this.id = in.readString();
        this.subscriptionId = in.readString();
        this.subscriptionProvider = in.readString();
        this.expiresAt = in.readString();
        this.inGracePeriod = in.readString();
        this.willAutoRenew = in.readString();
        this.freeTrialPeriod = in.readString();
        this.usedTrialPeriod = in.readString();
        this.price = in.readString();
        this.currencyCode = in.readString();
    }

    /**
     * Android uses this static creator to unparcel Subscriptions and to make typed arrays.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel source) {
            return new Subscription(source);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };
}
