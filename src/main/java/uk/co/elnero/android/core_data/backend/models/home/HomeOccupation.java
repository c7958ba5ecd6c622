/*
 * A request body that Gson serializes as a "home" object holding a single "occupied" flag. Both
 * fields carry @Expose, so they are still written when Gson is set to serialize only exposed
 * fields.
 */
package uk.co.elnero.android.core_data.backend.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeOccupation {

    @Expose
    @SerializedName("home")
    private Occupation occupation;

    public HomeOccupation(boolean setOccupied) {
        this.occupation = new Occupation(setOccupied);
    }

    public Occupation getOccupation() {
        return occupation;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
    }

    /**
     * Inner non-static class; the flag is a primitive, so it is always sent as true or false and
     * never as null.
     */
    public class Occupation {

        @Expose
        @SerializedName("occupied")
        private boolean occupied;

        public Occupation(boolean setOccupied) {
            this.occupied = setOccupied;
        }

        public boolean isOccupied() {
            return occupied;
        }

        public void setOccupied(boolean occupied) {
            this.occupied = occupied;
        }
    }
}
