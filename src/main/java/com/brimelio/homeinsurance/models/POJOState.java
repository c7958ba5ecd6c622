/*
 * Gson body whose state.armed field holds "Armed" or "Disarmed", chosen from a boolean.
 */
package com.brimelio.homeinsurance.models;

import com.google.gson.annotations.SerializedName;

public class POJOState {

    @SerializedName("state")
    State state;

    /**
     * Passing null throws when armed is unboxed.
     */
    public POJOState(Boolean armed) {
        state = new State(armed);
    }

    class State {

        @SerializedName("armed")
        String armed;

        State(boolean armed) {
            if (armed) {
                this.armed = "Armed";
            } else {
                this.armed = "Disarmed";
            }
        }

    }

}
