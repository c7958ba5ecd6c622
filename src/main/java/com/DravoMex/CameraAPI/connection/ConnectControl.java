/*
 * Manages one camera's connection, looked up by ID. It opens the peer-to-peer channel through
 * P2pAVModel or TUTKAVModel, chosen by getP2pType(). Each setting becomes a CommandInfo that
 * sendData hands to that channel, and the replies are relayed to a UI Handler. Control replies go
 * to CommandTreatment, which was given controlHandler; that handler stores results in the
 * inherited CameraInfo fields and mostly re-posts them to mUIHandler under the same what code.
 * Video frames are queued in videoInfoModelCache and paced out by a VideoThread that drops
 * out-of-order or stale frames, while audio is decoded and both go to RecordData during recording.
 * Callers get an instance with instance(id), attach a UI handler with init or setUIHandler, call
 * startConnectCamera, and tear down with stopCurrentCamera or stopAllConnection, while a
 * one-second Timer detects silence and expires queued commands.
 */
package com.DravoMex.CameraAPI.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;

import com.DravoMex.CameraAPI.media.AudioDataProcess;
import com.DravoMex.CameraAPI.media.RecordData;
import com.DravoMex.CameraAPI.media.SpeakDataProcess;
import com.DravoMex.CameraAPI.protocol.CamCommand;
import com.DravoMex.CameraAPI.protocol.CommandInfo;
import com.DravoMex.CameraAPI.protocol.CommandTreatment;
import com.DravoMex.Obj.CameraFunc;
import com.DravoMex.Obj.CameraInfo;
import com.DravoMex.Obj.CruisePosition;
import com.DravoMex.Obj.ReplayInfoPerDay;
import com.DravoMex.Obj.Timelapse;
import com.DravoMex.Obj.TimelapseTask;
import com.DravoMex.TcpTool.TcpTool;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.C;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * Extends CameraInfo so the reply handlers can store camera state through its setters directly;
 * the private constructor makes instance(id) the way to obtain a controller.
 */
public class ConnectControl extends com.DravoMex.Obj.CameraInfo{
	public final static int BIT_RATE_60 = 60;
	public final static int BIT_RATE_120 = 120;
	public static final int PAN_Update_FirmVer_ID = 121;

