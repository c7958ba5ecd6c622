/*
 * Holds the id and name of one company as Gson reads them. With no setters, both come only from
 * the JSON.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import com.google.gson.annotations.SerializedName;

/**
 * An insurance company the user can pick for a policy.
 */
public class InsuranceProviders {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
