/*
 * Groups four strings that Gson maps to the JSON keys mac_address, hardware_version, product_model
 * and home_id. All four are set in the single constructor and can later be replaced by setters.
 * The type has no Parcelable support.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import com.google.gson.annotations.SerializedName;

public class CameraRegistrationData {

    @SerializedName(value = "mac_address")
    private String macAddress;

    @SerializedName(value = "hardware_version")
    private String hardwareVersion;

    @SerializedName(value = "product_model")
    private String productModel;

    @SerializedName(value = "home_id")
    private String homeId;

    /**
     * No argument is checked, so any of the four may be null.
     */
    public CameraRegistrationData(String macAddress, String hardwareVersion, String productModel, String homeId) {
        this.macAddress = macAddress;
        this.hardwareVersion = hardwareVersion;
        this.productModel = productModel;
        this.homeId = homeId;
    }

    /**
     * This is the only getter that guards against null. It returns an empty string when no MAC
     * address is set, while the other three getters may return null.
     */
    public String getMacAddress() {
        if (macAddress != null) return macAddress;
        return "";
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }
}
