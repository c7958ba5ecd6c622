/*
 * Holds an automation rule: an id, a name, a logo URL, an enabled status, a list of TriggerData
 * conditions and a list of AutoActionData steps. Two static parsers build lists from server arrays
 * that use different key names, and both delegate each trigger and action entry to TriggerData.get
 * and AutoActionData.get. The getJson_ methods go the other way, serialising the two lists.
 * isCreate starts true and is cleared only when a parser reads every field of an entry. Static
 * helpers find rules by id or copy a list.
 */
package com.DravoMex.Obj;

import com.DravoMex.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动化信息
 */
public class Automation {
    private static final String TAG = "Automation";

    public static final int NEGATIVE = 0;
    public static final int ACTIVE = 1;

    private int id = 0;
    /**
     * Meant to hold NEGATIVE or ACTIVE, but setStatus stores whatever "is_enable" or
     * "auto_action_state" holds without checking the range.
     */
    private int status = NEGATIVE;
    private String name = "";
    private String logoUrl = "";
    private boolean isCreate = true;

    private ArrayList<TriggerData> triggerData = new ArrayList<>();
    private ArrayList<AutoActionData> autoActionData = new ArrayList<>();

    /**
     * Filled from trigger_setting.trigger_condition_type by getAutoList; getList leaves the
     * default 2.
     */
    private int contionType = 2;

    public Automation() {
    }

    public int getContionType() {
        return contionType;
    }

    public void setContionType(int contionType) {
        this.contionType = contionType;
    }

    /**
     * Emits one element per trigger in list order. A null list, which setTriggerData allows, gives
     * an empty array instead of an exception.
     */
    public JSONArray getJson_TriggerData() {

        JSONArray jsonArr = new JSONArray();

        if (triggerData != null) {
            for (TriggerData autoTriggerData : triggerData) {
                jsonArr.put(autoTriggerData.getJson());
            }
        }

        return jsonArr;
    }

    public JSONArray getJson_AutoActionData() {

        JSONArray jsonArr = new JSONArray();

        if (autoActionData != null) {
            for (AutoActionData autoActionData : autoActionData) {
                jsonArr.put(autoActionData.getJson());
            }
        }

        return jsonArr;
    }

