/*
 * Models one step of an automation's action list and converts it to and from the JSON shape the
 * automation payload uses. getJson writes "action_id" from deviceActionID, "action_index", and an
 * "action_params" object whose single key depends on actionType. The static get reverses this,
 * inferring actionType from which key appears in action_params. Only deviceActionID, actionIndex,
 * actionType and one of delaySecond, deviceMac or sceneID travel through that round trip; the
 * other fields are set and read through accessors only.
 */
package com.DravoMex.Obj;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联动执行action的数据
 * 类型：设备动作、推送、场景、自动化
 */
public class AutoActionData {
    // 设备动作
    public static final int ACTION = 1;
    // 推送
    public static final int PUSH = 2;
    // 场景
    public static final int SCENE = 4;
    // 自动化
    public static final int AUTOMATION = 3;

    // 延时
    public static final int AUTO_DELAY = 0;
    // 设备动作
    public static final int AUTO_DEVICE = 1;
    // 自动化场景
    public static final int AUTO_SCENE = 2;

    private String actionID = "";
    private String actionName = "";
    private String logoUrl = "";
    private String actionLimit = "";
    private int sceneID = 0;
    // 联动内容，场景名字
    private String sceneName = "";
    private int autoID = 0;
    private int autoState = 0;
    private String deviceMac = "";
    private int deviceActionID = 0;
    /**
     * Starts at 1, the same value as the ACTION constant; this class reads it only through its
     * getter.
     */
    private int type = 1;


    /**
     * Written as "action_index" by getJson; stays 1 when get cannot read that key.
     */
    private int actionIndex = 1;
    // 动作类型，延时、动作设备、场景
    private int actionType = AUTO_DELAY;
    // 延时时间
    private int delaySecond = 0;

    private String pushMessage = "";

    public AutoActionData() {
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public int getSceneID() {
        return sceneID;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    /**
     * Errors from put are printed, and the partly built object is still returned. Example:
     * actionType AUTO_SCENE, sceneID 7, deviceActionID 3 and actionIndex 2 give
     * {"action_id":3,"action_index":2,"action_params":{"scene_id":7}}.
     */
    public JSONObject getJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action_id", deviceActionID);
            jsonObj.put("action_index", actionIndex);
            jsonObj.put("action_params", getActionParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    // 动作类型相关的参数
    private JSONObject getActionParams() {
        // An actionType other than AUTO_DELAY, AUTO_DEVICE or AUTO_SCENE leaves the params object
        // empty, which get later reads back as a delay with default values.
        JSONObject jsonObj = new JSONObject();

        try {
            if (actionType == AUTO_DELAY) { // delay_second
                jsonObj.put("delay_second", delaySecond);
            } else if (actionType == AUTO_DEVICE) {
                jsonObj.put("device_mac", deviceMac);
            } else if (actionType == AUTO_SCENE) {
                jsonObj.put("scene_id", sceneID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Builds an object holding "scene_id" and "scene_name"; getJson does not include it.
     */
    private JSONObject getJson_Scene() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("scene_id", sceneID);
            jsonObj.put("scene_name", sceneName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Builds an object holding "auto_id" and "auto_state" from autoID and autoState.
     */
    private JSONObject getJson_AutoAction() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("auto_id", autoID);
            jsonObj.put("auto_state", autoState);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Builds an object holding "device_mac" and "action_id", with deviceActionID as the id.
     */
    private JSONObject getJson_DeviceAction() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("device_mac", deviceMac);
            jsonObj.put("action_id", deviceActionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Reads action_id first, then action_index, then action_params, so a failure on one key keeps
     * every earlier value and leaves later ones at their defaults. Keys are tested against the
     * params object's text in the order delay_second, device_mac, scene_id, so an object holding
     * several of them is taken as the first that matches. One holding none keeps actionType
     * AUTO_DELAY with delaySecond 0. Null input returns a fresh default instance.
     */
    public static AutoActionData get(JSONObject jsonObj) {
        AutoActionData actionData = new AutoActionData();

        if (jsonObj != null) {
            try {
                actionData.setDeviceActionID(jsonObj.getInt("action_id"));
                actionData.setActionIndex(jsonObj.getInt("action_index"));

                JSONObject paramsObj = jsonObj.getJSONObject("action_params");

                if (paramsObj.toString().contains("delay_second")) {
                    actionData.setDelaySecond(jsonObj.getJSONObject("action_params").getInt("delay_second"));
                    actionData.setActionType(AUTO_DELAY);
                } else if (paramsObj.toString().contains("device_mac")) {
                    actionData.setDeviceMac(jsonObj.getJSONObject("action_params").getString("device_mac"));
                    actionData.setActionType(AUTO_DEVICE);
                } else if (paramsObj.toString().contains("scene_id")) {
                    actionData.setSceneID(jsonObj.getJSONObject("action_params").getInt("scene_id"));
                    actionData.setActionType(AUTO_SCENE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return actionData;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getActionLimit() {
        return actionLimit;
    }

    public void setActionLimit(String actionLimit) {
        this.actionLimit = actionLimit;
    }

    public int getDelaySecond() {
        return delaySecond;
    }

    public void setDelaySecond(int delaySecond) {
        this.delaySecond = delaySecond;
    }

    public int getActionIndex() {
        return actionIndex;
    }

    public void setActionIndex(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getDeviceActionID() {
        return deviceActionID;
    }

    public void setDeviceActionID(int deviceActionID) {
        this.deviceActionID = deviceActionID;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
