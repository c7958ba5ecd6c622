/*
 * Gson reads the "subscriptions" array into the list; an explicit null in the JSON overwrites the
 * initial empty list.
 */
package com.brimelio.homeinsurance.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's active subscriptions; an empty list when the backend names none.
 */
public class SubscriptionsList {

    @SerializedName("subscriptions")
    private List<Subscription> subscriptions = new ArrayList<>();

    public List<Subscription> getSubscriptions() {
        // The fallback list is new on each call and is not stored, so items added to it are lost.
        return subscriptions != null ? subscriptions : new ArrayList<>();
    }
}
