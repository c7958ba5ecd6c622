/*
 * Gson fills the single name from the JSON "name" key, and it stays null if that key is absent.
 */
package uk.co.elnero.android.core_data.backend.models.thing;

import com.google.gson.annotations.SerializedName;

/**
 * A room type the user can pick (for example "Kitchen").
 */
public class RoomTypes {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
