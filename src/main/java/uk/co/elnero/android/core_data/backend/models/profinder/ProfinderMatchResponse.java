/*
 * Response model that Gson fills from JSON with a project id, a list of Provider entries and a
 * MetaData block, using the same camelCase keys as the field names.
 */
package uk.co.elnero.android.core_data.backend.models.profinder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfinderMatchResponse {

    @SerializedName("projectId")
    private String projectId;

    @SerializedName("providers")
    private List<Provider> providers;

    @SerializedName("metaData")
    private MetaData metaData;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the list Gson built, or null when the "providers" key was absent.
     */
    public List<Provider> getProviders() {
        return providers;
    }

    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
