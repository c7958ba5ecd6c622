/*
 * Turns app-level account, device, sharing, alarm, scene, automation and gateway calls into
 * asynchronous cloud HTTP requests. One lazily created CloudApi holds a weak Context reference,
 * and static flags record whether init ran and whether FCM is used. Most request methods take one
 * path: return false if not initialized, build a payload with a fresh CloudProtocol, look the
 * endpoint URL up by key in PropertiesTool.urlProps(), and pass a numeric request code, that URL,
 * the payload and a CloudCallBack wrapping the caller's ControlHandler to HttpModel. The boolean a
 * method returns is only HttpModel's answer to queuing the call; the server reply reaches the
 * handler later through CloudCallBack.
 */
package com.DravoMex.CloudAPI;

import android.content.Context;
import android.content.Intent;

import com.DravoMex.Obj.Automation;
import com.DravoMex.Obj.CameraInfo;
import com.DravoMex.Obj.DongleInfo;
import com.DravoMex.Obj.LinkListBean;
import com.DravoMex.Obj.RecordItem;
import com.DravoMex.Obj.Scene;
import com.DravoMex.Obj.SceneData;
import com.DravoMex.utils.Log;
import com.DravoMex.utils.PropertiesTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shared entry point obtained through instance(); its request methods read the static init flag
 * and the single weak Context, so init must run before any request that needs a Context.
 */
public class CloudApi {
    private static final String TAG = "CloudApi ";
    /**
     * Static, so it is shared by every caller; init and setInitStatus set it to true, nothing
     * shown clears it, and it is what nearly every request method checks first.
     */
    private static boolean isInit = false;
    /**
     * A WeakReference does not stop the Context from being garbage collected; get() then returns
     * null, and the request methods pass that value straight to HttpModel.instance. It stays null
     * until init is called.
     */
    private WeakReference<Context> context;
    /**
     * Created on the first call to instance() and reused after that.
     */
    private static CloudApi cloudApi = null;
    /**
     * Static copy of the flag given to init; only setAppInfo reads it, forwarding it into the
     * phone-info payload.
     */
    private static boolean isUseFCM = false;
    // Gates the gateway/sub-device requests; these are refused while it is false.
    private boolean canBeUsed = true;

    /**
     * Marks both the protocol singleton and this API as initialized without storing a Context, so
     * the methods that guard only on isInit still read context; init must have run once for them
     * to have one. The three methods that guard on context instead are not opened by this call.
     */
    protected void setInitStatus() {
        CloudProtocol.instance().setInitStatus();
        isInit = true;
    }

    /**
     * Logs the flag on every call before returning it, so frequent polling fills the log.
     */
    public boolean isInit() {
        Log.i(TAG, "isInit: " + isInit);
        return isInit;
    }

    /**
     * Returns the same instance from the first call on; the static flags live on the class, so
     * they keep their values whichever reference a caller holds.
     */
    public static CloudApi instance() {
        if (null == cloudApi) {
            Log.i(TAG, "new CloudApi()");
            cloudApi = new CloudApi();
        }
        return cloudApi;

    }

    /**
     * Calling init again replaces the stored weak reference, host and app key with the new ones.
     * The init flag is set last, after the token-expired Intent is handed to ControlHandler and
     * the protocol singleton is given host and app key.
     */
    public void init(Context context, String strHost, String appKey, Intent intent, boolean isUseFCM) {
        this.context = new WeakReference<Context>(context);
        ControlHandler.setTokenExpiredIntent(intent);
        CloudProtocol.instance().init(context, strHost, appKey);
        // Written through the class name because the parameter of the same name shadows the static
        // field.
        CloudApi.isUseFCM = isUseFCM;
        Log.i(TAG, "initialized");
        isInit = true;
    }

    /**
     * Delegates to a static CloudProtocol setter with no init check, so the token can be set
     * before init runs.
     */
    public void setToken(String token) {
        CloudProtocol.setAccessToken(token);
    }

