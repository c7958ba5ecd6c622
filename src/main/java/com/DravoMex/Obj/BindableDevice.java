/*
 * Describes a device model that can be bound and manages its logo. It derives a file name from the
 * model, checks for that file under a caller-given directory, and decodes it to a Bitmap. It also
 * keeps a copy of the logo URL through SPTools. Comparing the current logoUrl with that stored
 * copy tells whether the logo has changed, and saveLogoUrl records the new URL under the same key.
 * getModelName maps model codes to the display names used by toString.
 */
package com.DravoMex.Obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.DravoMex.utils.Log;
import com.DravoMex.utils.SPTools;

import java.io.File;

/**
 * 可绑定设备的基础信息
 *
 */
public class BindableDevice {
    private static final String TAG = "BindableDevice";

    public static final String MODEL_NEOS_HL5N = "HL5N";
    public static final String MODEL_NEOS_JFF = "NEOSC1_JFF";
    public static final String MODEL_NEOS_QF3 = "NEOS_QF3";

    public static final String MODEL_DONGLE = "UD3E";    //集线器型号
    public static final String MODEL_MOTION_SENSOR = "PIR3E";    //红外线感应器型号
    public static final String MODEL_CONTACT_SENSOR = "DWS3E";    //门窗磁感应器型号
    public static final String MODEL_WATER_SENSOR = "WS3E";    //水浸感应器型号

    public static final String MODEL_DONGLE_US = "UD3A";    //集线器型号
    public static final String MODEL_MOTION_SENSOR_US = "PIR3A";    //红外线感应器型号
    public static final String MODEL_CONTACT_SENSOR_US = "DWS3A";    //门窗磁感应器型号
    public static final String MODEL_WATER_SENSOR_US = "WS3A";    //水浸感应器型号

    private String model = "";
    private String logoUrl = "";
    private String remark = "";
    private String name = "";

    private String minAppVer = "";

    public BindableDevice(String model,
                          String name,
                          String logoUrl,
                          String remark,
                          String minAppVer) {
        this.name = name;
        this.model = model;
        this.logoUrl = logoUrl;
        this.remark = remark;
        this.minAppVer = minAppVer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Dots become underscores; for example, model "A.B" gives "A_B.png". The SPTools key uses the
     * same substitution, so the two stay in step.
     */
    public String getLocalLogoName() {
        return model.replace(".","_") + ".png";
    }

    /**
     * dir is joined by plain concatenation, so it must end with a path separator.
     */
    public boolean isLocalLogoExist(String dir) {
        File file = new File(dir + getLocalLogoName());
        Log.i(TAG, "path=" + file.getPath() + " exist=" + file.exists());
        return file.exists();
    }

    /**
     * The key is "LOGOURL_" plus the model with dots replaced. With nothing stored, the default ""
     * means any non-empty logoUrl reports true, while an empty one reports false.
     */
    public boolean isNeedRefreshLogo(Context context) {
        Log.i(TAG, "new logoUrl=" + logoUrl);
        Log.i(TAG, "old logoUrl=" + SPTools.getStringValue(context, "LOGOURL_" + model.replace(".","_"), ""));

        if(!this.logoUrl.equals(SPTools.getStringValue(context, "LOGOURL_" + model.replace(".","_"), ""))){
            return  true;
        }
        else {
            return false;
        }
    }

    /**
     * Writes to the same key isNeedRefreshLogo reads, so after a successful save that check
     * returns false until logoUrl changes.
     */
    public boolean saveLogoUrl(Context context) {
        // Success is what SPTools reports for the save.
        boolean saved = SPTools.setStringValue(context, "LOGOURL_" + model.replace(".","_"), this.logoUrl);
        if (saved) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is absent or cannot be decoded, and an
     * exception also yields null, so callers must handle null either way.
     */
    public Bitmap getLogoImage(String dir) {
        Bitmap bitmap;
        try {
            Log.d(TAG,"image path=" + dir + getLocalLogoName());
            bitmap = BitmapFactory.decodeFile(dir + getLocalLogoName());
            Log.d(TAG,"image =" + bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinAppVer() {
        return minAppVer;
    }

    /**
     * Any code not listed, including the dongle, water sensor and NEOS camera codes, gets "Neos
     * SmartCam". For example, "PIR3A" gives "Neos Motion Sensor" and "HL5N" gives "SmartCam". A
     * null model throws NullPointerException from the string switch.
     */
    public static String getModelName(String model) {
        String name = "Neos SmartCam";
        switch (model) {
            case MODEL_NEOS_HL5N:
                name = "SmartCam";
                break;
            case MODEL_MOTION_SENSOR:
            case MODEL_MOTION_SENSOR_US:
                name = "Neos Motion Sensor";
                break;
            case MODEL_CONTACT_SENSOR:
            case MODEL_CONTACT_SENSOR_US:
                name = "Neos Contact Sensor";
                break;
        }

        return name;
    }

    @Override
    public String toString() {
        return "BindableDevice{" +
                "model='" + getModelName(model) + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", name='" + name + '\'' +
                ", minAppVer='" + minAppVer + '\'' +
                '}';
    }
}
