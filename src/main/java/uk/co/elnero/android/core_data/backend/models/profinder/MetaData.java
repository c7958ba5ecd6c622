/*
 * Holds a timestamp and a provider count that Gson fills by reflection; the class has no
 * accessors.
 */
package uk.co.elnero.android.core_data.backend.models.profinder;

import com.google.gson.annotations.SerializedName;

public class MetaData {

    @SerializedName("timestamp")
    private Double timeStamp;

    @SerializedName("totalPros")
    private Integer totalPros;
}
