/*
 * Gson model for a version report with a "branch" name and a "deployed" value, both kept as plain
 * strings with no parsing.
 */
package uk.co.elnero.android.core_data.backend.models.self_install;

import com.google.gson.annotations.SerializedName;

public class DMSVersion {

    @SerializedName("branch")
    private String branch;

    @SerializedName("deployed")
    private String deployed;

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getDeployed() {
        return deployed;
    }

    public void setDeployed(String deployed) {
        this.deployed = deployed;
    }
}
