/*
 * Builds the JSON request bodies for a cloud service's account, device, sharing, alarm, scene,
 * automation, linkage and firmware calls; it never sends them itself. One lazily created instance
 * holds static session state: the access token, a per-install phone id, the app version string and
 * an init flag. init or setInitStatus must run before any builder returns anything but null. Each
 * builder calls composeHead, which replaces the shared parameter object with a fresh header
 * (service code, per-call service version from PropertiesTool, timestamp, token, phone id), then
 * adds its own fields and returns that same object, so each result must be used before the next
 * builder runs.
 */
package com.DravoMex.CloudAPI;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.DravoMex.Obj.Automation;
import com.DravoMex.Obj.CameraInfo;
import com.DravoMex.Obj.DongleInfo;
import com.DravoMex.Obj.LinkListBean;
import com.DravoMex.Obj.RecordItem;
import com.DravoMex.Obj.Scene;
import com.DravoMex.Obj.SceneData;
import com.DravoMex.utils.C;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.DravoMex.utils.MD5;
import com.DravoMex.utils.PropertiesTool;
import com.DravoMex.utils.SPTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudProtocol {
	/**
	 * Log prefix; the trailing space keeps it readable when another word is appended, as in
	 * refreshToken's tags.
	 */
	private final static String TAG = "CloudProtocol ";
	/**
	 * Sole instance, created on the first instance() call and reused afterwards; the session
	 * values it depends on are static, so they outlive any one reference to it.
	 */
	private static CloudProtocol cp;
	/**
	 * Copied into every header at the moment composeHead runs; bodies built earlier keep whatever
	 * token was current when they were built.
	 */
	private static String accessToken = "";  
	/**
	 * Request body under construction. composeHead assigns a new object on every call, and every
	 * builder returns this very reference, so a caller holding an older result still has its own
	 * object while the field moves on.
	 */
	private JSONObject parameter;
	private String data = "";
	private String sv = "";
	private long ts = 0;
	/**
	 * Gate checked by nearly every builder; while false they return null without touching
	 * parameter, so callers must handle a null body.
	 */
	private static boolean isInit;
	/**
	 * Filled by init as prefix, three underscores, then version; sent as app_ver in every header.
	 */
	private static String appVersion = "";
	/**
	 * Stable per-install id, persisted in shared preferences so it survives restarts; sent as
	 * phone_id in every header.
	 */
	private static String phoneID = "";
	/**
	 * Held weakly so the long-lived singleton does not keep the given Context (for example an
	 * activity) from being collected.
	 */
	private static WeakReference<Context> context;
	/**
	 * Takes effect from the next composeHead call; nothing already built is updated.
	 */
	public static void setAccessToken(String token) {
		accessToken = token;
	}
	/**
	 * Opens the gate without reading preferences or setting appVersion, so phoneID and appVersion
	 * keep their current values, which are the empty initial strings if init never ran.
	 */
	protected void setInitStatus() {
		instance();
		isInit = true;
	}
	/**
	 * Lazy creation on first use; later calls always return the same object.
	 */
	public static CloudProtocol instance() {
		if (cp == null) {
			cp = new CloudProtocol();
		}
		return cp;
	}
	/**
	 * Must run before the builders produce bodies; it may be called again, and it then rereads the
	 * stored phone id and rebuilds appVersion from the new arguments.
	 */
	public void init(Context context, String appPrefixString, String version) {
		Log.i(TAG, "init=" + isInit);
		// Reuses the id saved by an earlier launch when present.
		phoneID = SPTools.getStringValue(context, "phone_uuid", "");
		// Only when nothing was stored: a random UUID is generated once and saved, so later
		// launches read it back instead of creating a new one.
		if(phoneID.equals("")){
			phoneID = UUID.randomUUID().toString();
			SPTools.setStringValue(context, "phone_uuid", phoneID);
		}
		CloudProtocol.context = new WeakReference<Context>(context);
		// Example: prefix "cam" and version "1.2" give "cam___1.2".
		appVersion = appPrefixString + "___" + version;
		Log.i(TAG, "appVersion=" + version);
		isInit = true;
	}

	/**
	 * Shared first step of every JSON builder. A new object is created each time so fields from
	 * the previous request never carry over; a JSONException is only printed, which would leave a
	 * header missing its later keys. With org.json, putting a null value removes the key, so a
	 * missing SC property or a null token leaves that key out.
	 */
	private void composeHead(String sv, long ts) {
		parameter = new JSONObject();
		try {
			// Service code; the same SC property is also used by the two map-based firmware
			// builders.
			parameter.put("sc", PropertiesTool.svProps().getProperty("SC"));
			// sv comes from the caller, one property per service, and is what tells the requests
			// apart; the remaining header keys are identical for every call.
			parameter.put("sv", sv);
			parameter.put("app_ver", appVersion);
			// Caller-supplied timestamp; every builder passes System.currentTimeMillis(), and
			// getDeviceConnectRecord reuses the same value for its time window.
			parameter.put("ts", ts);
			parameter.put("access_token", accessToken);
			parameter.put("phone_id", phoneID);								
		} catch (JSONException e) {						
			e.printStackTrace();
		}		
	}
	
	 /**
	  * 发送验证短信
	  * @param userName
	  * @param sRegType
	  * @return
	  */
	 protected JSONObject applySecureCodeSMS(String userName, String sRegType) {	 
		if(!isInit)		
			return null;
		// The head has to be composed before any put, because composeHead replaces parameter and
		// would discard earlier fields.
		composeHead(PropertiesTool.svProps().getProperty("SV_SECURE_CODE"), System.currentTimeMillis());
		try {
			parameter.put("user_name", userName);
			parameter.put("reg_type", sRegType);
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter;
	}
	/**
	 * 注册用户
	 * @param userName  帐号名
	 * @param pwd
	 * @param validCode 验证码
	 * @return
	 */
	 protected JSONObject userRegister(String userName, String pwd, String validCode, String mail) {	 
		if(!isInit)		
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_USER_REGISTER"), System.currentTimeMillis());
		try {
			parameter.put("user_name", userName);			
			// The password is hashed twice with MD5.encode (the hash of the hash) before it leaves
			// the device. login, forgetPwd, sendChangeUsernameCode, changeUsername and
			// changeUserPwd use the same transform, so the server always receives the same form
			// for the same password.
			parameter.put("password", MD5.encode(MD5.encode(pwd)));			
			parameter.put("sms_code",validCode);
			parameter.put("email", mail);
		} catch (JSONException e) {					
			e.printStackTrace();
		}	
		return parameter;
	}
	/**
	 * 登陆
	 * @param userName
	 * @param pwd
	 * @return
	 */
	protected JSONObject userLogin(String userName, String pwd) {
		if(!isInit) 
			return null;

		composeHead(PropertiesTool.svProps().getProperty("SV_LOGIN"), System.currentTimeMillis());
		try {
			parameter.put("user_name", userName);
			parameter.put("password", MD5.encode(MD5.encode(pwd)));		
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		
		return parameter;
	}	
	/**
	 * 刷新令牌 
	 * @return
	 */
	protected JSONObject refreshToken(Context ctx) {
		// Logs the gate state because a false flag makes this method return null, which callers
		// could otherwise mistake for a missing refresh token.
		Log.i(TAG + "refreshToken", "isInit=" + isInit);
		if(!isInit)
			return null;
		// The head is composed before the token is looked up, so on the null path parameter is
		// left holding a head-only object that is not returned.
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_TOKEN"), System.currentTimeMillis());
		
		// Reads the refresh token saved under the refresh_token preference key, defaulting to an
		// empty string when absent.
		String refreshToken = SPTools.getStringValue(ctx, "refresh_token", "");
		// Logs only whether a token exists, never its value.
		Log.w(TAG + "refreshToken", "refreshToken present=" + (refreshToken != null && !refreshToken.equals("")));
		if(refreshToken!=null&&!refreshToken.equals("")){
			try {
				parameter.put("refresh_token", refreshToken);		
			} catch (JSONException e) {		
				e.printStackTrace();
			}
			return parameter;
		}
		// No stored refresh token gives null, the same result as an uninitialized protocol, so
		// callers cannot tell the two cases apart from the return value.
		return null;
	}
	/**
	 * 忘记密码
	 * @param userName
	 * @param pwd
	 * @param validCode
	 * @return
	 */
	protected JSONObject forgetPwd(String userName, String pwd, String validCode) {		 
		if(!isInit)		
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_FORGET_PWD"), System.currentTimeMillis());
		try {
			parameter.put("user_name", userName);
			// The new password gets the same double hash as at login, so the reset credential
			// matches what userLogin later sends.
			parameter.put("new_password", MD5.encode(MD5.encode(pwd)));
			parameter.put("sms_code", validCode);
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter;
	}
	/**
	 * 获取用户信息 
	 * @return
	 */
	protected JSONObject getUserInfo() {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_USER_INFO"), System.currentTimeMillis());			
		return parameter; 
	}	
	
	/**
	 * 请求修改用户名
	 * @param username
	 * @param newusername
	 * @param pwd
	 * @return
	 */
	public JSONObject sendChangeUsernameCode(String username,String newusername,String pwd){
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_CHANGE_USERNAME_CODE"), System.currentTimeMillis());
		try {
			parameter.put("old_username", username);
			parameter.put("new_username", newusername);
			// The current password goes along with both names, double-hashed like every other
			// password field.
			parameter.put("password", MD5.encode(MD5.encode(pwd)));
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter; 
	} 
	
	/**
	 * 修改用户名
	 * @param oldUsername
	 * @param newUsername
	 * @param pwd
	 * @param validCode
	 * @return
	 */
	public JSONObject changeUsername(String oldUsername,String newUsername,String pwd,String validCode){
		if(!isInit)		
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_CHANGE_USERNAME"), System.currentTimeMillis());
		try {
			parameter.put("old_username", oldUsername);
			parameter.put("new_username", newUsername);
			parameter.put("password", MD5.encode(MD5.encode(pwd)));
			// Carries the verification code under the key code, whereas userRegister and forgetPwd
			// use sms_code.
			parameter.put("code", validCode);
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter;
	}
	 
	/**
	 * 获取用户“消息推送设置”
	 * @return
	 */
	protected JSONObject getUserPushInfo() {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_PUSH_INFO"), System.currentTimeMillis());			
		return parameter;
	}
	
	/**
	 * 设置用户“消息推送设置”
	 * @param pushSwitch
	 * @param no_disturb
	 * @param beginTime
	 * @param endTime
	 * @return
	 */
	protected JSONObject setUserPushInfo(String pushSwitch, String no_disturb, long beginTime, long endTime) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_PUSH_INFO"), System.currentTimeMillis());
		try {
			parameter.put("push_switch", pushSwitch);			
			parameter.put("no_disturb_switch", no_disturb);
			// Quiet-hours bounds are passed through as longs; no conversion or range check is done
			// here.
			parameter.put("no_disturb_begin_time", beginTime);
			parameter.put("no_disturb_end_time", endTime);
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter;
	}
	
	/**
	 * 设置用户信息
	 * @param logo
	 * @param nickname
	 * @param email
	 * @return
	 */
	protected JSONObject setUserInfo(String logo,String nickname,String email) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_USER_INFO"), System.currentTimeMillis());
		try {
			parameter.put("logo", logo);			
			parameter.put("nickname", nickname);
			parameter.put("email", email);
		} catch (JSONException e) {	
			e.printStackTrace();
		}		
		return parameter; 		 
	}
	
	/**
	 * 更改用户密码
	 * @param oldPwd
	 * @param newPwd
	 * @return
	 */
	protected JSONObject changeUserPwd(String oldPwd,String newPwd) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_CHANGE_USER_PWD"), System.currentTimeMillis());
		try {
			parameter.put("old_password", MD5.encode(MD5.encode(oldPwd)));			
			parameter.put("new_password", MD5.encode(MD5.encode(newPwd)));
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		return parameter; 		 
	}
	
	/**
	 * 设置应用信息 
	 * @param context
	 * @param appIdentification
	 * @param isPushThirdPart
	 * @return
	 */
	protected JSONObject setAppInfo(Context context,String appIdentification, boolean isPushThirdPart) {
		// Builds the phone registration body: location, language, model, OS version, push channel
		// and time zone. It composes the head without reading isInit.
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_PHONE_INFO"), System.currentTimeMillis());				

		Location loc = null;
		try {
			// Any failure while reading the location is caught and printed, leaving loc null so
			// the body still gets built.
			loc = CommonMethod.getLocation(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		try {
			// Without a location both coordinates are sent as 0.0 rather than left out.
			parameter.put("longitude", loc == null ? 0.0 : loc.getLongitude());
			parameter.put("latitude", loc == null ? 0.0 : loc.getLatitude());
			// Only two language values are ever sent. Any language code "zh" becomes "zh-hans";
			// every other language, for example "fr", becomes "en".
			String lan = Locale.getDefault().getLanguage();
			if (lan.equals("zh")) {
				lan = "zh-hans";
			} else {
				lan = "en";
			}
			parameter.put("language", lan);
			// Spaces in the model name become underscores and a suffix is added, so "Pixel 7" is
			// sent as "Pixel_7_Android".
			String name = Build.MODEL; 
			name = name.replaceAll(" ", "_");
			name += "_Android";
			parameter.put("phone_model", name);
			// The same system_type value 2 is sent by getAllowedDeviceList and getAppConfigList.
			parameter.put("system_type", 2);
			int version = Build.VERSION.SDK_INT; 			
			// Sends the API level, for example SDK_INT 33 becomes "Android_33".
			parameter.put("system_ver", "Android_" + version);
			// One flag picks both fields: third-party push sends type 3 and the caller's
			// appIdentification, otherwise type 2 and the fixed string.
			parameter.put("android_push_type", isPushThirdPart ? 3 : 2);
			
			parameter.put("app_num", isPushThirdPart ? appIdentification : "4YC155Pe1spGXM7WAGK0NQ==");
			// Falls back to "debug" when no push token has been stored yet.
			parameter.put("push_token", SPTools.getStringValue(context, "push_token", "debug"));
			// Sends the phone's default zone ID, such as "Asia/Shanghai", not an offset.
			parameter.put("timezone_city", TimeZone.getDefault().getID());
		} catch (JSONException e) {			
			e.printStackTrace();
		}		
		return parameter; 
	}
		
	/**
	 * 请求可绑定设备列表
	 * @return
	 */
	protected JSONObject getAllowedDeviceList() {
		if(!isInit)
			return null;		
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_ALLOW_BINDING_DEVICE_LIST"), System.currentTimeMillis());
		try {
			// Only system_type is added, so the server answers for this platform alone.
			parameter.put("system_type", 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		return parameter;
	}
	
	/**
	 * 获取绑定设备临时token 
	 * @return
	 */
	protected JSONObject getBindingToken() {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_BINDING_TOKEN"), System.currentTimeMillis());			
		return parameter;
	}
	
	/**
	 * 请求绑定结果
	 * @param bindingToken
	 * @return
	 */
	protected JSONObject getBindingResult(String bindingToken) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_BINDING_RESULT"), System.currentTimeMillis());	
		try {
			parameter.put("binding_token", bindingToken);			
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		return parameter; 
	}
	
	/**
	 * 解绑设备
	 * @param deviceMac
	 * @return
	 */
	protected JSONObject deleteDevice(String deviceMac) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_DELETE_DEVICE"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);			
		} catch (JSONException e) {	
			e.printStackTrace();
		}
			
		return parameter; 
	}
	
	/**
	 * 获取设备列表 
	 * @return
	 */
	protected JSONObject getDeviceList() {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_LIST"), System.currentTimeMillis());		
		return parameter; 
	}
	
	/**
	 * 获取设备已绑定用户列表
	 * @param deviceMac
	 * @return
	 */
	protected JSONObject getDeviceUserList(String deviceMac) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_USER_LIST"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);			
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter; 
	}

	/**
	 * 设置设备信息
	 * @param deviceMac
	 * @param sNickName
	 * @param sLogoInfo
	 * @param timeZone
	 * @return
	 */
	protected JSONObject setDeviceInfo(String deviceMac, String sNickName, String sLogoInfo, String timeZone) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_DEVICE_INFO"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("device_nickname", sNickName);
			parameter.put("device_logo_info", sLogoInfo);
			// The zone comes from TimeZone.getDefault() at build time, the phone's current zone.
			parameter.put("device_timezone_city", java.util.TimeZone.getDefault().getID());					
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter; 
	}	
	
	/**
	 * 取消设备已绑定用户
	 * @param deviceMac
	 * @param userName
	 * @return
	 */
	protected JSONObject deleteDeviceUser(String deviceMac, String userName) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_DELETE_DEVICE_USER"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("user_name", userName);														
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter; 
	}
	
	/**
	 * 某个用户分享某个设备给其他用户
	 * @param deviceMac
	 * @param userName
	 * @return
	 */
	protected JSONObject shareDevice(String deviceMac, String userName) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SHARE_DEVICE"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("user_name", userName);														
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter; 
	}	
	
	/**
	 * 接受其它用户分享
	 * @param nShareId
	 * @param bShare 
	 * @return
	 */
	protected JSONObject acceptSharedDevice(int nShareId, boolean bShare) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_ACCEPT_SHARE_DEVICE"), System.currentTimeMillis());		
		try {
			parameter.put("share_id", nShareId);
			// Maps the boolean to 1 for accept and 2 for reject rather than sending true or false.
			parameter.put("accept_share", bShare?1:2);														
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter; 
	}
	
	/**
	 *  批量获取分享信息
	 * @param beginTime
	 * @param endTime
	 * @param nums
	 * @param orderBy
	 * @param type
	 * @return
	 */
	protected JSONObject getShareMessageList(long beginTime, long endTime, int nums, int orderBy, int type, String deviceMac) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_SHARE_INFO_LIST"), System.currentTimeMillis());	
		try {
			parameter.put("begin_time", beginTime);
			parameter.put("end_time", endTime);	
			parameter.put("nums", nums);
			parameter.put("order_by", orderBy);
			parameter.put("type", type);
			parameter.put("device_mac", deviceMac);
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter; 
	}
	
	/**
	 * Sends the ids as one array in list order; an empty list sends an empty array. A null list
	 * throws NullPointerException, which the JSONException handler does not catch.
	 */
	protected JSONObject deleteShareInfo(List<Integer> shareIDs) {
		if(!isInit)
			return null;		
		composeHead(PropertiesTool.svProps().getProperty("SV_DELETE_SHARE_INFO"), System.currentTimeMillis());			
		try {
			JSONArray array = new JSONArray();
			for (int i = 0; i < shareIDs.size(); i++) {
				// Indexed put keeps each id at the same position it had in the list.
				array.put(i, shareIDs.get(i));
			}			
			parameter.put("share_id", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 
		return parameter; 
	}
	
	/**
	 * 批量获取设备告警信息列表
	 * @param deviceMac
	 * @param beginTime
	 * @param endTime
	 * @param nums
	 * @param orderBy
	 * @return
	 */
	protected JSONObject getAlarmMessgeList(String deviceMac,long beginTime, long endTime, int nums, int orderBy) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_ALARM_INFO_LIST"), System.currentTimeMillis());	
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("begin_time", beginTime);
			parameter.put("end_time", endTime);	
			parameter.put("nums", nums);
			parameter.put("order_by", orderBy);
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter;	
	} 
	
	/** 
	 * 上传设备连接信息
	 * @param deviceMac
	 * @param timetick
	 * @param result
	 * @return
	 */
	protected JSONObject uploadDeviceConnectRecord(String deviceMac,long timetick,int result) { 
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_UPLOAD_DEVICE_CONNECT_INFO"), System.currentTimeMillis());	
		try {		
			parameter.put("device_mac", deviceMac);
			parameter.put("connect_ts", timetick);	
			parameter.put("connect_result", result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter; 
	}	
	
	/**
	 * 请求设备连接信息获取记录
	 * @param deviceMac
	 * @return
	 */
	protected JSONObject getDeviceConnectRecord(String deviceMac) {
		if(!isInit)
			return null;
		// Read once so the header timestamp and the window end are the same instant.
		long now = System.currentTimeMillis();
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_CONNECT_INFO"), now);							
		try {
			parameter.put("device_mac", deviceMac);
			// Fixed 14-day window ending now: 14*24*60*60*1000 = 1,209,600,000 ms, computed in int
			// (below Integer.MAX_VALUE) and then widened when subtracted from the long.
			parameter.put("begin_time", now - 14 * 24 * 60 * 60 * 1000);
			parameter.put("end_time", now);	
			// Asks for at most 10 records, with order_by fixed at 2.
			parameter.put("nums", 10);
			parameter.put("order_by", 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;	
	}
	
	/**
	 * 获取最新固件版本号 
	 * @param info
	 * @return
	 */
	protected HashMap<String, String> getLatestFirmVer(CameraInfo info) {
		// Returns a flat string map instead of JSON and skips composeHead, so it carries no token,
		// phone id or timestamp. A null info throws inside the try, and the broad catch returns a
		// map holding only sc and sv.
		if(!isInit)
			return null;
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			params.put("sc", PropertiesTool.svProps().getProperty("SC"));
			params.put("sv",PropertiesTool.svProps().getProperty("SV_UPDATE_LATEST"));								
			params.put("hardwareversion", info.getHardwareVersion());
			params.put("mac", info.getMac());
			params.put("productmodel", info.getProductModel());
			params.put("productnum", info.getProductType());
			// C.testCodeName is sent as testcode on both firmware lookups.
			params.put("testcode", C.testCodeName);
			params.put("version", info.getFirmwareVersion());
		} catch (Exception e) {						
			e.printStackTrace();
		}					
		return params;		
	} 
	
	/**
	 * Deletes alarms across devices in one request by grouping their ids per device mac.
	 */
	public JSONObject deleteAlarmMessge(ArrayList<RecordItem> items) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_DELETE_ALARM_INFO"), System.currentTimeMillis());	
		
		// group alarm ids by device mac
		HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
		// Groups ids by mac. Example: items (A,1), (B,2), (A,3) give A to [1,3] and B to [2];
		// inside each group the input order is kept.
		for (RecordItem item : items) {
			if(map.containsKey(item.getDeviceMac())){
				map.get(item.getDeviceMac()).add(item.getAlarmID());
			}else{
				ArrayList<String> _tmp = new ArrayList<String>();
				_tmp.add(item.getAlarmID());
				map.put(item.getDeviceMac(), _tmp);
			}
		} 
		// Groups come out in HashMap iteration order, so the device order in alarm_info_list need
		// not match the input order.
		Iterator<String> iterator = map.keySet().iterator();
		JSONObject tmp;
		JSONArray _tmpArray;
		JSONArray array = new JSONArray();
		String key;
		ArrayList<String> tmpArray ;
		while (iterator.hasNext()) {
			_tmpArray = new JSONArray();
			key = iterator.next() ;
			tmpArray = map.get(key);				
			for (String item : tmpArray) {						
				_tmpArray.put(item);
			}
			tmp = new JSONObject();
			// A failure for one device is printed and that device is skipped; the others are still
			// added.
			try {
				tmp.put("device_mac", key);
				tmp.put("alarm_identification_list", _tmpArray);
				array.put(tmp);
			} catch (JSONException e) { 
				e.printStackTrace();
			}						
		} 
		try {
			// An empty items list sends an empty alarm_info_list.
			parameter.put("alarm_info_list", array);
		} catch (JSONException e) {					
			e.printStackTrace();
		}
		return parameter; 
	}
	
	public JSONObject getDeviceActionInfoList() {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_ACTION_INFO_LIST"), System.currentTimeMillis());
		return parameter;
	}
	
	public JSONObject getDeviceSetting(String deviceMac) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_SETTING"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;		
	} 	
	
	public JSONObject runAction(SceneData scene,int actionID) { 
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_RUN_ACTION"), System.currentTimeMillis());		
		try {
			// The scene's action parameters are taken as supplied by SceneData; the action id
			// chooses what the server runs.
			parameter.put("action_params", scene.getActionParams());
			parameter.put("action_id", actionID);			
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;		
	} 	
	
	public JSONObject getDeviceInfo(String deviceMac) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_INFO"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;		
	} 	
	
	public JSONObject getMonitorRoom() {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_MONITOR_ROOM"), System.currentTimeMillis());
		return parameter;		
	}
	
	public JSONObject setMonitorRoom(String name, String remark, String id, ArrayList<String> macs) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_MONITOR_ROOM"), System.currentTimeMillis());
		try {
			parameter.put("room_name", name);
			parameter.put("remark", remark);
			JSONArray array = new JSONArray();
			// Each mac is wrapped in its own object, so ["m1","m2"] is sent as
			// [{"device_mac":"m1"},{"device_mac":"m2"}].
			for (int i = 0; i < macs.size(); i++) {				
				JSONObject _tmp = new JSONObject();			
				_tmp.put("device_mac", macs.get(i));
				array.put(_tmp);
			}
			parameter.put("device_list", array);			
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter; 		 
	}
	
	public JSONObject inviteOtherUser(String email, String deviceMac) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_INVITE_OTHER_USER"), System.currentTimeMillis());
		try {
			parameter.put("invited_email", email);
			parameter.put("device_mac", deviceMac);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;
	}
	
	public JSONObject addAuto(Automation auto) {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_ADD_AUTO"), System.currentTimeMillis());

		try {
			parameter.put("auto_name", auto.getName());
			JSONObject j = new JSONObject();
			// The condition type is nested in its own trigger_setting object rather than placed at
			// the top level.
			j.put("trigger_condition_type", auto.getContionType());
			parameter.put("trigger_setting", j);
			// Trigger and action lists come ready-made from Automation and are put in as supplied.
			parameter.put("trigger_list", auto.getJson_TriggerData());
			parameter.put("action_list",
					auto.getJson_AutoActionData());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;
	}
	
	public JSONObject setAuto(Automation auto) {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_AUTO"),
						System.currentTimeMillis());
		try {
			// Same body as addAuto plus the id of the rule to change and its enabled state.
			parameter.put("auto_id", auto.getID());
			parameter.put("is_enable", auto.getStatus());
			parameter.put("auto_name", auto.getName());
			JSONObject j = new JSONObject();
			j.put("trigger_condition_type", auto.getContionType());
			parameter.put("trigger_setting", j);
			parameter.put("trigger_list", auto.getJson_TriggerData());
			parameter.put("action_list",
					auto.getJson_AutoActionData());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;
	}
	
	public JSONObject deleteAuto(int id) {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_DELETE_AUTO"),System.currentTimeMillis());
		try {
			parameter.put("auto_id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;
	}

	public JSONObject getAutoList() {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_AUTO_LIST"),System.currentTimeMillis());
		return parameter;
	}
	
	public JSONObject getProviderList() {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_PROVIDER_LIST"),System.currentTimeMillis());
		return parameter;
	}
	
	public JSONObject addScene(Scene scene) {	
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_ADD_SCENE"), System.currentTimeMillis());
		try {
			parameter.put("scene_name", scene.getName());			
			parameter.put("action_list", scene.getData());						
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;
	}
	
	public JSONObject setScene(Scene scene) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_SCENE"), System.currentTimeMillis());
		try {
			parameter.put("scene_id", scene.getId());			
			parameter.put("scene_name", scene.getName());			
			// Unlike addScene, the update also carries the scene image as a string under
			// logo_data.
			parameter.put("logo_data", scene.getImageInStr());			
			parameter.put("action_list", scene.getData());			
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;
	}
	
	public JSONObject newDeleteScene(int id) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_DELETE_SCENE"), System.currentTimeMillis());
		try {
			parameter.put("scene_id", id);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;					
	}
	
	public JSONObject newGetSceneList(){		
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_SCENE_LIST"), System.currentTimeMillis());						
		return parameter;	
	}
	
	public JSONObject runScene(int id) {
		if(!isInit)
			return null;	
		composeHead(PropertiesTool.svProps().getProperty("SV_RUN_SCENE"), System.currentTimeMillis());			
		try {			
			parameter.put("scene_id", id);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter; 
	}
	
	public JSONObject getIftSessionLogList(long beginTime, long endTime,
			int num, int orderType) {
		if (!isInit)
			return null;
		composeHead(PropertiesTool
				.svProps().getProperty("SV_LOG_GET_IFT_SESSION_LOG_LIST"),
				System.currentTimeMillis());
		try {
			parameter.put("begin_time", beginTime);
			parameter.put("end_time", endTime);
			// This log query uses count where the older list builders use nums.
			parameter.put("count", num);
			parameter.put("order_by", orderType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;
	}
	
	public JSONObject useApp() {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_USE_APP"),System.currentTimeMillis());
		return parameter;
	}
	
	public JSONObject getAppConfigList(ArrayList<String> list) {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_APP_CONFIG_LIST"),System.currentTimeMillis());
		try {
			parameter.put("system_type", 2);
			
			JSONArray array = new JSONArray();			
			// Keys are copied in list order; an empty list asks with an empty key_list.
			for (int i = 0; i < list.size(); i++) {				
				array.put(list.get(i));				
			}
			parameter.put("key_list", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;
	}
	
	public JSONObject setDeviceOrderList(ArrayList<CameraInfo> list) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_DEVICE_ORDER_LIST"), System.currentTimeMillis());
		
		try {
			JSONArray array = new JSONArray();
			for (CameraInfo _tmp : list) {
				JSONObject item = new JSONObject();
				// The mac is sent under device_id, and array order carries the sort position.
				item.put("device_id", _tmp.getMac());
				item.put("product_model", _tmp.getProductModel());
				array.put(item);
			}		
			parameter.put("device_sort_list", array);			
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		return parameter;
	}
	
	public JSONObject logout() {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_LOGOUT"), System.currentTimeMillis());
		return parameter;
	}
	
	public JSONObject getAlarmInfo(String alarmId) {
		if (!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_ALARM_INFO"), System.currentTimeMillis());
		try {
			parameter.put("alarm_id", alarmId);
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		return parameter;
	} 
	
	
	/**
	 * 获取设备列表（V2）
	 * @return
	 */
	protected JSONObject getDeviceListV2() {
		if(!isInit)
			return null;		
		// Differs from getDeviceList only in its SV_GET_DEVICE_LIST_V2 service version; the body
		// has no extra fields.
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_LIST_V2"), System.currentTimeMillis());
		return parameter;
	}
	
	protected JSONObject getGatewayDeviceList() {
		if(!isInit)
			return null;		
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_GATEWAY_DEVICE_LIST"), System.currentTimeMillis());
		return parameter;
	}
	
	/**
	 * Requests a binding token for a sub-device under the given parent; the token is then polled
	 * with getBindResult and abandoned with cancelBinding, which takes the same four fields.
	 */
	public JSONObject getBindSubDeviceToken(String deviceMac,String productModel, String productType, String subProductModel) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_BIND_SUB_DEVICE_TOKEN"), System.currentTimeMillis());	
		try {
			parameter.put("device_mac", deviceMac);			
			parameter.put("product_model", productModel);
			parameter.put("product_type", productType);
			parameter.put("sub_device_product_model", subProductModel);
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		return parameter; 
	}
	
	 
	public JSONObject getBindResult(String token) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_BIND_RESULT"), System.currentTimeMillis());	
		try {
			parameter.put("binding_token", token);			
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		return parameter; 
	}
	
	public JSONObject cancelBinding(String deviceMac, String productModel, String productType, String subProductModel) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_CANCEL_BINDING"), System.currentTimeMillis());	
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("product_model", productModel);
			parameter.put("product_type", productType);															
			parameter.put("sub_device_product_model", subProductModel);
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		return parameter; 
	}
	 
	public JSONObject setSensorState(String deviceMac,int viewState){
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_SENSOR_STATE"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac); 
			parameter.put("view_state", viewState);															
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		
		return parameter;	
	}
	
	public JSONObject getPropertyList(String deviceMac,String deviceModel,ArrayList pidList){
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_PROPERTY_LIST"), System.currentTimeMillis());
		try {
			// new JSONArray(collection) copies the elements in list order; the list is a raw
			// ArrayList, so its element types are not checked here.
			JSONArray json=new JSONArray(pidList);
			parameter.put("device_mac", deviceMac); 
			parameter.put("device_model", deviceModel);
			parameter.put("target_pid_list", json);
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		
		return parameter;	
	}
	
	public JSONObject setProperty(String deviceMac,String deviceModel,String pid,String pValue){
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_PROPERTY"), System.currentTimeMillis());
		try {
			parameter.put("device_mac", deviceMac); 
			parameter.put("device_model", deviceModel);
			parameter.put("pid", pid);
			parameter.put("pvalue", pValue);
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		// Logs the full property write at verbose level after the body is built.
		Log.v("setProperty ", "device_mac=" + deviceMac + ", device_model=" + deviceModel + ", pid=" + pid + ", pvalue=" + pValue);
		return parameter;	
	}
	 
	protected JSONObject getEventMessgeList(String deviceMac, String pid, long beginTime, long endTime, int count, int orderBy) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_EVENT_LIST"), System.currentTimeMillis());	
		try {
			parameter.put("device_mac", deviceMac);
			// The pid argument is sent under the event_type key.
			parameter.put("event_type", pid);
			parameter.put("begin_time", beginTime);
			parameter.put("end_time", endTime);	
			parameter.put("count", count);
			parameter.put("order_by", orderBy);
		} catch (JSONException e) {	
			e.printStackTrace();
		}
		return parameter;	
	}
	
	public JSONObject getLinkList(String macAddress,String deviceModel){
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_LINK_LIST"), System.currentTimeMillis());
		try { 
			parameter.put("trigger_device_mac", macAddress);
			parameter.put("trigger_device_model", deviceModel);
		} catch (JSONException e) {		
			e.printStackTrace();
		} 
		return parameter;	
	}
	
    public JSONObject setLinkList(String macAddress,String deviceModel, ArrayList<LinkListBean> linkList){
		
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_LINK_LIST"), System.currentTimeMillis());
		try {
			JSONArray array=new JSONArray();
			for (LinkListBean bean : linkList) { 
				JSONObject json=new JSONObject();
				// Each linked device is sent as a mac and model pair, in list order.
				json.put("link_device_mac", bean.getLink_device_mac());
				json.put("link_device_model", bean.getLink_device_model());
				array.put(json);
			}
			// The whole linked-device list is sent for the trigger device in one request.
			parameter.put("link_device_list", array);
			parameter.put("trigger_device_mac", macAddress);
			parameter.put("trigger_device_model", deviceModel);
		} catch (JSONException e) {		
			e.printStackTrace();
		} 
		return parameter;	
	}
    
    public JSONObject getEventLinkList(String deviceMac,String eventId,String eventType){
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_EVENT_LINK_LIST_V2"), System.currentTimeMillis());
		try {
			// Identifies one event by id, device and type, and asks for the link list tied to it.
			parameter.put("event_id",eventId);
			parameter.put("device_mac", deviceMac);
			parameter.put("event_type", eventType);
		} catch (JSONException e) {		
			e.printStackTrace();
		}
		return parameter;	
	}
    
    
    public JSONObject getLastEvent(String deviceMac,String productModel) { 
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_LAST_EVENT"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("product_model", productModel);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;		
	} 	
	
    public JSONObject getDevicePushState(String deviceMac,String productModel) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DEVICE_PUSH_INFO"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("product_model", productModel);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;		
	}
    
    public JSONObject setDevicePushState(String deviceMac,String productModel,String isOpen) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_DEVICE_PUSH_INFO"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("product_model", productModel);
			// push_switch is passed through as the caller's string, not turned into a boolean.
			parameter.put("push_switch", isOpen);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;		
	}
    
	/**
	 * Map-based like getLatestFirmVer, with no header and no token; unlike it, no mac is sent. A
	 * null info is caught and leaves only sc and sv.
	 */
	public Map<String, String> getUpgradeBrVerList(DongleInfo info) { 		
		if(!isInit)
			return null;
		HashMap<String, String> params = new HashMap<String, String>();
		try {
			params.put("sc", PropertiesTool.svProps().getProperty("SC"));
			params.put("sv",PropertiesTool.svProps().getProperty("SV_GET_UP_FW_LIST"));
			params.put("hardwareversion", info.getHardware_ver());
			params.put("productmodel", info.getProduct_model());
			params.put("productnum", info.getProduct_type());
			params.put("testcode", C.testCodeName);
			params.put("version", info.getFirmware_ver());
		} catch (Exception e) {						
			e.printStackTrace();
		} 				
		return params; 
	}
	
	public JSONObject getDongleVersion(String macAddress,String productModel){
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_DONGLE_VERSION"), System.currentTimeMillis());
		try {
			parameter.put("device_mac", macAddress);
			parameter.put("product_model", productModel);
			// product_type is always "Camera" here, whatever the product model.
			parameter.put("product_type", "Camera");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parameter;
	}
	
	
	
	public JSONObject getV2DeviceInfo(String deviceMac, String productModel) {
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_V2_DEVICE_INFO"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			// This V2 body names the model key device_model, while getLastEvent uses
			// product_model.
			parameter.put("device_model", productModel);
		} catch (JSONException e) {			
			e.printStackTrace();
		}
		return parameter;		
	} 	
	
	protected JSONObject getSubDeviceList(String deviceMac, String deviceModel,String productType,int needSubState) { 
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_SUB_DEVICE_LIST"), System.currentTimeMillis());		
		try {
			parameter.put("device_mac", deviceMac);
			parameter.put("product_model", deviceModel); 
			parameter.put("product_type", productType);
			// The int flag is passed through unchanged as need_last_state.
			parameter.put("need_last_state", needSubState);
		} catch (JSONException e) {			
		}
		return parameter;		
	}
	
	protected JSONObject setP2PType(String user,String token,String value) { 
		if(!isInit)
			return null;
		composeHead(PropertiesTool.svProps().getProperty("SV_SET_P2P_TYPE"), System.currentTimeMillis());		
		try {
			// The user value is sent twice, as instance_id and as custom_string.
			parameter.put("instance_id", user);
			parameter.put("provider_key", token);
			// Command key and type are fixed, and command_type is sent as the string "2".
			parameter.put("command_key", "p2ptype");
			parameter.put("command_type", "2");
			parameter.put("custom_string", user);
			JSONObject _tmp = new JSONObject();
			// The value is wrapped in command_params under the fixed key P1014.
			_tmp.put("P1014", value); 
			parameter.put("command_params", _tmp);
		} catch (JSONException e) {			
		}
		return parameter;		
	} 
	 
	protected JSONObject getAutoProviderList(){
		if(!isInit)
			return null;
		// Uses the same SV_GET_PROVIDER_LIST service version as getProviderList, so both methods
		// build identical bodies.
		composeHead(PropertiesTool.svProps().getProperty("SV_GET_PROVIDER_LIST"), System.currentTimeMillis());		 
		return parameter;	
	}
	 
	
}
