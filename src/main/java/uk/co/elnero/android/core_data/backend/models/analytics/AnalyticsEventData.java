/*
 * Holds an analytics event's user id, category, text and a free-form metadata map, filled through
 * setters and then serialised by Gson. Gson writes each map value by its runtime type, so values
 * must be types Gson can serialise.
 */
package uk.co.elnero.android.core_data.backend.models.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One analytics event sent to the backend under the "event" key.
 */
public class AnalyticsEventData {

    @SerializedName("userid")
    private String userid;

    @SerializedName("category")
    private String category;

    @SerializedName("text")
    private String text;

    @SerializedName("metadata")
    private Map<String, Object> metadata;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }
}
