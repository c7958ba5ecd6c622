/*
 * A Parcelable record for one alarm event, holding the event's identity, timestamp, device MAC,
 * picture and video URLs with their status and encryption settings, and linked MACs. Callers fill
 * it through setters and move it between components with CREATOR and writeToParcel, which must
 * keep the same field order. getEventAlarmValue turns the numeric event_value into a localized
 * label. getVideoFile either returns the cached .mp4 under a folder or starts a download of
 * videoUrl into that folder and returns null.
 */
package com.DravoMex.Obj;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.DravoMex.R;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;

import java.io.File;
import java.util.ArrayList;

public class EventItem implements Parcelable {

	public static final int RECORD_TYPE_ALARM = 1;
	private static final int STANDER_TIME_STAMP = 1483200000;

	private static final String TAG = "EventItem";
	/**
	 * String fields start as "" rather than null, so their getters return non-null unless a setter
	 * is given null.
	 */
	private String eventID = "";
	private String eventModel = "";
	private int event_category = 0;
	private String event_value = "";
	private long event_ts = 0;
	private String time_title = "";
	private String device_mac = "";
	private int videoType = 0;
	private String picUrl = "";
	private int alarm_pic_status = 1;
	private int alarm_pic_encryption_algorithm = 0;
	private String alarm_pic_encryption_password = "";
	private String videoUrl = "";
	private int alarm_video_status =1;
	private int alarm_video_encryption_algorithm = 0;
	private String alarm_video_encryption_password = "";
	/**
	 * timeDifference is not written to the parcel, and neither are downLoadProgress and
	 * inWahterlastTime, so all three read back as their defaults after a trip through CREATOR.
	 */
	private long timeDifference = 0;
	/**
	 * A public selection flag that is parceled as a single byte, 1 for true and 0 for false.
	 */
	public boolean isChecked = false;
	private int downLoadProgress = 0;
	/**
	 * The list is created here because the Parcel constructor reads into this existing instance
	 * instead of creating its own.
	 */
	private ArrayList<String> eventLinkMacList = new ArrayList<>();
	private String inWahterlastTime;

	public long getTimeDifference() {
		return timeDifference;
	}
	public void setTimeDifference(long timeDifference) {
		this.timeDifference = timeDifference;
	}
	public String getEventID() {
		return eventID;
	}
	public void setEventID(String eventID) {
		this.eventID = eventID;
	}
	public String getEventModel() {
		return eventModel;
	}
	public void setEventModel(String eventModel) {
		this.eventModel = eventModel;
	}
	public int getEvent_category() {
		return event_category;
	}
	public void setEvent_category(int event_category) {
		this.event_category = event_category;
	}
	public String getEvent_value() {
		return event_value;
	}
	public void setEvent_value(String event_value) {
		this.event_value = event_value;
	}
	public long getEvent_ts() {
		return event_ts;
	}

	/**
	 * A 10-digit value is taken as seconds and scaled to milliseconds: 1234567890 becomes
	 * 1234567890000. Any other digit count, such as a 13-digit value, is returned unchanged.
	 */
	public long getFxpEvent_ts() {
		String length = event_ts + "";
		if (length.length() == 10) {
			return event_ts*1000;
		} else
			return event_ts;
	}

	public String getInWaterlastTime() {
		return inWahterlastTime;
	}

	public void setInWahterlastTime(String lastTime) {
		this.inWahterlastTime = lastTime;
	}

	public void setEvent_ts(long event_ts) {
		this.event_ts = event_ts;
	}

	public ArrayList<String> getEventLinkMacList() {
		return eventLinkMacList;
	}

	public void setEventLinkMacList(ArrayList<String> eventLinkMacList) {
		this.eventLinkMacList = eventLinkMacList;
	}
	
	public void setTimeTitle(String time_title)
	{
		this.time_title = time_title;
	}
	
