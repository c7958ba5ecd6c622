/*
 * Describes one step of a scene, either a device action or a delay, and converts it to and from
 * the JSON object used in a scene's action list. The constructor and setters fill the fields, and
 * toJson writes the id, the order and a params object chosen by actionType. getActionData reads
 * the same layout back. implementType marks action or delay for Scene.isValidScene, while
 * actionType decides which key appears in the params.
 */
package com.DravoMex.Obj;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneData {

    /**
     * These are actionType values read by getActionParams. ACTION_DEVICE shares the value 1 with
     * ACTION, which is an implementType value.
     */
    public static final int ACTION_DELAY = 0;
    public static final int ACTION       = 1;
    public static final int DELAY      = 2;
    public static final int ACTION_DEVICE = 1;

    private String          actionID       = "";
    private int             implementType  = 1;
    private String          deviceMac      = "";
    private int             implementOrder = 0;
    private int             delayedInSec   = 0;
    private int             actionType     = 0;
    /**
     * Starts as a fresh object and is replaced only by getData or setInfo; toJson does not include
     * it.
     */
    private DeviceActionInfo info = new DeviceActionInfo();

    public SceneData() {

    }

    /**
     * 构造
     *
     * @param dataType  数据类型：Scene数据|延迟
     * @param actionID  (非为空的) actionID。（延迟填："0"）
     * @param deviceMac (非为空的) 设备mac。（延迟填：""）
     * @param order     非重复的次序
     * @param timeSec   延迟时间，Scene时填无效值
     */
    public SceneData(int dataType, String actionID, String deviceMac, int order, int timeSec) {

        // Only the action branch sets actionType. Delay steps and unknown types keep actionType 0
        // and serialise a delay_second value: the timeSec given, or 0.
        if (dataType == ACTION) {
            this.implementType = ACTION;
            this.actionType = ACTION_DEVICE;
            this.actionID = actionID;
            this.deviceMac = deviceMac;
            this.implementOrder = order;
            this.delayedInSec = 0;
        } else if (dataType == DELAY) {
            this.implementType = DELAY;
            this.actionID = "0";
            this.deviceMac = "";
            this.implementOrder = order;
            this.delayedInSec = timeSec;
        } else {
            this.implementType = ACTION;
            this.actionID = "0";
            this.deviceMac = "";
            this.implementOrder = order;
            this.delayedInSec = 0;
        }

    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("action_id", actionID);
            json.put("action_index", implementOrder);
            json.put("action_params", getActionParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The params object holds one key chosen by actionType; a value outside 0 to 2 gives an empty
     * object.
     */
    public JSONObject getActionParams() {
        JSONObject params = new JSONObject();
        try {
            switch (actionType) {
            case ACTION_DELAY:
                params.put("delay_second", delayedInSec);
                break;
            case ACTION_DEVICE:
                params.put("device_mac", deviceMac);
                break;
            case 2:
                params.put("scene_id", actionType);
                break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Picks the step kind by searching the params' JSON text for a key name, testing delay_second
     * first; params with neither key leave actionType at 0. A missing action_id, action_index or
     * action_params stops the reads and returns the partly filled step. Null input returns a
     * default step.
     */
    public static SceneData getActionData(JSONObject scene_data) {

        SceneData data = new SceneData();
        if (scene_data != null) {
            try {
                data.setActionID(scene_data.getString("action_id"));
                data.setImplementOrder(scene_data.getInt("action_index"));
                if (scene_data.getJSONObject("action_params").toString().contains("delay_second")){
                    data.setDelayedInSec(scene_data.getJSONObject("action_params").getInt("delay_second"));
                    data.setActionType(ACTION_DELAY);
                }else if (scene_data.getJSONObject("action_params").toString().contains("device_mac")){
                    data.setActionType(ACTION_DEVICE);
                    data.setDeviceMac(scene_data.getJSONObject("action_params").getString("device_mac"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public int getImplementType() {
        return implementType;
    }

    public void setImplementType(int implementType) {
        this.implementType = implementType;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getImplementOrder() {
        return implementOrder;
    }

    public void setImplementOrder(int implementOrder) {
        this.implementOrder = implementOrder;
    }

    public int getDelayedInSec() {
        return delayedInSec;
    }

    public void setDelayedInSec(int delayedInSec) {
        this.delayedInSec = delayedInSec;
    }

    /**
     * Copies only the action id and keeps the given object by reference; order, delay and both
     * types keep their defaults.
     */
    public static SceneData getData(DeviceActionInfo item) {
        SceneData data = new SceneData();
        data.actionID = item.getActionID();
        data.info = item;
        return data;
    }

    public DeviceActionInfo getInfo() {
        return info;
    }

    public void setInfo(DeviceActionInfo info) {
        this.info = info;
    }
}
