/*
 * Manages one PPCS peer-to-peer session to a camera. init connects and starts a SendThread that
 * drains the command queue onto channel 0. prepareRecieve starts reader threads for the control,
 * video and audio channels, which pass each received chunk to their callbacks as a Message. stop
 * tears all of this down and closes the session. The threads share sessionId and the looping
 * flags, and each loop exits once sessionId goes negative, its flag clears, or its thread field no
 * longer points at it, so the expected order is init, prepareRecieve, sendData or sendSpeakData,
 * then stop.
 */
package com.DravoMex.CameraAPI.connection;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.DravoMex.CameraAPI.media.SpeakDataProcess;
import com.DravoMex.CameraAPI.protocol.CommandInfo;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.C;
import com.DravoMex.utils.Log;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 基于PPCS的P2P音视频客户端
 * 负责命令发送，以及控制、视频、音频数据的接收
 */
public class P2pAVClient extends TutkConnInfo {
	public static final int TUTK_AV_CREAT_FAILED_20011 = -20011;
	protected int ERROR_NUM;
	private String TAG = "P2pAVClient "; //类名
	/**
	 * Filled by sendData from caller threads and drained by SendThread; the queue type makes add
	 * and poll thread-safe, while polling and emergency clearing also synchronize on this object.
	 */
	private final Queue<CommandInfo> commands = new LinkedBlockingQueue<CommandInfo>(); //命令队列
	/**
	 * Readers loop only while their flag is true; stopReceiveDataThreads clears these flags and
	 * prepareRecieve sets them again.
	 */
	volatile boolean isControlThreadLooping = true; //控制线程是否执行，不执行就停
	volatile boolean isVideoThreadLooping = true; //视频线程是否执行，不执行就停
	volatile boolean isAudioThreadLooping = true; //音频线程是否执行，不执行就停

	/**
	 * Each reader also checks that its field still points at itself, so nulling a field retires
	 * that thread even if a later prepareRecieve sets the flags back to true.
	 */
	private volatile Thread controlThread; //控制线程
	private volatile Thread videoThread; //视频线程
	private volatile Thread audioThread; //音频线程
	private Thread sendThread; //发送线程
	private boolean isVarInterval=false;

	private int sessionId = -1; //P2P会话句柄，同时作为avChannelID
	/**
	 * 指令相关字段
	 */
	private byte CH_CMD = 0; //指令通道0
	/**
	 * 视频通道
	 */
	private byte CH_VIDEO_DATA = 1;//视频通道
	/**
	 * 音频通道
	 */
	private byte CH_AUDIO_DATA = 2; //音频通道
	/**
	 * 音频上传通道
	 */
	private byte CH_SPEAK_DATA = 3; //音频上传通道

	/**
	 * Used only to log how long each command write took.
	 */
	private long lastTime = 0; //上次发送时间
	/**
	 * Set true by init and startSpeak, false by exitSpeak and stopSpeak, and recomputed from
	 * sessionId on every sendSpeakData call.
	 */
	private boolean isServeRunning=false;  //服务是否已经正常启动
	
	/**
	 * Speak frame counter advanced once per non-empty sendSpeakData call that passes the buffer
	 * check; as a short it wraps from 32767 to -32768.
	 */
	short framNum = 0;
	/**
	 * SendThread checks this at the top of each pass; stop sets it, and init clears it before
	 * starting a new sender.
	 */
	private boolean isSendStop = false; //发送线程停止标志
	/**
	 * Header of the latest audio frame, replaced for every frame read by AudioThread.
	 */
	private FrameHeadInfo audioframeHeadInfo;
	/**
	 * Reader threads copy their callback when they are constructed, so setCallBack only reaches
	 * threads created afterwards; SendThread reads callbackControl directly each time.
	 */
	private TUTKAVModelCallBack callbackControl;
	private TUTKAVModelCallBack callbackVideo;
	private TUTKAVModelCallBack callbackAudio;
	
	/**
	 * Only stores the callbacks; no connection exists until init runs.
	 */
	protected P2pAVClient(TUTKAVModelCallBack callbackControl, TUTKAVModelCallBack callbackVideo, TUTKAVModelCallBack callbackAudio){
		super.setDeviceMac(getDeviceMac());
		this.callbackControl = callbackControl; //控制回调
		this.callbackVideo = callbackVideo; //视频回调
		this.callbackAudio = callbackAudio; //音频回调
	}

	
	
