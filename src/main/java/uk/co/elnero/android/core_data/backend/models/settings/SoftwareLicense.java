/*
 * Holds the name, description and link of one library entry as Gson reads them from JSON. There
 * are no setters, so a key missing from the JSON leaves its getter returning null.
 */
package uk.co.elnero.android.core_data.backend.models.settings;

import com.google.gson.annotations.SerializedName;

/**
 * An open-source library listed on the licences screen, read from licenses.json.
 */
public class SoftwareLicense {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
