/*
 * Firmware update metadata is parsed from JSON objects: version, forced-update flag, full-package
 * flag, download URL and checksum. getFormJsonArray builds a list by passing each array element to
 * the constructor. toStr and listToStr render the entries as multi-line text.
 */
package com.DravoMex.Obj;

import com.DravoMex.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirmwareInfo {
    private static final String TAG = "FirmwareInfo";

    private String version = "";
    private boolean isForceUpdate = false;
    private boolean isFullPackage = false;
    private String url = "";
    private String checkSum = "";
    
    /**
     * Keys are read in order, and the first missing key throws into the catch. Fields read before
     * it keep their parsed values, and the rest stay at their defaults.
     */
    public FirmwareInfo(JSONObject jsonObject){
        try {
            version = jsonObject.getString("version");
            // The flag is true only for the exact string "1"; "0", "true" or any other text gives
            // false.
            isForceUpdate = jsonObject.getString("mandatoryupgrade").equals("1");
            isFullPackage = jsonObject.getString("pacakagesizetype").equals("1");
            url = jsonObject.getString("url");
            checkSum = jsonObject.getString("fileInfo");
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "constructor exception:" + e.getMessage());
        }
    }
    
    /**
     * If an element is not a JSON object, the loop stops there and returns the entries already
     * parsed. A null array is caught and gives an empty list, so this method never returns null.
     */
    public static ArrayList<FirmwareInfo> getFormJsonArray(JSONArray jsonArray){
        ArrayList<FirmwareInfo> firmwares = new ArrayList<>();
        try {
            for (int i=0; i<jsonArray.length(); ++i){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FirmwareInfo firmwareInfo = new FirmwareInfo(jsonObject);
                firmwares.add(firmwareInfo);
            }
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "getFormJsonArray exception:" + e.getMessage());
        }
        return firmwares;
    }
    
    /**
     * Each field goes on its own line, and the entry ends with a blank line so that concatenated
     * entries stay separated.
     */
    public String toStr(){
        String result = "";
        result += "version=" + version + " ";
        result += "\nisForceUpdate=" + isForceUpdate + " ";
        result += "\nisFullPackage=" + isFullPackage + " ";
        result += "\nurl=" + url + " ";
        result += "\ncheckSum=" + checkSum + "";
        result += "\n\n";
        return result;
    }
    
    /**
     * Joins the toStr output of each entry. An empty list gives "".
     */
    public static String listToStr(ArrayList<FirmwareInfo> firmwareInfos){
        StringBuilder stringBuilder = new StringBuilder();
        for (FirmwareInfo firmwareInfo : firmwareInfos){
            stringBuilder.append(firmwareInfo.toStr());
        }
        return stringBuilder.toString();
    }

    public String getVersion() {
        return version;
    }

    public boolean isFullPackage() {
        return isFullPackage;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getCheckSum() {
        return checkSum;
    }
    
}
