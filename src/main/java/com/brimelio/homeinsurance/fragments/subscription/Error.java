/*
 * Holds the message Gson reads from the "error" key of a JSON failure body, exposed through
 * getError.
 */
package com.brimelio.homeinsurance.fragments.subscription;

import com.google.gson.annotations.SerializedName;

/**
 * Error class Subscription.
 */

class Error {
    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

}
