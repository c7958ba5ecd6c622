/*
 * Holds one device-sharing record (id, sharer, device MAC and model, recipient, timestamp, text
 * and result) and merges lists of them keyed by share id. deviceShareInfoDemo and
 * deviceShareInfoDemo1 build sample records stamped with the current time.
 */
package com.DravoMex.Obj;

import java.util.ArrayList;

public class DeviceShareInfo {
	private int share_id=0;
	private String share_user_name="";
	private String share_device_mac="";
	private String share_device_model="";
	private String share_to_user_name="";
	/**
	 * The demo records fill this from System.currentTimeMillis(), which is milliseconds since the
	 * epoch.
	 */
	private long  share_ts=0;
	private String info="";
	private int result=0;
	
	public boolean isCheckedShareInfo=false;
	
	public static DeviceShareInfo deviceShareInfoDemo(){
		DeviceShareInfo info=new DeviceShareInfo();
		info.setShare_user_name("user1");
		info.setInfo("asdfaljsdfaj");
		info.setResult(0);
		info.setShare_ts(System.currentTimeMillis());
		return info;
	}
	public static DeviceShareInfo deviceShareInfoDemo1(){
		DeviceShareInfo info=new DeviceShareInfo();
		info.setShare_to_user_name("user2");
		info.setInfo("111111111111");
		info.setResult(1);
		info.setShare_ts(System.currentTimeMillis());
		return info;
	}
	
	
	
	public String getInfo() {
		return info;
	}



	public void setInfo(String info) {
		this.info = info;
	}



	public int getResult() {
		return result;
	}



	public void setResult(int result) {
		this.result = result;
	}



	public void setShare_id(int share_id) {
		this.share_id = share_id;
	}



	public int getShare_id() {
		return share_id;
	}


	

	public String getShare_user_name() {
		return share_user_name;
	}


	public void setShare_user_name(String share_user_name) {
		this.share_user_name = share_user_name;
	}


	public String getShare_device_mac() {
		return share_device_mac;
	}


	public void setShare_device_mac(String share_device_mac) {
		this.share_device_mac = share_device_mac;
	}


	public String getShare_device_model() {
		return share_device_model;
	}


	public void setShare_device_model(String share_device_model) {
		this.share_device_model = share_device_model;
	}


	public String getShare_to_user_name() {
		return share_to_user_name;
	}


	public void setShare_to_user_name(String share_to_user_name) {
		this.share_to_user_name = share_to_user_name;
	}


	public long getShare_ts() {
		return share_ts;
	}


	public void setShare_ts(long share_ts) {
		this.share_ts = share_ts;
	}

	/**
	 * Appends each src item whose share_id is not already in dest, then returns dest, or a new
	 * list when dest is null. Because dest grows during the loop, two src items with the same id
	 * keep only the first. Records left at the default id 0 all collide.
	 */
	public static ArrayList<DeviceShareInfo> addToList(ArrayList<DeviceShareInfo> dest,ArrayList<DeviceShareInfo> src){
		if(dest==null)
			dest=new ArrayList<DeviceShareInfo>();
		if(src==null)
			return dest;
		for(DeviceShareInfo deviceShareInfo:src){
			if(!hasItem(dest, deviceShareInfo))
				dest.add(deviceShareInfo);
		}
		return dest;
	}
	
	/**
	 * Identity is the share_id alone; no other fields are compared.
	 */
	private static boolean hasItem(ArrayList<DeviceShareInfo> arrayList,DeviceShareInfo deviceShareInfo){
		for(DeviceShareInfo deviceShareInfo2:arrayList){
			if(deviceShareInfo2.getShare_id()==deviceShareInfo.getShare_id())
				return true;
		}
		return false;
	}
}
