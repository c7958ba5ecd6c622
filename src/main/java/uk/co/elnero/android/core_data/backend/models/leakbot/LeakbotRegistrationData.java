/*
 * Request body that pairs a device code with a home id, which Gson serializes under the snake_case
 * keys "leakbot_code" and "home_id".
 */
package uk.co.elnero.android.core_data.backend.models.leakbot;

import com.google.gson.annotations.SerializedName;

public class LeakbotRegistrationData {

    @SerializedName("leakbot_code")
    private String leakbotCode;

    @SerializedName("home_id")
    private String homeId;

    /**
     * Both arguments are taken as is, with no checks, so a null or empty code reaches the body
     * unchanged.
     */
    public LeakbotRegistrationData(String leakbotCode, String homeId) {
        this.leakbotCode = leakbotCode;
        this.homeId = homeId;
    }

    public String getLeakbotCode() {
        return leakbotCode;
    }

    public void setLeakbotCode(String leakbotCode) {
        this.leakbotCode = leakbotCode;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }
}
