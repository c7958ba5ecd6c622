/*
 * Holds one device action (id, name, logo text and a minimum firmware version) and builds lists of
 * them from JSON. getDeviceAction parses a provider array, picks the provider of type 5 and hands
 * its action text to str2list. str2list reads each object's action_id, logo_url, action_name and
 * optional action_limit.min_fireware. getFirAction then filters the list by firmware version
 * through CommonMethod.compareVersion, and getInfo looks an action up by id.
 */
package com.DravoMex.Obj;

import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceActionInfo {
	private String actionID="0";
	private String name="";
	private String logoStr="";
	private int type=0;
	private String minFirVer="";
	
	public String getActionID() {
		return actionID;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	public String getMinFirVer() {
		return minFirVer;
	}
	public void setMinFirVer(String minFirVer) {
		this.minFirVer = minFirVer;
	}
	private static final String TAG = "DeviceActionInfo";
	
	public DeviceActionInfo(String tag,String actionId,String name,String logouUrl,int type,String minFirVer){
		this.actionID=actionId;
		this.logoStr=logouUrl;
		this.name=name;
		this.type=type;
		this.minFirVer = minFirVer;
	}
	public DeviceActionInfo(){
		
	}

	public static ArrayList<DeviceActionInfo> getDeviceAction(String jsonStr){
		ArrayList<DeviceActionInfo> arrayList=new ArrayList<DeviceActionInfo>();
		try {
			ArrayList<Provider> providerList=Provider.getProviderList(new JSONArray(jsonStr));
			for(int i=0;i<providerList.size();i++){
				if(providerList.get(i).getProviderType()==5){
					// The list is reassigned on each match, so if several providers have type 5,
					// the last one's actions are returned; with none, the list stays empty.
					arrayList=str2list(providerList.get(i).getDeviceAcitionStr());
				}
			}
		} catch (JSONException e) {
			// A malformed provider array gives an empty list rather than an exception.
			e.printStackTrace();
		}
		return arrayList;
	
	}
	/**
	 * Fills a fresh instance field by field. org.json's getString throws on a missing key, and the
	 * catch keeps whatever was set before that point. min_fireware stays empty when action_limit
	 * is absent or lacks that key.
	 */
	public static DeviceActionInfo getProviderAction(JSONObject jsonObject){
		DeviceActionInfo deviceActionInfo=new DeviceActionInfo();
		if(jsonObject!=null){
			try {
				deviceActionInfo.setActionID(jsonObject.getString("action_id"));
				deviceActionInfo.setName(jsonObject.getString("action_name"));
				deviceActionInfo.setLogoStr(jsonObject.getString("logo_url"));
				if (jsonObject.getJSONObject("action_limit").toString().contains("min_fireware"))
					deviceActionInfo.setMinFirVer(jsonObject.getJSONObject("action_limit").getString("min_fireware"));
				
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		return deviceActionInfo;
	}
	public static ArrayList<DeviceActionInfo> str2list(String ActionStr){
		Log.i("deviceActionInfo==========",ActionStr);
		JSONArray jsonArray=null;
		ArrayList<DeviceActionInfo> arrayList=new ArrayList<DeviceActionInfo>();
		try {
			jsonArray=new JSONArray(ActionStr);
			// Any failure ends the whole loop. Actions already added stay, and the failing one is
			// dropped because it is added only after all its fields are read. The type field is
			// never read from JSON and stays 0.
			for(int i=0;i<jsonArray.length();i++){
				JSONObject jsonObject=jsonArray.getJSONObject(i);
				DeviceActionInfo deviceActionInfo=new DeviceActionInfo();
				deviceActionInfo.setActionID(jsonObject.getString("action_id"));
				deviceActionInfo.setLogoStr(jsonObject.getString("logo_url"));
				deviceActionInfo.setName(jsonObject.getString("action_name"));
				JSONObject jsonObject2 = new JSONObject();
				jsonObject2 = jsonObject.getJSONObject("action_limit");
				if (jsonObject2.toString().contains("min_fireware"))
					deviceActionInfo.setMinFirVer(jsonObject2.getString("min_fireware"));
				arrayList.add(deviceActionInfo);
				
			}
			Log.d(TAG, "list size="+arrayList.size());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayList;
	}
	
	/**
	 * Keeps each action for which compareVersion(minFirVer, firmwareVer) returns anything other
	 * than 2, in the original order; the input list is not modified.
	 */
	public static ArrayList<DeviceActionInfo> getFirAction(String firmwareVer, ArrayList<DeviceActionInfo> arrayList) {

		ArrayList<DeviceActionInfo> arrayList2 = new ArrayList<DeviceActionInfo>();

		for (DeviceActionInfo info : arrayList) {
			int result = CommonMethod.compareVersion(info.getMinFirVer(),
					firmwareVer);
			if (result != 2)
				arrayList2.add(info);
		}
		return arrayList2;
	}
	
	/**
	 * Matches by exact actionID. When nothing matches, a new default instance with actionID "0" is
	 * returned instead of null.
	 */
	public static DeviceActionInfo getInfo(ArrayList<DeviceActionInfo> deviceActionInfos,String actionId){
		for(DeviceActionInfo deviceActionInfo:deviceActionInfos){
			if(deviceActionInfo.actionID.equals(actionId))
				return deviceActionInfo;
		}
		return new DeviceActionInfo();
	}
	
	

	
}
