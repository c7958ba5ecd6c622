/*
 * Holds one trusted person of a home, with contact details, notes and invitation state, filled
 * from JSON by the SerializedName keys and read only through getters. Every field is a String or a
 * Boolean, so the whole object can go through Java serialization.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * A trusted person of a home, as the people endpoints return it. confirmed and expired tell
 * whether the invitation was accepted or ran out.
 */
public class Trustee implements java.io.Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("tel")
    private String tel;

    @SerializedName("relationship")
    private String relationship;

    @SerializedName("notes")
    private String notes;

    /**
     * Boxed Booleans: a missing key leaves null here, which callers must tell apart from false.
     */
    @SerializedName("confirmed")
    private Boolean confirmed;

    @SerializedName("expired")
    private Boolean expired;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getTel() {
        return tel;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getNotes() {
        return notes;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public Boolean getExpired() {
        return expired;
    }
}
