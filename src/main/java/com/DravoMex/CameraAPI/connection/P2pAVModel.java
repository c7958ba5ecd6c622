/*
 * Keeps one P2P client connection per device uid in a static map, behind a lazily created
 * singleton. createTUTKAV initialises the P2P library and connects a new client on a background
 * thread. Only on success is the client added to the map; the outcome is always reported to the
 * control callback. sendData, the speak methods, isReady and setCallBack look up the client by uid
 * and delegate to it. stop and stopAll remove clients and can reset the initialisation flags and
 * drop the singleton; the next instance() call then starts with a fresh, empty map.
 */
package com.DravoMex.CameraAPI.connection;

import android.os.Message;

import com.DravoMex.CameraAPI.protocol.CommandInfo;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.p2p.pppp_api.PPCS_APIs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class P2pAVModel {
	public static final int MAX_AV_CLIENT_NUM = 10;
	private static final String TAG = "P2pAVModel " ;
	private static P2pAVModel tutkAVModel = null;
	/**
	 * Static map, null until instance() first runs the constructor; the static methods stopAll and
	 * setCallBack read it directly.
	 */
	private static HashMap<String, P2pAVClient> tutkCollection = null;// 保存的是avClient实例对象
	public static String initString = "EDHNFGBILOIFGPJEFOHDFNFPGIMAGDMLGLEFAKCFBPINKALGCHANCGOCGGLHJMKJABMHLHCLOF";
	private static boolean isInitialised = false;
	private static int iOTC_Initialize_reulst;
	
	private static int initResult = -1;

	/**
	 * 构造方法
	 */
	private P2pAVModel() {
		// Each construction replaces the map, so after the singleton is dropped, clients still
		// held in the old map can no longer be found by uid.
		tutkCollection = new HashMap<String, P2pAVClient>();
	}

	/**
	 * 
	 * @Title: instance
	 * @Description: 获取当前实例
	 * @return P2pAVModel 返回类型
	 */
	public static P2pAVModel instance() {
		if (tutkAVModel == null) {
			tutkAVModel = new P2pAVModel();
		}
		return tutkAVModel;
	}

	public int getiOTC_Initialize_reulst() {
		// Calls the library initialise on every call and counts -2 as success (returned as 0), as
		// createTUTKAV also does. Unlike createTUTKAV, it does not set isInitialised.
		initResult = PPCS_APIs.PPCS_Initialize(initString.getBytes());
		if (initResult == -2) {
			initResult = 0;
		}
		return initResult;
	}

	/**
	 * 
	 * @Title: deInitializeP2p
	 * @Description: Resets the initialisation state
	 * @return int 返回类型
	 */
	private static int deInitializeP2p() {
		// Makes no library call; it only clears the singleton and the flags, and result stays -1,
		// so both paths return -1.
		int result = -1;
		Log.d(TAG, "createTUTKAV deInitializeIOTC  isInitialised=" + isInitialised);
		tutkAVModel = null;
		if (isInitialised) {
			Log.d(TAG, "createTUTKAV avDeInitialize =" + result);
			Log.e(TAG, "createTUTKAV avDeInitialize error=" + result);
			isInitialised = false;
			initResult = -1;
			return -1;
		}
		initResult = -1;
		return result;
	}

	/**
	 * 
	 * @Title: createTUTKAV
	 * @Description: 创建一个tutkavClient实例，连接结果通过callbackControl返回
	 * @return boolean false if a connection for uid already exists
	 *
	 */
	public boolean createTUTKAV(final String uid, final String username, final String pwd, boolean isVarInterval,
			final TUTKAVModelCallBack callbackControl, final TUTKAVModelCallBack callbackTalkByteStream,
			final TUTKAVModelCallBack callbackParcingBytes, final String deviceMac) {
		Log.w(TAG, "createTUTKAV uid:" + uid);
		Log.w(TAG, "createP2PAV version:" + getTUTKVer());
		// Clients enter the map only after their background init succeeds, so this check sees only
		// finished connections.
		if (tutkCollection.get(uid) != null) {
			Log.i(TAG, "createTUTKAV connection exist");
			return false;
		}
		int initialize = PPCS_APIs.PPCS_Initialize(initString.getBytes());
		// The flag treats -2 as success, while initResult keeps the raw code.
		if (initialize >= 0 || initialize == -2) {
			isInitialised = true;
		}
		initResult = initialize;
		Log.i(TAG, "instance initialize(10) ===>" + initialize);
			final P2pAVClient tutkClient = new P2pAVClient(callbackControl, callbackTalkByteStream, callbackParcingBytes);

			Thread iotc_connect = new Thread(new Runnable() {
				@Override
				public void run() {
					Message times = new Message();
					// Runs on the worker thread, so callbackControl is invoked from this thread,
					// not the caller's.
					int stat = tutkClient.init(uid, username, pwd, isVarInterval);

					Log.i(TAG, "createTUTKAV init stat=" + stat);
					if (stat >= 0) {
						// 921 means connected (arg1 is the init status, obj the device MAC); 922
						// means failure, with the status in arg1 and no MAC.
						times.what = 921;
						times.arg1 = stat;
						times.obj = deviceMac;
						tutkCollection.put(uid, tutkClient);
					}
					else {
						times.what = 922;
						times.arg1 = stat;
					}
					callbackControl.returnMsg(times);
				}
			});
			iotc_connect.setName("createTUTKAV createTUTK thread");
			iotc_connect.start();
		return true;
	}

	/**
	 * 
	 * @Title: sendData
	 * @param @param cmd
	 * @param @return
	 * @return boolean  返回类型
	 */
	public boolean sendData(CommandInfo cmd) {
		if (cmd == null) {
			Log.d("P2pAVModel sendData", "cmd is null");
			return false;
		}
		if (CommonMethod.isStrNotNull(cmd.getP2pID())) {
			P2pAVClient tutkavClient = tutkCollection.get(cmd.getP2pID());
			if (tutkavClient != null) {
				// The client's index is written into the command before sending, so callers need
				// not set it.
				cmd.setAvIndex(tutkavClient.getClientIndex());
			} else {
				Log.d("P2pAVModel sendData", "tutkavClient is null");
				return false;
			}
			return tutkavClient.sendData(cmd); // send control cmd to device
		} else {
			Log.d("P2pAVModel sendData", "cmd.getP2pID() is not str");
			return false;
		}
	}

	/**
	 * 
	 * @Title: sendSpeakData
	 * @Description: 发送对讲数据
	 * @param @param uid
	 * @param @param pcmDataBuffer
	 * @param @return
	 * @return boolean  返回类型
	 */
	public boolean sendSpeakData(final String uid, byte[] pcmDataBuffer) {
		Log.d(TAG, "sendSpeakData");
		final P2pAVClient tutkavClient = tutkCollection.get(uid);
		if (tutkavClient != null) {
			// The speak channel index is set by startSpeak's worker and reset to -1 by stopSpeak.
			return tutkavClient
					.sendSpeakData(tutkavClient.getSpeakChannelIndex(), pcmDataBuffer);
		} else {
			return false;
		}
	}

	public boolean isReady(String uid) {
		P2pAVClient conn = tutkCollection.get(uid); 
		if (conn != null) {
			if(conn.prepareRecieve()) {
				Log.d(TAG, "prepareRecieve: success!");
				return true;
			}
		} else {
			Log.d(TAG, "prepareRecieve: connInfo == null");
		}
		return false;
	}

	/**
	 * The client is removed even when its stop fails. When the stop failed or the uid was not
	 * found and no clients remain, P2P state is reset and the singleton is dropped.
	 */
	public boolean stop(String uid) {
		boolean flag = false;
		P2pAVClient conn = tutkCollection.get(uid);
		if (conn != null) {
			flag = conn.stop();
			if (flag) {
				tutkCollection.remove(uid);
				Log.d(TAG, "stop  tutkCollection.remove(uid)");
				return true;
			} else {				
				Log.d(TAG, "stop  avClient.stop(sid, avIndex) is return false");
				tutkCollection.remove(uid);
			}
		} else {
			Log.e(TAG, "stop, cannot find instance in collection");
		}
		if (tutkCollection.isEmpty()) {
			deInitializeP2p();
			tutkAVModel = null;
		}
		return flag;
	}

	/**
	 * 
	 * 
	 * @param deInitializeIOTC  whether to also reset the P2P initialisation state
	 * @return true if every client stopped
	 */
	public static boolean stopAll(boolean deInitializeIOTC) {
		boolean flag = true;
		if (tutkCollection == null)
			return true;
		// Keys are collected for removal after the loop, because removing from the map while
		// iterating its key set would throw ConcurrentModificationException.
		Iterator<String> ite = tutkCollection.keySet().iterator();
		Log.d(TAG, " avClient.stop tutkCollection.keySet()=" + tutkCollection.keySet().size());
		ArrayList<String> keys = new ArrayList<>();
		while (ite.hasNext()) {
			String uid = ite.next();
			Log.w(TAG, " stopAll process uid=" + uid);
			if (tutkCollection.get(uid) != null && tutkCollection.get(uid).stop()) {
				Log.d(TAG, " avClient.stop sid=" + tutkCollection.get(uid).getSid());
				keys.add(uid);
			} else {
				Log.w(TAG, " stopAll process failed!  uid=" + uid);
				flag = false;
			}
		}
		if (flag) {
			tutkCollection.clear();
		} else {
			for (String uid : keys) {
				tutkCollection.remove(uid);
			}			
		}
		if (deInitializeIOTC) {
			Log.d(TAG, " deInitializeIOTC start");
			// The reset runs even when some clients failed to stop and remain in the map.
			deInitializeP2p();
			Log.d(TAG, " deInitializeIOTC end");
			tutkAVModel = null;
		}
		return flag;
	}

	/**
	 * 
	 * @Title: startSpeak
	 * @param uid
	 * @param speekCallBack
	 * @return : always false, the result is reported through speekCallBack
	 */
	public boolean startSpeak(final String uid, final TUTKAVModelCallBack speekCallBack) {
		Log.d(TAG, "startSpeek ==start==");
		final P2pAVClient tutkavClient = tutkCollection.get(uid);
		if (tutkavClient != null) {
			Log.i(TAG, "start Speak");
			new Thread(new Runnable() {
				public void run() {
					// Runs off the caller's thread. The callback gets 930 with the device MAC when
					// a channel index of 0 or more is returned, and 929 otherwise.
					int index = tutkavClient.startSpeak();
					Log.e(TAG, "startSpeak result==" + index);
					if (index >= 0) {
						tutkavClient.setSpeakChannelIndex(index);
						speekCallBack.returnMsgWhat(930, tutkavClient.getDeviceMac());
					} else {
						speekCallBack.returnMsgWhat(929, tutkavClient.getDeviceMac());
					}
				}
			}, "start speak server").start();
		} else {
			Log.d(TAG, "startSpeak ==connInfo is null==");
		}
		Log.d(TAG, "startSpeak ==end==");
		return false;
	}

	/**
	 * 
	 * @Title: stopSpeak
	 * @param uid
	 * @return : always false
	 */
	public boolean stopSpeak(final String uid) {
		Log.d(TAG, "stopSpeak ==start");
		final P2pAVClient tutkavClient = tutkCollection.get(uid);
		if (tutkavClient != null) {
			Log.i(TAG, "stopSpeak");
			new Thread(new Runnable() {
				public void run() {
					int talkIndex = tutkavClient.getSpeakChannelIndex();
					// Index 0 is handled like no open channel and goes through exitSpeak, the same
					// as -1.
					if (talkIndex > 0) {
						tutkavClient.stopSpeak(talkIndex);
					} else {
						tutkavClient.exitSpeak();
					}
					tutkavClient.setSpeakChannelIndex(-1);
				}
			}, "stop speak server").start();
		} else {
			Log.d(TAG, "stopSpeak ==connInfo is null==");
		}
		Log.d(TAG, "stopSpeak ==end==");
		return false;
	}

	/**
	 * 
	 * @param uid
	 * @param mHandler
	 * @param speekCallBack
	 * @param audioPlayback
	 */
	public static void setCallBack(String uid, TUTKAVModelCallBack mHandler, TUTKAVModelCallBack speekCallBack,
			TUTKAVModelCallBack audioPlayback) {
		try {
			// An unknown uid or a map not yet created raises an exception that is caught and only
			// printed.
			tutkCollection.get(uid).setCallBack(mHandler, speekCallBack, audioPlayback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @Title: getTUTKVer
	 * @Description: P2P API version as dotted string
	 * @return String  返回类型
	 */
	private String getTUTKVer() {
		String version = "";
		// Each of the 4 bytes is appended after a dot as a signed value, so any byte above 127
		// prints negative; e.g. bytes 3,5,0,1 give ".3.5.0.1".
		byte[] bytes = ByteOperator.intTobyteArrayH(PPCS_APIs.PPCS_GetAPIVersion());
		if (bytes != null) {
			for (byte b : bytes) {
				version += "." + b;
			}
		} else
			version = "";
		// replaceFirst takes a regex, and "." matches any character, so this strips the first
		// character, which is the leading dot; an empty string stays empty.
		version = version.replaceFirst(".", "");
		return version;
	}

}