	private static final String TAG = "ConnectControl ";
	/**
	 * Number of one-second timer ticks without a video frame before the watchdog declares the link
	 * broken: 15*60 = 900 ticks, about fifteen minutes, since every received frame sets timerCount
	 * back to zero.
	 */
	private static final int KEEP_ALIVE_INTERVAL = 15*60;
	private static final String TUTK_TYPE = "2";
	private static final String ORB_TYPE = "8";
	private static final int SY_TYPE = 7;
	private CommandTreatment commandTreatment = null;//本地数据处理类
	private boolean isCreatingTutk=false;
	public boolean isParseVideo = true;
	/**
	 * Highest frame ID shown in live mode; case 25023 forwards a live frame only when its ID is
	 * larger, and startConnectCamera resets this to 0 so a new session accepts any positive ID
	 * again.
	 */
	public int lastDisplayedImageID=0;
	private VideoInfoModel videoInfoModel;
    //定义视频缓存消息队列
    private volatile ConcurrentLinkedQueue<VideoInfoModel> videoInfoModelCache;
    /**
     * Header of the last frame accepted by isNeedDrop; later frames are compared with it for frame
     * number order, gaps and resolution.
     */
    private FrameHeadInfo lastFrameHeadInfo;
    /**
     * Header of the last accepted keyframe; while it is null isNeedDrop drops every frame that is
     * not a keyframe, and clearLastFrame sets it back to null to restart that wait.
     */
    private FrameHeadInfo lastIFrameHeadInfo;
    /**
     * Frames dispatched since the last reset; VideoThread forces the header fps to 40 for the
     * first getFrameRate()*6 of them and resets the count when the buffer backs up or
     * dispatchVideoInfo reports a slow keyframe.
     */
    private long dispatchCount;
    private long lastDispatchTime;
    private long currentTime;
    //定义播放帧缓存线程
    private VideoThread videoThread;
	public final static byte[] AAC_HEAD = new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) 0x6C};

	/**
	 * Commands waiting in send order. The timer task ages only the head entry; entries leave when
	 * the transport reports the send (code 9), when getCmdByAnsNum matches a reply, on timeout, or
	 * all at once in removeAllCommands.
	 */
	public Queue<com.DravoMex.CameraAPI.protocol.CommandInfo> cameraCmd = new LinkedBlockingQueue<com.DravoMex.CameraAPI.protocol.CommandInfo>();


	private Timer cameraConnCheckTimer;
	private TimerTask cameraConnCheckTimerTask = null;
	/**
	 * Seconds counted by the check timer since the last video frame or restart, compared against
	 * KEEP_ALIVE_INTERVAL.
	 */
	private int timerCount = 0;

	private long startTimeStamp = 0;
	/**
	 * Bytes received since the last speed sample; calculateDownloadSpeed turns it into one entry
	 * of avgBitRate and zeroes it.
	 */
	private int byteCount = 0;
	/**
	 * Byte-count samples waiting to be averaged into a download speed; emptied each time a speed
	 * value is posted.
	 */
	public LinkedList<Float> avgBitRate = new LinkedList<Float>();
	private float downloadRate = 0f;
	private boolean isCheckConnection = true;
	private boolean isCheckTimeout = true; // 超时检测

	/**
	 * True once the camera is usable: set by CONNECT_CAMERA_SUCCESS (21002) or by the first video
	 * frame, cleared by connection breaks and teardown. Speak control and speed sampling check it.
	 */
	public boolean isConnectSuccess = false;
	public boolean isStopReceiveData = false;
	private int currentResolution = 0;
	private Handler mUIHandler;

	//Frame info
	int tutkCreateFailedCount = 0;
	private boolean isRecording = false;
	private boolean hasFirstIFrame = false;
	private long lastFrameTsInSec = 0;
	private long lastFrameID = 0;
	/**
	 * Start second passed to func_replay, or 0 in live mode. In replay, frames whose token is
	 * neither this value nor 0 are rejected; in live mode, frames carrying this non-zero token are
	 * skipped.
	 */
	private int playbackToken = 0;

	/**
	 * Receives parsed replies, transport events and command timeouts on the thread that created
	 * it. Most cases copy the result into the CameraInfo fields before re-posting it to
	 * mUIHandler; every path returns false.
	 */
	public Handler controlHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 25006){
				Log.connect(TAG, "fx handler what=DISPLAY_CAMERA_VIDEO");
			}else{
				Log.d(TAG, "fx handler what="+msg.what);
			}

			switch(msg.what){
			case 10010:
				setOSDDisplay(msg.arg1 == 1);
				break;
			case 10011:
				// Result of func_setCameraOSDState: the requested value waits in tempOSDStatus and
				// is stored only when the camera reports success, while the result itself is
				// forwarded either way.
				Log.i(TAG, "==========================SET_OSD_RESULT=====" + ((Boolean) msg.obj).booleanValue());
				if ((Boolean) msg.obj) {
					setOSDDisplay(tempOSDStatus);
				}
				if(mUIHandler != null){
					mUIHandler.obtainMessage(10011, msg.obj).sendToTarget();
				}
				break;
			case 21310:
				setAutoTrackingType(msg.arg1);
				mUIHandler.obtainMessage(21310).sendToTarget();
				break;
			case 21311: {
				Object o = msg.obj;
				if(o != null && ((Boolean) o)) {
					mUIHandler.obtainMessage(21311, Boolean.TRUE).sendToTarget();
				}else{
					mUIHandler.obtainMessage(21311, Boolean.FALSE).sendToTarget();
				}
				break;
			}
			case 25006:
				if(mUIHandler != null){
					mUIHandler.obtainMessage(25006, msg.arg1, -1, msg.obj).sendToTarget();
				}
				break;
			case 25007:
				// CONNECTION_BREAK: the flag is cleared in every case, but the camera is stopped
				// and the UI told only when a UI handler is attached. The callbacks in this class
				// post it with arg1 1 for audio, 2 for video and 3 for control errors, with the
				// error code in arg2.
				isConnectSuccess = false;
				Log.d(TAG, "controlHandler CONNECTION_BREAK  fx set flag to false");
				if(mUIHandler != null){
					stopCurrentCamera("MessageIndex.CONNECTION_BREAK");
					mUIHandler.obtainMessage(25007, msg.arg1, msg.arg2).sendToTarget();
				}
				break;
			case 102:
		        Log.i(TAG, " CHANNEL_VERIFY_FAILED  mac="+getMac());
		        if(mUIHandler != null){
		        	mUIHandler.obtainMessage(102, msg.arg1, msg.arg2, msg.obj).sendToTarget();
				}
		        break;
			case 10013: {
				// Manual record state: byte 0 equal to 1 means a recording is running, and bytes 1
				// to 4 hold its start time in UTC seconds read by byteArray4int; arrays shorter
				// than five bytes are ignored.
				byte[] recordState = (byte[]) msg.obj;
				if(recordState != null && recordState.length >= 5){
					setHasRunningManualRecordTask(recordState[0] == 1);
					setRunningManualRecordStartTimeInUTCSec(ByteOperator.byteArray4int(recordState, 1));
				}
				break;
			}
			case 10040:
				if(mUIHandler == null){
					return false;
				}
                // Replay day info: a payload is parsed into ReplayInfoPerDay and sent with arg1 1,
                // while a null payload is reported with arg1 2 and no object.
                if(msg.obj != null){
                	mUIHandler.obtainMessage(10040, 1, -1, new ReplayInfoPerDay((byte[]) msg.obj)).sendToTarget();
                }else{
					mUIHandler.obtainMessage(10040, 2, -1).sendToTarget();
                }
                break;
			case 10041:
				// SD card state in arg1. State 1 means a card with total volume in arg2 and
				// available volume as an Integer in obj. State 2 marks the card absent, 3 and 4
				// mark it present without volumes, and any other value only updates the stored
				// state.
				setSdcardState(msg.arg1);
				switch (msg.arg1) {
					case 1:
						setHasSDCard(true);
						setTotalSDCardVolume(msg.arg2);
						int useSDCardVolume = (Integer) msg.obj;
						setAvailableSDCardVolume(useSDCardVolume);
						break;
					case 2:
						//存储卡未格式化成功
						setHasSDCard(false);
						break;
					case 3:
						setHasSDCard(true);
						break;
					case 4:
						setHasSDCard(true);
						break;
					default:
						break;
				}
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10041, 1, -1).sendToTarget();
				break;
			case 10042:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10042, msg.arg1, -1).sendToTarget();
				break;
			case 10043:
				setSoundAlarmEnable(msg.arg1 == 1? true: false);
				// Legacy sound sensitivity on a 0–9 scale is mapped to 0–100 with integer
				// division, e.g. 9 gives 100 and 4 gives 44; the UI is notified only when obj is
				// non-null.
				setSoundSensitivity(msg.arg2*100/9);
				if(mUIHandler != null && msg.obj != null){
					mUIHandler.obtainMessage(10043, 1, -1).sendToTarget();
				}else{
					return false;
				}
				break;
			case 10044:
				if(mUIHandler == null){
					return false;
				}
				Log.i(TAG, "=====================msg.arg1======" + msg.arg1);
				mUIHandler.obtainMessage(10044, msg.arg1, -1).sendToTarget();
				break;
			case 10045:
				setSmokeAlarmEnable(msg.arg1 == 1? true: false);
				if(mUIHandler != null && msg.obj != null){
					mUIHandler.obtainMessage(10045, 1, -1).sendToTarget();
				}else{
					return false;
				}
				break;
			case 10046:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10046, msg.arg1, -1).sendToTarget();
				break;
			case 10047:
				setCOAlarmEnable(msg.arg1 == 1? true: false);
				if(mUIHandler != null && msg.obj != null){
					mUIHandler.obtainMessage(10047, 1, -1).sendToTarget();
				}else{
					return false;
				}
				break;
			case 10048:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10048, msg.arg1, -1).sendToTarget();
				break;
			case 10049:
				Log.i(TAG, "====================msg.arg1===" + msg.arg1 + "====msg.arg2===" + msg.arg2);
				setAlarmBeginTime(msg.arg1);
				setAlarmDurationTime(msg.arg2);
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10049, msg.arg1, msg.arg2).sendToTarget();
				break;
			case 10050:
				Log.i(TAG, "====================msg.arg1===" + msg.arg1);
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10050, msg.arg1, -1).sendToTarget();
				break;
			case 10051:
				setTimezone(""+msg.arg1);
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10051, msg.arg1, -1).sendToTarget();
				break;
			case 10052:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10052, msg.arg1, -1).sendToTarget();
				break;
			case 10053:
				if(mUIHandler == null){
					return false;
				}
				setMotionAlarmEnable(msg.arg1 == 1? true: false);
				// The camera reports motion sensitivity on a 0–255 scale, converted to 0–100
				// rounding up, e.g. 127 gives ceil(49.8) = 50, the same value
				// func_setMotionAlarmParam turned into 127 when sending 50.
				setMotionSensitivity((int) Math.ceil(((double) msg.arg2 * 100 / 255)));
				mUIHandler.obtainMessage(10053, msg.arg1, msg.arg2).sendToTarget();
				break;
			case 10054:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10054, msg.arg1, -1).sendToTarget();
				break;
			case 10055:
				if(mUIHandler == null){
					return false;
				}
				setSoundAlarmEnable(msg.arg1 == 1? true: false);
				// Same 0–255 to 0–100 conversion for the sound alarm, matching the scaling in
				// func_setSoundAlarmParam.
				setSoundSensitivity((int) Math.ceil(((double) msg.arg2 * 100 / 255)));
				mUIHandler.obtainMessage(10055, msg.arg1, msg.arg2).sendToTarget();
				break;
			case 10056:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10056, msg.arg1, -1).sendToTarget();
				break;
			case 10057:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10057, msg.obj).sendToTarget();
				break;
			case 10058:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10058, msg.arg1, -1).sendToTarget();
				break;
			case 10059: {
				if(mUIHandler == null){
					return false;
				}
				// The alarm zone arrives as a Bundle with type, x, y, length (used as width) and
				// height; it is stored only when present, but the Bundle is forwarded even when
				// null.
				Bundle bundle = (Bundle) msg.obj;
				if(bundle != null) {
					int alarmType = bundle.getInt("alarm_area_type");
					int x_start = bundle.getInt("x");
					int width = bundle.getInt("length");
					int y_start = bundle.getInt("y");
					int height = bundle.getInt("height");
					setAlarmZoneType(alarmType);
					setAlarmZoneParam(x_start, y_start, width, height);
				}
				mUIHandler.obtainMessage(10059, msg.obj).sendToTarget();
				break;
			}
			case 10060:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10060, msg.arg1, -1).sendToTarget();
				break;
			case 10061:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10061, msg.arg1, -1).sendToTarget();
				break;
			case 10062:
				setShowBorder(msg.arg1 == 1);
				mUIHandler.obtainMessage(10062).sendToTarget();
				break;
			case 10063: {
				Object o = msg.obj;
				if(o != null && ((Boolean) o)) {
					mUIHandler.obtainMessage(10063, Boolean.TRUE).sendToTarget();
				}else{
					mUIHandler.obtainMessage(10063, Boolean.FALSE).sendToTarget();
				}
				break;
			}
			case 10064:
				setRecordSound(msg.arg1 == 1? true: false);
				mUIHandler.obtainMessage(10064, msg.arg1, -1).sendToTarget();
				break;
			case 10065:
				mUIHandler.obtainMessage(10065, msg.obj).sendToTarget();
				break;
			case 10066:
				if(mUIHandler== null){
					return false;
				}
				if(msg.obj != null){
					mUIHandler.obtainMessage(10066, 1, -1, new ReplayInfoPerDay((byte[]) msg.obj, 10066)).sendToTarget();
				}else{
					mUIHandler.obtainMessage(10066, 2, -1).sendToTarget();
				}
				break;
			case 10067: {
				// The vertical angle is stored through setUpAngle and the horizontal one through
				// setDownAngle before the position is forwarded.
				CruisePosition position = (CruisePosition) msg.obj;
				int verAngle = position.getVerAngle();
				int horAngle = position.getHorAngle();
				setUpAngle(verAngle);
				setDownAngle(horAngle);
				mUIHandler.obtainMessage(10067, position).sendToTarget();
				break;
			}
			case 10068:
				mUIHandler.obtainMessage(10068, msg.arg1, msg.arg2).sendToTarget();
				break;
			case 10069: {
				int value = (Integer) msg.obj;
				mUIHandler.obtainMessage(10069, msg.arg1, msg.arg2, Integer.valueOf(value)).sendToTarget();
				break;
			}
			case 10070:
				mUIHandler.obtainMessage(10070, msg.obj).sendToTarget();
				break;
			case 10071:
				mUIHandler.obtainMessage(10071, msg.obj).sendToTarget();
				break;
			case 10072:
				mUIHandler.obtainMessage(10072, msg.obj).sendToTarget();
				break;
			case 10073:
				if (mUIHandler != null) {
					mUIHandler.obtainMessage(10073, msg.obj).sendToTarget();
				}
				break;
			case 10074:
				if (mUIHandler != null) {
					mUIHandler.obtainMessage(10074, msg.obj).sendToTarget();
				}
				break;
			case 10075:
				mUIHandler.obtainMessage(10075, msg.obj).sendToTarget();
				break;
			case 21002:
				// CONNECT_CAMERA_SUCCESS: the flag is set before the UI check, then a full
				// parameter query is sent so that case 10030 can fill the CameraInfo fields, and
				// only then is the UI notified.
				Log.connect(TAG + "handler", "CONNECT_CAMERA_SUCCESS");
				isConnectSuccess = true;
				Log.d(TAG, "controlHandler CONNECT_CAMERA_SUCCESS  fx set flag to TRUE");
				if(mUIHandler == null){
					return false;
				}
				func_getAllCamParam();
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(21002, msg.arg1, -1, msg.obj).sendToTarget();
				break;
			case 25023:
				// Frame messages carry the frame ID in arg1, 1 in arg2 for a keyframe, and
				// frameMac, frameToken, frameTimeInSec and fps in the data Bundle. In replay a
				// frame is considered only if its MAC is this camera's or empty and its token is
				// playbackToken or 0.
				if(C.isInReplayMode){
					if(msg.getData().getString("frameMac").equals(getMac()) || msg.getData().getString("frameMac").equals("")) {
						if (msg.getData().getInt("frameToken") == playbackToken || msg.getData().getInt("frameToken") == 0) {
							long frameTimeInSecond = msg.getData().getLong("frameTimeInSec");
							// A frame time of Integer.MAX_VALUE is additionally forwarded as 25006
							// with that value in arg2, before the order check runs.
							if(frameTimeInSecond == 2147483647 && mUIHandler != null){
								mUIHandler.obtainMessage(25006, msg.arg1, (int) frameTimeInSecond).sendToTarget();
							}
							// The first replay frame seeds lastFrameTsInSec, so its own difference
							// is zero.
							if(lastFrameTsInSec == 0){
								lastFrameTsInSec = frameTimeInSecond;
							}
							int timestampDiff = Math.abs((int)(frameTimeInSecond - lastFrameTsInSec));
							boolean summary = false;
							// Order check: a later second passes if less than 5 s ahead, the same
							// second only with a larger frame ID, and an earlier second never.
							// With lastFrameTsInSec 100, time 103 passes, 106 fails, and 100 needs
							// an ID above lastFrameID.
							if(frameTimeInSecond > lastFrameTsInSec){
								summary = timestampDiff < 5;
							}else if(frameTimeInSecond == lastFrameTsInSec){
								summary = (msg.arg1 > lastFrameID) && timestampDiff < 5;
							}

							// The fps carried by a keyframe is stored even if the frame itself is
							// not shown.
							if (msg.arg2 == 1) {
							    //关键帧强制刷新帧率
								setFrameRate(msg.getData().getInt("fps"));
							}

							// Keyframes bypass the order check. Whatever is shown becomes the new
							// reference ID and second, so a jump accepted through a keyframe moves
							// the 5-second window with it.
							if (mUIHandler != null && (summary || msg.arg2 == 1)) {
								Bundle data = msg.getData();
								data.putString("mac", getMac());
								data.putBoolean("isIFrame", msg.arg2 == 1);
								Message message=mUIHandler.obtainMessage(25023, msg.arg1, (int) frameTimeInSecond);
								message.setData(data);
								mUIHandler.sendMessage(message);
								lastFrameID = msg.arg1;
								lastFrameTsInSec = frameTimeInSecond;
								Log.connect(TAG + "handler", "ReplayMode img_display frameTimeInSecond ="+frameTimeInSecond+" isIFrame="+msg.arg2);
							} else {
								Log.connect(TAG + "handler", "ReplayMode 1 img_display not refresh. Sequence check failed. lastFrameTsInSec" + lastFrameTsInSec + "   frameTimeInSencond=" + frameTimeInSecond + " isIFrame=" + msg.arg2);
							}
						} else {
							Log.connect(TAG + "handler", "ReplayMode 2 img_display not refresh. frameToken incompatible. lastFrameTsInSec" + lastFrameTsInSec + "   frameTimeInSencond=" + msg.getData().getLong("frameTimeInSec") + " isIFrame=" + msg.arg2 + "  token="+msg.getData().getInt("frameToken"));
						}
					} else {
						Log.connect(TAG + "handler", "ReplayMode 3 img_display not refresh. frame mac incompatible. lastFrameTsInSec" + lastFrameTsInSec
								+ "   frameTimeInSencond=" + msg.getData().getLong("frameTimeInSec") + " isIFrame=" + msg.arg2 + "  frame mac="+ msg.getData().getString("frameMac"));
					}
				}else{
					//直播模式图片显示过滤
					if(mUIHandler != null && msg.arg1 > lastDisplayedImageID){
						Bundle data = msg.getData();
						data.putString("mac", getMac());
						data.putBoolean("isIFrame", msg.arg2 == 1);
						Message message=mUIHandler.obtainMessage(25023, msg.arg1, (int) msg.getData().getLong("frameTimeInSec"));
						message.setData(data);
						message.sendToTarget();

						// Live mode accepts only increasing frame IDs, so a late or repeated ID is
						// logged and skipped; a shown keyframe also refreshes the stored frame
						// rate.
						lastDisplayedImageID = msg.arg1;
						Log.connect(TAG + "handler", "img_display refreshed ID="+msg.arg1+" when="+msg.getWhen()+"  time="+CommonMethod.getCounterTimeString(msg.getData().getLong("frameTimeInSec"), "HH:mm:ss"));
						if(msg.arg2 == 1){
							setFrameRate(msg.getData().getInt("fps"));
						}
					}else{
						if(mUIHandler == null){
							Log.d(TAG, "fx handler case DISPLAY_CAMERA_VIDEO  living mUIHandler null");
						}
						if(msg.arg1 <= lastDisplayedImageID){
							Log.d(TAG, "fx handler case DISPLAY_CAMERA_VIDEO  living <=");
						}
						Log.connect(TAG + "handler", "img_display not refresh lastID"+lastDisplayedImageID+ "   frameID="+msg.arg1+" isIFrame="+msg.arg2 + " videoBmp="+msg.obj);
					}
				}

				// Download speed is sampled on every tenth frame ID, e.g. IDs 10, 20 and 30,
				// whether or not the frame was shown.
				if(msg.arg1 % 10 == 0){
					calculateDownloadSpeed();
				}
				break;
			case 31006:
			case 31007:
				mUIHandler.sendEmptyMessage(25014);
				break;
			case 31008:
				mUIHandler.sendEmptyMessage(31008);
				break;
			case 31009:
				// Local firmware upgrade: the stream stored by func_updateLocal is read whole into
				// buffer and split into 65536-byte chunks, rounding up. For example, 150000 bytes
				// gives two full chunks plus 18928 bytes, so sendCount is 3. Chunk 0 is sent here,
				// and each 31011 sends the next.
				buffer = null;
				buffer = CommonMethod.inputStream2Bytes(insFirmFile);
				if(buffer != null) {
					Log.e(TAG, "文件总长度：buffer.size=="+buffer.length);
					mUIHandler.sendEmptyMessage(31009);
					sendCount = buffer.length / sendLength;
					if (buffer.length % sendLength > 0) {
						sendCount = sendCount + 1;
					}
					sendFileDate(buffer, 0, sendCount);
					Log.d(TAG + "tcp_Handler", "send fileData");
				}
				break;
			case 31010:
				mUIHandler.sendEmptyMessage(25014);
				break;
			case 31011:
				Log.d(TAG, "SEND_NEXT");
				// SEND_NEXT: advances to the next chunk until sendNum reaches sendCount - 1.
				// Progress as sendNum and sendCount goes to the UI on every call, including after
				// the last chunk.
				if (sendNum == sendCount - 1) {
					Log.d(TAG + ":tcpCallBack", "send all file over sendNum=" + sendNum + "  sendCount=" + sendCount);
				} else {
					sendNum = sendNum + 1;
					sendFileDate(buffer, sendNum, sendCount);
				}
				mUIHandler.obtainMessage(31011, sendNum, sendCount).sendToTarget();
				break;
			case 31012:
				mUIHandler.sendEmptyMessage(25014);
				break;
			case 10001:
				// Channel control result: tempMediaType and tempIsMediaEnable hold the last
				// mediaEnableControl request (1 video, 2 audio, 3 speak), so the reply is applied
				// to whatever was requested most recently.
				switch (tempMediaType) {
				case 1:
					if ((Boolean) msg.obj) {
						setIsVideoChannelReady(tempIsMediaEnable);
					}
					break;
				case 2:
					if ((Boolean) msg.obj) {
						setIsAudioChannelReady(tempIsMediaEnable);
					}
					break;
				case 3:
					if ((Boolean) msg.obj) {
						Log.i(TAG, "create speak channel success");
					}
					break;
				}
				((Boolean) msg.obj).booleanValue();
				break;
			case 10002:
				setNetworkLightStatus((Boolean) msg.obj);
				break;
			case 10003:
				// The light state requested by func_setNetworkLightStatus is applied only after
				// the camera confirms; 1 means on and any other value off.
				if ((Boolean) msg.obj) {
					setNetworkLightStatus(tempNetworkLightStatus == 1 ? true : false);
					if(mUIHandler != null){
						mUIHandler.obtainMessage(10003).sendToTarget();
					}
				}
				break;
			case 10004:
				setNightVisionStatus(msg.arg1);
				break;
			case 10005:
				if ((Boolean) msg.obj) {
					setNightVisionStatus(tempNightVision);
					Log.i(TAG, "handler="+String.valueOf(mUIHandler));
					if(mUIHandler != null){
						mUIHandler.sendEmptyMessage(10005);
					}
				}
				break;
			case 10006: {
				// Video parameters need at least six bytes: bit rate decoded from the start,
				// resolution at index 2 (2 stays 2, anything else becomes 1), frame rate at 3, and
				// horizontal and vertical flip at 4 and 5.
				byte[] param = (byte[])msg.obj;
				if(param != null && param.length >= 6){
					setBitRate(ByteOperator.byteArray2int(param, 0)); //bitRate
					setResolution(param[2] == 2 ? 2 : 1);
					setFrameRate(param[3]);
					setFilpHor(param[4]);
					setFilpVer(param[5]);
				}
				break;
			}
			case 10007:
				if(mUIHandler != null){
					mUIHandler.obtainMessage(10007, msg.obj).sendToTarget();
				}
				break;
			case 10015: {
				if(mUIHandler == null){
					Log.i(TAG, "=========================mUIHandler===============null");
					return false;
				}
				Log.i(TAG, "=========================mUIHandler===============send=====");
				mUIHandler.obtainMessage(10015, msg.obj).sendToTarget();
				byte[] taskData = (byte[]) msg.obj;
				if(taskData != null){
					ByteOperator.byteArray4int(taskData, 4);
				}
				break;
			}
			case 10016: {
				int startSeconds = msg.arg1;
				int hours = msg.arg2;
				long startTime = (long) startSeconds;
				// If a local timelapse that started at arg1 seconds still has create status 1, its
				// end time is rewritten to the current time in seconds; arg1 and arg2 are then
				// forwarded to the UI.
				if(Timelapse.getTimeLapseFromList(startTime)!=null&&Timelapse.getTimeLapseFromList(startTime).getCreatStatus()==1) {
					try {
						Timelapse.getTimeLapseFromList(startTime).reWriteEndtime(System.currentTimeMillis()/1000);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
                if(mUIHandler==null){
					return false;
				}
				mUIHandler.obtainMessage(10016, startSeconds, hours).sendToTarget();
				break;
			}
			case 10017:
				if(msg.obj != null){
					byte[] data = (byte[]) msg.obj;
				}
				break;
			case 10018:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10018, msg.arg1, -1).sendToTarget();
				break;
			case 10019:
				mUIHandler.obtainMessage(10019, msg.arg1, -1).sendToTarget();
				break;
			case 10030:
				if (msg.arg1 == 1 && msg.obj != null) {
					try{
					    JSONObject json = (JSONObject) msg.obj;
                        String val;
						// All-parameter reply: each key in CamCommand.defaultParamKeyList is read
						// as a string under its decimal index and applied by setCamParam. The
						// inner try makes a missing or malformed key skip only that parameter.
						for(int index: CamCommand.defaultParamKeyList) {
                            try {
                                val = json.getString("" + index);
                                Log.i(TAG, "======index==" + index + "===val==" + val);
                                setCamParam(index, val);
                            } catch (Exception e) {
                            	e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
					    e.printStackTrace();
                    }
					if(mUIHandler != null){
						mUIHandler.obtainMessage(msg.what).sendToTarget();
					}
				}
				break;
			case 10031:
				if (msg.arg1 == 1 && msg.obj != null) {
					try{
					    // The five fields are read in order inside one try, so a missing key
					    // leaves that field and every later one unchanged; no UI message is sent
					    // for this reply.
					    JSONObject json = (JSONObject) msg.obj;
                        setFirmwareVersion(json.getString("fwVer"));
                        setAlgorithmVersion(json.getString("algVer"));
                        setHardwareVersion(json.getString("hdVer"));
                        setServer(json.getString("server"));
						setMac(json.getString("mac"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
				}
				break;
			case 10032:
				if ((Boolean) msg.obj) {
					// Log storage targets requested by func_setFirmwareLogStorage are stored only
					// when the camera confirms.
					setStoreFirmwareLogToUSBFlash(tempLog2UDOn);
					setStoreFirmwareLogToSDCard(tempLog2SDOn);
				}
				break;
			case 10033:
				setStoreFirmwareLogToSDCard(msg.arg1 == 1 ? true : false);
				setStoreFirmwareLogToUSBFlash(msg.arg2 == 1 ? true : false);
				break;
			case 10034:
				setContinuousRecordEnabled(msg.arg1 == 1 ? true : false);
				setDynamicRecordEnabled(msg.arg1 == 2 ? true : false);
				break;
			case 10035:
				// Confirmed record type: 1 enables continuous recording, 2 enables dynamic
				// recording, and any other value, such as the initial 3, disables both.
				if ((Boolean) msg.obj) {
					Log.d(TAG, "SET_RECORD_TYPE_RESULT " + tempRecordType);
					setContinuousRecordEnabled(tempRecordType == 1 ? true : false);
					setDynamicRecordEnabled(tempRecordType == 2 ? true : false);
					if(mUIHandler != null){
						Log.i(TAG, "=======mUIHandler===" +mUIHandler.toString());
						mUIHandler.obtainMessage(10035).sendToTarget();
					}
				}
				break;
			case 10036:
				setMotionAlarmEnable(msg.arg1==1? true: false);
				// Legacy motion sensitivity on a 0–9 scale becomes 0–100 by integer division, e.g.
				// 5 gives 55.
				setMotionSensitivity((msg.arg2*100)/9);
				break;
			case 10037: {
				boolean result = (Boolean) msg.obj;
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10037, Boolean.valueOf(result)).sendToTarget();
				break;
			}
			case 10038:
				Log.i(TAG, "-----------------------------------------------UPDATE_RESULT---------------------------------------------------------");
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(10038, msg.obj).sendToTarget();
				break;
			case 21400:
				mUIHandler.obtainMessage(21400, msg.arg1, -1, msg.obj).sendToTarget();
				break;
			case 21401:
				mUIHandler.obtainMessage(21401, msg.arg1, -1).sendToTarget();
				break;
			case 21402: {
				Object o = msg.obj;
				if(o != null) {
					// A non-null obj is taken as the new cruise state and reported to the UI as
					// TRUE; null reports FALSE without changing the state.
					setCruiseEnable((Boolean) o);
					mUIHandler.obtainMessage(21402, Boolean.TRUE).sendToTarget();
				}else{
					mUIHandler.obtainMessage(21402, Boolean.FALSE).sendToTarget();
				}
				break;
			}
			case 21403: {
				Object o = msg.obj;
				if(o != null && ((Boolean) o)) {
					mUIHandler.obtainMessage(21403, Boolean.TRUE).sendToTarget();
				}else{
					mUIHandler.obtainMessage(21403, Boolean.FALSE).sendToTarget();
				}
				break;
			}
			case 25012:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(25012, msg.arg1, -1).sendToTarget();
				break;
			case 25013:
				if(mUIHandler == null){
					return false;
				}
				mUIHandler.obtainMessage(25013, msg.arg1, msg.arg2).sendToTarget();
				break;
			case 25014:
				mUIHandler.sendEmptyMessage(25014);
				break;
			case 25015:
				mUIHandler.sendEmptyMessage(25015);
				break;
			case 30001:
				if (msg.obj instanceof byte[]) {
					// Bytes from the local TCP socket opened by func_updateLocal go to
					// CommandTreatment.processLocalData, separate from the P2P reply path.
					Log.w(TAG, "收到TCP数据 ："+ByteOperator.byteArrayToHexString((byte[]) msg.obj));
					commandTreatment.processLocalData((byte[]) msg.obj);
				}
				break;
			case 30002: {
				//tcp连接成功，发出连接请求
				byte[] data = CamCommand.C140_connectRequest();
				// After the TCP connection the connect request is queued in cameraCmd, so the
				// watchdog times it out like other queued commands, and is sent on the upgrade
				// socket ID.
				CommandInfo cmd = new CommandInfo(140, data, getP2pID(), getMac());
				cameraCmd.add(cmd);
				TcpTool.instance().sendData(PAN_Update_FirmVer_ID, cmd);
				break;
			}
			case 30003:
				mUIHandler.sendEmptyMessage(25014);
				break;
			default:
				break;
			}
			return false;
		}
	});

	
	/**
	 * Rebinds this controller to a camera without touching the UI handler. copySomeInfo runs first
	 * so getMac() already gives the new MAC, and an existing CommandTreatment is re-pointed rather
	 * than replaced.
	 */
	public void init(CameraInfo camerainfo,String who)
	{
		Log.d(TAG, " init 1, " + who);
		copySomeInfo(camerainfo);
		
		try{
			if(commandTreatment == null){
				commandTreatment = new CommandTreatment(controlHandler, getMac());
			}else{
				commandTreatment.setInfo(controlHandler, getMac());
			}
		}catch(Exception ex){
			ex.printStackTrace();
			Log.e(TAG, "init 1 commandTreatment exception: " + ex.getMessage());
		}
	}
	
	/**
	 * Same as the other init but also attaches uiHandler; a null handler keeps the previous one
	 * and is only logged.
	 */
	public void init(Handler uiHandler, CameraInfo camerainfo,String who){
		Log.d(TAG, " init 2," + who);
		copySomeInfo(camerainfo);
		
		if(uiHandler != null){
			mUIHandler = uiHandler;
		}else{
			Log.e(TAG, "init, set a null handler to controller,"+(mUIHandler == null? "" : mUIHandler.toString()));
		}
		
		try{
			if(commandTreatment == null){
				commandTreatment = new CommandTreatment(controlHandler, getMac());
			}else{
				commandTreatment.setInfo(controlHandler, getMac());
			}
		}catch(Exception ex){
			ex.printStackTrace();
			Log.e(TAG, "init 2 commandTreatment exception: " + ex.getMessage());
		}
	}
    /**
     * Private so that controllers come from instance(id); the ID given here is later replaced by
     * the MAC when init calls setInfo.
     */
    private ConnectControl(String id){
		commandTreatment = new CommandTreatment(controlHandler, id);
	}
	public static ArrayMap<String, ConnectControl> controlMap = new ArrayMap<String, ConnectControl>();
	/**
	 * Returns the controller stored for id, creating and storing one on first use, so calls with
	 * the same id share cameraCmd, the timer and all flags.
	 */
	public static ConnectControl instance(String id){
		if(controlMap == null){
			controlMap = new ArrayMap<String, ConnectControl>();
			Log.d(TAG, " create new controlMap");
		}
		
		if(!controlMap.containsKey(id)){	
			Log.d(TAG, " create new instance");
			controlMap.put(id, new ConnectControl(id));
		}
		return controlMap.get(id);
	}
	
	public void setUIHandler(Handler uiHandler){
		if(uiHandler != null){
			mUIHandler = uiHandler;
		}else{
			Log.e(TAG, "setUIHandler, set a null handler to controller,"+(mUIHandler == null? "" : mUIHandler.toString()));
		}
	}
	
	/**
	 * Tears down this camera's session. It stops the watchdog and clears the parse and connection
	 * flags, so later callbacks stop forwarding video. It stops the P2pAVModel channel for SY_TYPE
	 * or the TUTKAVModel one for any type other than ORB_TYPE, then drops pending commands.
	 */
	public void stopCurrentCamera(String why){
		Log.d(TAG, "stopCurrentCamera  mac=" + getMac() + "  tag="+why);
		stopCheckConnection();
		
		isParseVideo = false;
		isConnectSuccess = false;
		isCreatingTutk = false;
		if(SY_TYPE == getP2pType()){
			P2pAVModel.instance().stop(getP2pID());
		}else if(!ORB_TYPE.equals(String.valueOf(getP2pType()))){
			TUTKAVModel.instance().stop(getP2pID());
		}
		removeAllCommands("stopCurrentCamera");
	    Log.i(TAG, "stopCurrentCamera stopCamera:" + getMac());
		System.gc();
	}
	
	/**
	 * Starts two-way audio only while connected and otherwise sends 126 to uiHandler. The
	 * transport's speak channel for this P2P type is opened, and channel 3 is enabled on the
	 * camera.
	 */
	public void startSpeak(final Context appContext, final Handler uiHandler){
		Log.d(TAG, "startSpeak begin");
		if(isConnectSuccess){
			TUTKAVModelCallBack speak = new TUTKAVModelCallBack() {
				
				@Override
				public void returnMsgWhat(int code, String desc) {
					// 930 from the transport starts SpeakDataProcess for this ID and MAC with 8000
					// as its argument, while 929 is only logged.
					if(code == 929){
						//端音频接收失败
						Log.d(TAG, "start speak server failed "+String.valueOf(uiHandler));
					}else if(code == 930){
						//端音频接收成功
						Log.d(TAG, "start speek server success " + String.valueOf(uiHandler));
						SpeakDataProcess.instance(appContext,8000).start(getP2pID(), getMac());
					}
				}
				@Override
				public void returnMsg(Message message) {}
				@Override
				public void returnMsg(Message msg, int timeStampInSecond, int flag) {}
			};
			if(SY_TYPE == getP2pType()){
				P2pAVModel.instance().startSpeak(getP2pID(), speak);
			}else if(!ORB_TYPE.equals(String.valueOf(getP2pType()))){
				TUTKAVModel.instance().startSpeak(getP2pID(), speak);
			}	
			mediaEnableControl(3, true);		
		}else if(uiHandler != null){
			uiHandler.sendEmptyMessage(126);
		}
		Log.d(TAG, "startSpeak end");
	}
	
	/**
	 * Stops local capture first, then disables channel 3 on the camera, then closes the
	 * transport's speak channel; nothing happens when not connected.
	 */
	public void stopSpeak(Context context){
		Log.d(TAG, "stopSpeek start, isConnectSuccess="+isConnectSuccess);
		if(isConnectSuccess){
			SpeakDataProcess.stopSpeak();
			mediaEnableControl(3, false);
			if(SY_TYPE == getP2pType()){
				P2pAVModel.instance().stopSpeak(getP2pID());
			}else if(!ORB_TYPE.equals(String.valueOf(getP2pType()))){
				TUTKAVModel.instance().stopSpeak(getP2pID());
			}	
		}
	}
    @Deprecated
	public void stopSpeakServer(int result)
	{
		Log.d(TAG, "stopSpeakServer start===");
		if(isConnectSuccess)
		{
			SpeakDataProcess.stopSpeak();
			if(!ORB_TYPE.equals(String.valueOf(getP2pType()))){
				if(SY_TYPE == getP2pType()){
					P2pAVModel.instance().stopSpeak(getP2pID());
				}else{
					TUTKAVModel.instance().stopSpeak(getP2pID());
				}
			}
		}
		else
		{
			Log.d(TAG, "stopSpeakServer isConnectSuccess="+isConnectSuccess);
		}
	}
	/**
	 * Starting or stopping a recording clears hasFirstIFrame, so each recording begins at the next
	 * keyframe, as checked in tutkAVCallBackVideo.
	 */
	public void setIsRecording(boolean tag){
		hasFirstIFrame = false;
		this.isRecording = tag;
	}
	
	public boolean getIsRecording(){
		return this.isRecording;
	}
	
	/**
	 * Finds the first queued command whose response code equals num, removes it and returns it, or
	 * returns null when none matches; exceptions are logged and whatever was found is still
	 * returned.
	 */
	public CommandInfo getCmdByAnsNum(int num){
		CommandInfo cmdByNum = null;
		
		try{
			Iterator<CommandInfo> cmdInterator = cameraCmd.iterator();
			boolean find = false;
		
			while(cmdInterator.hasNext()){
				CommandInfo cmd = cmdInterator.next();
				int cmdNum = cmd.getResponseCode();
				Log.d(TAG, "getCmdByNum num=="+cmdNum+"  cmdNum="+num);
				if(cmdNum == num){
					cmdByNum = cmd;
					find = true;
					break;
				}
			}
			
			if(find){
				try{
					cameraCmd.remove(cmdByNum);
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return cmdByNum;
	}

	/**
	 * Cancels the task and the Timer and nulls both so startCheckConnection can create fresh ones;
	 * fields that are already null are left alone.
	 */
	private void cancelCheckTimer() {
		if (cameraConnCheckTimerTask != null) {
			cameraConnCheckTimerTask.cancel();
			cameraConnCheckTimerTask = null;
		}
		
		if(cameraConnCheckTimer != null){
			cameraConnCheckTimer.cancel();
			cameraConnCheckTimer = null;
		}
	}
	
	/**
	 * Resets the counters and restarts the one-second watchdog. Each tick increments timerCount,
	 * which video frames reset to 0, and ages the command at the head of cameraCmd.
	 */
	private void startCheckConnection() {
		Log.d(TAG, "startCheckConnection  start,mac="+getMac());
		try {
			isCheckConnection = true;
			timerCount = 0;
			byteCount = 0;
			startTimeStamp = 0;
			cancelCheckTimer();
			cameraConnCheckTimer = new Timer();
			cameraConnCheckTimerTask = new TimerTask() {

				@Override
				public void run() {
					if (isCheckConnection) {
						timerCount += 1;
						// The break fires once because stopCheckConnection cancels the timer and
						// zeroes the count in the same tick; the UI gets 25007 with arg1 5 after
						// 500 ms, and only if a UI handler exists.
						if (timerCount == KEEP_ALIVE_INTERVAL) {
							stopCheckConnection();
							if(mUIHandler != null){
								stopCurrentCamera("ConnectControl  cameraConnCheckTimerTask");
								Message mesg = new Message();
								mesg.what = 25007;
								mesg.arg1 = 5;
								mesg.arg2 = 0;
								mUIHandler.sendMessageDelayed(mesg, 500);
							}
							Log.d(TAG, "watchTask watching,connection is break,mac="+getMac());
						}
					}
					
					if(isCheckTimeout){
						// 命令超时检测，每次只检查队首命令
						if(cameraCmd != null){
							// Only the head command ages, so a command's timeout starts when it
							// reaches the front. With getTimeout() 10 it expires about 10 ticks
							// later: its timeout message goes to controlHandler, it is removed,
							// and the next command starts aging.
							Iterator<CommandInfo> cmdInterator = cameraCmd.iterator();
							if(cmdInterator.hasNext()){
								CommandInfo cmd = cmdInterator.next();
								cmd.setCount(cmd.getCount()+1);
								Log.e(TAG, "cmd "+cmd.getResponseCode() +  ", count=" + cmd.getCount() + ",cmd.getTimeout=" + cmd.getTimeout() );
								if(cmd.getCount() >= cmd.getTimeout()) {
									Message msgTimeOut = cmd.getTimeoutMessage();
									if (controlHandler != null && msgTimeOut != null) {
										controlHandler.sendMessage(msgTimeOut);
										Log.e(TAG, "移除消息cmd " + cmd.getResponseCode() + ", timeoutCount=" + cmd.getCount() + ",并发送超时消息");
									}
									cameraCmd.remove(cmd);
								}
							}
						}
					}
				}
			};

			// First tick after 1 s, then every 1 s; the task runs on the Timer's own thread, so it
			// touches these counters off the main thread.
			cameraConnCheckTimer.schedule(cameraConnCheckTimerTask, 1000, 1000);
			Log.d(TAG, "start watching end,mac="+getMac());
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e(TAG, "startCheckConnection error:"+ex.getMessage());
		}
	}
	
	/**
	 * Stops the timer and zeroes the counters and the download rate; isCheckConnection false also
	 * makes a tick already in progress skip the break check.
	 */
	private void stopCheckConnection() {
		try {
			cancelCheckTimer();
			isCheckConnection = false;
			timerCount = 0;
			downloadRate = 0f;
			byteCount = 0;
			startTimeStamp = 0;
			
			Log.d(TAG, "stopCheckConnection stop watching end,mac="+getMac());
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e(TAG, "stopCheckConnection error:"+ex.getMessage());
		}
	}
	/**
	 * Adds byteCount as one sample. When connected, a UI handler exists, more than 1 s has passed
	 * since the last report and more than five samples are queued, the sum is divided by the
	 * elapsed ms (1000 for the first report) and scaled to KB/s, then posted as 25008. For
	 * example, 307200 bytes over 1500 ms gives 307200/1500/1024*1000 = 200.
	 */
	private void calculateDownloadSpeed(){
		if(!isConnectSuccess){
			byteCount = 0;
			startTimeStamp = 0;
			return;
		}
		
		if(avgBitRate == null){
			avgBitRate = new LinkedList<Float>();
		}
		avgBitRate.offer(Float.valueOf(byteCount));
		
		if(mUIHandler != null && (System.currentTimeMillis() - startTimeStamp) > 1000 && avgBitRate.size() > 5){
			int needTime;
			if(startTimeStamp == 0){
				needTime = 1000;
			}else{
				needTime = (int) (System.currentTimeMillis() - startTimeStamp);
			}

			float sumBitrate = 0;
			for(Float rate: avgBitRate){
				sumBitrate += rate;
			}
			avgBitRate.clear();

			sumBitrate = (sumBitrate / needTime) / 1024 * 1000; //i.e. KBps
			mUIHandler.obtainMessage(25008, Float.valueOf(sumBitrate)).sendToTarget();
			startTimeStamp = System.currentTimeMillis();
		}
		byteCount = 0;
	}
	
	/**
	 * Enables or disables the video channel (type 1) on the camera and starts or stops the
	 * watchdog along with it.
	 */
	public void controlVideo(boolean display){
		if(display){
			mediaEnableControl(1, true);
            startCheckConnection();
		}else{
			mediaEnableControl(1, false);
			stopCheckConnection();
		}
	}

	/**
	 * Cancels the timer and empties the command queue when the object is collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			cancelCheckTimer();
			try{
				cameraCmd.clear();
			}catch(Exception e){
				e.printStackTrace();
			}
		} finally {
			super.finalize();
		}
	}
	
	public int getPlaybackToken(){
		return this.playbackToken;
	}
	
	/**
	 * Applies one value from the all-parameter reply. Flags are true when the value is "1", and
	 * numbers are parsed, so a non-numeric value throws, which case 10030 catches per key. Unknown
	 * indexes are ignored.
	 */
	public void setCamParam(int index, String val){
		switch(index){
			case 1:
				setNetworkLightStatus(val.equals("1"));
				break;
			case 2:
				setNightVisionStatus(Integer.parseInt(val));
				break;
			case 3:
				setBitRate(Integer.parseInt(val));
				break;
			case 4:
				setResolution(Integer.parseInt(val));
				break;
			case 5:
				setFrameRate(Integer.parseInt(val));
				break;
			case 6:
				setFilpHor(Integer.parseInt(val));
				break;
			case 7:
				setFilpVer(Integer.parseInt(val));
				break;
			case 8:
				setOSDDisplay(val.equals("1"));
				break;	
			case 9:
				setStoreFirmwareLogToSDCard(val.equals("1"));
				break;	
			case 10:				
				setStoreFirmwareLogToUSBFlash(val.equals("1"));
				break;
			case 11:				
				setOpenTelnet(val.equals("1"));
				break;
			case 12:				
				setContinuousRecordEnabled(val.equals("1"));
				setDynamicRecordEnabled(val.equals("2"));
				break;
			case 13:
				setMotionAlarmEnable(val.equals("1"));
				break;
			case 14:
				// Sensitivity comes on two scales. Cameras without feature 60333 use 0–9 under
				// indexes 14 and 16, e.g. "5" becomes 55. Those with it use 0–255 under 23 and 24,
				// e.g. "200" becomes ceil(78.4) = 79. Each pair is ignored on the other kind of
				// camera.
				if(!CameraFunc.isSurpport(getProductModel(), getProtocolVer(), 60333)){
					setMotionSensitivity(Integer.parseInt(val)*100/9);
				}
				break;
			case 15:				
				setSoundAlarmEnable(val.equals("1"));
				break;		
			case 16:
				if(!CameraFunc.isSurpport(getProductModel(), getProtocolVer(), 60333)){
					setSoundSensitivity(Integer.valueOf(val)*100/9);
				}
				break;
			case 17:				
				setSmokeAlarmEnable(val.equals("1"));
				break;
			case 18:				
				setCOAlarmEnable(val.equals("1"));
				break;
			case 19:
				setAlarmBeginTime(Integer.valueOf(val));
				break;
			case 20:
				setAlarmDurationTime(Integer.valueOf(val));
				break;
			case 21:				
				setShowBorder(val.equals("1"));
				break;
			case 22:
				setTimezone(val);
				break;
			case 23:
				if(CameraFunc.isSurpport(getProductModel(), getProtocolVer(), 60333)) {
					setMotionSensitivity((int) Math.ceil(((double) Double.valueOf(val) * 100 / 255)));
				}
				break;
			case 24:
				if(CameraFunc.isSurpport(getProductModel(), getProtocolVer(), 60333)) {
					setSoundSensitivity((int) Math.ceil(((double) Double.valueOf(val) * 100 / 255)));
				}
				break;
			case 25:
				 setAlarmZoneType(Integer.valueOf(val));
				break;
			case 26:
			    setRecordSound(val.equals("1"));
			    break;
			case 27:
				setAutoTrackingType(Integer.valueOf(val));
				break;
			case 28:
				setCruiseEnable(val.equals("1"));
				break;
			case 29:
				setAlarmZoneX(Integer.valueOf(val));
				break;
			case 30:
				setAlarmZoneY(Integer.valueOf(val));
				break;
			case 31:
				setAlarmZoneXPercentage(Integer.valueOf(val));
				break;
			case 32:
				setAlarmZoneYPercentage(Integer.valueOf(val));
				break;
			default:
				break;
		}
	}
	
	/**
	 * The frame is stored only if it exists and has not been recycled.
	 */
	public void setLastImageBitmap(Bitmap bmp){
		if(bmp != null && !bmp.isRecycled()){
			setLastImage(bmp);
		}
	}
	
	/***
	 * 已有通道时发出连接查询，否则创建连接
	 */
	public void startConnectCamera(){
		// Resets per-session display state. If not yet connected, it sends the connect query over
		// an already open channel or creates the channel, and starts the watchdog either way. When
		// the channel opens, tutkAVCallBackControl (921) calls this again, which then takes the
		// query path.
		Log.i(TAG, "startConnectCamera: "+getMac() +" stat="+isConnectSuccess);

		lastDisplayedImageID = 0;
		isParseVideo = true;
		setLastImage(null);
		
		if(!isConnectSuccess){		
			//如果没有连接上
			Log.d(TAG, "startConnectCamera ："+getMac());
			isCheckConnection = true;
			boolean isReady = false;
			// ORB_TYPE cameras are never reported ready here, so they go to createTutkConnection,
			// which ends without opening a channel for that type.
			if(ORB_TYPE.equals(String.valueOf(getP2pType()))){
				isReady = false;
			}else if(SY_TYPE == getP2pType()){
				isReady = P2pAVModel.instance().isReady(getP2pID());
			}else{
				isReady = TUTKAVModel.instance().isReady(getP2pID());
			}
			// The 10000 connect query is queued in cameraCmd so the watchdog can time it out if no
			// send report or reply removes it.
			if (isReady) {				
				Log.d(TAG, "connectCamera =======>开始");
				byte[] cmd = CamCommand.K10000_connectRequest();//连接命令查询
				CommandInfo cmdInfo = new CommandInfo(10000, cmd, getP2pID(), getMac());
				cameraCmd.add(cmdInfo);
				sendData(cmdInfo);
				if(controlHandler != null){
					controlHandler.sendEmptyMessage(535);
				}
			} else {
				createTutkConnection("startConnectCamera", true);
			}
			startCheckConnection();
		}else{
			Log.i(TAG, "startConnectCamera camera is connected");
		}
	}

	// 创建连接
	private void createTutkConnection(String tag, boolean isControlVideo){
		// Starts an asynchronous channel open after clearing isConnectSuccess. P2P IDs shorter
		// than 20 characters are rejected, and isCreatingTutk blocks a second open while one is
		// pending. ret is the negated create result, so ret true means the start failed and the
		// flag is released at once; otherwise 921 or 922 on tutkAVCallBackControl releases it.
		isConnectSuccess = false;
		//p2p连接参数非法
		if(getP2pID().length()<20){
			Log.e(TAG, "createTutkConnection  check UID faild！");
			return ;
		}
		
		Log.i(TAG, "createTutkConnection " + tag + " start，isCreating="+isCreatingTutk);
		if(!isCreatingTutk){
			isCreatingTutk = true;
			boolean ret = false;
			if(SY_TYPE == getP2pType()){
				ret = !P2pAVModel.instance().createTUTKAV(getP2pID(), getConn_username(), getConn_pwd(), isControlVideo, tutkAVCallBackControl, tutkAVCallBackVideo, tutkAVCallBackAudio, getMac());
			}else{
				if (!ORB_TYPE.equals(String.valueOf(getP2pType()))) {
					ret = !TUTKAVModel.instance().createTUTKAV(getP2pID(), getConn_username(), getConn_pwd(), isControlVideo, tutkAVCallBackControl, tutkAVCallBackVideo, tutkAVCallBackAudio, getMac());
				}else{
					ret = true;
				}
			}

			if(ret){
				isCreatingTutk = false;
				Log.e(TAG, "createConnection " + tag + " create failed, mac="+getMac());
			}else{
				Log.i(TAG, "createConnection " + tag + " create start, mac="+getMac());
			}
			
		}else{
			Log.i(TAG, "createConnection " + tag + " connecting, wait...");
		}
	}
	
	/**
	 * 关闭所有连接
	 */
	public void stopAllConnection(boolean wait){
		// Like stopCurrentCamera, but it calls the static stopAll of P2pAVModel or TUTKAVModel,
		// which takes no camera ID, passing wait through and only logging the result.
		stopCheckConnection();
		isParseVideo = false;
		isConnectSuccess = false;
		isCreatingTutk = false;
		
		Log.i(TAG, "stopAllConnection start, isDestory="+wait);
		boolean ok = false;
		
		if(SY_TYPE == getP2pType()){
			ok = P2pAVModel.stopAll(wait);
		}else if(!ORB_TYPE.equals(String.valueOf(getP2pType()))){
			ok = TUTKAVModel.stopAll(wait);
		}
		
		if(ok){
			Log.e(TAG, "stopAllConnection stopAll finished");
		}else{
			Log.e(TAG, "stopAllConnection stopAll failed");
		}
		removeAllCommands("stop all connection");
		System.gc();
	}
	
	/**
	 * Drops every pending command, so none of their timeout messages will be sent.
	 */
	private void removeAllCommands(String her){
		Log.i(TAG, "removeAllCommands tag="+her+"   cmd list size=" + cameraCmd.size());
		cameraCmd.clear();
	}
	
	@Deprecated
	public void clearLocalVideoBuffer(){
		// Does nothing for SY_TYPE; every other type clears the TUTKAVModel video buffer for this
		// ID.
		if(SY_TYPE == getP2pType()){
			return;
		}
		TUTKAVModel.instance().clearVideoBuffer(getP2pID());
	}
	
	
	/**
	 * Records the request before sending because the 10001 reply carries only a success Boolean;
	 * case 10001 applies it to these stored values. Type 1 is video, 2 audio, 3 speak.
	 */
	public void mediaEnableControl(int type, boolean enable) {
		tempMediaType = type;
		tempIsMediaEnable = enable;
		
		byte[] content = CamCommand
				.K10010_channelControl(type, enable);
		CommandInfo cmdInfo = new CommandInfo(10010, content, getP2pID(), getMac());
		sendData(cmdInfo);
	}
	
	private boolean func_getCamParam(int[] index)
	{
		byte[] content = CamCommand.K10020_getParam(index);
		CommandInfo cmdInfo = new CommandInfo(10020, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_getAllCamParam(){
		byte[] content = CamCommand.K10020_getAllParam();
		CommandInfo cmdInfo = new CommandInfo(10020, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getBasicInfo()
	{
		byte[] content = CamCommand.K10023_getBasicInfo();
		CommandInfo cmdInfo = new CommandInfo(10023, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	//============================================指示灯
	private boolean func_getNetworkLightStatus(){
		byte[] content = CamCommand.K10030_getNetworkLightStatus();
		CommandInfo cmdInfo = new CommandInfo(10030, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	/**
	 * Kept for case 10003, which stores it only when the camera confirms.
	 */
	public boolean func_setNetworkLightStatus(int status){
		tempNetworkLightStatus = status;
		byte[] content = CamCommand.K10032_setNetworkLightStatus(status);
		CommandInfo cmdInfo = new CommandInfo(10032, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	//============================================夜视
	private boolean func_getNightVision(){
		byte[] content = CamCommand.K10040_getNightVisionStatus();
		CommandInfo cmdInfo = new CommandInfo(10040, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	private int tempNightVision = 2;
	/**
	 * Kept for case 10005, which stores it only on success; 2 is the value before any request.
	 */
	public boolean func_setNightVision(int auto){
		tempNightVision = auto;
		byte[] content = CamCommand.K10042_setNightVisionStatus(auto);
		CommandInfo cmdInfo = new CommandInfo(10042, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	//===============================画面参数=======================
	private boolean func_getVideoParam(){
		byte[] content = CamCommand.K10050_getVideoParam();
		CommandInfo cmdInfo = new CommandInfo(10050, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	public boolean func_setVideoParam(int resolution, int quality, int framerate, int vflip, int hflip){
		byte[] content = CamCommand.K10052_setVideoParam(resolution, quality, framerate, vflip, hflip);
		CommandInfo cmdInfo = new CommandInfo(10052, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	/**
	 * Flips both axes together, 2 for flipped and 1 for normal, with resolution, quality and frame
	 * rate sent as 0.
	 */
	public boolean func_setFlipImage(boolean flip) {
		return func_setVideoParam(0, 0, 0, flip ? 2 : 1, flip ? 2 : 1);
	}
	
	//============================AP模式加密设置==========================
	private boolean func_getCameraAPEncryptType(){
		Log.e(TAG, "getCameraAPEncryptType");
		byte[] content = CamCommand.K10060_getAPEncrpytStatus();
		CommandInfo cmdInfo = new CommandInfo(10060, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	private boolean func_setCameraAPPwd(String pwd) {
		byte[] content = CamCommand.K10062_setAPPwd(pwd);
		CommandInfo cmdInfo = new CommandInfo(10062, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	private boolean func_restartAP() {
		byte[] content = CamCommand.K10064_toEncryptAPMode();
		CommandInfo cmdInfo = new CommandInfo(10064,
				content, getP2pID(), getMac());

		return sendData(cmdInfo);
	}
	
	//=======================================OSD时间的显示与隐藏
	private boolean func_getCameraOSDState() {
		byte[] content = CamCommand.K10070_getOSDStatus();
		CommandInfo cmdInfo = new CommandInfo(10070, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	/**
	 * Kept in tempOSDStatus until case 10011 reports success.
	 */
	public boolean func_setCameraOSDState(boolean display) {
		tempOSDStatus = display;
		byte[] content = CamCommand.K10072_setCameraOSDDisplay(display);
		CommandInfo cmdInfo = new CommandInfo(10072, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	//===================================Log存储在USB和SD卡的状态查询及设置
	private boolean func_getFirmwareLogStorage(){
    	byte[] content = CamCommand.K10080_getCameraLogStorage();
		CommandInfo cmdInfo = new CommandInfo(10080, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
    
    /**
     * Both targets wait in these fields until case 10032 confirms and stores them.
     */
    private boolean func_setFirmwareLogStorage(boolean onSD, boolean onUD){
    	tempLog2SDOn = onSD;
    	tempLog2UDOn = onUD;
    	byte[] content = CamCommand.K10082_setCameraLogStorage(onSD, onUD);
		CommandInfo cmdInfo = new CommandInfo(10082, content, getP2pID(), getMac());
		return sendData(cmdInfo);
    }
    
    //=================================存储相关
    public boolean func_setCameraTime(int timeInSeconds){
    	byte[] content = CamCommand.K10092_setCameraTime(timeInSeconds);
		CommandInfo cmdInfo = new CommandInfo(10092, content, getP2pID(), getMac());
		return sendData(cmdInfo);
    }
	private boolean func_getManualRecord(){
		byte[] content = CamCommand.K10120_getManualRecordStatus();
		CommandInfo cmdInfo = new CommandInfo(10120, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	private boolean func_setManualRecord(boolean open, int minutes){
		byte[] content = CamCommand.K10122_setManualRecordStatus(open, minutes);
		CommandInfo cmdInfo = new CommandInfo(10122, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_getTimeLapseTask(){
		byte[] content = CamCommand.K10130_getTimeLapseStatus();
		CommandInfo cmdInfo = new CommandInfo(10130,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setTimeLapseTask(TimelapseTask task){
		byte[] content = CamCommand.K10132_setTimeLapseTask(task.toPotocolByteArray());
		CommandInfo cmdInfo = new CommandInfo(10132, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_closeCurrentTimeLapseTask(){
		byte[] content = CamCommand.K10132_setTimeLapseTask(TimelapseTask.getEmpty());
		CommandInfo cmdInfo = new CommandInfo(10132, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getTaskList(long beginTime,long endTime){
		byte[] content = CamCommand.K10140_getVideoClipList((int) beginTime, (int) endTime);
		CommandInfo cmdInfo = new CommandInfo(10140, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_deleteRecord(ArrayList<TimelapseTask>tasks){
		int type=3;
		byte[] content = CamCommand.K10142_deleteVideoClip(type,tasks);
		CommandInfo cmdInfo = new CommandInfo(10142, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	/**
	 * Sets the global C.isInReplayMode, read by the frame filtering of every controller. It also
	 * sets playbackToken to the start second, or 0 when leaving replay, so replay frames can be
	 * matched to this request; e.g. start 3600 gives token 3600.
	 */
	public boolean func_replay(boolean openReplay,int sdMode,long startTime){
		C.isInReplayMode = openReplay;
		playbackToken = openReplay ? (int)startTime : 0;
		Log.d(TAG, "func_replay at="+ CommonMethod.getCounterTimeString(startTime, "HH:mm:ss")+"  playbackToken="+playbackToken);
		byte[] content = CamCommand.K10150_replay(openReplay, sdMode, (int)startTime);
		CommandInfo cmdInfo = new CommandInfo(10150, content,getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getSambaParam(){
		Log.i(TAG, "SambaProperty");
		byte[] content = CamCommand.K10160_getSambaParam();
		CommandInfo cmdInfo = new CommandInfo(10160, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_setSambaParam(String port,String ip,String sharedPath,String userName,String password,String workgroup,String autoDel){
		byte[] content = CamCommand.K10162_setSambaParam(port, ip, sharedPath, userName, password, workgroup, autoDel);
		CommandInfo cmdInfo = new CommandInfo(10162, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getSambaStorageType(){
		byte[] content = CamCommand.K10164_getSambaStorageType();
		CommandInfo cmdInfo = new CommandInfo(10164, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_setTimeLapseTask(int status){
		byte[] content = CamCommand.K10166_setTimeLapseTask(status);
		CommandInfo cmdInfo = new CommandInfo(10166, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getSambaStatus(){
		byte[] content = CamCommand.K10168_getSambaStatus();
		CommandInfo cmdInfo = new CommandInfo(10168, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_setSambaStatus(boolean enabled){
		byte[] content = CamCommand.K10170_setSambaStatus(enabled);
		CommandInfo cmdInfo = new CommandInfo(10170, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_delCamSamba(){
		byte[] content = CamCommand.K10172_delCamSamba();
		CommandInfo cmdInfo = new CommandInfo(10172, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getCamSambaConnectStatus(){
		byte[] content = CamCommand.K10174_getCamSambaConnectStatus();
		CommandInfo cmdInfo = new CommandInfo(10174, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getSambaStorageTime(){
		byte[] content = CamCommand.K10176_getSambaStorageTime();
		CommandInfo cmdInfo = new CommandInfo(10176, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_setSambaStorageTime(int []date){
		byte[] content = CamCommand.K10178_setSambaStorageTime(date);
		CommandInfo cmdInfo = new CommandInfo(10178, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getRecordType(){
		byte[] content = CamCommand.K10190_getRecordType();
		CommandInfo cmdInfo = new CommandInfo(10190, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private int tempRecordType = 3;
	/**
	 * Kept for case 10035: 1 continuous, 2 dynamic, and the initial 3 enables neither when
	 * applied.
	 */
	public boolean func_setRecordType(int auto){
		Log.d(TAG, "func_setRecordType "+auto);
		tempRecordType = auto;
		byte[] content = CamCommand.K10192_setRecordType(auto);
		CommandInfo cmdInfo = new CommandInfo(10192, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}
	
	public boolean func_update(String servers, String version) {
		byte[] content = CamCommand.K10220_update(servers, version);
		CommandInfo cmdInfo = new CommandInfo(10220, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getRecordInfoInHours(int beginDate){
		// Rounds the time down to a multiple of 86400 seconds before asking for hourly info, e.g.
		// 90000 becomes 86400.
		beginDate=beginDate/(24*3600)*(24*3600);
		byte[] content = CamCommand.K10230_getRecordInfoInHours(beginDate);
		CommandInfo cmdInfo = new CommandInfo(10230, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	//获取每日的具体数据，非上午时从12点开始
	public boolean func_getRecordInfoInMinutes(int beginDate,boolean isMorning){
		// Afternoon queries start 43200 s (12 h) after beginDate. Cameras with feature 60334 get
		// the 10350 playback query and others get 10232; beginDate is not rounded here.
		int startTime=0;
		if(!isMorning){
			startTime = 12 * 3600;
		}
		if(CameraFunc.isSurpport(getProductModel(),getProtocolVer(), 60334)) {
			byte[] content = CamCommand.K10350_getRecordInfo_playback(beginDate + startTime);
			CommandInfo cmdInfo = new CommandInfo(10350, content, getP2pID(), getMac());
			return sendData(cmdInfo);
		}else {
			byte[] content = CamCommand.K10232_getRecordInfoInMinutes(beginDate + startTime);
			CommandInfo cmdInfo = new CommandInfo(10232, content, getP2pID(), getMac());
			return sendData(cmdInfo);
		}
	}

	public boolean func_getSDCardInfo(){
		byte[] content = CamCommand.K10240_getSDCardInfo();
		CommandInfo cmdInfo = new CommandInfo(10240, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_formatSDCard(){
		byte[] content = CamCommand.K10242_formatSDCard();
		CommandInfo cmdInfo = new CommandInfo(10242, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getSmokeAlarmInfo(){
		byte[] content = CamCommand.K10260_getSmokeAlarmInfo();
		CommandInfo cmdInfo = new CommandInfo(10260, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setSmokeAlarm(boolean enable){
		byte[] content = CamCommand.K10262_setSmokeAlarm(enable);
		CommandInfo cmdInfo = new CommandInfo(10262, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getCOAlarmInfo(){
		byte[] content = CamCommand.K10270_getCOAlarmInfo();
		CommandInfo cmdInfo = new CommandInfo(10270, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setCOAlarm(boolean enable){
		byte[] content = CamCommand.K10272_setCOAlarm(enable);
		CommandInfo cmdInfo = new CommandInfo(10272, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_getAlarmTime(){
		byte[] content = CamCommand.K10280_getAlarmTime();
		CommandInfo cmdInfo = new CommandInfo(10280, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	/**
	 * Start is clamped to 0–1439 and duration to 1–1440, e.g. a start of -5 and a duration of 2000
	 * are sent as 0 and 1440.
	 */
	public boolean func_setAlarmTime(int startAlarmTime,int durationTime){
		if(startAlarmTime<0){
			startAlarmTime=0;
		}else if(startAlarmTime>1439){
			startAlarmTime=1439;
		}
		if(durationTime<1){
			durationTime=1;
		}else if(durationTime>1440){
			durationTime=1440;
		}
		Log.d(TAG, "startAlarmTime="+startAlarmTime+"  durationTime="+durationTime);
		byte[]content=CamCommand.K10282_setAlarmTime(startAlarmTime, durationTime);
		CommandInfo cmdInfo = new CommandInfo(10282, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getTimeZone(){
		byte[] content = CamCommand.K10300_getTimeZone();
		CommandInfo cmdInfo = new CommandInfo(10300, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setTimeZone(int timezone){
		// Offsets outside -12 to 14 return false without sending anything.
		if(timezone<-12||timezone>14){
			return false;
		}
		Log.i(TAG, "func_setTimeZone:"+timezone);
		byte[] content = CamCommand.K10302_setTimeZone(timezone);
		CommandInfo cmdInfo = new CommandInfo(10302, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}


	private boolean func_getMotionAlarmParam(){
		byte[] content = CamCommand.K10204_getMotionAlarmParam();
		CommandInfo cmdInfo = new CommandInfo(10204, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setMotionAlarmParam(int enable, int sensitivity){
		// Sensitivity 0–100 is multiplied by 2.55 and truncated to the camera's 0–255 scale, e.g.
		// 50 gives 127; 0 is sent unchanged.
		if(sensitivity==0){
			byte[] content = CamCommand.K10206_setMotionAlarmParam(enable,0);
			CommandInfo cmdInfo = new CommandInfo(10206, content, getP2pID(), getMac());
			return sendData(cmdInfo);
		}else {
			int api_sensitivity = (int) (sensitivity * 2.55);
			if (api_sensitivity == 0) {
				api_sensitivity = 1;//sensitivity 传0，摄像机调不到最低档
			}
			byte[] content = CamCommand.K10206_setMotionAlarmParam(enable, api_sensitivity);
			CommandInfo cmdInfo = new CommandInfo(10206, content, getP2pID(), getMac());
			return sendData(cmdInfo);
		}
	}

	private boolean func_getSoundAlarmParam(){
		byte[] content = CamCommand.K10254_getVoiceAlarmParam();
		CommandInfo cmdInfo = new CommandInfo(10254, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	/**
	 * Same scaling as func_setMotionAlarmParam, applied to the sound alarm.
	 */
	public boolean func_setSoundAlarmParam(int enable, int sensitivity){
		CameraFunc.isSurpport(getProductModel(),getProtocolVer(), 60333);
		if (sensitivity == 0) {
			byte[] content = CamCommand.K10256_setVoiceAlarmParam(enable,0);
			CommandInfo cmdInfo = new CommandInfo(10256, content, getP2pID(), getMac());
			return sendData(cmdInfo);
		} else {
			int api_sensitivity = (int) (sensitivity * 2.55);
			if (api_sensitivity == 0) {
				api_sensitivity = 1;//sensitivity 传0，摄像机调不到最低档
			}
			byte[] content = CamCommand.K10256_setVoiceAlarmParam(enable, api_sensitivity);
			CommandInfo cmdInfo = new CommandInfo(10256, content, getP2pID(), getMac());
			return sendData(cmdInfo);
		}
	}

	public boolean func_getTimelapseList(){
		byte[] content = CamCommand.K10134_getTimelapseList();
		CommandInfo cmdInfo = new CommandInfo(10134, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	//Rotary  旋转
	public boolean func_setRotaryByDegree(int degreeHorizon, int degreeVertical, int speed){
		Log.d(TAG, "func_setRotaryByDegree: "+ "stepHor="+degreeHorizon+" stepVer="+degreeVertical+" speed="+speed);
		// Speed outside 1–9 falls back to 5; the degrees are passed unchanged.
		if(speed<1||speed>9){
			speed=5;
		}
		byte[] content = CamCommand.K11000_setRotaryByDegree(degreeHorizon, degreeVertical, speed);
		CommandInfo cmdInfo = new CommandInfo(11000, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setRotaryByAction(int actHor, int actVer, int speed){
		Log.d(TAG, "func_setRotaryByAction: " + " actHor=" + actHor + " actVer=" + actVer + " speed=" + speed);
		// Actions outside 0–2 become 0 and speed outside 1–9 becomes 5, e.g. (3, -1, 12) is sent
		// as (0, 0, 5).
		if (actHor < 0 || actHor > 2) {
			actHor = 0;
		}
		if (actVer < 0 || actVer > 2) {
			actVer = 0;
		}
		if (speed < 1 || speed > 9) {
			speed = 5;
		}
		byte[] content = CamCommand.K11002_setRotaryByAction(actHor, actVer, speed);
		CommandInfo cmdInfo = new CommandInfo(11002, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private InputStream insFirmFile;

	/**
	 * Local firmware upgrade over TCP to the camera's IP on port 10002, with controlHandler
	 * receiving the socket's messages. A new stream replaces the stored one, while null keeps the
	 * previous one. When createSocket returns false and a stream is stored, command 242 is sent;
	 * when it returns true only a log is written. The chunks follow from case 31009.
	 */
	public void func_updateLocal(InputStream fileData) {
		if (null != fileData) {
			insFirmFile = fileData;
		}
		if (!TcpTool.instance().createSocket(PAN_Update_FirmVer_ID, getIP(), 10002, controlHandler)) {
			if (insFirmFile == null) {
				Log.e(TAG, "updateFirmwareLocal: no such file");
				return;
			}
			android.util.Log.d(TAG, "func_updateLocal: 1");
			byte[] content = CamCommand.C242_startUpdate();
			TcpTool.instance().sendData(PAN_Update_FirmVer_ID, new CommandInfo(242, content, getP2pID(), getMac()));
		} else {
			android.util.Log.d(TAG, "func_updateLocal: 2");
		}
	}

	/**
	 * Firmware chunk size, 0x10000 = 65536 bytes; sendNum is the index of the chunk last sent and
	 * sendCount the total number of chunks.
	 */
	private int sendLength = 0x10000;
	private int sendNum = 0;
	private int sendCount = 0;
	private int errorCode = 0;
	private byte[] buffer = null;

	/**
	 * Copies chunk sendNum out of fileData: a full 65536 bytes, the shorter remainder for the last
	 * chunk, or null when sendNum is past the end. The packet also carries sendCount - sendNum -
	 * 1, the chunks still to come, e.g. 2, 1, 0 for three chunks.
	 */
	private void sendFileDate(byte[] fileData,int sendNum,int sendCount) {
		Log.d(TAG, "sendNum=="+ sendNum + "    sendCount=="+ sendCount);
		this.sendNum=sendNum;
		this.sendCount=sendCount;
		byte[] splitData=null;
		Log.d(TAG, "fileData.length- sendNum*sendLength=="+ (fileData.length - sendNum*sendLength) + ",  sendLength="+ sendLength);
		if((fileData.length - sendNum*sendLength)< sendLength){
			if((fileData.length - sendNum*sendLength) > 0){
				Log.d(TAG, "fileData.length- sendNum*sendLength=="+ (fileData.length - sendNum*sendLength)+"          sendNum*sendLength="+sendNum*sendLength);
				splitData=new byte[fileData.length- sendNum*sendLength];
				System.arraycopy(fileData,sendNum*sendLength,splitData, 0,fileData.length - sendNum*sendLength);
			}else{
				Log.d(TAG, "fileData.length=="+ fileData.length+"          sendNum*sendLength="+sendNum*sendLength);
				splitData=null;
			}
		}else{
			splitData=new byte[sendLength];
			System.arraycopy(fileData,sendNum*sendLength,splitData, 0,sendLength);
			Log.d(TAG, "splitData.length=="+splitData.length+"    fileData.length=="+fileData.length);
		}
		byte[] sendData= CamCommand.C244_updatePackageSend(sendCount-sendNum-1,splitData);
		Log.d(TAG, "sendData.length=="+ sendData.length + "  data=" + ByteOperator.byteArrayToHexString(sendData, 35));
		TcpTool.instance().sendData(PAN_Update_FirmVer_ID, new CommandInfo(245, sendData, getP2pID(), getMac()));
	}

	public boolean func_setAlarmArea(int area_type,int x,int y,int width, int height){
		byte[] content = CamCommand.K10312_setAlarmArea(area_type,x,y,width,height);
		CommandInfo cmdInfo = new CommandInfo(10312, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	/**
	 * Resets the zone of the given type to x 25, y 25, width 50, height 50.
	 */
	public boolean func_resetAlarmArea(int type) {
		return func_setAlarmArea(type, 25, 25, 50, 50);
	}

	/**
	 * full sends type 0 and otherwise type 1, reusing the stored zone position and passing the X
	 * and Y percentage values as width and height.
	 */
	public boolean func_setAlarmAreaFull(boolean full) {
		return func_setAlarmArea( full ? 0 : 1, getAlarmZoneX(), getAlarmZoneY(), getAlarmZoneXPercentage(), getAlarmZoneYPercentage());
	}

	public boolean func_getAlarmArea() {
		byte[] content = CamCommand.K10310_getAlarmArea();
		CommandInfo cmdInfo = new CommandInfo(10310, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	private boolean func_getTrackingBorder(){
		byte[] content = CamCommand.K10290_getTrackingBorder();
		CommandInfo cmdInfo = new CommandInfo(10290, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setTrackingBorder(boolean show){
		byte[] content = CamCommand.K10292_setTrackingBorder(show);
		CommandInfo cmdInfo = new CommandInfo(10292, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public boolean func_resetRotatePosition(int type){
		byte[] content=CamCommand.K11004_resetRotatePosition(type);
		CommandInfo cmdInfo=new CommandInfo(11004,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_getCurrentPTZPst(int pos){
		byte[] content=CamCommand.K11006_getCurCruisePoint(pos);
		CommandInfo cmdInfo=new CommandInfo(11006,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_getCruisePoints(){
		byte[] content=CamCommand.K11010_getCruisePoints();
		CommandInfo cmdInfo=new CommandInfo(11010,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setCruisePoints(CruisePosition[]points){
		byte[] content=CamCommand.K11012_setCruisePoints(points);
		CommandInfo cmdInfo=new CommandInfo(11012,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	/**
	 * Null returns false without sending; otherwise the list is copied into an array in the same
	 * order.
	 */
	public boolean func_setCruisePoints(ArrayList<CruisePosition> list){
		if(list == null){
			return false;
		}
		CruisePosition[]points=new CruisePosition[list.size()];
		for (int i=0;i<list.size();i++){
			CruisePosition position=list.get(i);
			points[i]=position;
		}
		return func_setCruisePoints(points);
	}

	private boolean func_getCruise(){
		byte[] content=CamCommand.K11014_getCruise();
		CommandInfo cmdInfo=new CommandInfo(11014,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setCruise(boolean cruise){
		byte[] content=CamCommand.K11016_setCruise(cruise);
		CommandInfo cmdInfo=new CommandInfo(11016,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_getTracking(){
		byte[] content=CamCommand.K11020_getTracking();
		CommandInfo cmdInfo= new CommandInfo(11020,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setTracking(boolean open){
	    byte[] content=CamCommand.K11022_setTracking(open);
	    CommandInfo cmdInfo=new CommandInfo(11022,content,getP2pID(),getMac());
	    return sendData(cmdInfo);
    }

    private boolean func_getRecordSound(){
		byte[] content = CamCommand.K10330_getRecordSound();
		CommandInfo cmdInfo = new CommandInfo(10330,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setRecordSound(boolean enable){
		byte[] content = CamCommand.K10332_setRecordSound(enable);
		CommandInfo cmdInfo = new CommandInfo(10332,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setPTZPosition(int mode,int platform,int pitch){
		byte[]content= CamCommand.K11018_setPTZPosition(mode, platform,pitch);
		CommandInfo cmdInfo=new CommandInfo(11018,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}


	/**
	 * Without feature 60336 nothing is sent and false is returned. The delay is clamped to 0–120,
	 * e.g. 150 becomes 120.
	 */
	public boolean func_PTZToAlertPst(int delayTime){
		if(!CameraFunc.isSurpport(getProductModel(), getProtocolVer(), 60336)){
			Log.e(TAG, "func_PTZToAlertPst, firmware not support this command");
			if(mUIHandler != null){
				mUIHandler.obtainMessage(10072, -1, -1, Boolean.valueOf(false));
			}
			return false;
		}
		
		if(delayTime < 0){
			delayTime = 0;
		}else if(delayTime > 120){
			delayTime = 120;
		}
		
		byte[]content= CamCommand.K11036_PTZToAlertPst(delayTime);
		CommandInfo cmdInfo=new CommandInfo(11036,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setReturnToAlertPst(boolean enable){
		if(!CameraFunc.isSurpport(getProductModel(), getProtocolVer(), 60336)){
			Log.e(TAG, "func_isReturnToAlertPst, firmware not support this command");
			if(mUIHandler != null){
				mUIHandler.obtainMessage(10070, -1, -1, Boolean.valueOf(false));
			}
			return false;
		}
		
		byte[]content= CamCommand.K11032_setReturnToAlertPst(enable);
		CommandInfo cmdInfo=new CommandInfo(11032,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_isReturnToAlertPst(){
		if(!CameraFunc.isSurpport(getProductModel(), getProtocolVer(), 60336)){
			Log.e(TAG, "func_isReturnToAlertPst, firmware not support this command");
			return false;
		}
		
		byte[]content= CamCommand.K11034_isReturnToAlertPst();
		CommandInfo cmdInfo=new CommandInfo(11034,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_getCameraServer (){
		byte[]content= CamCommand.K10100_getCameraServer();
		CommandInfo cmdInfo=new CommandInfo(10100,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean func_setCameraServer(int server){
		byte[]content= CamCommand.K10102_setCameraServer(server);
		CommandInfo cmdInfo=new CommandInfo(10102,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}
	
	public boolean func_rebootCamera(){
		byte[]content= CamCommand.K10340_rebootCamera();
		CommandInfo cmdInfo=new CommandInfo(10340,content,getP2pID(),getMac());
		return sendData(cmdInfo);
	}

	public boolean br_update(String servers, String version, String si_md5, String fs_md5) {
		byte[] content = CamCommand.K10394_update(servers, version, si_md5, fs_md5);
		CommandInfo cmdInfo = new CommandInfo(10394, content, getP2pID(), getMac());
		return sendData(cmdInfo);
	}

	public void checkDongleStatus() {
		byte[] content = CamCommand.K10396_getDongleStatus();
		sendData(new CommandInfo(10396, content, getP2pID(), getMac()));
	}

	/**
	 * communicate method
	 * */
	public boolean sendData(com.DravoMex.CameraAPI.protocol.CommandInfo cmd){
		// Sends over P2pAVModel only when getP2pType() equals SY_TYPE, while every other type,
		// ORB_TYPE included, goes through TUTKAVModel. The result is the model's send result, not
		// the camera's answer.
		if(ORB_TYPE.equals(getP2pType()) || SY_TYPE != getP2pType()){
			return TUTKAVModel.instance().sendData(cmd);
		}
		return P2pAVModel.instance().sendData(cmd);
	}
	
	public boolean sendSpeakData(String id, byte[] buffer){
		// Routed the same way as sendData.
		if(ORB_TYPE.equals(getP2pType()) || SY_TYPE != getP2pType()){
			return TUTKAVModel.instance().sendSpeakData(id, buffer);
		}
		return P2pAVModel.instance().sendSpeakData(id, buffer);
	}
	
	/**
	 * 反馈数据处理
	 * */

	TUTKAVModelCallBack tutkAVCallBackControl = new TUTKAVModelCallBack() {  //TUTKAVModelCallBack 接口回调
		@Override
		public void returnMsg(Message msg) {
			switch(msg.what){
				// Channel opened: the failure count is reset and isCreatingTutk released. If
				// parsing is still wanted, the queue is cleared and startConnectCamera runs again,
				// now finding the channel ready and sending the connect query. If parsing was
				// turned off meanwhile, for example by stopCurrentCamera, the camera is stopped.
				case 921:
					Log.d(TAG, "tutkAVCallBack: creat tutk success! deviceMac==" + (String) msg.obj);
					tutkCreateFailedCount = 0;
					Log.i(TAG, "connect success");
					isCreatingTutk = false;
					if (isParseVideo) {
						removeAllCommands("TUTK_AV_CREAT_SUCCESS");
						// 连接成功后发起查询
						startConnectCamera();
					} else {
						stopCurrentCamera("ConnectControl  TUTK_AV_CREAT_SUCCESS");
					}
					if (mUIHandler != null) {
						mUIHandler.obtainMessage(921)
								.sendToTarget();
					}
					break;
				case 922:

					Log.e(TAG, "creat connection failed,  isParseVideo="
							+ isParseVideo + ", code=" + msg.arg1 + ", error="
							+ msg.arg2);

					// Open failed: pending commands are dropped and isCreatingTutk released so
					// that a later startConnectCamera can try again; the error code goes to the UI
					// in arg1.
					removeAllCommands("TUTK_AV_CREAT_FAILED");
					isCreatingTutk = false;
					if (mUIHandler != null) {
						mUIHandler.obtainMessage(922, msg.arg1, 0).sendToTarget();
					}
					break;		
				case 925://收到TUTK数据
					// Control replies arrive with arg1 6 and are parsed by CommandTreatment, which
					// reports through controlHandler.
					if(msg.arg1 == 6 && msg.obj != null && msg.obj instanceof byte[]){
						Log.w(TAG, "收到TUTK数据 ："+ByteOperator.byteArrayToHexString((byte[]) msg.obj));
						commandTreatment.processData((byte[]) msg.obj);
					}
				    break;
				case 927:
					//connect succeed and check connect type
					try{
						// Connect type byte. Types 0 and 1 while C.isAPMode is set, or with one
						// fixed P2P ID, end the AP configuration: the flag and the P2P ID are
						// cleared and 25007 with arg1 4 is posted instead of the type.
						byte tempType = (Byte)msg.obj;

						boolean isSoftAPCfg = false;
						if((tempType == 0 || tempType == 1)
								&&(C.isAPMode || getP2pID().equals("YHH3LWJYU9PF6621111A"))){
							isSoftAPCfg = true;
							C.isAPMode = false;
							setP2pID("");//reset AP psk
						}
						if(mUIHandler != null && !isSoftAPCfg){
							setConnectType(tempType+"", "tutkAVCallBackControl");
							mUIHandler.obtainMessage(927,tempType, -1).sendToTarget();
						}else{
                            mUIHandler.obtainMessage(25007, 4, 0).sendToTarget();
						}
					}catch(Exception err){
						err.printStackTrace();
					}
				    break;
				case 9://TUTK数据发送成功
					// The transport reports a sent command back as code 9, which removes it from
					// cameraCmd so the watchdog no longer times it out.
					CommandInfo ci = (CommandInfo) msg.obj;
					if(ci != null){
						cameraCmd.remove(ci);
					}
					break;
				default:
					break;
			}
		}
		@Override
		public void returnMsgWhat(int code,String desc) { //异常提示
			// Negative codes are control-channel errors: the camera is stopped and
			// CONNECTION_BREAK is posted with arg1 3 and the code in arg2.
			if(code <0){
				Log.e(TAG, "control msg error=" + code);
				stopCurrentCamera("ConnectControl  tutkAVCallBackControl");
				controlHandler.obtainMessage(25007,
						3, code).sendToTarget();
			}
		}
		@Override
		public void returnMsg(Message msg, int timeStampInSecond, int flag) {}
    };


	
	/**
	 * Video callback: frames arrive as 925 with arg1 7 and the FrameHeadInfo in the data Bundle,
	 * where flag 1 marks a keyframe; they are ignored once isParseVideo is false.
	 */
	TUTKAVModelCallBack tutkAVCallBackVideo = new TUTKAVModelCallBack() {  //TUTKAVModelCallBack 接口回调
		@Override
		public void returnMsg(Message msg, int timeStampInSecond, int flag) {
			if(msg.what == 925 && msg.arg1 == 7){
				if (isParseVideo) {
					if(msg.obj != null){
						Log.connect(TAG, "get image index --------------"+msg.arg2+"--------timeStampInSecond------"+ CommonMethod.getCounterTimeString(timeStampInSecond, "HH:mm:ss")+"-----------flag---"+flag);

						// A received frame counts as proof of connection even before the connect
						// reply arrives.
						if (!isConnectSuccess) {
							isConnectSuccess = true;
							Log.d(TAG, "tutkAVCallBackVideo  fx set flag to TRUE");
						}
						// byteCount is set to this frame's size, sampled and zeroed by
						// calculateDownloadSpeed, and then the size is added again below, so the
						// next sample starts with this frame's bytes.
						byteCount = ((byte[]) msg.obj).length;
						calculateDownloadSpeed();

						// A received frame resets the watchdog, and checkLoopThread makes sure a
						// VideoThread is running before the frame is queued for it.
						timerCount = 0;
						checkLoopThread();
						timerCount = 0;
						// A new model is created per frame because the queue keeps each one until
						// VideoThread polls it.
						videoInfoModel = new VideoInfoModel();
                        videoInfoModel.setFrameHeadInfo((FrameHeadInfo)msg.getData().getSerializable("FrameHeadInfo"));
                        videoInfoModel.setVideoData(((byte[]) msg.obj));
                        byteCount+=videoInfoModel.getVideoData().length;
                        if (videoInfoModelCache==null){
                            Log.e(TAG, "videoInfoModelCache resetDataQueue 初始化数据-》");
                            videoInfoModelCache = new ConcurrentLinkedQueue<>();
                        }
                        videoInfoModelCache.add(videoInfoModel);
						// While recording, frames go to RecordData as 30001 only from the first
						// keyframe on; delta frames before it are dropped because setIsRecording
						// cleared hasFirstIFrame.
						if (isRecording){
                            if (hasFirstIFrame){
								Log.d(TAG, "tutkAVCallBackVideo 发视频数据" );
                                Message.obtain(RecordData.instance().handler, 30001, msg.obj).sendToTarget();

                            }else if (flag == 1){
                                hasFirstIFrame = true;
								Log.d(TAG, "tutkAVCallBackVideo 发视频数据" );
                                Message.obtain(RecordData.instance().handler, 30001, msg.obj).sendToTarget();
                            }else {
                            	Log.d(TAG, "tutkAVCallBackVideo 尚未收到I帧");
							}
						}
					}else{
						Log.e(TAG, "video had null");
					}
				}else{
					Log.e(TAG, "video stop decode video");
				}
			}else{
				Log.d(TAG, "video no video data from "+getMac()+", code="+msg.arg1);
			}
		}
		@Override
		public void returnMsgWhat(int code, String desc) {
			// Video errors stop the camera and post CONNECTION_BREAK with arg1 2 and the code in
			// arg2.
			if (code < 0) { //video error
				Log.e(TAG, "video error " + code);
				stopCurrentCamera("ConnectControl  tutkAVCallBackVideo");
				controlHandler.obtainMessage(25007,
						2, code).sendToTarget();
			}
		}
		@Override
		public void returnMsg(Message msg) {}
    };
    
    TUTKAVModelCallBack tutkAVCallBackAudio = new TUTKAVModelCallBack() {  //TUTKAVModelCallBack 接口回调
		@Override
		public void returnMsg(Message msg) {
			// Audio arrives as 925 with arg1 8 and the codec in arg2, and the bytes are copied
			// before use. Codec 140 is used as PCM as is and 143 is converted by
			// AudioDataProcess.setG711DataArray. During recording the resulting PCM goes to
			// RecordData as 30000, and other codecs are ignored.
			if(msg.what == 925 && msg.arg1 == 8){
				if(msg.obj != null && ((byte[]) msg.obj).length > 0) {
					Log.sound(TAG, "tutkAVCallBackAudio audioData.length="+((byte[])msg.obj).length+" isInReplayMode="+ C.isInReplayMode+" codecID="+msg.arg2);
					byte[] audioData = new byte[((byte[])msg.obj).length];
					System.arraycopy(((byte[])msg.obj),0,audioData,0,((byte[])msg.obj).length);

						switch (msg.arg2) {
							case 140:
                                AudioDataProcess.instance().setAudioPCMDataArray(audioData);
                                if (isRecording){
									Log.sound(TAG, "tutkAVCallBackAudio 发音频数据 PCM");
                                    Message.obtain(RecordData.instance().handler, 30000, audioData).sendToTarget();
                                }
								break;

							case 143:
								byte[]PCMData = AudioDataProcess.instance().setG711DataArray(audioData);
								if (isRecording){
									Log.sound(TAG, "tutkAVCallBackAudio 发音频数据 G726");
                                    Message.obtain(RecordData.instance().handler, 30000, PCMData).sendToTarget();
                                }
								break;

						}

				}
			}
		}
		@Override
		public void returnMsgWhat(int code, String desc) {
			// Audio errors stop the camera and post CONNECTION_BREAK with arg1 1 and the code in
			// arg2.
			if (code < 0) { //audio error
				Log.e(TAG, "audio error " + code);
				stopCurrentCamera("ConnectControl  tutkAVCallBackAudio");
				controlHandler.obtainMessage(25007,
						1, code).sendToTarget();
			}
		}
    	@Override
		public void returnMsg(Message msg, int timeStampInSecond, int flag) {}
    };

	// ****************控制类返回消息处理********************************
	int tempMediaType = -1;
	/**
	 * Requested values held between a set command and its confirmation in controlHandler; a second
	 * request before the reply overwrites them.
	 */
	int	tempNetworkLightStatus = 2;
	boolean tempOSDStatus = false;
	boolean tempIsMediaEnable;
	boolean tempLog2SDOn = false;
	boolean tempLog2UDOn = false;

	static {
		// The three native libraries are loaded when the class is initialised; each load failure
		// is logged and swallowed, so class loading continues.
		try {
			System.loadLibrary("IOTCAPIs");
			Log.i(TAG, "loadLibrary(IOTCAPIs) success");
		} catch (UnsatisfiedLinkError ule) {
			Log.e("loadLibrary(IOTCAPIs)", ule.getMessage() + "");
		}
		try {
			System.loadLibrary("AVAPIs");
			Log.i(TAG, "loadLibrary(AVAPIs) success");
		} catch (UnsatisfiedLinkError ule) {
			Log.e("loadLibrary(AVAPIs)", ule.getMessage() + "");
		}
		try{
			System.loadLibrary("CHL");
			Log.i(TAG, "loadLibrary(CHL) success");
		}catch(UnsatisfiedLinkError ule) {
			Log.e("loadLibrary(CHL)", ule.getMessage() + "");
		}
	}
	/**
	 * isStartLoop keeps VideoThread running; isHasFirstIFrame holds back dispatchVideoInfo until a
	 * keyframe arrives and is reset only by clearLastFrame.
	 */
	private boolean isStartLoop = false;
	private boolean isHasFirstIFrame = false;
	/**
	 * Checks whether an admitted frame breaks the sequence. Live keyframes need a higher frame
	 * number than the last accepted frame. Live delta frames must be 1 to 6 ahead, e.g. last 100
	 * accepts 101–106 and drops 107, and must keep the resolution. In replay the frame number
	 * checks are skipped.
	 */
	private boolean isNeedDrop(FrameHeadInfo frameHeadInfo) {
		if (null == lastIFrameHeadInfo) {//没有收到第一个I帧

			// Until the first keyframe every frame is dropped, and that keyframe becomes the
			// reference for both fields.
			if (frameHeadInfo == null || frameHeadInfo.getFlags() != 1) {
				Log.e(TAG, "didn't receive first I frame drop->");
				return true;
			}
			lastFrameHeadInfo = frameHeadInfo;
			lastIFrameHeadInfo = frameHeadInfo;
			Log.e(TAG, "receive first I frame");
			return false;
		}
		if (frameHeadInfo.getFlags() == 1) {//收到I帧
			if (!C.isInReplayMode && frameHeadInfo.getFrame_num() - lastFrameHeadInfo.getFrame_num() <= 0) {
				Log.e(TAG, "repeat Frame_num drop current->" + frameHeadInfo.getFrame_num() + " last->" + lastFrameHeadInfo.getFrame_num());
				return true;
			}
			lastIFrameHeadInfo = frameHeadInfo;
			lastFrameHeadInfo = frameHeadInfo;
			return false;
		} else {
			if (!C.isInReplayMode && frameHeadInfo.getFrame_num() - lastFrameHeadInfo.getFrame_num() <= 0) {
				Log.e(TAG, "P frame repeat Frame_num drop current->" + frameHeadInfo.getFrame_num() + " last->" + lastFrameHeadInfo.getFrame_num());
				return true;
			}
			if (!C.isInReplayMode && frameHeadInfo.getFrame_num() - lastFrameHeadInfo.getFrame_num() > 6) {
				Log.e(TAG, "P frame Frame_num drop 间隔大于6 current->" + frameHeadInfo.getFrame_num() + " last->" + lastFrameHeadInfo.getFrame_num());
				return true;
			}
			if (lastFrameHeadInfo.getResolution() != frameHeadInfo.getResolution()) {
				Log.e(TAG, "dispatchVideoInfo Resolution didn't match->" + frameHeadInfo.toString() + " lastIFrameHeadInfo->" + lastIFrameHeadInfo.toString());
				return true;
			}
			if (frameHeadInfo.getFlags() - lastIFrameHeadInfo.getFlags() > frameHeadInfo.getFPS() * 2) {
				Log.e(TAG, "dispatchVideoInfo I frameNum ->" + frameHeadInfo.toString() + " lastIFrameHeadInfo->" + lastIFrameHeadInfo.toString());
				return true;
			}
			// Only accepted frames move the reference, so a dropped frame does not change the
			// frame number expected next.
			lastFrameHeadInfo = frameHeadInfo;
		}
		return false;
	}

	/**
	 * Sends one frame to the UI as 50001: flags in arg1, an fps in arg2, the bytes in obj, and the
	 * time plus header in the Bundle. Replay accepts frames whose token is playbackToken or 0,
	 * while live skips frames whose token equals a non-zero playbackToken. Both wait for a first
	 * keyframe and then apply isNeedDrop.
	 */
	private boolean dispatchVideoInfo(VideoInfoModel videoInfoModel) {
		boolean isSlowIFrame = false;
		if (mUIHandler != null) {
			FrameHeadInfo frameHeadInfo = videoInfoModel.getFrameHeadInfo();
			if (C.isInReplayMode) {
				if (frameHeadInfo.getFrame_token() != playbackToken && frameHeadInfo.getFrame_token() != 0) {
					Log.e(TAG, "token->" + playbackToken + " 非回放视频" + frameHeadInfo.toString());
				} else {//播放視頻
					if (!isHasFirstIFrame) {
						if (videoInfoModel.isIFrame()) {
							isHasFirstIFrame = true;
						} else {
							// 没收到第一个I帧
							return false;
						}
					}
					if (isNeedDrop(frameHeadInfo)) {
						return false;
					}
					Message msg = mUIHandler.obtainMessage();
					msg.what = 50001;
					msg.arg1 = frameHeadInfo.getFlags();
					// Replay reports the stored frame rate, while live reports the header's fps,
					// which VideoThread may have forced to 40.
					msg.arg2 = getFrameRate();
					msg.obj = videoInfoModel.getVideoData();
					Bundle bundle = new Bundle();
					bundle.putInt("time", frameHeadInfo.getTimestamp());
					bundle.putSerializable("FrameHeadInfo", frameHeadInfo);
					msg.setData(bundle);
					mUIHandler.sendMessage(msg);
					long now = System.currentTimeMillis();
					if (lastDispatchTime - now >= 100) {
						Log.e(TAG, "回放 分发间隔时间->" + (now - lastDispatchTime));
					}
					lastDispatchTime = now;
				}
			} else {
				// True for a keyframe whose stored timestamp is at least 2000 ms ahead of the
				// current clock. It is returned unless isNeedDrop rejects the frame, and
				// VideoThread then resets dispatchCount.
				isSlowIFrame = (videoInfoModel.isIFrame() && (videoInfoModel.getVideoDataTimestamp() - System.currentTimeMillis()) >= 2000);
				if (playbackToken != 0 && frameHeadInfo.getFrame_token() == playbackToken) {//非直播视频
					Log.e(TAG, "非直播视频" + frameHeadInfo.toString());
				} else {
					if (!isHasFirstIFrame) {
						//判断是不是第一个I帧
						if (videoInfoModel.isIFrame()) {
							Log.e(TAG, "收到第一个I帧");
							isHasFirstIFrame = true;
						} else {
							Log.e(TAG, "没有收到第一个I帧");
							Log.e(TAG, "data->" + frameHeadInfo.getFlags() + " num->" + (frameHeadInfo.getFrame_num()));
							// 没收到第一个I帧
							return isSlowIFrame;
						}
					}
					if (isNeedDrop(frameHeadInfo)) {
						return false;
					}
					currentTime = System.currentTimeMillis();
					if (lastDispatchTime - currentTime >= 100) {
						Log.e(TAG, "直播 分发间隔时间->" + (currentTime - lastDispatchTime));
					}
					lastDispatchTime = currentTime;
					Message msg = mUIHandler.obtainMessage();
					msg.what = 50001;
					msg.arg1 = frameHeadInfo.getFlags();
					msg.arg2 = videoInfoModel.getFrameHeadInfo().getFPS();
					msg.obj = videoInfoModel.getVideoData();
					Bundle bundle = new Bundle();
					bundle.putInt("time", frameHeadInfo.getTimestamp());
					bundle.putSerializable("FrameHeadInfo", frameHeadInfo);
					msg.setData(bundle);
					mUIHandler.sendMessage(msg);
				}
			}
		} else {
			Log.e(TAG, "mUIHandler==null");
		}

		return isSlowIFrame;
	}

	//定义视频线程
	private class VideoThread extends Thread {

		/**
		 * Paces queued frames to the UI by polling one frame per pass, waiting 10 ms when the
		 * queue is empty. After a dispatched frame it waits 1000 / getFrameRate() - 5 ms, e.g. 45
		 * ms at 20 fps.
		 */
		@Override
		public void run() {

			while (isStartLoop) {
				int i = 1000 / getFrameRate() - 5;
				try {
					VideoInfoModel videoInfoModel = videoInfoModelCache.poll();
					if (videoInfoModel == null) {
						Thread.sleep(10);
						continue;
					}
					// Live mode with 5 or more frames queued: above getFrameRate()*2 + 5 (45 at 20
					// fps), frames are discarded up to the next keyframe, which is dispatched at
					// once, and nothing is dispatched if the queue empties first. Between 5 and
					// that limit the wait drops to 10 ms to drain the backlog.
					if (!C.isInReplayMode && videoInfoModelCache.size()>= 5) {
						if (videoInfoModelCache.size() > getFrameRate() * 2 + 5) {
							// 缓存过多时连续丢帧，直到取到I帧
							boolean isSeek = false;
							while (!isSeek) {
								videoInfoModel = videoInfoModelCache.poll();
								if (videoInfoModel != null) {
									Log.e(TAG, "buffer缓存帧数大于fps*2 丢帧完成->" + getNickName());
									isSeek = videoInfoModel.isIFrame();
								}else {
									isSeek = true;
								}
							}
							if (videoInfoModel != null) {
								videoInfoModel.getFrameHeadInfo().setFps(40);
								dispatchVideoInfo(videoInfoModel);
							}
							continue;
                        } else {
                            dispatchCount = 0;
                            //不丢帧
                            i = 10;
                        }
                    }
					dispatchCount++;
					// For the first getFrameRate()*6 frames after a reset, e.g. 120 at 20 fps, the
					// header fps is forced to 40 before dispatch.
					if (dispatchCount <= getFrameRate() * 6) {
						videoInfoModel.getFrameHeadInfo().setFps(40);
					}
					if (dispatchVideoInfo(videoInfoModel)) {
						dispatchCount = 0;
					}
					Thread.sleep(i);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Log.e(TAG, e.getLocalizedMessage());

					// An interrupted sleep stops the camera, but the loop itself continues while
					// isStartLoop stays true.
					stopCurrentCamera("VideoThread "+e.getMessage());
				}
			}
			Log.e(TAG, "停止");
			// On exit the queue is cleared, so a restarted thread does not pick up stale frames.
			resetDataQueue();
			super.run();
		}

		/**
		 * Empties the shared queue, or creates it if absent; called both from the thread and from
		 * checkLoopThread on the caller's thread.
		 */
		public void resetDataQueue() {
			if (videoInfoModelCache != null) {
				videoInfoModelCache.clear();
			} else {
				videoInfoModelCache = new ConcurrentLinkedQueue<>();
			}
			Log.e(TAG, "resetDataQueue 初始化数据-》");
		}


	}

	/**
	 * Starts a VideoThread on first use. If the previous one has ended, its queue is cleared and a
	 * new thread is started through one recursive call; a running thread is left alone.
	 */
	private void checkLoopThread(){
			 if (videoThread == null){
                 videoThread = new VideoThread();
                 isStartLoop = true;
                 videoThread.resetDataQueue();
                 videoThread.start();
             }else if (videoThread.getState() == Thread.State.TERMINATED){
				videoThread.resetDataQueue();
				videoThread = null;
                 checkLoopThread();
             }
         }

	 /**
	  * Clears isStartLoop so the current thread leaves its loop at the next check, and drops the
	  * reference so that the next frame through checkLoopThread starts a new thread.
	  */
	 private void stopLoopThread(){
		Log.e(TAG, "stopLoopThread 停止视频数据轮询线程");
		if (videoThread != null){
			isStartLoop = false;
			videoThread = null;
		}
	}

	/**
	 * Forgets the reference frames and the first-keyframe flag, so both dispatchVideoInfo and
	 * isNeedDrop wait for a fresh keyframe.
	 */
	public void clearLastFrame() {
		lastFrameHeadInfo = null;
		lastIFrameHeadInfo = null;
         isHasFirstIFrame = false;
	}

}
