/*
 * Holds a policy document's name and its expiring download URL as read from JSON. Both are
 * read-only and stay null when their key is absent.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * A policy document of an insurance: its name and a download link that expires.
 */
public class PolicyDocument {

    @SerializedName("name")
    private String name;

    @SerializedName("expiring_url")
    private String expiringUrl;

    public String getName() {
        return name;
    }

    public String getExpiringUrl() {
        return expiringUrl;
    }
}
