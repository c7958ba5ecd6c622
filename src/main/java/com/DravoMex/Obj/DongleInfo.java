/*
 * Carries the identity and version strings of a device: MAC address, product model and type, and
 * hardware and firmware versions. It is a plain serializable holder, filled through the
 * constructor or setters, whose toString lists every field for logging.
 */
package com.DravoMex.Obj;

import android.text.TextUtils;

import java.io.Serializable;

//硬件信息、软件信息、设备型号等信息
public class DongleInfo implements Serializable {
    private String device_mac="";//=	"11:22:33:44:55:66",
    private String product_model="";//=	"产品型号",
    private String product_type="";//=	"产品类型"　　
    private String hardware_ver="";//=	"1.1.0"　　
    private String firmware_ver="";//=	"1.1.0"　　　

    /**
     * Stores the arguments as given, replacing the empty-string field defaults, so a null passed
     * here stays null.
     */
    public DongleInfo(String device_mac, String product_model, String product_type, String hardware_ver, String firmware_ver) {
        this.device_mac = device_mac;
        this.product_model = product_model;
        this.product_type = product_type;
        this.hardware_ver = hardware_ver;
        this.firmware_ver = firmware_ver;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public String getProduct_model() {
        return product_model;
    }

    public void setProduct_model(String product_model) {
        this.product_model = product_model;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getHardware_ver() {
        return hardware_ver;
    }

    public void setHardware_ver(String hardware_ver) {
        this.hardware_ver = hardware_ver;
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so callers always get a non-null string
     * from this getter. The other getters return whatever was stored, null included.
     */
    public String getFirmware_ver() {
        if (TextUtils.isEmpty(firmware_ver))
            return "";
        return firmware_ver;
    }

    public void setFirmware_ver(String firmware_ver) {
        this.firmware_ver = firmware_ver;
    }

    @Override
    public String toString() {
        return "DongleInfo{" +
                "device_mac='" + device_mac + '\'' +
                ", product_model='" + product_model + '\'' +
                ", product_type='" + product_type + '\'' +
                ", hardware_ver='" + hardware_ver + '\'' +
                ", firmware_ver='" + firmware_ver + '\'' +
                '}';
    }
}
