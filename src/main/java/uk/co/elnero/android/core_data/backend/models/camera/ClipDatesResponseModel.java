/*
 * With no SerializedName, Gson uses the key "dates". The list is null if that key is missing.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import java.util.List;

/**
 * Answer of the clip dates request: the days (yyyy-MM-dd) on which the camera has clips.
 */
public class ClipDatesResponseModel {

    private List<String> dates;

    public List<String> getDates() {
        return dates;
    }
}