    /**
     * Guards on the Context instead of isInit: setInitStatus alone leaves context null, so this
     * request is refused until init has run.
     */
    private boolean applySecureCodeSMS(ControlHandler uiHandler, String phone, String region) {
        if (null == context) {
            return false;
        }
        JSONObject parameter = new CloudProtocol().applySecureCodeSMS(phone, region);

        // The pattern every request here follows: request code, URL looked up by key, JSON payload
        // and a CloudCallBack wrapping uiHandler go to HttpModel, and its boolean is returned
        // unchanged.
        return HttpModel.instance(context.get()).request(21001, PropertiesTool.urlProps().getProperty("URL_SECURE_CODE"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Same context guard as the SMS request; all four strings go into the payload unchanged.
     */
    private boolean userRegister(ControlHandler uiHandler, String strUsername,
                                String strPassword, String strAreaCode, String strSecurityCode) {
        if (null == context) {
            return false;
        }
        JSONObject parameter = new CloudProtocol().userRegister(strUsername,
                strPassword, strAreaCode, strSecurityCode);

        return HttpModel.instance(context.get()).request(21002, PropertiesTool.urlProps().getProperty("URL_USER_REGISTER"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Login also guards on context, so a call made only after setInitStatus returns false without
     * sending.
     */
    private boolean userLogin(ControlHandler uiHandler, String strPhone, String strPwd) {
        if (null == context) {
            return false;
        }
        JSONObject parameter = new CloudProtocol().userLogin(strPhone, strPwd);

        return HttpModel.instance(context.get()).request(21003, PropertiesTool.urlProps().getProperty("URL_LOGIN"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Unlike the account calls above, this one needs a Context to build its payload, which is read
     * from the weak reference.
     */
    private boolean refreshToken(ControlHandler uiHandler) {
        if (!isInit) {
            return false;
        }

        JSONObject parameter = new CloudProtocol().refreshToken(context.get());

        // CloudProtocol.refreshToken may return null; then no HTTP call is made and the caller
        // gets false, the same answer as when not initialized.
        if (parameter == null) {
            return false;
        } else {
            return HttpModel.instance(context.get()).request(21004, PropertiesTool.urlProps().getProperty("URL_GET_TOKEN"),
                    parameter, new CloudCallBack(uiHandler));
        }
    }

    /**
     * Sends the user name, area code and security code; no new password is taken here.
     */
    private boolean forgetPwd(ControlHandler uiHandler, String strUserName,
                             String strAreaCode, String strSecurityCode) {
        if (!isInit) {
            return false;
        }

        JSONObject parameter = new CloudProtocol().forgetPwd(strUserName,
                strAreaCode, strSecurityCode);

        return HttpModel.instance(context.get()).request(21005, PropertiesTool.urlProps().getProperty("URL_FORGET_PWD"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * The payload needs no input from the caller; the reply arrives through uiHandler.
     */
    private boolean getUserInfo(ControlHandler uiHandler) {
        if (!isInit) {
            return false;
        }

        JSONObject parameter = new CloudProtocol().getUserInfo();
        return HttpModel.instance(context.get()).request(21006, PropertiesTool.urlProps().getProperty("URL_GET_USER_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Sends the old user name, the old name's security code and the new user name under request
     * code 21044.
     */
    private boolean sendChangeUsernameCode(ControlHandler uiHandler, String strOldUserName, String strOldSecurityCode, String strNewUserName) {
        if (!isInit) {
            return false;
        }
        JSONObject parameter = new CloudProtocol().sendChangeUsernameCode(strOldUserName, strOldSecurityCode, strNewUserName);
        return HttpModel.instance(context.get()).request(21044, PropertiesTool.urlProps().getProperty("URL_CHANGE_USERNAME_CODE"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Takes a security code for both the old and the new name plus the password, and sends them
     * under request code 21046.
     */
    private boolean changeUsername(ControlHandler uiHandler, String strNewUserName,String strSecurityCodeOld, String strSecurityCodeNew, String strPwd) {
        if (!isInit) {
            return false;
        }
        JSONObject parameter = new CloudProtocol().changeUsername(strNewUserName,strSecurityCodeOld,strSecurityCodeNew,strPwd);
        return HttpModel.instance(context.get()).request(21046, PropertiesTool.urlProps().getProperty("URL_CHANGE_USERNAME"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Reads the push settings; the payload takes no caller input.
     */
    private boolean getUserPushInfo(ControlHandler uiHandler) {
        if (!isInit) {
            return false;
        }

        JSONObject parameter = new CloudProtocol().getUserPushInfo();
        return HttpModel.instance(context.get()).request(21026, PropertiesTool.urlProps().getProperty("URL_GET_PUSH_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Start and end times are passed as longs without conversion or range check; the push type is
     * a plain string.
     */
    private boolean setUserPushInfo(ControlHandler uiHandler, String strDeviceId, String strPushType, long lStartTime, long lEndTime) {
        if (!isInit) {
            return false;
        }

        JSONObject parameter = new CloudProtocol().setUserPushInfo(strDeviceId, strPushType, lStartTime, lEndTime);
        return HttpModel.instance(context.get()).request(21027, PropertiesTool.urlProps().getProperty("URL_SET_PUSH_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Birthday and sex go in as strings, so the caller chooses their format; nothing here
     * validates them.
     */
    private boolean setUserInfo(ControlHandler uiHandler, String strNickname,
                               String strBirthday, String strSex) {
        if (!isInit) {
            return false;
        }

        JSONObject parameter = new CloudProtocol().setUserInfo(strNickname,
                strBirthday, strSex);

        return HttpModel.instance(context.get()).request(21007, PropertiesTool.urlProps().getProperty("URL_SET_USER_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Old and new passwords are both sent; no comparison between them is made here.
     */
    private boolean changeUserPwd(ControlHandler uiHandler, String strOldPwd, String strNewPwd) {
        if (!isInit) {
            return false;
        }

        JSONObject parameter = new CloudProtocol().changeUserPwd(strOldPwd, strNewPwd);

        return HttpModel.instance(context.get()).request(21023, PropertiesTool.urlProps().getProperty("URL_CHANGE_PWD"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Has no init guard and reads context directly, so init must have run first. It is the only
     * reader of the static FCM flag.
     */
    private boolean setAppInfo(ControlHandler uiHandler, String strAppID) {
        JSONObject parameter = new CloudProtocol().setAppInfo(context.get(), strAppID, isUseFCM);

        return HttpModel.instance(context.get()).request(21008, PropertiesTool.urlProps().getProperty("URL_SET_PHONE_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Logs a line when refused for lack of init, so a false return can be told apart in the log.
     */
    public boolean getAllowedDeviceList(ControlHandler uiHandler)
    {
        if (!isInit)
        {
            Log.d(TAG, "getAllowedDeviceList CloudApi not init");
            return false;
        }

        JSONObject parameter = new CloudProtocol().getAllowedDeviceList();

        return HttpModel.instance(context.get()).request(21009, PropertiesTool.urlProps().getProperty("URL_GET_ALLOW_BINDING_DEVICE_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Same guard and log as the allowed-device list; the payload takes no caller input.
     */
    public boolean getBindingToken(ControlHandler uiHandler)
    {
        if (!isInit)
        {
            Log.d(TAG, "getBindingToken CloudApi not init");
            return false;
        }
        JSONObject parameter = new CloudProtocol().getBindingToken();

        return HttpModel.instance(context.get()).request(21010, PropertiesTool.urlProps().getProperty("URL_GET_BINDING_TOKEN"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * The token string is forwarded as is to the binding-result payload.
     */
    public boolean getBindingResult(ControlHandler uiHandler, String iBindtoken) {
        if (!isInit) {
            return false;
        }
        JSONObject parameter = new CloudProtocol().getBindingResult(iBindtoken);
        return HttpModel.instance(context.get()).request(21011, PropertiesTool.urlProps().getProperty("URL_GET_BINDING_RESULT"),
                parameter, new CloudCallBack(uiHandler));

    }

    /**
     * Sends only the device ID; any local cleanup after the reply is up to the handler.
     */
    public boolean deleteDevice(ControlHandler uiHandler, String strDeviceID)
    {
        if (!isInit)
        {
            return false;
        }
        JSONObject parameter = new CloudProtocol().deleteDevice(strDeviceID);

        return HttpModel.instance(context.get()).request(21012, PropertiesTool.urlProps().getProperty("URL_DELETE_DEVICE"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * The device list request takes no caller input; results come through uiHandler.
     */
    public boolean getDeviceList(ControlHandler uiHandler)
    {
        if (!isInit)
        {
            return false;
        }
        JSONObject parameter = new CloudProtocol().getDeviceList();
        return HttpModel.instance(context.get()).request(21013, PropertiesTool.urlProps().getProperty("URL_GET_DEVICE_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Asks for the users of one device, named by its ID.
     */
    public boolean getDeviceUserList(ControlHandler uiHandler, String strDeviceID)
    {
        if (!isInit)
        {
            return false;
        }
        JSONObject parameter = new CloudProtocol().getDeviceUserList(strDeviceID);
        return HttpModel.instance(context.get()).request(21014, PropertiesTool.urlProps().getProperty("URL_GET_DEVICE_USER_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Name, user name and password are sent together in one payload.
     */
    public boolean setDeviceInfo(ControlHandler uiHandler, String strDeviceID, String strDeviceName, String strUserName, String strPwd)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().setDeviceInfo(strDeviceID, strDeviceName, strUserName, strPwd);
        return HttpModel.instance(context.get()).request(21015, PropertiesTool.urlProps().getProperty("URL_SET_DEVICE_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Identifies the user to remove by both the device ID and the user ID.
     */
    public boolean deleteDeviceUser(ControlHandler uiHandler, String strDeviceID, String strUserID)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().deleteDeviceUser(strDeviceID, strUserID);
        return HttpModel.instance(context.get()).request(21016, PropertiesTool.urlProps().getProperty("URL_DELETE_DEVICE_USER"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Shares the device with the given account string.
     */
    public boolean shareDevice(ControlHandler uiHandler, String strDeviceID,
                            String strAccount)
    {
        if (!isInit)
        {
            return false;
        }
        JSONObject parameter = new CloudProtocol().shareDevice(strDeviceID,
                strAccount);

        return HttpModel.instance(context.get()).request(21017, PropertiesTool.urlProps().getProperty("URL_SHARE_DEVICE"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * The share is named by its integer ID; bAccept picks acceptance or refusal in the payload.
     */
    public boolean acceptSharedDevice(ControlHandler uiHandler, int iShareID, boolean bAccept)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().acceptSharedDevice(iShareID, bAccept);

        return HttpModel.instance(context.get()).request(21018, PropertiesTool.urlProps().getProperty("URL_ACCEPT_SHARE_DEVICE"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Time window, result filter, page number and page size are passed straight through, so paging
     * is controlled by the caller.
     */
    public boolean getShareMessageList(ControlHandler uiHandler, long sTime, long eTime, int iFilterResult, int iPage, int iPageSize, String strRecipient)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().getShareMessageList(sTime, eTime, iFilterResult, iPage, iPageSize, strRecipient);

        return HttpModel.instance(context.get()).request(21019, PropertiesTool.urlProps().getProperty("URL_GET_SHARE_INFO_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * The list of integer IDs is handed to the protocol unchanged; an empty list is still sent.
     */
    public boolean deleteShareInfo(ControlHandler uiHandler, List<Integer> deleteList)
    {
        if (!isInit)
        {
            return false;
        }
        JSONObject parameter = new CloudProtocol().deleteShareInfo(deleteList);
        return HttpModel.instance(context.get()).request(21024, PropertiesTool.urlProps().getProperty("URL_DELETE_SHARE_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Paging and time-window arguments go unchanged into the alarm list payload.
     */
    public boolean getAlarmMessgeList(ControlHandler uiHandler, String strDeviceID, long lStartTime, long lEndTime, int iPage, int iPageSize)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().getAlarmMessgeList(strDeviceID, lStartTime, lEndTime, iPage, iPageSize);

        return HttpModel.instance(context.get()).request(21020, PropertiesTool.urlProps().getProperty("URL_GET_ALARM_INFO_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Forwards the RecordItem list to CloudProtocol.deleteAlarmMessge, which builds the JSON.
     */
    public boolean deleteAlarmMessage(ControlHandler uiHandler, ArrayList<RecordItem> arrayList)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().deleteAlarmMessge(arrayList);

        return HttpModel.instance(context.get()).request(21031, PropertiesTool.urlProps().getProperty("URL_DELETE_ALARM_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Reports one connection attempt: token, time and an integer result.
     */
    public boolean uploadDeviceConnectRecord(ControlHandler uiHandler, String strToken, long lTime, int iResult)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().uploadDeviceConnectRecord(strToken, lTime, iResult);

        return HttpModel.instance(context.get()).request(21021, PropertiesTool.urlProps().getProperty("URL_UPLOAD_DEVICE_CONNECT_INFO"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Fetches the records stored for the given token.
     */
    public boolean getDeviceConnectRecord(ControlHandler uiHandler, String strToken)
    {
        if (!isInit)
        {
            return false;
        }

        JSONObject parameter = new CloudProtocol().getDeviceConnectRecord(strToken);

        return HttpModel.instance(context.get()).request(21022, PropertiesTool.urlProps().getProperty("URL_GET_DEVICE_CONNECT_INFO_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Unlike most calls, the payload is a string map sent through HttpModel.updateRequest instead
     * of request.
     */
    public boolean getLatestFirmVer(ControlHandler uiHandler, CameraInfo cameraInfo)
    {
        if (!isInit)
        {
            return false;
        }

        Log.i(TAG, "getLatestFirmVer uiHandler=" + uiHandler);
        Map<String, String> parameter = new CloudProtocol().getLatestFirmVer(cameraInfo);
        return HttpModel.instance(context.get()).updateRequest(21025, PropertiesTool.urlProps().getProperty("URL_GET_LATEST_FIRM_VER"),
                parameter, new CloudCallBack(uiHandler));

    }

    /**
     * Logs the handler before sending; the payload takes no caller input.
     */
    public boolean getDeviceActionInfoList(ControlHandler uiHandler)
    {
        if (!isInit)
        {
            return false;
        }

        Log.i(TAG, "getDeviceActionInfoList uiHandler=" + uiHandler);

        JSONObject parameter = new CloudProtocol().getDeviceActionInfoList();

        return HttpModel.instance(context.get()).request(21032, PropertiesTool.urlProps().getProperty("URL_GET_DEVICE_ACTION_INFO_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * The payload is built inline from the scene ID; the same guard and callback apply.
     */
    public boolean runScene(ControlHandler uiHandler, final int iSceneID) {
        if (!isInit) {
            return false;
        }
        return HttpModel.instance(context.get()).request(21065, PropertiesTool.urlProps().getProperty("URL_RUN_SCENE"),
                new CloudProtocol().runScene(iSceneID), new CloudCallBack(uiHandler));

    }

    /**
     * Reads the settings of one device by ID.
     */
    public boolean getDeviceSetting(ControlHandler uiHandler, String strDeviceId) {
        if (!isInit) {
            return false;
        }
        return HttpModel.instance(context.get()).request(21049, PropertiesTool.urlProps().getProperty("URL_GET_DEVICE_SETTING"),
                new CloudProtocol().getDeviceSetting(strDeviceId), new CloudCallBack(uiHandler));
    }

    /**
     * Sends the scene data and the integer state together in one payload under request code 21050.
     */
    public boolean runAction(ControlHandler uiHandler, final SceneData sceneData, final int iState) {
        if (!isInit) {
            return false;
        }
        return HttpModel.instance(context.get()).request(21050, PropertiesTool.urlProps().getProperty("URL_NEW_RUN_ACTION"),
                new CloudProtocol().runAction(sceneData, iState), new CloudCallBack(uiHandler));

    }

    /**
     * Fetches details for one device ID.
     */
    public boolean getDeviceInfo(ControlHandler uiHandler, String strDeviceId) {
        if (!isInit) {
            return false;
        }
        return HttpModel.instance(context.get()).request(21051, PropertiesTool.urlProps().getProperty("URL_GET_DEVICE_INFO"),
                new CloudProtocol().getDeviceInfo(strDeviceId), new CloudCallBack(uiHandler));

    }

    /**
     * Reads monitor-room data; the payload takes no caller input.
     */
    private boolean getMonitorRoom(ControlHandler uiHandler) {
        if (!isInit) {
            return false;
        }
        return HttpModel.instance(context.get()).request(21052, PropertiesTool.urlProps().getProperty("URL_GET_MONITOR_ROOM"),
                new CloudProtocol().getMonitorRoom(), new CloudCallBack(uiHandler));
    }

    /**
     * ID, name, cover string and device-ID list all go into one payload.
     */
    private boolean setMonitiorRoom(ControlHandler uiHandler, String strId, String strName, String strCover, ArrayList<String> deviceIDs) {
        if (!isInit) {
            return false;
        }
        return HttpModel.instance(context.get()).request(21053, PropertiesTool.urlProps().getProperty("URL_SET_MONITOR_ROOM"),
                new CloudProtocol().setMonitorRoom(strId, strName, strCover, deviceIDs), new CloudCallBack(uiHandler));
    }

    /**
     * Invites the named user to the given device.
     */
    public boolean inviteOtherUser(ControlHandler uiHandler, String strDeviceID, String strUsername) {
        if (!isInit) {
            return false;
        }
        return HttpModel.instance(context.get()).request(21054, PropertiesTool.urlProps().getProperty("URL_INVITE_OTHER_USER"),
                new CloudProtocol().inviteOtherUser(strDeviceID, strUsername), new CloudCallBack(uiHandler));
    }

    /**
     * Sends the whole Automation object, converted by CloudProtocol.addAuto.
     */
    public boolean addAuto(ControlHandler uiHandler, Automation autoInfo){
        if (!isInit){
            return false;
        }
        Log.i(TAG, "addAuto uiHandler=" + uiHandler);
        return HttpModel.instance(context.get()).request(21056, PropertiesTool.urlProps().getProperty("URL_ADD_AUTO"), new CloudProtocol().addAuto(autoInfo), new CloudCallBack(uiHandler));
    }
    /**
     * Uses the same Automation type as addAuto but a different URL key and request code.
     */
    public boolean setAuto(ControlHandler uiHandler, Automation autoSituation){
        if (!isInit){
            return false;
        }
        Log.i(TAG, "setAuto uiHandler=" + uiHandler);
        return HttpModel.instance(context.get()).request(21057, PropertiesTool.urlProps().getProperty("URL_SET_AUTO"), new CloudProtocol().setAuto(autoSituation), new CloudCallBack(uiHandler));
    }

    /**
     * Deletes by integer automation ID.
     */
    public boolean deleteAuto(ControlHandler uiHandler, int iAutoID){
        if (!isInit){
            return false;
        }
        Log.i(TAG, "deleteAuto uiHandler=" + uiHandler);
        return HttpModel.instance(context.get()).request(21058, PropertiesTool.urlProps().getProperty("URL_DELETE_AUTO"), new CloudProtocol().deleteAuto(iAutoID), new CloudCallBack(uiHandler));
    }

    /**
     * The list request takes no caller input.
     */
    public boolean getAutoList(ControlHandler uiHandler){
        if (!isInit){
            return false;
        }
        Log.i(TAG, "getAutoList uiHandler=" + uiHandler);
        return HttpModel.instance(context.get()).request(21059, PropertiesTool.urlProps().getProperty("URL_GET_AUTO_LIST"), new CloudProtocol().getAutoList(), new CloudCallBack(uiHandler));
    }

    /**
     * Shares the URL key URL_GET_PROVIDER_LIST with getAutoProviderList but uses request code
     * 21060 and a different protocol method.
     */
    public boolean getProviderList(ControlHandler uiHandler){
        if (!isInit){
            return false;
        }
        Log.i(TAG, "getProviderList uiHandler=" + uiHandler);
        return HttpModel.instance(context.get()).request(21060, PropertiesTool.urlProps().getProperty("URL_GET_PROVIDER_LIST"), new CloudProtocol().getProviderList(), new CloudCallBack(uiHandler));
    }

    /**
     * Creates a scene from the Scene object.
     */
    public boolean addScene(ControlHandler handler, final Scene scene) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "addScene uiHandler=" + handler);
        return HttpModel.instance(context.get()).request(21061, PropertiesTool.urlProps().getProperty("URL_ADD_SCENE"),
                new CloudProtocol().addScene(scene), new CloudCallBack(handler));

    }

    /**
     * Updates a scene with the same Scene type as addScene.
     */
    public boolean setScene(ControlHandler handler, final Scene scene) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "setScene uiHandler=" + handler);
        return HttpModel.instance(context.get()).request(21062, PropertiesTool.urlProps().getProperty("URL_SET_SCENE"),
                new CloudProtocol().setScene(scene), new CloudCallBack(handler));

    }

    /**
     * Deletes a scene by integer ID.
     */
    public boolean newDeleteScene(ControlHandler handler, final int iSceneID) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "newDeleteScene uiHandler=" + handler);
        return HttpModel.instance(context.get()).request(21063, PropertiesTool.urlProps().getProperty("URL_NEW_DELETE_SCENE"),
                new CloudProtocol().newDeleteScene(iSceneID), new CloudCallBack(handler));

    }

    /**
     * Fetches the scene list; the payload takes no caller input.
     */
    public boolean newGetSceneList(ControlHandler handler) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "newGetSceneList uiHandler=" + handler);
        return HttpModel.instance(context.get()).request(21064, PropertiesTool.urlProps().getProperty("URL_NEW_GET_SCENE_LIST"),
                new CloudProtocol().newGetSceneList(), new CloudCallBack(handler));
    }

    /**
     * Time window and paging go unchanged into the payload.
     */
    public boolean getIftSessionLogList(ControlHandler handler, long sTime, long eTime, int page, int pageSize) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "getIftSessionLogList uiHandler=" + handler);
        return HttpModel.instance(context.get()).request(21066, PropertiesTool.urlProps().getProperty("URL_GET_IFT_SESSION_LOG_LIST"),
                new CloudProtocol().getIftSessionLogList(sTime, eTime, page, pageSize), new CloudCallBack(handler));
    }

    /**
     * Takes no handler; CloudCallBack is built with null, so no ControlHandler is notified of the
     * reply.
     */
    public boolean useApp() {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "useApp");
        return HttpModel.instance(context.get()).request(21067, PropertiesTool.urlProps().getProperty("URL_USE_APP"),
                new CloudProtocol().useApp(), new CloudCallBack(null));

    }

    /**
     * The device-ID list is forwarded unchanged to build the config request.
     */
    public boolean getAppConfigList(ControlHandler uiHandler, ArrayList<String> deviceList) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "getAppConfigList=" + uiHandler);
        return HttpModel.instance(context.get()).request(21068, PropertiesTool.urlProps().getProperty("URL_GET_APP_CONFIG_LIST"),
                new CloudProtocol().getAppConfigList(deviceList), new CloudCallBack(uiHandler));

    }

    /**
     * Sends the CameraInfo list in the order given, through CloudProtocol.setDeviceOrderList.
     */
    public boolean setDeviceOrderList(ControlHandler uiHandler, ArrayList<CameraInfo> deviceOrderList) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "setDeviceOrderList=" + uiHandler);
        return HttpModel.instance(context.get()).request(21070, PropertiesTool.urlProps().getProperty("URL_SET_DEVICE_ORDER_LIST"), new CloudProtocol().setDeviceOrderList(deviceOrderList), new CloudCallBack(uiHandler));

    }
    /**
     * Only sends the request; neither the init flag nor the token is cleared here.
     */
    private boolean logout(ControlHandler handler) {
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "logout=" + handler);
        return HttpModel.instance(context.get()).request(21072, PropertiesTool.urlProps().getProperty("URL_LOGOUT"),
                new CloudProtocol().logout(), new CloudCallBack(handler));

    }

    /**
     * Fetches one alarm by message ID.
     */
    public boolean getAlarmInfo(ControlHandler handler, String messageId){
        if (!isInit) {
            return false;
        }
        Log.i(TAG, "logout=" + handler);
        return HttpModel.instance(context.get()).request(21073, PropertiesTool.urlProps().getProperty("URL_GET_ALARM_INFO"),
                new CloudProtocol().getAlarmInfo(messageId), new CloudCallBack(handler));
    }

    /**
     * Gateway list request; the payload takes no caller input.
     */
    public boolean getGatewayDeviceList(ControlHandler uiHandler) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }

        JSONObject parameter = new CloudProtocol().getGatewayDeviceList();

        return HttpModel.instance(context.get()).request(22115, PropertiesTool.urlProps().getProperty("URL_GET_GATEWAY_DEVICE_LIST"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Gateway ID, token, device ID and name all go into the payload; no canBeUsed check is made
     * here.
     */
    public boolean getBindSubDeviceToken(ControlHandler uiHandler, String gatewayId, String strToken, String strDeviceId, String strDeviceName) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }

        JSONObject parameter = new CloudProtocol().getBindSubDeviceToken(gatewayId, strToken, strDeviceId, strDeviceName);

        return HttpModel.instance(context.get()).request(22116,
                PropertiesTool.urlProps().getProperty("URL_GET_BIND_SUB_DEVICE_TOKEN"),
                parameter, new CloudCallBack(uiHandler));
    }

    /**
     * Checks the init flag, then canBeUsed; either one being false returns false without sending.
     */
    public boolean getConnResult(ControlHandler uiHandler, String bindingToken) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22117,
                PropertiesTool.urlProps().getProperty("URL_GET_BIND_RESULT"),
                new CloudProtocol().getBindResult(bindingToken), new CloudCallBack(uiHandler));
    }

    /**
     * Sends both gateway and device tokens with the device's ID and name; no canBeUsed check.
     */
    public boolean cancelBinding(ControlHandler uiHandler, String gatewayToken, String deviceToken, String strDeviceId, String strDeviceName) {
        if (!isInit) {
            return false;
        }

        return HttpModel.instance(context.get()).request(22200,
                PropertiesTool.urlProps().getProperty("URL_CANCEL_BINDING"),
                new CloudProtocol().cancelBinding(gatewayToken, deviceToken, strDeviceId, strDeviceName), new CloudCallBack(uiHandler));
    }

    /**
     * canBeUsed is checked before isInit, so a refused call returns false without writing the
     * not-init log line.
     */
    public boolean setSensorState(ControlHandler uiHandler, String sensorId, int status) {
        if (!canBeUsed) return false;
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        return HttpModel.instance(context.get()).request(22121, PropertiesTool.urlProps().getProperty("URL_SET_SENSOR_STATE"), new CloudProtocol().setSensorState(sensorId, status), new CloudCallBack(uiHandler));
    }

    /**
     * The raw ArrayList is passed to the protocol unchanged; its element type is not checked here.
     */
    public boolean getPropertyList(ControlHandler uiHandler, String gatewayToken, String deviceToken, ArrayList propertyBeans) {
        if (!isInit) return false;
        return HttpModel.instance(context.get()).request(22201, PropertiesTool.urlProps().getProperty("URL_GET_PROPERTY_LIST"), new CloudProtocol().getPropertyList(gatewayToken, deviceToken, propertyBeans), new CloudCallBack(uiHandler));
    }

    /**
     * Name and value are both strings, so any typing of the property value is up to the caller.
     */
    public boolean setProperty(ControlHandler uiHandler, String gatewayToken, String dongleToken, String name, String value) {
        if (!isInit) return false;
        return HttpModel.instance(context.get()).request(22202, PropertiesTool.urlProps().getProperty("URL_SET_PROPERTY"), new CloudProtocol().setProperty(gatewayToken, dongleToken, name, value), new CloudCallBack(uiHandler));
    }

    /**
     * After the init check, canBeUsed must also be true; paging and time window pass straight
     * through.
     */
    public boolean getEventMessgeList(ControlHandler uiHandler, String strDeviceID, String gatewayToken, long lStartTime, long lEndTime, int iPage, int iPageSize) {
        if (!isInit) {
            return false;
        }
        if (!canBeUsed) return false;
        return HttpModel.instance(context.get()).request(22033, PropertiesTool.urlProps().getProperty("URL_GET_EVENT_LIST"), new CloudProtocol().getEventMessgeList(strDeviceID, gatewayToken, lStartTime, lEndTime, iPage, iPageSize), new CloudCallBack(uiHandler));
    }

    /**
     * Requires both the init flag and canBeUsed; gateway and dongle tokens go into the payload.
     */
    public boolean getLinkList(ControlHandler uiHandler, String gatewayToken, String dongleToken) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22123,
                PropertiesTool.urlProps().getProperty("URL_GET_LINK_LIST"),
                new CloudProtocol().getLinkList(gatewayToken, dongleToken), new CloudCallBack(uiHandler));
    }

    /**
     * Sends the whole LinkListBean list in one request, under the same two checks.
     */
    public boolean setLinkList(ControlHandler uiHandler, String gatewayToken, String dongleToken, ArrayList<LinkListBean> linkListBeanArrayList) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22124,
                PropertiesTool.urlProps().getProperty("URL_SET_LINK_LIST"),
                new CloudProtocol().setLinkList(gatewayToken, dongleToken, linkListBeanArrayList), new CloudCallBack(uiHandler));
    }

    /**
     * Adds the event string to the two tokens; same two checks.
     */
    public boolean getEventLinkList(ControlHandler uiHandler, String gatewayToken, String dongleToken, String event) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22126,
                PropertiesTool.urlProps().getProperty("URL_GET_LINK_EVENT_LIST"),
                new CloudProtocol().getEventLinkList(gatewayToken, dongleToken, event), new CloudCallBack(uiHandler));
    }

    /**
     * Same two checks; payload carries the gateway and dongle tokens.
     */
    public boolean getLastEvent(ControlHandler uiHandler, String gatewayToken, String dongleToken) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22125, PropertiesTool.urlProps().getProperty("URL_GET_LIST_EVENT"),
                new CloudProtocol().getLastEvent(gatewayToken, dongleToken), new CloudCallBack(uiHandler));
    }

    /**
     * Reads the push state for one device under a gateway; requires both checks.
     */
    private boolean getDevicePushState(ControlHandler uiHandler, String gatewayToken, String strDeviceID) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22119,
                PropertiesTool.urlProps().getProperty("URL_GET_DEVICE_PUSH_INFO"),
                new CloudProtocol().getDevicePushState(gatewayToken, strDeviceID), new CloudCallBack(uiHandler));
    }

    /**
     * The status string is sent as given; requires both checks.
     */
    private boolean setDevicePushState(ControlHandler uiHandler, String gatewayToken, String dongleToken, String status) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22120,
                PropertiesTool.urlProps().getProperty("URL_SET_DEVICE_PUSH_INFO"),
                new CloudProtocol().setDevicePushState(gatewayToken, dongleToken, status), new CloudCallBack(uiHandler));
    }

    /**
     * Only the init flag is checked; canBeUsed does not apply to this call.
     */
    public boolean getDongleVersion(ControlHandler uiHandler, String gatewayToken, String strDeviceID) {
        if (!isInit) {
            Log.d(TAG, "getGatewayDeviceList CloudApi not init");
            return false;
        }
        return HttpModel.instance(context.get()).request(22122,
                PropertiesTool.urlProps().getProperty("URL_GET_DONGLE_VERSION"),
                new CloudProtocol().getDongleVersion(gatewayToken, strDeviceID), new CloudCallBack(uiHandler));
    }

    /**
     * Like getLatestFirmVer, uses a string map and HttpModel.updateRequest instead of a JSON
     * request.
     */
    public boolean getUpgradeBrVerList(ControlHandler uiHandler, DongleInfo dongleInfo) {
        if (!isInit) return false;

        Log.i(TAG, "getUpgradeBrVerList uiHandler=" + uiHandler);
        Map<String, String> parameter = new CloudProtocol().getUpgradeBrVerList(dongleInfo);
        return HttpModel.instance(context.get()).updateRequest(22099, PropertiesTool.urlProps().getProperty("URL_GET_UP_FW_LIST"),
                parameter, new CloudCallBack(uiHandler));

    }

    /**
     * Takes a gateway token and dongle ID; no canBeUsed check.
     */
    public boolean getDeviceInfoV2(ControlHandler handler, String gatewayToken, String strDongleId){
        if (!isInit){
            return false;
        }
        return HttpModel.instance(context.get()).request(22137, PropertiesTool.urlProps().getProperty("URL_GET_V2_DEVICE_INFO"),
                new CloudProtocol().getV2DeviceInfo(gatewayToken, strDongleId), new CloudCallBack(handler));
    }

    /**
     * Passes gateway, dongle and device IDs and an integer status; needs both the init flag and
     * canBeUsed.
     */
    public boolean getSubDeviceList(ControlHandler uiHandler, String strGatewayId, String strDongleId, String strDeviceId, int status) {
        if (!isInit) {
            Log.d(TAG, "getSubDeviceList CloudApi not init");
            return false;
        }
        if (!canBeUsed) return false;

        return HttpModel.instance(context.get()).request(22038,
                PropertiesTool.urlProps().getProperty("URL_GET_SUB_DEVICE_LIST"),
                new CloudProtocol().getSubDeviceList(strGatewayId, strDongleId, strDeviceId, status), new CloudCallBack(uiHandler));
    }

    /**
     * type must not be null, since getValue() is called on it to get the number placed in the
     * payload.
     */
    public boolean setP2PType(ControlHandler uiHandler, String deviceId, String strDeviceName, CameraInfo.P2PType type) {
        if (!isInit) {
            Log.d(TAG, "getSubDeviceList CloudApi not init");
            return false;
        }

        return HttpModel.instance(context.get()).request(23001,
                PropertiesTool.urlProps().getProperty("URL_SET_P2P_TYPE"),
                new CloudProtocol().setP2PType(deviceId, strDeviceName, type.getValue()), new CloudCallBack(uiHandler));
    }

    /**
     * Uses the same URL key as getProviderList but request code 23002 and
     * CloudProtocol.getAutoProviderList.
     */
    public boolean getAutoProviderList(ControlHandler uiHandler) {
        if (!isInit) {
            Log.d(TAG, "getSubDeviceList CloudApi not init");
            return false;
        }

        return HttpModel.instance(context.get()).request(23002,
                PropertiesTool.urlProps().getProperty("URL_GET_PROVIDER_LIST"),
                new CloudProtocol().getAutoProviderList(), new CloudCallBack(uiHandler));
    }
}