	/**
	 * 初始化
	 * @param uid 设备的UDID
	 * @param userName AvClient用户名
	 * @param pwd AvClient密码
	 * @param isVarInterval 是否为可变I帧间隔
	 * @return session 结果
	 */
	protected int init(String uid, String userName, String pwd, boolean isVarInterval){
		// On failure callbackControl gets what 526 with the negative sid. On success it gets 524,
		// then 927 with the connection mode as a byte, and a fresh SendThread is started.
		// Exceptions are logged and the current sessionId is returned, so a negative result means
		// no usable session.
		Log.w(TAG, "createTUTKAV init start userName：" + userName+" ,pwd:***"+" ,isVarInterval:" + isVarInterval);
		
		this.isVarInterval=isVarInterval;
		try {
			this.setUsername(userName); //AvClient用户名
			this.setPwd(pwd); //AvClient密码
			this.setP2pId(uid); //UDID
			int ret = -1; //默认-1
			Log.e(TAG, "start init(final String uid, 开始时间" + System.currentTimeMillis());
			// A session already held is reused rather than reconnected; a negative PPCS_Connect
			// result is kept in sessionId as the error.
			if(sessionId < 0) {
				ret = PPCS_APIs.PPCS_Connect(uid, (byte)0x7e, 0); //建立P2P连接
				sessionId = ret;
			}
			Log.e(TAG, "end init(final String uid, " + System.currentTimeMillis()+ "ret->" + ret);
			setSid(ret); //委托给setSid赋值
			if(getSid()<0){
				Log.i(TAG, "createTUTKAV get session error " + getSid());
				if (null != callbackControl) {
					Message messageConnect = new Message();
					messageConnect.what = 526;
					messageConnect.arg1 = (getSid());
					callbackControl.returnMsg(messageConnect);
				}
				Log.e(TAG, "createTUTKAV PPCS_APIs " + ret);
				// exitAllSessions inside stop closes only when sessionId >= 0, so a failed connect
				// leaves nothing to close.
				stop();
				return getSid();
			}
			else{
				Log.i(TAG, "createTUTKAV createTUTKAV get session " + getSid());
				if (null != callbackControl) {
					Message messageConnect = new Message();
					messageConnect.what = 524;
					messageConnect.arg1 = (getSid());
					callbackControl.returnMsg(messageConnect);
				}

				
				// PPCS_Check fills Sinfo; only its mode is forwarded, and a failed check is just
				// logged without aborting init.
				st_PPCS_Session Sinfo=new st_PPCS_Session();
				ret=PPCS_APIs.PPCS_Check(getSid(), Sinfo);
				if(ret>=0){
					int iKB;
					iKB=Sinfo.getMode();
					Log.i(TAG, "createTUTKAV connect model " +iKB );
					Log.e(TAG, "createTUTKAV connect st_PPCS_Session " + Sinfo.toString() );
					if (null != callbackControl) {
						Message messageConnect = new Message();
						messageConnect.what = 927;
						messageConnect.obj = (byte)(iKB);
						callbackControl.returnMsg(messageConnect);
					}
				}
				else{
					Log.e(TAG, "createTUTKAV connect st_PPCS_Session 获取失败");
				}
				
				Log.d(TAG, "fx avChannelID=" + sessionId);
				// The same handle serves as avChannelID and client index; prepareRecieve passes it
				// on through getClientIndex.
				this.setAvChannelID(sessionId);
				if (this.sessionId < 0){
					Log.e(TAG, "init get channel error "+ sessionId+" sessionId->" + this.getErrorMessage(sessionId));
					this.stop();
				}
				else{
					// Commands queued before this connection are dropped so the new sender does
					// not replay them.
					if(commands!=null){ //控制命令队列
						commands.clear();
					}
					isServeRunning=true; //服务通道是否已经开启
					this.setClientIndex(sessionId);
					// One new sender per successful init; isSendStop must be false before start or
					// the loop would exit on its first check.
					sendThread = new SendThread("SendThread_"+this.getP2pId());
					isSendStop=false; //清除发送线程停止标志
					sendThread.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "init error: " + e.getMessage());
		}
		return sessionId; //成功返回session的值
	}
	
	
	/**
	 * 开启取数据线程
	 * @return
	 */
	protected boolean prepareRecieve(){
		// Threads are created only when their fields are null, which is on the first call or after
		// stopReceiveDataThreads. Calling twice without stopping makes start() throw
		// IllegalThreadStateException, which the try blocks below only print.
		if(controlThread==null){ //控制线程为空，就赋值
			controlThread = new ControlThread(getClientIndex(), callbackControl);
			controlThread.setName("ControlThread_"+getP2pId()); //控制线程命名，方便查看，值为ControlThread_ + UDID
		}
		if(videoThread == null){ //视频线程为空，就赋值
			videoThread = new VideoThread(getClientIndex(), callbackVideo);
			videoThread.setName("VideoThread_"+getP2pId()); //视频线程命名，方便查看，值为VideoThread_ + UDID
		}
		if(audioThread==null){ //音频线程为空，就赋值
			audioThread = new AudioThread(getClientIndex(), callbackAudio);
			audioThread.setName("AudioThread_"+getP2pId()); //音频线程命名，方便查看，值为AudioThread_ + UDID
		}
		
		/**
		 * 开启线程
		 */
		isControlThreadLooping=true; //开始执行控制线程
		// Flags are set before start() so a new thread does not see a stale false and exit at
		// once.
		isVideoThreadLooping=true; //开始执行视频线程
		isAudioThreadLooping=true; //开始执行音频线程
		try {
			if(controlThread != null)
				controlThread.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if(videoThread!=null){
				videoThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if(audioThread!=null){
				audioThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 停止接收数据的线程
	 * @return
	 */
	protected boolean stopReceiveDataThreads() {
		// Only signals: each flag is cleared and each field dropped, with no join or interrupt, so
		// a thread blocked in PPCS_Read ends only after that read returns and it rechecks its loop
		// condition.
		try {
			if (videoThread != null) {
				isVideoThreadLooping = false;
				videoThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (audioThread != null) {
				isAudioThreadLooping = false;
				audioThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (controlThread != null) {
				isControlThreadLooping = false;
				controlThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}


	/**
	 * 停止AvClient方法
	 * @return
	 */
	protected boolean stop(){
		// Order: empty the queue, stop upload, retire the readers and the sender, then close the
		// session. Closing last also sets sessionId to -1, which every loop checks as a further
		// exit condition. Returns false only when an exception escapes.
		try {
			Log.i(TAG,"stop sid="+getSid()+" getAvChannelID="+ this.getAvChannelID());
			this.removeAllcmd(); //清空命令列表
			SpeakDataProcess.stopSpeak(); //停止语音发送
			this.stopReceiveDataThreads(); //停止接收数据的线程
			if(sendThread!=null){
				isSendStop=true; //开启停止标志
				sendThread=null;  //置空发送数据对象
			}
			if(commands!=null){
				Log.d(TAG, "commands.size()==" + commands.size());
					commands.clear();
			}
			Log.d(TAG, "isServeRunning=" + isServeRunning);
				// stopSpeak only clears isServeRunning; the speak channel index is used just for
				// logging.
				if(isServeRunning==true) { //语音通道的停止处理
					this.stopSpeak(this.getSpeakChannelIndex()); //调用停止
					Log.d(TAG, "close avSpeakIndex ");
				}
			Log.d(TAG, "close stop ");

			exitAllSessions();   //退出所有会话
		} catch (Exception e) {
			Log.e(TAG + "stop", "err:" + e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * 退出所有会话
	 */
	private void exitAllSessions() {
		try {
			Log.e(TAG + "exitAllSessions", "exitAllSessions:");
			// Locks on the class, so closes are serialized across every P2pAVClient instance.
			// Resetting sessionId to -1 makes a repeated call do nothing and lets the next init
			// connect again.
			synchronized (P2pAVClient.class) {
				if (sessionId >= 0) {
					Log.e(TAG + "exitAllSessions", "PPCS_Connect_Break:");
					PPCS_APIs.PPCS_Connect_Break();
					PPCS_APIs.PPCS_Close(sessionId);
					sessionId = -1;
				}

				Log.d(TAG, "exit session " + sessionId);
			}//synchronized block end
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//删除所有命令队列中的数据
	private void removeAllcmd(){
		// Also called while the caller already holds the commands lock (sendData, SendThread);
		// Java monitors are reentrant, so that nesting does not block.
		if(commands!=null){
				Log.e(TAG + "removeAllcmd", "commands.size()==" + commands.size());
				commands.clear();
		}
	}

	/**
	 * 启动服务
	 */
	protected  int startSpeak(){
		// Opens nothing; it marks speaking active and returns the fixed upload channel 3.
		isServeRunning = true;
		return CH_SPEAK_DATA;
	}
	/**
	 * 退出对话，不是删除
	 */
	protected  void exitSpeak(){
		Log.speak(TAG + "exitSpeak", "exitSpeak start");
		// Marks speaking off and resets the speak channel index to -1.
		isServeRunning = false;
		this.setSpeakChannelIndex(-1);
	}

	/**
	 * 发送语音数据
	 */
	protected  boolean sendSpeakData(int avChannelIndex, byte[] data) {
		// Because the flag is recomputed from sessionId here, any open session allows sending
		// regardless of earlier startSpeak or stopSpeak calls.
		if(sessionId>=0)
			isServeRunning=true;
		else
			isServeRunning=false;
		
		if(isServeRunning==false){
			Log.e(TAG, "sendSpeakData server is not starting");
			return false;
		}
		// Null or empty data returns false without touching the session.
		if (data != null && data.length != 0) {
			/**
			 * 检查通道是否数据缓冲区满
			 */
			int[] out_WriteSize = new int[1];
			int nWriteRet;
			nWriteRet = PPCS_APIs.PPCS_Check_Buffer(sessionId, CH_SPEAK_DATA, out_WriteSize, null);
			if (nWriteRet < 0) {
				System.out.println("PPCS_Check_Buffer CH=" + CH_SPEAK_DATA + ", ret=" + nWriteRet);
				String pMsg = String.format("PPCS_Check_Buffer CH=%d, ret=%d [%s]\n", CH_SPEAK_DATA, nWriteRet, getErrorMessage(nWriteRet));
				Log.e(TAG, pMsg);
				return false;
			}
			// At 262144 or more reported in out_WriteSize the chunk is discarded, not retried, and
			// the caller gets false.
			if (out_WriteSize[0] >= 262144) { //判断发送缓冲区是否已满
				Log.d(TAG, "sendSpeakData buffer已满，抛弃数据");
				return false;
			}
			/**
			 * 发送语音数据
			 */
			FrameHeadInfo frameHeadInfo = new FrameHeadInfo(); //创建帧头对象
			frameHeadInfo.setFrame_len(data.length); //设置数据长度
			frameHeadInfo.setFrame_num(framNum++);
			frameHeadInfo.setTimestamp((int)(System.currentTimeMillis()/1000));

			int headInfoLen = frameHeadInfo.getBytes().length; //帧头长度
			Log.i(TAG, "sendSpeakData data.length==" + data.length);
			nWriteRet = PPCS_APIs.PPCS_Write(this.sessionId, CH_SPEAK_DATA, data, data.length); //发送数据
			Log.v(TAG, "sendSpeakData ret==" + nWriteRet +" frame num=" +frameHeadInfo.getFrame_num() +" ts="+ frameHeadInfo.getTimestamp()); //发送结果返回码，负数为失败
			if (nWriteRet < 0) { //发送失败
				Log.speak(TAG + "sendSpeakData", "sendSpeakData ret:" + nWriteRet);
				// Each known code is only logged; every negative result returns false.
				switch (nWriteRet) {
					case -20000:
						Log.speak(TAG + "sendSpeakData", "The AV channel ID is not valid or frame data is null");
						break;
					case -20003:
						Log.d(TAG + "sendSpeakData", "Insufficient memory for allocation");
						break;
					case -20010:
						Log.d(TAG + "sendSpeakData", "The IOTC session of this AV channel is not valid");
						break;
					case -20008:
						Log.d(TAG + "sendSpeakData", "An AV client does not pass authentication yet");
						break;
					case -20020:
						Log.d(TAG + "sendSpeakData", "An AV client uses this function to send frame data");
						break;
					case -20015:
						Log.d(TAG + "sendSpeakData", "The remote site already closes this IOTC session");
						break;
					case -20006:
						Log.d(TAG + "sendSpeakData", "The audio data and frame info to be sent exceeds AV_MAX_AUDIO_DATA_SIZE");
						break;
					case -20016:
						Log.d(TAG + "sendSpeakData", "The timeout expires because remote site has no response.");
						break;
					case -20023:
						Log.d(TAG + "sendSpeakData", "the AV module does not support Lite UID");
						break;
					default:
					{
						break;
					}


				}//switch (nWriteRet) end
				return false;
			} else {
				return true;
			}
		}//if block end
		else{
			return false;
		}
	}

	/**
	 * 停止语音上传
	 * @param avIndex
	 */
	protected  void stopSpeak(int avIndex){
		Log.speak(TAG + "stopSpeak", "avSpeakIndex=" + avIndex);
		isServeRunning=false;
	}

	/**
	 * 发送数据到对话中
	 * @param commandInfo 命令
	 * @return 是否插入成功
	 */
	protected boolean sendData(CommandInfo commandInfo) {
		// An emergency command empties the queue first, so it is the next one sent; others go out
		// in arrival order. Null input returns false, and a live session is not checked here.
		boolean bRet = false;
		try {
			if (commands != null && commandInfo != null) { // in the queue
				Log.d(TAG, "send, isEmergency=" + commandInfo.isEmergency());
				if(commandInfo.isEmergency()) {
					synchronized (commands) {
						this.removeAllcmd();
					}
					bRet = commands.add(commandInfo);
				}
				else {
					bRet = commands.add(commandInfo);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG + "sendData", "err:" + e.getMessage());
		}
		return bRet;
	}


	/**
	 * Parameter order is control, audio, video, which differs from the constructor's control,
	 * video, audio.
	 */
	protected  void setCallBack(TUTKAVModelCallBack callbackControl, TUTKAVModelCallBack callbackAudio, TUTKAVModelCallBack callbackVideo) {
		this.callbackControl = callbackControl;
		this.callbackAudio = callbackAudio;
		this.callbackVideo = callbackVideo;
	}


	/**
	 * 视频接收线程
	 */
	private class VideoThread extends Thread{
		static final int VIDEO_BUF_SIZE=(400*1000);
		/**
		 * Each frame arrives as a 40-byte header read first, then a payload whose length the
		 * header gives.
		 */
		static final int FRAME_INFO_SIZE = 40; //帧头长度
		private int avIndex;
		TUTKAVModelCallBack callback;
		FrameHeadInfo frameHeadInfo;
		/**
		 * These two indexes carry state between calls to isContinueSequence; they belong to this
		 * thread, so a new VideoThread again waits for an I-frame.
		 */
		int lastFrameIndex = 0;
		boolean isDropPFrame = false; //是否丢弃P帧，为TRUE就丢弃，否则不丢弃
		int lastIFrameIndex = -1; //-1 为尚未收到I帧
		protected VideoThread(int avIndex, TUTKAVModelCallBack callback){
			this.avIndex = avIndex;
			this.callback = callback;
		}
		@Override
		public void run(){
			Log.i(TAG, "=================VideoThread start==============="+ getDeviceMac()+"    "+getId());
			String dropReason = "";
			// Also stops once sessionId goes negative, which exitAllSessions causes.
			while (isVideoThreadLooping && videoThread == this) {
				if(sessionId<0){//退出接受数据
					break;
				}
				byte[] frameInfo = new byte[FRAME_INFO_SIZE];
				int[] frameNumber = {FRAME_INFO_SIZE};
				// Integer.MAX_VALUE as the timeout makes the header read wait as long as the
				// library allows.
				int ret = PPCS_APIs.PPCS_Read(sessionId, CH_VIDEO_DATA,
						frameInfo, frameNumber, Integer.MAX_VALUE);
				Log.i(TAG+"VideoThread", "avRecvFrameData2 ret=="+ret + " pReadBuffer->" + frameNumber[0]);
				Log.v( TAG+"VideoThread", "avRecvFrameData2 ret=="+ret + " frameInfo->" + frameInfo[0]);

				// Per getErrorMessage, -13 and -12 are session timeout and remote close. They are
				// reported through returnMsgWhat only while the control loop is still wanted and
				// the MAC is non-empty, and they end the thread; any other error retries at once.
				if (ret < 0){
					if(-13 == ret) {
						Log.e(TAG, "Session Closed TimeOUT!!\n");
						if (isControlThreadLooping && !TextUtils.isEmpty(getDeviceMac())) {
							Log.e(TAG, "Control thread receive error "+ret);
							callback.returnMsgWhat(ret ,getDeviceMac());
						}
					}
					else if(-12 == ret) {
						Log.e(TAG, "Session Remote Close!!\n");
						if (isControlThreadLooping && !TextUtils.isEmpty(getDeviceMac())) {
							Log.e(TAG, "Control thread receive error "+ret);
							callback.returnMsgWhat(ret ,getDeviceMac());
						}

					}
					else {
						continue;
					}
					break;
				}else {

					Message msg = new Message();
					frameHeadInfo = null;
					frameHeadInfo = new FrameHeadInfo(frameInfo, frameInfo.length, "VideoThread");
					// A payload length outside 1..200000 ends the thread at the break below
					// instead of skipping that frame.
					if(frameHeadInfo.getFrame_len()>0&&frameHeadInfo.getFrame_len()<=200000){

						byte[] bFrame = new byte[frameHeadInfo.getFrame_len()];
						int[] nReadSize = new int[]{frameHeadInfo.getFrame_len()};
						ret = PPCS_APIs.PPCS_Read(P2pAVClient.this.sessionId, CH_VIDEO_DATA,
							bFrame, nReadSize, Integer.MAX_VALUE);

						if (ret < 0) {
							if (-13 == ret) {
								Log.e(TAG, "Session Closed TimeOUT!!\n");
								if (isControlThreadLooping && !TextUtils.isEmpty(getDeviceMac())) {
									Log.e(TAG, "Control thread receive error " + ret);
									callback.returnMsgWhat(ret, getDeviceMac());
								}
							} else if (-12 == ret) {
								Log.e(TAG, "Session Remote Close!!\n");
								if (isControlThreadLooping && !TextUtils.isEmpty(getDeviceMac())) {
									Log.e(TAG, "Control thread receive error " + ret);
									callback.returnMsgWhat(ret, getDeviceMac());
								}

							} else {
								continue;
							}
							break;
						}
						try {
							// In replay, isContinueSequence runs before the online check, so its
							// indexes advance even when getOnlineNum() is 0 and the frame is
							// dropped. In live mode an online number of 1 short-circuits first and
							// leaves the indexes untouched.
							if(C.isInReplayMode) {
								if(!isContinueSequence(frameHeadInfo.getFrame_num(), frameHeadInfo.getFlags() == 1)
										||frameHeadInfo.getOnlineNum()==0) { //回放情况下，过滤非法视频
									isDropPFrame=true;
									dropReason = "回放，帧不连续或为实时帧";
								}
								else{
									isDropPFrame=false;
								}
							}
							else {
								if(frameHeadInfo.getOnlineNum()==1){
									isDropPFrame=true;
									dropReason = "直播， 收到回放帧";
								}
								else if (isContinueSequence(frameHeadInfo.getFrame_num(), frameHeadInfo.getFlags() == 1)) {
									Log.e(TAG + " VideoThread", "video time size=" + System.currentTimeMillis());
									//根据延时处理，如果延时大于30秒，丢弃帧
									if ((System.currentTimeMillis() / 1000 - frameHeadInfo.getTimestamp()) > 30) {
										isDropPFrame=true;
										dropReason = "直播，帧连续，延时大于20秒";
									}
									else{
										isDropPFrame=false;
									}
								} else {
									dropReason = "直播， 帧不连续";
									isDropPFrame=true;
								}
							}

							// A new FrameHeadInfo is built for every frame, so the one placed in
							// the Bundle is not changed by later frames.
							if (!isDropPFrame) {
								msg.what = 925;
								msg.arg1 = 7; //视频数据
								msg.arg2 = frameHeadInfo.getFrame_num(); //帧序号
								msg.obj = bFrame; //帧数据
								Bundle bundle = new Bundle();
								bundle.putString("getDeviceMac", getDeviceMac());
								bundle.putSerializable("FrameHeadInfo", frameHeadInfo);
								msg.setData(bundle);

								callback.returnMsg(msg, frameHeadInfo.getTimestamp(), frameHeadInfo.getFlags());//everything end
							}
							else{
								Log.e(TAG, "drop reason=" + dropReason);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Log.d(TAG, "VideoThread avClientCleanLocalVideoBuf exception=="+e.getMessage());
						}
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}
					//帧长度不合法，退出接收
					break;

				}//else end
			}//while (isVideoThreadLooping)
			Log.i(TAG, "=================Video thread stop==============="+ getDeviceMac()+"    "+getId());
		}//run end

		/**
		 * 判断帧序列号是否连续，不连续就丢弃
		 * @param frameNum
		 * @param isIFrame
		 * @return true 为连续帧， false 为不连续，需要丢弃
		 */
		private boolean isContinueSequence(int frameNum, boolean isIFrame){
			// Example with isVarInterval false: P 98 before any I-frame is dropped; I 100 sets
			// both indexes; P 103 (gap 3 < 6) passes; P 110 (gap 7) is dropped; I 112 resets both;
			// P 142 (142 - 112 = 30) is dropped until the next I-frame. With isVarInterval true
			// only the gap-of-6 rule applies.
			if(lastIFrameIndex==-1) { //程序入口，所以要知道I帧的下标
				if(!isIFrame) { //直接丢弃
					Log.d(TAG, "isContinueSequence 连接成功后尚未收到I帧");
					return false;
				}
				else{
					lastIFrameIndex=frameNum; //赋值I帧序列号
				}
			}
			// Zero means no frame accepted yet; the first frame to reach here is the I-frame just
			// recorded above.
			if(lastFrameIndex == 0){
				lastFrameIndex = frameNum; //赋值帧序列号
				return true;
			}
			else{
				//如果帧序号与上一个I帧的序号相差达到30，代表I帧丢失
				if(frameNum-lastIFrameIndex >= 30&&!isVarInterval) {
					if(!isIFrame) {
						return false; //直接丢弃P帧
					}
					else{
						lastIFrameIndex=frameNum; //更换I帧序号
						lastFrameIndex=frameNum; //更换上一个帧序号
						return true;
					}
				}
				else if(frameNum-lastFrameIndex < 6){ //与上一帧相差小于6，视为连续
					lastFrameIndex=frameNum; //更换当前帧为上一帧
					return true;
				}
				else{ //与上一帧序号相差达到6，只有I帧可以重新开始
					if(isIFrame){
						lastIFrameIndex=frameNum; //更换I帧序号
						lastFrameIndex=frameNum; //更换上一个帧序号
						return true;
					}
					else{
						Log.e(TAG, "isContinueSequence P帧序号相差>6，不连续 丢弃 ----------上一帧序号="+lastFrameIndex+"  当前帧序号="+frameNum+"  是否I帧="+isIFrame+" 上一I帧序号="+lastIFrameIndex);
						return false;
					}
				}
			}
		}
	}
	/**
	 * 音频接收线程
	 */
	private class AudioThread extends Thread{
		/*****音频格式*****/
		static final int AUDIO_BUF_SIZE = 640;
		static final int FRAME_INFO_SIZE = 40;
		private int avIndex;
		TUTKAVModelCallBack callback; //回调模型
		protected AudioThread(int avIndex, TUTKAVModelCallBack callback){
			this.avIndex = avIndex;
			this.callback = callback; //回调模型
		}
		@Override
		public void run() {
			Log.i(TAG, "=================Audio thread start==============="+ getDeviceMac()+"      "+getId());
			int ret;
			byte[] frameInfo;
			int readCount=0;
			// Unlike video, bad headers or lengths are skipped and the loop continues, and only
			// -13 or -12 ends it; errors are logged but never reported through the callback.
			while (isAudioThreadLooping && audioThread == this) {
				frameInfo = new byte[FRAME_INFO_SIZE];
				int[] frameNumber = {FRAME_INFO_SIZE};
				Log.i(TAG, "=================Audio thread 读取数据===============");
				if(sessionId<0){
					break;
				}
				readCount++;
				ret = PPCS_APIs.PPCS_Read(sessionId, CH_AUDIO_DATA,
						frameInfo, frameNumber, Integer.MAX_VALUE);
				Log.v(TAG, " audio thread running ret="+ret+"count "+readCount);

				Log.v(TAG + " audio", "audio frame 接收=" +frameNumber[0]);
				if (ret < 0) {
					if(-13 == ret) {
						Log.e(TAG, "Session Closed TimeOUT!!\n");
					}
					else if(-12 == ret) {
						Log.e(TAG, "Session Remote Close!!\n");
					}
					else {
						continue;
					}
					break;
				}
				else{
					// A header read shorter than 40 bytes is ignored, and the next read starts a
					// new header.
					if(ret >=0 && frameNumber[0] == FRAME_INFO_SIZE){
						audioframeHeadInfo = new FrameHeadInfo(frameInfo, frameInfo.length, "AVClient AudioThread");
						if(audioframeHeadInfo == null || (audioframeHeadInfo.getFrame_len() <= 0 || audioframeHeadInfo.getFrame_len() > 200000)){
							continue;
						}
						byte[] bAudioFrame = new byte[audioframeHeadInfo.getFrame_len()];
						frameNumber[0] = audioframeHeadInfo.getFrame_len();
						ret = PPCS_APIs.PPCS_Read(P2pAVClient.this.sessionId, CH_AUDIO_DATA,
								bAudioFrame, frameNumber, Integer.MAX_VALUE);
						if (ret >= 0) {
							if (ret < 0) {
								try {
									Thread.sleep(50);
								} catch (Exception e) {
									e.printStackTrace();
								}
								continue;
							}
							// arg2 carries the codec id from the header, and the Bundle key here
							// is "getDeviceMac()" with parentheses, unlike the video thread's key.
							Message msg = new Message();
							msg.what = 925;
							msg.arg1 = (8); //音频数据
							msg.arg2 = audioframeHeadInfo.getCodec_id(); //编码
							msg.obj = bAudioFrame; //音频数据
							Bundle bundle = new Bundle();
							bundle.putString("getDeviceMac()", getDeviceMac());
							msg.setData(bundle);
							callback.returnMsg(msg);//everything end
							continue;
						}
						if (-13 == ret) {
							Log.e(TAG, "Session Closed TimeOUT!!\n");
						}
						else if (-12 == ret) {
							Log.e(TAG, "Session Remote Close!!\n");
						}
						else {
							continue;
						}
					break;
					}
				}
				
			}//while (isAudioThreadLooping)
			Log.i(TAG, "=================Audio thread stop==============="+ getDeviceMac()+"    "+getId());

		}//run end

	}

	/**
	 * 控制数据接收线程
	 */
	private class ControlThread extends Thread{
		/**
		 * Reads up to 5000 bytes per call with a timeout of 200, so the loop regularly gets back
		 * to its flag check.
		 */
		static final int CONTROL_BUF_SIZE = 5000; //控制缓冲区的长度
		static final int FRAME_INFO_SIZE = 500; //帧头长度
		private int avIndex;
		TUTKAVModelCallBack callback;
		protected ControlThread(int avIndex, TUTKAVModelCallBack callback){
			this.avIndex = avIndex;
			this.callback = callback;
		}
		@Override
		public void run(){
			Log.i(TAG, "=================Control thread start==============="+ getDeviceMac()+"    "+getId());
			int ret;
			byte[] frameInfo;

			while(isControlThreadLooping && controlThread == this){
				frameInfo = new byte[CONTROL_BUF_SIZE];
				int[] frameNumber = {CONTROL_BUF_SIZE}; //控制缓冲区长度
				Log.i(TAG, " control thread running ");
				ret = PPCS_APIs.PPCS_Read(sessionId, CH_CMD,
						frameInfo, frameNumber,200); //读取控制数据

				Log.i(TAG, "Control thread receive " + ret +" frameNumber->"+frameNumber[0]);
				Log.e(TAG, "=================Control thread 读取数据===============");
				// Per getErrorMessage, -3 is ERROR_PPCS_TIME_OUT; with no bytes it counts as an
				// idle poll, so the thread waits 500 ms and reads again.
				if(ret==-3&&frameNumber[0]==0){ //超时且没有数据
					try {
						Thread.sleep(500);
					} catch (Exception e) {
						e.printStackTrace();
					}
					continue;
				}
				// A timeout that still returned bytes is handled like success, and only
				// frameNumber[0] bytes are copied so the consumer receives an exactly sized array.
				if(ret>=0||(ret==-3)){
					if(frameNumber[0] > 0){
						byte[] copiedFrameInfo = new byte[frameNumber[0]];
						System.arraycopy(frameInfo, 0, copiedFrameInfo, 0, frameNumber[0]); //复制数据
						Message msg = new Message();
						msg.what = 925;
						msg.arg1 = (6); //控制数据
						msg.obj = copiedFrameInfo;
						Bundle bundle = new Bundle();
						bundle.putString("getDeviceMac()", getDeviceMac());
						msg.setData(bundle);
						callback.returnMsg(msg);//everything end
					}
					try {
						Thread.sleep(100);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else{ //命令数据接收错误
					// Any other error is reported through returnMsgWhat unless stopping was
					// already requested, and the thread then ends.
					if(isControlThreadLooping) {
						if(callback != null) {
							Log.e(TAG, "Control thread receive error "+ret );
							callback.returnMsgWhat(ret ,getDeviceMac());
						}
					}
					break;
				}

			}//isControlThreadLooping
			Log.i(TAG, "=================Control thread stop==============="+ getDeviceMac()+"    "+getId());
		}
	}

	/**
	 * 命令发送线程
	 */
	private class SendThread extends Thread{
		protected SendThread(String threadName){
			this.setName(threadName);
		}

		@Override
		public void run() {
			try {
				lastTime=0;
				// Sends at most one queued command per pass, and only while the reported write
				// size is under 262144. After a send it loops at once; otherwise it sleeps 200 ms,
				// so an idle queue is checked about five times a second.
				while (!isSendStop) {
					if(sessionId<0){
						break;
					}

					int[] out_WriteSize = new int[1];
					int nWriteRet;
					// A failing buffer check ends this sender for good; only another init starts a
					// new one.
					nWriteRet = PPCS_APIs.PPCS_Check_Buffer(sessionId, CH_CMD, out_WriteSize, null);
					if (nWriteRet < 0) {

						System.out.println("PPCS_Check_Buffer CH=" + CH_CMD + ", ret=" + nWriteRet);
						String pMsg = String.format("PPCS_Check_Buffer CH=%d, ret=%d [%s]\n", CH_CMD, nWriteRet, getErrorMessage(nWriteRet));
						Log.e(TAG, pMsg);
						break;
					}

					CommandInfo command = null;
					//发送缓冲区未满且队列中有命令时才发送
					if (out_WriteSize[0] < 262144 && commands != null && commands.size() > 0) {
						// Polling under the commands lock keeps an emergency sendData from
						// clearing the queue between this check and taking the command.
						synchronized (commands) {
							command = commands.poll();
							if (command != null) {
								byte[] data= command.getData();

								lastTime = System.currentTimeMillis();
								nWriteRet = PPCS_APIs.PPCS_Write(sessionId, CH_CMD, data, data.length);
								Log.d(TAG + "sessionHandle->" + sessionId + " SendThread", "发送" + command.getCode() + ",ret="+nWriteRet +",耗时"+ (System.currentTimeMillis()-lastTime));
								Log.d(TAG + "sessionHandle->" + sessionId + " SendThread", "发送" + command.getCode() + ",ret="+nWriteRet +",耗时"+ (System.currentTimeMillis()-lastTime) + " data->"+ (char)data[0] + (char)data[1] + (char)data[2]+ (char)data[3] + (char)data[4]);

								Log.d(TAG, "send=" + command.getCode() + ", ret=" + nWriteRet + ", time=" + (System.currentTimeMillis()-lastTime) + "  data="+ ByteOperator.byteArrayToHexString(data));

								if (nWriteRet < 0) {
									// -12 (remote close) clears the queue, reports what 922 with
									// the code and stops the sender. Other failures report what 9
									// with the failed command in obj, and sending goes on.
									if (nWriteRet == -12) {
										//远端关闭会话，通知上层并停止发送
										removeAllcmd();
										Message msg = new Message();
										msg.what = 922;
										msg.arg1 = (nWriteRet);
										callbackControl.returnMsg(msg);//everything end
										isSendStop = true;
										break;
									}
									//发送失败，通知上层
									Message msg = new Message();
									msg.what = 9;
									msg.obj = command;
									callbackControl.returnMsg(msg);//everything end
								}
								//发送后立即处理下一条命令
								continue;
							}
							else
								Log.d(TAG, "send thread, command is null");
						}//synchronized (commands) end
					}

					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}//while end

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				Log.i(TAG, "================command send thread stop==============="+ getDeviceMac()+"    "+getId());
			}
			super.run();
		}
		
	}



	/**
	 * Maps PPCS return codes 0 to -22 to their constant names for log text; any other value yields
	 * the fallback string.
	 */
	String getErrorMessage(int errorNumber) {
		String msg = "";
		switch (errorNumber) {
			case 0:
				msg = "ERROR_PPCS_SUCCESSFUL";
				break;
			case -1:
				msg = "ERROR_PPCS_NOT_INITIALIZED";
				break;
			case -2:
				msg = "ERROR_PPCS_ALREADY_INITIALIZED";
				break;
			case -3:
				msg = "ERROR_PPCS_TIME_OUT";
				break;
			case -4:
				msg = "ERROR_PPCS_INVALID_ID";
				break;
			case -5:
				msg = "ERROR_PPCS_INVALID_PARAMETER";
				break;
			case -6:
				msg = "ERROR_PPCS_DEVICE_NOT_ONLINE";
				break;
			case -7:
				msg = "ERROR_PPCS_FAIL_TO_RESOLVE_NAME";
				break;
			case -8:
				msg = "ERROR_PPCS_INVALID_PREFIX";
				break;
			case -9:
				msg = "ERROR_PPCS_ID_OUT_OF_DATE";
				break;
			case -10:
				msg = "ERROR_PPCS_NO_RELAY_SERVER_AVAILABLE";
				break;
			case -11:
				msg = "ERROR_PPCS_INVALID_SESSION_HANDLE";
				break;
			case -12:
				msg = "ERROR_PPCS_SESSION_CLOSED_REMOTE";
				break;
			case -13:
				msg = "ERROR_PPCS_SESSION_CLOSED_TIMEOUT";
				break;
			case -14:
				msg = "ERROR_PPCS_SESSION_CLOSED_CALLED";
				break;
			case -15:
				msg = "ERROR_PPCS_REMOTE_SITE_BUFFER_FULL";
				break;
			case -16:
				msg = "ERROR_PPCS_USER_LISTEN_BREAK";
				break;
			case -17:
				msg = "ERROR_PPCS_MAX_SESSION";
				break;
			case -18:
				msg = "ERROR_PPCS_UDP_PORT_BIND_FAILED";
				break;
			case -19:
				msg = "ERROR_PPCS_USER_CONNECT_BREAK";
				break;
			case -20:
				msg = "ERROR_PPCS_SESSION_CLOSED_INSUFFICIENT_MEMORY";
				break;
			case -21:
				msg = "ERROR_PPCS_INVALID_APILICENSE";
				break;
			case -22:
				msg = "ERROR_PPCS_FAIL_TO_CREATE_THREAD";
				break;
			default:
				msg = "Unknow, something is wrong!";
				break;
		}
		return msg;
	}
}
