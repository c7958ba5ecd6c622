/*
 * Holds one trigger record and converts it to and from org.json objects. getJson writes the id
 * plus a nested trigger_params object built by getJson_TimeTask. The static factories get and
 * getProviderTrigger read two different JSON shapes into a new instance: timing fields for the
 * first, name, logo and limit for the second. Parsing stops at the first JSONException and prints
 * it, so fields read before the failure are kept and later ones keep their defaults, such as
 * triggerID "1" and empty strings.
 */
package com.DravoMex.Obj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class TriggerData {

	private int type = 0;
	private String triggerID = "1";
	private String time_display = "";
	private String time_utc = "";

	private String triggerTime = "";

	private String triggerName = "";
	private String logoUrl = "";
	private String triggerLimit = "";

	/**
	 * Created empty by the constructor. setActionList swaps in the caller's list by reference, so
	 * later edits to that list show up here.
	 */
	private ArrayList<SceneData> actionList;

	public TriggerData() {
		this.actionList = new ArrayList<SceneData>();
	}

	/**
	 * Output shape is {"trigger_id": id, "trigger_params": {"display_time": ..., "trigger_time":
	 * ...}}. The type, time_utc, name, logo, limit and action fields are not written.
	 */
	public JSONObject getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("trigger_id", triggerID);
			json.put("trigger_params", getJson_TimeTask());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	private JSONObject getJson_TimeTask() {
		JSONObject json = new JSONObject();
		try {
			json.put("display_time", time_display);
			json.put("trigger_time", triggerTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Each action becomes an object holding only its device_mac. A null list gives an empty array,
	 * and an item whose put fails is still appended without that key.
	 */
	private JSONArray getJson_DeviceAction() {
		JSONArray actionJsonArray = new JSONArray();
		if (actionList != null) {
			for (SceneData mSceneData : actionList) {
				JSONObject item = new JSONObject();
				try {
					item.put("device_mac", mSceneData.getDeviceMac());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				actionJsonArray.put(item);
			}
		}
		return actionJsonArray;
	}

	/**
	 * A null obj returns a fresh default instance rather than null. trigger_id, trigger_params and
	 * trigger_time are required; a missing one stops parsing at that point.
	 */
	public static TriggerData get(JSONObject obj) {
		TriggerData item = new TriggerData();
		if (obj != null) {
			try {
				item.triggerID = obj.getString("trigger_id");
				JSONObject paramJsonOBJ = obj.getJSONObject("trigger_params");
				// display_time is read only when that text appears anywhere in the serialized
				// params. Otherwise time_display keeps its empty default, so the key is optional
				// while trigger_time is not.
				if (paramJsonOBJ.toString().contains("display_time")) {
					item.time_display = paramJsonOBJ.getString("display_time");
				}
				item.triggerTime = paramJsonOBJ.getString("trigger_time");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return item;
	}

	/**
	 * trigger_id, trigger_name, logo_url and the trigger_limit object are required in this order.
	 * If logo_url is missing, for example, triggerName is set but logoUrl and triggerLimit stay
	 * empty.
	 */
	public static TriggerData getProviderTrigger(JSONObject obj) {
		TriggerData item = new TriggerData();
		if (obj != null) {
			try {
				item.triggerID = obj.getString("trigger_id");
				item.triggerName = obj.getString("trigger_name");
				item.logoUrl = obj.getString("logo_url");
				JSONObject provideTriggerJOSN = obj
				        .getJSONObject("trigger_limit");
				// min_fireware is optional. When its text is absent from the limit object,
				// triggerLimit stays "".
				if (provideTriggerJOSN.toString().contains("min_fireware")) {
					item.triggerLimit = obj.getJSONObject("trigger_limit")
					        .getString("min_fireware");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return item;
	}

	/**
	 * Each array element yields one SceneData, even when its device_mac cannot be read. The result
	 * therefore has exactly array.length() entries, and a null array gives an empty list.
	 */
	private static ArrayList<SceneData> getActionList(JSONArray array) {
		ArrayList<SceneData> sceneList = new ArrayList<SceneData>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				SceneData item = new SceneData();
				JSONObject json_item;
				try {
					json_item = array.getJSONObject(i);
					item.setDeviceMac(json_item.getString("device_mac"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				sceneList.add(item);
			}

		}
		return sceneList;
	}

	public String getTriggerName() {
		return triggerName;
	}

	public void setTriggerName(String triggerName) {
		this.triggerName = triggerName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getTriggerLimit() {
		return triggerLimit;
	}

	public void setTriggerLimit(String triggerLimit) {
		this.triggerLimit = triggerLimit;
	}

	public String getTriggerTime() {
		return triggerTime;
	}

	public void setTriggerTime(String triggerTime) {
		this.triggerTime = triggerTime;
	}

	public String getTriggerID() {
		return triggerID;
	}

	public void setTriggerID(String triggerID) {
		this.triggerID = triggerID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTime_display() {
		return time_display;
	}

	public void setTime_display(String time_display) {
		this.time_display = time_display;
	}

	public String getTime_utc() {
		return time_utc;
	}

	public void setTime_utc(String time_utc) {
		this.time_utc = time_utc;
	}

	public ArrayList<SceneData> getActionList() {
		return actionList;
	}

	public void setActionList(ArrayList<SceneData> actionList) {
		this.actionList = actionList;
	}

}
