/*
 * Holds one incident log entry parsed from JSON: the incident and user it belongs to, its subject,
 * its creation time and an optional location under metadata. There are no setters or constructors,
 * so only the JSON mapping fills the fields.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an incident's log, from the incident log endpoint or a Pusher event.
 */
public class IncidentLog {

    @SerializedName("incident_id")
    private String incidentId;

    @SerializedName("subject")
    private String subject;

    /**
     * Kept as the raw string from the JSON; nothing here parses it into a date.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("user_id")
    private String userId;

    /**
     * Null when the JSON has no metadata object, so check it before calling getLocation.
     */
    @SerializedName("metadata")
    private Metadata metadata;

    public String getIncidentId() {
        return incidentId;
    }

    public String getSubject() {
        return subject;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserId() {
        return userId;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static class Metadata {

        @SerializedName("location")
        private String location;

        public String getLocation() {
            return location;
        }
    }
}