    /**
     * Reads entries keyed auto_id, auto_name, logo_url, is_enable and trigger_setting. Errors are
     * caught per entry: an element that is not an object is skipped, but an object that fails
     * partway is still added with the fields read so far and isCreate left true.
     */
    public static ArrayList<Automation> getAutoList(JSONArray jsonArr){

        ArrayList<Automation> dataList = new ArrayList<>();

        if (jsonArr != null) {

            for (int i = 0; i < jsonArr.length(); i++) {

                JSONObject jsonObj = null;
                try {
                    jsonObj = jsonArr.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObj != null) {

                    Automation autoInfo = new Automation();
                    try {
                        autoInfo.setID(jsonObj.getInt("auto_id"));
                        autoInfo.setName(jsonObj.getString("auto_name"));
                        autoInfo.setLogoUrl(jsonObj.getString("logo_url"));
                        autoInfo.setStatus(jsonObj.getInt("is_enable"));
                        autoInfo.setContionType(jsonObj.getJSONObject("trigger_setting").getInt("trigger_condition_type"));

                        autoInfo.setTriggerData(getTriggerData(jsonObj.getJSONArray("trigger_list")));
                        autoInfo.setAutoActionData(getAutoActionData(jsonObj.getJSONArray("action_list")));
                        autoInfo.isCreate = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dataList.add(autoInfo);
                }
            }
        }


        return dataList;
    }

    /**
     * Follows the same steps as getAutoList with the auto_action_* key set, taking
     * auto_trigger_data and auto_action_data for the two lists and no condition type.
     */
    public static ArrayList<Automation> getList(JSONArray jsonArr) {

        ArrayList<Automation> dataList = new ArrayList<>();
        if (jsonArr != null) {

            for (int i = 0; i < jsonArr.length(); i++) {

                JSONObject jsonObj = null;
                try {
                    jsonObj = jsonArr.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObj != null) {

                    Automation autoInfo = new Automation();
                    try {
                        autoInfo.setID(jsonObj.getInt("auto_action_id"));
                        autoInfo.setName(jsonObj.getString("auto_action_name"));
                        autoInfo.setLogoUrl(jsonObj.getString("auto_action_logo"));
                        autoInfo.setStatus(jsonObj.getInt("auto_action_state"));
                        autoInfo.setTriggerData(getTriggerData(jsonObj.getJSONArray("auto_trigger_data")));
                        autoInfo.setAutoActionData(getAutoActionData(jsonObj.getJSONArray("auto_action_data")));
                        autoInfo.isCreate = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    dataList.add(autoInfo);
                }
            }
        }

        return dataList;
    }

    /**
     * Entries that are not JSON objects are skipped, so the result can be shorter than jsonArr;
     * null gives an empty list.
     */
    private static ArrayList<TriggerData> getTriggerData(JSONArray jsonArr) {
        ArrayList<TriggerData> triggerDataList = new ArrayList<>();

        if (jsonArr != null) {
            for (int i = 0; i < jsonArr.length(); i++) {

                try {
                    triggerDataList.add(TriggerData.get(jsonArr.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return triggerDataList;
    }

    private static ArrayList<AutoActionData> getAutoActionData(JSONArray jsonArr) {
        ArrayList<AutoActionData> triggerDataList = new ArrayList<>();

        if (jsonArr != null) {

            for (int i = 0; i < jsonArr.length(); i++) {

                try {
                    triggerDataList.add(AutoActionData.get(jsonArr.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return triggerDataList;
    }

    /**
     * Recreates the list if a setter left it null before appending.
     */
    public void addTriggerData(TriggerData data) {

        if (triggerData == null) {
            triggerData = new ArrayList<>();
        }

        triggerData.add(data);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public ArrayList<TriggerData> getTriggerData() {
        return triggerData;
    }

    public void setTriggerData(ArrayList<TriggerData> triggerData) {
        this.triggerData = triggerData;
    }

    public ArrayList<AutoActionData> getAutoActionData() {
        return autoActionData;
    }

    public void setAutoActionData(ArrayList<AutoActionData> autoActionData) {
        this.autoActionData = autoActionData;
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Replaces the contents of dstList with srcList's items in order, sharing the same Automation
     * objects; a null srcList leaves dstList untouched. Example: a dst of 3 and a src of 2 ends as
     * those 2.
     */
    public static void listAdd(ArrayList<Automation> dstList, ArrayList<Automation> srcList) {
        if (srcList == null) {
            return;
        }

        if (dstList == null) {
            Log.i(TAG, "listAdd dst is null");
            dstList = new ArrayList<>();
        }

        Log.i(TAG, "listAdd dst size=" + dstList.size() + "   src size=" + srcList.size());

        dstList.clear();
        for (Automation newInfo : srcList) {
            dstList.add(newInfo);
        }
    }

    /**
     * Matches on getID only and returns the first matching index, or -1 when either argument is
     * null or nothing matches.
     */
    private static int contains(ArrayList<Automation> dataList, Automation info) {
        if (dataList == null || info == null) {
            return -1;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getID() == info.getID()) {
                return i;
            }
        }

        return -1;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public void addAutoActionData(AutoActionData data) {
        if (autoActionData == null) {
            autoActionData = new ArrayList<>();
        }

        autoActionData.add(data);
    }

    /**
     * Linear scan returning the first position whose id equals the argument, so duplicate ids
     * resolve to the earliest; returns -1 for a null list or no match.
     */
    public static int getIndex(ArrayList<Automation> dataList, int id) {
        if (dataList == null) {
            return -1;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getID() == id) {
                return i;
            }
        }

        return -1;
    }

    public String getLogoStr() {
        return null;
    }
}
