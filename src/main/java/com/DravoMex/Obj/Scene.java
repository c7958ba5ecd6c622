/*
 * Models a scene as an ordered list of SceneData steps with an id, name and logo, and converts
 * those steps to and from the JSON arrays of the scene protocol. getData serialises each step
 * through SceneData.toJson. getDataArray and getSceneActionData rebuild step lists from two
 * different key layouts. isValidScene checks the step list and returns a numeric code, and copy,
 * getIndexByName and moreScene help callers manage lists of scenes.
 */
package com.DravoMex.Obj;

import android.content.Context;

import com.DravoMex.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Scene {

    private static final String  TAG           = "Scene";
    private int                  id            = 0;
    private String               name          = "";
    private String               logoStr       = "";
    private boolean              isClickImg    = false;
    /**
     * Can become null through the constructor or setDataList. getData then returns null, while
     * getDataList replaces it with an empty list.
     */
    private ArrayList<SceneData> dataList      = new ArrayList<SceneData>();
    public boolean               hasSaved      = false;
    private boolean              isDeleted     = false;

    /**
     * Filled from the nested action_params layout by getSceneActionData. It is kept apart from
     * dataList, and getData does not serialise it.
     */
    private ArrayList<SceneData> sceneAction = new ArrayList<SceneData>();

    public Scene() {
    }

    public Scene(int id, String name, String logoStr, ArrayList<SceneData> dataList) {
        this.id = id;
        this.name = name;
        this.logoStr = logoStr;
        this.dataList = dataList;
    }

    /** 数据协议 Json */
    public JSONArray getData() {

        if (dataList == null) {
            return null;
        }

        JSONArray sceneArray = new JSONArray();
        for (SceneData sd : dataList) {
            sceneArray.put(sd.toJson());
        }
        return sceneArray;
    }

    /**
     * Reads the flat layout, where delay and device mac sit directly on each object. A missing key
     * stops the reads for that element, but the step is still added, with the fields read before
     * the failing key and defaults after it.
     */
    public static ArrayList<SceneData> getDataArray(JSONArray scene_data) {

        ArrayList<SceneData> data = new ArrayList<SceneData>();

        if (scene_data == null) {
            Log.i(TAG, "getDataArray  scene_data is null");
            return data;
        }

        for (int i = 0; i < scene_data.length(); i++) {
            JSONObject obj = null;
            try {
                obj = (JSONObject) scene_data.get(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (obj == null) {
                continue;
            }

            SceneData sData = new SceneData();
            try {
                sData.setActionID(obj.getString("action_id"));
                sData.setImplementOrder(obj.getInt("action_index"));
                sData.setDelayedInSec(obj.getInt("delayed"));
                sData.setDeviceMac(obj.getString("device_mac"));
                sData.setImplementType(obj.getInt("implement_type"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.add(sData);
        }

        return data;
    }

    /**
     * Reads the nested layout through SceneData.getActionData. An element that getJSONObject
     * cannot return as an object is skipped; every other element is added.
     */
    public static ArrayList<SceneData> getSceneActionData(JSONArray scene_action) {
        ArrayList<SceneData>  data = new ArrayList<>();
        if (scene_action != null) {
            for (int i = 0; i<scene_action.length(); i++){
                try {
                    data.add(SceneData.getActionData(scene_action.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    public ArrayList<SceneData> getSceneAction() {
        return sceneAction;
    }

    public void setSceneAction(ArrayList<SceneData> sceneAction) {
        this.sceneAction = sceneAction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoStr() {
        return logoStr;
    }

    public void setLogoStr(String logoStr) {
        this.logoStr = logoStr;
    }

    public String getImageInStr() {
        return null;
    }

    /**
     * Replaces a null list on first access, so callers can always add to the result. The result is
     * the live list, not a copy.
     */
    public ArrayList<SceneData> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<SceneData>();
        }
        return dataList;
    }

    public void setDataList(ArrayList<SceneData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Shares the other scene's dataList reference, so later edits to either list show in both.
     * isDeleted, isClickImg and sceneAction are not copied.
     */
    public void copy(Scene scene) {
        this.id = scene.id;
        this.name = scene.name;
        this.logoStr = scene.logoStr;
        this.dataList = scene.dataList;
        this.hasSaved = scene.hasSaved;

    }

    /**
     * Returns the first index whose name equals the given one exactly, or -1 for a null list or no
     * match.
     */
    public static int getIndexByName(ArrayList<Scene> list, String name) {

        if (list == null) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;

    }

    /** 判断场景是否合法： 空数据、连续相同的阻塞、末尾是阻塞、不合法的阻塞时间（Scene内的） */
    public int isValidScene() {

        // Codes are checked in this order. An empty list gives 1, and a list ending in a delay
        // gives 2 even if that delay is also zero seconds.
        if (dataList == null || dataList.size() == 0) {
            return 1;// 空数据
        }

        // Implement type 2 equals SceneData.DELAY.
        if (dataList.get(dataList.size() - 1).getImplementType() == 2) {
            return 2; // 末尾 是阻塞
        }

        // Holds the order of the last delay seen; two delays whose orders differ by exactly 1
        // count as back to back. Delays at orders 3 and 4 give 3, while delays at orders 3 and 5
        // pass.
        int lastOrder = -1;

        for (SceneData sdData : dataList) {

            if (sdData.getImplementType() == 2) {
                if (sdData.getDelayedInSec() == 0) {
                    return 4; // 时间为0的阻塞
                }

                if (lastOrder != -1) {
                    if ((sdData.getImplementOrder() - lastOrder) == 1) {
                        return 3; // 连续相同的阻塞
                    }
                }

                lastOrder = sdData.getImplementOrder();
            }

        }
        return 0; // 正常

    }

    /**
     * Builds a placeholder scene with id -2. The name is the given string only when a context is
     * passed; otherwise it is empty.
     */
    public static Scene moreScene(Context context, String moreStr) {
        Scene more = new Scene();
        more.setId(-2);
        more.setName(context == null ? "" : moreStr);
        more.hasSaved = false;

        return more;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isClickImg() {
        return isClickImg;
    }

    public void setClickImg(boolean isClickImg) {
        this.isClickImg = isClickImg;
    }

}