	public String getTimeTitle()
	{
		return time_title;
	}
	public String getDeviceMac() {
		return device_mac;
	}
	public void setDeviceMac(String device_mac) {
		this.device_mac = device_mac;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public int getAlarm_pic_status() {
		return alarm_pic_status;
	}
	public void setAlarm_pic_status(int alarm_pic_status) {
		this.alarm_pic_status = alarm_pic_status;
	}
	public int getAlarm_pic_encryption_algorithm() {
		return alarm_pic_encryption_algorithm;
	}
	public void setAlarm_pic_encryption_algorithm(int alarm_pic_encryption_algorithm) {
		this.alarm_pic_encryption_algorithm = alarm_pic_encryption_algorithm;
	}
	public String getAlarm_pic_encryption_password() {
		return alarm_pic_encryption_password;
	}
	public void setAlarm_pic_encryption_password(String alarm_pic_encryption_password) {
		this.alarm_pic_encryption_password = alarm_pic_encryption_password;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public int getAlarm_video_status() {
		return alarm_video_status;
	}
	public void setAlarm_video_status(int alarm_video_status) {
		this.alarm_video_status = alarm_video_status;
	}
	public int getAlarm_video_encryption_algorithm() {
		return alarm_video_encryption_algorithm;
	}
	public void setAlarm_video_encryption_algorithm(
		int alarm_video_encryption_algorithm) {
		this.alarm_video_encryption_algorithm = alarm_video_encryption_algorithm;
	}
	public String getAlarm_video_encryption_password() {
		return alarm_video_encryption_password;
	}
	public void setAlarm_video_encryption_password(
		String alarm_video_encryption_password) {
		this.alarm_video_encryption_password = alarm_video_encryption_password;
	}
	public int getVideoType() {
		return videoType;
	}
	public void setVideoType(int videoType) {
		// Negative or zero input is stored as 0, so -3 becomes 0, while 5 stays 5.
		this.videoType = videoType<=0?0:videoType;
	}
	public boolean isEncode() {
		// Only algorithm 1 counts as encoded; every other value, including the default 0, returns
		// false.
		return alarm_video_encryption_algorithm == 1;
	}

	/**
	 * If event_value is not an integer, for example "" or "abc", the code falls back to 1 and so
	 * returns the motion label.
	 */
	public String getEventAlarmValue(Context context){
		int type;
		try{
			type = Integer.valueOf(event_value);
		}catch (Exception e){
			Log.i(TAG,"event_value = "+event_value);
			type = 1;
		}
		return getEventAlarmValue(context,type);
	}
	/**
	 * Codes 1, 6 and 7 share the motion label. Any code not listed here, such as 9 or 0, returns
	 * "".
	 */
	public String getEventAlarmValue(Context context,int videoType){
		String value = "";
		switch (videoType) {
			case 1://motion detection
				value = context.getString(R.string.motion_alert);
				break;
			case 2://sound detection
				value = context.getString(R.string.sound_alert);
				break;
			case 3://other
				value = context.getString(R.string.other_alert);
				break;
			case 4://smoke detection
				value = context.getString(R.string.smoke_alert);
				break;
			case 5://co detection
				value = context.getString(R.string.co_alert);
				break;
			case 6:
				value = context.getString(R.string.motion_alert);
				break;
			case 7:
				value = context.getString(R.string.motion_alert);
				break;
			case 8://smart video detention
				value = context.getString(R.string.smart_video_alert);
				break;
			case 11:
				value = context.getString(R.string.auto_scene_alert);
				break;
		}
		return value;
	}
	/**
	 * With event_ts 1234567890 and eventID "abc", the name is "1234567890_abc.mp4". The same name
	 * serves as the cache key in getVideoFile.
	 */
	public String getVideoFileName(){
		//时间戳_eventID
		return event_ts+"_"+eventID+".mp4";
	}

	/**
	 * Plain concatenation adds no separator, so path must already end with one.
	 */
	public String getVideoFilePath(String path){
		return path+getVideoFileName();
	}
	
	/**
	 * 获取视频文件
	 * @param handler
	 * @param path 视频文件夹
	 * @return
	 */
	public File getVideoFile(Handler handler,String path) {

		// If a regular file sits at the folder path, it is deleted and a directory is created in
		// its place, so that later lookups and downloads have a folder to use.
		File dir = new File(path);
		if (dir.exists() && dir.isFile()) {
			dir.delete();
			dir.mkdirs();
		}
		// When videoUrl is null, nothing is looked up and the method returns null.
		if (videoUrl != null) {
			File file = new File(path,getVideoFileName());
			Log.d(TAG, "getVideoFile " + file.getPath());
			// A previously downloaded file with the expected name is returned directly, and no new
			// download starts.
			if (file.exists()) {
				Log.d(TAG, "getVideoFile exist");
				return file;
			}else{
				// The download starts through CommonMethod with the handler passed along, and this
				// call still returns null. The caller must call again once the file exists to get
				// it back.
				Log.d(TAG, "getVideoFile need download videoUrl=" + videoUrl);
				//需要重新下载
				CommonMethod.getFileFromURL(handler, 25010, videoUrl, path, getVideoFileName());
			}
		}

		return null;
	}

	/**
	 * Rebuilds instances through the Parcel constructor, which reads the fields in the same order
	 * that writeToParcel writes them.
	 */
	public static final Creator<EventItem> CREATOR = new Creator<EventItem>() {
		@Override
		public EventItem createFromParcel(Parcel in) {
			return new EventItem(in);
		}

		@Override
		public EventItem[] newArray(int size) {
			return new EventItem[size];
		}
	};

	@Override
	public boolean equals(Object obj) {
		// Two items are equal when both the timestamp and the eventID match. Other fields, such as
		// the URLs, are ignored.
		EventItem item = (EventItem) obj;
		return getEvent_ts() == item.getEvent_ts() && getEventID().equals(item.getEventID());
	}

	public EventItem() {
	}

	/**
	 * The read order must mirror writeToParcel exactly; adding a field means adding it at the same
	 * position in both methods.
	 */
	protected EventItem(Parcel in) {
		eventID = in.readString();
		eventModel = in.readString();
		event_category = in.readInt();
		event_value = in.readString();
		event_ts = in.readLong();
		time_title = in.readString();
		device_mac = in.readString();
		videoType = in.readInt();
		picUrl = in.readString();
		alarm_pic_status = in.readInt();
		alarm_pic_encryption_algorithm = in.readInt();
		alarm_pic_encryption_password = in.readString();
		videoUrl = in.readString();
		alarm_video_status = in.readInt();
		alarm_video_encryption_algorithm = in.readInt();
		alarm_video_encryption_password = in.readString();
		isChecked = in.readByte() != 0;
		// Fills the field's existing list, and the result depends on that list having been created
		// by the field initializer.
		in.readStringList(eventLinkMacList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract that the Parcel constructor reads back.
		dest.writeString(eventID);
		dest.writeString(eventModel);
		dest.writeInt(event_category);
		dest.writeString(event_value);
		dest.writeLong(event_ts);
		dest.writeString(time_title);
		dest.writeString(device_mac);
		dest.writeInt(videoType);
		dest.writeString(picUrl);
		dest.writeInt(alarm_pic_status);
		dest.writeInt(alarm_pic_encryption_algorithm);
		dest.writeString(alarm_pic_encryption_password);
		dest.writeString(videoUrl);
		dest.writeInt(alarm_video_status);
		dest.writeInt(alarm_video_encryption_algorithm);
		dest.writeString(alarm_video_encryption_password);
		dest.writeByte((byte) (isChecked ? 1 : 0));
		dest.writeStringList(eventLinkMacList);
	}

	/**
	 * A runtime-only value that is never parceled.
	 */
	public int getDownLoadProgress() {
		return downLoadProgress;
	}

	public void setDownLoadProgress(int downLoadProgress) {
		this.downLoadProgress = downLoadProgress;
	}
}
