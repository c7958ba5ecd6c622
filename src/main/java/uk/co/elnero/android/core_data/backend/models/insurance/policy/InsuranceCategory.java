/*
 * Holds one policy type as Gson reads it: its id, the type name under type_name and the category
 * name under category_name. There are no setters, so the values come only from the JSON.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import com.google.gson.annotations.SerializedName;

/**
 * A policy type (for example "Buildings") and the category it belongs to.
 */
public class InsuranceCategory {

    @SerializedName("id")
    private String id;

    @SerializedName("type_name")
    private String typeName;

    @SerializedName("category_name")
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
