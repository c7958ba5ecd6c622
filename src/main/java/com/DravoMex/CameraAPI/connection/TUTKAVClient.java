/*
 * Manages one TUTK IOTC/AV client connection to a device and moves its data through worker
 * threads. init gets a session, connects by UID, reports the connection mode to the control
 * callback, opens an AV channel and starts the send thread, which drains the shared command queue
 * into avSendIOCtrl. prepareRecieve then starts the control, video and audio receive threads; each
 * reads from the client index and passes copied payloads to its callback as Messages. stop ends
 * the threads by clearing their loop flags and fields, then closes the speak server, the AV
 * channel and the session. Speaking uses a separate server channel, which startSpeak opens and
 * sendSpeakData feeds.
 */
package com.DravoMex.CameraAPI.connection;

import android.os.Bundle;
import android.os.Message;

import com.DravoMex.CameraAPI.media.SpeakDataProcess;
import com.DravoMex.CameraAPI.protocol.CommandInfo;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.C;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.IOTCAPIs;
import com.tutk.IOTC.St_AVClientStartInConfig;
import com.tutk.IOTC.St_AVClientStartOutConfig;
import com.tutk.IOTC.St_SInfoEx;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * TUTK AV connection client. Control, video and audio receive threads and a command send thread process the data.
 */
public class TUTKAVClient extends TutkConnInfo {

	protected int ERROR_NUM;

	private String TAG = "TUTKAVClient ";

	/**
	 * Channel error code that makes stop also call IOTC_Connect_Stop after it closes the session.
	 */
	public static final int TUTK_AV_CREAT_FAILED_20011 = -20011;

	private Thread controlThread;
	private Thread videoThread;
	private Thread audioThread;
	private Thread sendThread;
	/**
	 * Shared by sendData, which adds, and the send thread, which polls; emergency adds and polling
	 * both lock on this object, and init, stop and session errors clear it.
	 */
	private final Queue<CommandInfo> commands = new LinkedBlockingQueue<>();

	/**
	 * Loop flags read by the receive threads; prepareRecieve sets them true and
	 * stopReceiveDataThreads sets them false.
	 */
	boolean isControlThreadLooping = true;
	boolean isVideoThreadLooping = true;
	boolean isAudioThreadLooping = true;
	private boolean isVarInterval = false;
	private long lastTime = 0;
	/**
	 * Set true only when avServStart2 returns above 0; it gates sendSpeakData and makes stop call
	 * stopSpeak.
	 */
	private boolean isServeRunning = false;
	/**
	 * Frame number for outgoing speak frames; as a short it wraps from 32767 to -32768.
	 */
	short framNum = 0;
	/**
	 * Header of the latest audio frame, replaced by the audio thread on each frame.
	 */
	private FrameHeadInfo audioframeHeadInfo;
	private TUTKAVModelCallBack callbackControl;
	private TUTKAVModelCallBack callbackVideo;
	private TUTKAVModelCallBack callbackAudio;



	/**
	 * The receive threads keep the callback they were given when created, so a later setCallBack
	 * only reaches threads created after it.
	 */
	protected TUTKAVClient(TUTKAVModelCallBack callbackControl, TUTKAVModelCallBack callbackVideo,
						   TUTKAVModelCallBack callbackAudio) {

		this.setDeviceMac(this.getDeviceMac());

		this.callbackControl = callbackControl;		//Control callback
		this.callbackVideo = callbackVideo;			//Video callback
		this.callbackAudio = callbackAudio;			//Audio callback

	}

	/**
	 * Returns the AV channel index on success, or the negative code of the step that failed; after
	 * an exception it returns what avChannelID held, -1 if the throw came before avClientStartEx.
	 */
	protected int init(String p2pId, String usr, String pwd, boolean isVarInterval) {

		Log.w(TAG,"init start");

		this.isVarInterval = isVarInterval;
		int avChannelID = -1;
		try {
			//Initialize uid, user name and password information
			this.setUsername(usr);
			this.setPwd(pwd);
			this.setP2pId(p2pId);

			//Get session
			int tmpSid = IOTCAPIs.IOTC_Get_SessionID();
			this.setSid(tmpSid);
			// A negative session ID is returned directly, without calling stop.
			if (tmpSid < 0) {
				Log.e(TAG, " get session error " + tmpSid);
				return tmpSid;
			}
			//Connect with Tutk cloud
			int ret = IOTCAPIs.IOTC_Connect_ByUID_Parallel(p2pId, tmpSid);// Tutk cloud returns,tmpSid:session
			// The session ID is already stored by setSid, so stop closes that session before the
			// error is returned.
			if (ret < 0) {
				Log.e(TAG, " connect_B_U_P error " + ret);
				this.stop();
				return ret;
			} else {

				St_SInfoEx St_SInfoEx = new St_SInfoEx();

				// The mode is reported only when the session check succeeds; a failed check is not
				// treated as an error.
				if (IOTCAPIs.IOTC_Session_Check_Ex(tmpSid, St_SInfoEx) >= 0) {
					byte curConnectionModel = St_SInfoEx.Mode;	//0 - means P2P ，1 - means Relay ，2 - means LAN

					Log.i(TAG,"connect model "+curConnectionModel);

					if (callbackControl != null) {
						Message msg = new Message();
						msg.what = 927;		//Report the connection mode
						msg.obj = Byte.valueOf(curConnectionModel);
						callbackControl.returnMsg(msg);
					}

				}

			}

			//Start AV connection
			St_AVClientStartInConfig av_client_in = new St_AVClientStartInConfig();
			St_AVClientStartOutConfig av_client_out;

			av_client_out = new St_AVClientStartOutConfig();
			// The AV client uses channel 0 of the session, waits up to 60 seconds and logs in with
			// the account and password stored above.
			av_client_in.iotc_session_id = this.getSid();
			av_client_in.iotc_channel_id = 0;
			av_client_in.timeout_sec = 60;
			av_client_in.account_or_identity = this.getUsername();
			av_client_in.password_or_token = this.getPwd();
			av_client_in.resend = 1;
			av_client_in.security_mode = 0;
			av_client_in.auth_type = 0;

			avChannelID = AVAPIs.avClientStartEx(av_client_in, av_client_out) ;

			Log.d(TAG,"fx avChannelID="+avChannelID);

			this.setAvChannelID(avChannelID);

			if (avChannelID < 0) {
				Log.e(TAG, "get channel error " + avChannelID);
				this.stop();
				// This code also runs exitAllSessions, which closes session IDs 0 to 9 whichever
				// of them belong to this client.
				if(avChannelID==-20002){
					exitAllSessions();
				}
				return avChannelID;
			}else {

				// Commands left from an earlier connection are cleared before the send thread
				// starts, so they are not sent.
				if (commands != null) {
					commands.clear();
				}
				// The receive threads read this client index, so prepareRecieve must run after a
				// successful init.
				this.setClientIndex(this.getAvChannelID());
				sendThread = new SendThread("SendThread_" + this.getP2pId());
				// The flag must be cleared before start; a true value left by stop would end the
				// new thread at once.
				isSendStop = false;
				sendThread.start();
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "init error: " + e.getMessage());
		}

		return avChannelID;
	}

	/**
	 * Threads are created only when their field is null, which stop ensures; calling this twice
	 * without stop makes start throw IllegalThreadStateException, which is caught and printed, and
	 * the method still returns true.
	 */
	protected boolean prepareRecieve() {

		//Thread control start
		if (this.controlThread == null) {
			this.controlThread = new ControlThread(this.getClientIndex(), this.callbackControl);
			this.controlThread.setName("ControlThread_" + getP2pId());
		}
		//Thread video start
		if (this.videoThread == null) {
			this.videoThread = new VideoThread(this.getClientIndex(), this.callbackVideo);
			this.videoThread.setName("VideoThread_" + getP2pId());
		}
		//Thread audio start
		if (this.audioThread == null) {
			this.audioThread = new AudioThread(this.getClientIndex(), this.callbackAudio);
			this.audioThread.setName("AudioThread_" + getP2pId());
		}

		// Flags are set before start so that a flag left false by a previous stop does not end a
		// new thread at once.
		isControlThreadLooping = true;
		isVideoThreadLooping = true;
		isAudioThreadLooping = true;

		try {
			if (this.controlThread != null) this.controlThread.start();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			if (this.videoThread != null) this.videoThread.start();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			if (this.audioThread != null) this.audioThread.start();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return true;
	}

	/**
	 * Nothing is joined or interrupted; each thread leaves after its current receive call returns,
	 * because its loop also checks that the field still points to itself.
	 */
	protected boolean stopReceiveDataThreads() {

		//Thread video stop
		try {
			isVideoThreadLooping = false;//Clearing the flag lets the video thread leave its loop
			if (videoThread != null)
				videoThread=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		//Thread audio stop
		try {
			isAudioThreadLooping = false;    //Clearing the flag lets the audio thread leave its loop
			if (audioThread != null)
				audioThread=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		//Thread control stop
		try {
			isControlThreadLooping = false;
			if (controlThread != null)
				controlThread=null;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}


	/**
	 * Stop the AV service and tutk connection.
	 */
	protected boolean stop() {
		try {
			Log.i(TAG, "stop sid=" + this.getSid() + " getAvChannelID=" + this.getAvChannelID());

			// Teardown order is queue, speaking, receive threads, send thread, speak server, AV
			// channel, then session.
			removeAllcmd();

			SpeakDataProcess.stopSpeak();
			stopReceiveDataThreads();

			isSendStop =true;
			sendThread = null;
			if(commands!=null){
				Log.d(TAG,"commands.size()=="+commands.size());
				commands.clear();
			}

			Log.d(TAG,"isServeRunning="+isServeRunning);
			if(isServeRunning){
				stopSpeak(getSpeakChannelIndex());
				Log.d(TAG,"close avSpeakIndex ");
			}
			// An open channel is stopped and marked -1; without one, avClientExit is called on the
			// session with channel 0.
			if (this.getAvChannelID() >= 0) {
				AVAPIs.avClientStop(this.getAvChannelID());
				this.setAvChannelID(-1);
			} else if (this.getSid() >= 0) {
				AVAPIs.avClientExit(this.getSid(), 0);
			}
			if (this.getSid() >= 0) {
				IOTCAPIs.IOTC_Session_Close(this.getSid());
				this.setSid(-1);
				// The channel ID can still hold the failing code here because it is reset only
				// when non-negative, so a -20011 start failure also stops the connect process.
				if(this.getAvChannelID()==TUTK_AV_CREAT_FAILED_20011){
					Log.e(TAG+"20011","stop connection");
					IOTCAPIs.IOTC_Connect_Stop();
					Log.e(TAG+"20011","connection stopped");
				}
			} else {
				// With no session open, the connect process is stopped instead.
				IOTCAPIs.IOTC_Connect_Stop();
			}
		} catch (Exception e) {
			Log.e(TAG+"stop", "err:" + e.getMessage());
			return false;
		}
		return true;
	}

	private void exitAllSessions(){
		// Uses each ID from 0 to 9 as both session and channel; an exception for one ID is printed
		// and the loop goes on.
		for (int i = 0; i < 10; i++) {

			try {
				AVAPIs.avClientExit(i, i);
				IOTCAPIs.IOTC_Session_Close(i);
				Log.d(TAG,"exit session "+i);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	private void removeAllcmd(){
		if(commands!=null){
			Log.e(TAG+"removeAllcmd","commands.size()=="+commands.size());
			commands.clear();
		}
	}





	protected int startSpeak() {

		// Only a result above 0 sets isServeRunning; a returned index of 0 is passed back, but
		// sendSpeakData will refuse to send on it.
		int avSpeakIndex = AVAPIs.avServStart2(this.getSid(), null, null, 120, 16, 1);
		Log.d(TAG+"startSpeak","avSpeakIndex ="+avSpeakIndex);
		if (avSpeakIndex>0){
			isServeRunning = true;
		}
		return avSpeakIndex;
	}

	protected void exitSpeak(){

		Log.speak(TAG+"exitSpeak","exitSpeak start");

		// Uses the stored speak channel index and then resets it to -1.
		AVAPIs.avServExit(this.getSid(), this.getSpeakChannelIndex());
		isServeRunning = false;
		this.setSpeakChannelIndex(-1);

	}


	/**
	 * Send the audio data to the device.
	 */
	protected boolean sendSpeakData(int avSpeakIndex,byte[] buf) {
		int ret;

		if(!isServeRunning){
			Log.e(TAG,"server is not starting");
			return false;
		}
		if(buf==null||buf.length==0){
			return false;
		}
		// Each frame gets a header with the data length, the next framNum and the current time in
		// seconds, sent as frame info next to the data.
		FrameHeadInfo aFrameInfo= new FrameHeadInfo();
		aFrameInfo.setFrame_len(buf.length);
		aFrameInfo.setFrame_num(framNum++);
		((FrameHeadInfo) aFrameInfo).setTimestamp((int) (System.currentTimeMillis() / 1000));
		byte[] frameInfo = ((FrameHeadInfo) aFrameInfo).getBytes();
		int infoLen = frameInfo.length;
		Log.speak(TAG,"sendSpeakData data.length=="+buf.length+"  data="+ByteOperator.byteArrayToHexString(buf,30));

		ret = AVAPIs.avSendAudioData(avSpeakIndex, buf, buf.length, frameInfo, infoLen);

		Log.speak(TAG,"sendSpeakData ret=="+ret+" frame num="+ aFrameInfo.getFrame_num()+" ts="+ aFrameInfo.getTimestamp());
		if (ret < 0) {
			Log.speak(TAG+"sendSpeakData", "sendSpeakData ret:"+ret);
			// Codes are only logged; every negative result returns false whatever its value.
			switch (ret) {
				case -20023:
					Log.d(TAG+"sendSpeakData", "the AV module does not support Lite UID");
					break;
				case -20020:
					Log.d(TAG+"sendSpeakData", "An AV client uses this function to send frame data");
					break;
				case -20010:
					Log.d(TAG+"sendSpeakData", "The IOTC session of this AV channel is not valid");
					break;
				case -20008:
					Log.d(TAG+"sendSpeakData", "An AV client does not pass authentication yet");
					break;
				case -20006:
					Log.d(TAG+"sendSpeakData", "The audio data and frame info to be sent exceeds AV_MAX_AUDIO_DATA_SIZE");
					break;
				case -20003:
					Log.d(TAG+"sendSpeakData", "Insufficient memory for allocation");
					break;
				case -20000:
					Log.speak(TAG+"sendSpeakData", "The AV channel ID is not valid or frame data is null");
					break;
				case -20016:
					Log.d(TAG+"sendSpeakData", "The timeout expires because remote site has no response.");
					break;
				case -20015:
					Log.d(TAG+"sendSpeakData", "The remote site already closes this IOTC session");
					break;
				default:
					break;
			}
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Unlike exitSpeak, this keeps the stored speak channel index.
	 */
	protected void stopSpeak(int avSpeakIndex){

		Log.speak(TAG+"stopSpeak","avSpeakIndex="+avSpeakIndex);

		AVAPIs.avServStop(avSpeakIndex);
		isServeRunning = false;
	}

	/**
	 * Returns false for a null command or when adding throws. An emergency command first clears
	 * all pending commands under the queue lock, so it goes out ahead of anything queued before
	 * it.
	 */
	protected boolean sendData(CommandInfo obj) {

		boolean result = false;
		try {

			if(this.commands!=null&&obj!=null){
				Log.d(TAG,"send, isEmergency="+obj.isEmergency());
				if(obj.isEmergency()){
					synchronized (commands) {
						removeAllcmd();
					}
					result = commands.add(obj);

				}else {
					result = commands.add(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG+"sendData", "err:" + e.getMessage());
		}

		return result;
	}

	protected void setCallBack(TUTKAVModelCallBack controlCallBack,TUTKAVModelCallBack audioCallBack,
							   TUTKAVModelCallBack videoCallBack){
		callbackControl = controlCallBack;
		callbackAudio = audioCallBack;
		callbackVideo = videoCallBack;
	}

	/**
	 * Loop condition of the send thread; init clears it and stop sets it.
	 */
	private  boolean isSendStop=false;

	private class SendThread extends Thread {

		protected SendThread(String name) {
			setName(name);
		}

		@Override
		public void run() {

			// The catch is outside the while, so any exception in the loop ends the send thread.
			try {

				lastTime = 0;
				while (!isSendStop) {

					// An empty queue makes the thread sleep 200 ms instead of blocking, so a new
					// command can wait up to that long.
					if(commands!=null&&commands.size()>0){
						synchronized (commands) {
							CommandInfo aCommand = commands.poll();
							if(aCommand!=null){
								byte[] sendData = aCommand.getData();
								lastTime = System.currentTimeMillis();

								// The AV index and IOCTRL type come from each command, not from
								// this client.
								int command_return = AVAPIs.avSendIOCtrl(aCommand.getAvIndex(), aCommand.getnIOCtrlType(), sendData, sendData.length);
								Log.d(TAG, "send=" + aCommand.getCode() + ", ret=" + command_return +
										", time=" + (System.currentTimeMillis() - lastTime)+"  data="+ByteOperator.byteArrayToHexString(sendData));
								if (command_return < 0) {

									// Per the texts logged in sendSpeakData, -20016, -20010 and
									// -20015 mean timeout, invalid session and remote close, and
									// they clear the queue; any other failure goes to the control
									// callback as code 9 with the failed command.
									if(command_return!=-20016
											&&command_return!=-20010
											&&command_return!=-20015){
										Message msg = new Message();
										msg.what = 9;
										msg.obj = aCommand;
										callbackControl.returnMsg(msg);
									}else {
										//Session timed out or closed: drop the queued commands
										removeAllcmd();
									}
								}
							}else {
								Log.d(TAG,"send thread, command is null");
							}
						}
					}else {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}


				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		

			super.run();
			Log.i(TAG, "================command send thread stop===============" + getDeviceMac()+"    "+getId());

		}

	}





	/**
	 * Reads frames into a 350000-byte buffer, copies the received length, parses the header and
	 * forwards the frame unless the sequence rules drop it.
	 */
	private class VideoThread extends Thread {
		static final int VIDEO_BUF_SIZE = 350000;
		static final int FRAME_INFO_SIZE = 1024;
		FrameHeadInfo frameHeadInfo;
		private int avIndex;
		TUTKAVModelCallBack callback;

		protected VideoThread(int avIndex, TUTKAVModelCallBack cb) {
			this.avIndex = (avIndex);
			this.callback = cb;
		}

		public void run() {
			byte[] frameInfo = new byte[FRAME_INFO_SIZE];
			byte[] videoBuffer = new byte[VIDEO_BUF_SIZE];
			int outBufSize[] = new int[1];
			int outExpectedSize[] = new int[1];
			int outFrameInfoSize[] = new int[1];
			int outFrmCount[] = new int[1];

			Log.i(TAG, "=================Video thread start===============" + getDeviceMac()+"    "+getId());

			Message msg ;
			Bundle bundle ;
			String dropReason="";
			while (isVideoThreadLooping && videoThread == this) {

				int ret = AVAPIs.avRecvFrameData2(avIndex, videoBuffer, videoBuffer.length, outBufSize,
						outExpectedSize, frameInfo, frameInfo.length, outFrameInfoSize,
						outFrmCount);

				// A result of 0 or below waits 30 ms and polls again; the thread ends only through
				// its flag or field.
				if (ret <= 0) {
					try {
						Thread.sleep(30);
					} catch (java.lang.Exception e) {
						e.printStackTrace();
					}
				} else {
					byte[] realVideoData = new byte[ret];
					System.arraycopy(videoBuffer, 0, realVideoData, 0, ret);

					msg = new Message();

					frameHeadInfo = null;
					// The header is built from the frame-info byte count that the receive call
					// reported.
					frameHeadInfo = new FrameHeadInfo(frameInfo, outFrameInfoSize[0],"VideoThread");

					try {
						Log.connect(TAG,"视频帧序号="+frameHeadInfo.getFrame_num()+" 时间戳:"+frameHeadInfo.getTimestamp()+"   "
								+ CommonMethod.getCounterTimeString(frameHeadInfo.getTimestamp(), "yyyy-MM-dd HH:mm:ss")
								+", 长度："+frameHeadInfo.getFrame_len()+"   是否回放模式："+ C.isInReplayMode
								+"  是否回放帧="+(frameHeadInfo.getOnlineNum()==1)+"   帧mac："+frameHeadInfo.getFrame_mac()+"  回放token="+frameHeadInfo.getFrame_token()
								+"   帧率="+frameHeadInfo.getFPS());

						// In replay mode a frame passes only if it is in sequence and its online
						// number is not 0. In live mode a frame with online number 1 is dropped,
						// and isContinueSequence is then not called, so the sequence state does
						// not move.
						if(C.isInReplayMode){
							if(isContinueSequence(frameHeadInfo.getFrame_num(),frameHeadInfo.getFlags()==1)
									&&frameHeadInfo.getOnlineNum()!=0){
								isDropPFrame = false;
							}else {
								isDropPFrame = true;
								dropReason = "回放，帧不连续或为实时帧";
							}

						}else {

							if(frameHeadInfo.getOnlineNum()==1){
								isDropPFrame = true;
								dropReason = "直播， 收到回放帧";
							}else {
								if(isContinueSequence(frameHeadInfo.getFrame_num(),frameHeadInfo.getFlags()==1)){
									// Example: with the clock at 1000 s and a frame timestamp of
									// 975, the lag is 25 > 20, so the local buffer is cleared and
									// the frame is dropped.
									boolean isOverload = System.currentTimeMillis()/1000-frameHeadInfo.getTimestamp()>20;
									if(isOverload){
										AVAPIs.avClientCleanLocalVideoBuf(avIndex);
										isDropPFrame = true;
										dropReason = "直播，帧连续，延时大于20秒";
									}else {
										isDropPFrame = false;
									}

								}else {
									dropReason = "直播， 帧不连续";
									isDropPFrame = true;
								}

							}


						}

						if(!isDropPFrame){
							msg.what = 925;//实时视频流
							msg.arg1 = 7;
							msg.arg2 = frameHeadInfo.getFrame_num();
							msg.obj = realVideoData;
							bundle = new Bundle();
							bundle.putString("getDeviceMac", getDeviceMac());
							bundle.putSerializable("FrameHeadInfo", frameHeadInfo);
							msg.setData(bundle);
							// Besides the message, the callback gets the frame timestamp and
							// flags.
							callback.returnMsg(msg,frameHeadInfo.getTimestamp(),frameHeadInfo.getFlags());
						}else {
							Log.e(TAG,"drop reason="+dropReason);

						}

					}catch (Exception e){
						e.printStackTrace();
						Log.d(TAG,"avClientCleanLocalVideoBuf exception=="+e.getMessage());
					}

				}
			}

			Log.i(TAG, "=================Video thread stop===============" + getDeviceMac()+"    "+getId());
		}


		int lastFrameIndex = 0;	//P帧连续
		boolean isDropPFrame = false;

		int lastIFrameIndex = -1;

		/**
		 * @param timestampMs 其实是序号
		 */
		private boolean isContinueSequence(int timestampMs,boolean isIFrame){

			if(lastIFrameIndex==-1){
				if(isIFrame){
					lastIFrameIndex = timestampMs;
				}else {
					Log.d(TAG,"isContinueSequence 连接成功后尚未收到I帧");
					return false;
				}
			}
			if(lastFrameIndex==0){
				lastFrameIndex = timestampMs;
				return true;
			}

			if(timestampMs-lastIFrameIndex<30||isVarInterval){ //同一I帧组内，判断当前帧是否连续
				// A number lower than the reference gives a negative gap and passes: frame 90
				// after 104 gives -14 < 6 and becomes the new reference.
				if(timestampMs-lastFrameIndex<6){
					lastFrameIndex = timestampMs;
					return true;
				}else {
					if(isIFrame){
						lastIFrameIndex = timestampMs;
						lastFrameIndex = timestampMs;
						return true;
					}else {
						Log.e(TAG,"isContinueSequence P帧序号相差>6，不连续 丢弃 ----------"+"上一帧序号="+lastFrameIndex+"  当前帧序号="+timestampMs
								+"  是否I帧="+isIFrame+" 上一I帧序号="+lastIFrameIndex );
						return false;
					}

				}
			}else {
				if(isIFrame){
					lastIFrameIndex = timestampMs;
					lastFrameIndex = timestampMs;
					return true;
				}else {
					return false;
				}
			}


		}

	}

	/**
	 * Receives IOCTRL data with timeout 0 into a 50000-byte buffer and forwards each copied
	 * payload through the callback.
	 */
	private class ControlThread extends Thread {
		static final int CONTROL_BUF_SIZE = 50 * 1000;
		static final int FRAME_INFO_SIZE = 500;
		private int avIndex;
		TUTKAVModelCallBack callback;

		protected ControlThread(int avIndex, TUTKAVModelCallBack callback) {
			this.avIndex = (avIndex);
			this.callback = (callback);
		}

		public void run() {
			byte[] controlBuf = new byte[CONTROL_BUF_SIZE];//50000
			int outBufSize[] = new int[1];

			Log.i(TAG, "=================Control thread start===============" + getDeviceMac()+"    "+getId());

			while (isControlThreadLooping && controlThread == this) {

				int ret = AVAPIs.avRecvIOCtrl(avIndex, outBufSize, controlBuf,
						CONTROL_BUF_SIZE, 0);

				//-20012 is neither retried nor treated as fatal
				if (ret != -20012) {
					// -20014 and -20013 wait 500 ms and retry. Any other result at or below 0,
					// except -20012, is reported with the device MAC through returnMsgWhat and
					// ends the thread.
					if(ret==-20014){
						try {
							Thread.sleep(500);
						} catch (java.lang.Exception e) {
							e.printStackTrace();
						}
						continue;
					}  else if(ret==-20013){
						try {
							Thread.sleep(500);
						} catch (java.lang.Exception e) {
							e.printStackTrace();
						}
						continue;
					}else if (ret <= 0) {
						Log.e(TAG, "Control thread receive error " + ret);
						callback.returnMsgWhat(ret, getDeviceMac());
						break;
					}
				}

				// Only positive lengths get here, because 0 has already broken the loop; -20012
				// skips forwarding and goes on to the sleep.
				if (ret >= 0) {
					byte[] realControlData = new byte[ret];
					System.arraycopy(controlBuf, 0, realControlData, 0, ret);

					Message msg = new Message();
					msg.what = 925;
					msg.arg1 = 6;
					msg.obj = realControlData;
					Bundle bundle = new Bundle();
					// This key includes the parentheses, unlike the video thread's key, so readers
					// must use the matching string.
					bundle.putString("getDeviceMac()", getDeviceMac());
					msg.setData(bundle);
					callback.returnMsg(msg);
				}
				// A 100 ms pause follows every forwarded read and every -20012.
				try {
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			Log.i(TAG, "=================Control thread stop===============" + getDeviceMac()+"    "+getId());
		}

	}

	private class AudioThread extends Thread {
		static final int AUDIO_BUF_SIZE = 50 * 1000;
		static final int FRAME_INFO_SIZE = 1024;
		private int avIndex;
		TUTKAVModelCallBack callback;

		protected AudioThread(int avIndex, TUTKAVModelCallBack callback) {
			this.avIndex = (avIndex);
			this.callback = callback;
		}

		public void run() {
			byte[] frameInfo = new byte[FRAME_INFO_SIZE];
			byte[] audioBuf = new byte[AUDIO_BUF_SIZE];

			int ret;
			int[] outBufSize = new int[1];

			Log.i(TAG, "=================Audio thread start===============" + getDeviceMac()+"      "+getId());
			// Like the video loop, this ends only when the flag is cleared or the field stops
			// pointing to this thread.
			while (isAudioThreadLooping && audioThread == this) {

				// The receive length passed is the size of the 50000-byte buffer.
				ret = AVAPIs.avRecvAudioData(avIndex, audioBuf, AUDIO_BUF_SIZE,
						frameInfo, FRAME_INFO_SIZE, outBufSize);

				// No data or an error waits 50 ms, and the loop polls again.
				if (ret <= 0) {
					try {
						Thread.sleep(50);
					} catch (Exception e) {
						e.printStackTrace();
					}
					continue;
				} else {

					// The header is parsed from the whole 1024-byte frame-info buffer, not from a
					// reported length.
					audioframeHeadInfo = new FrameHeadInfo(frameInfo,FRAME_INFO_SIZE,"AVClient AudioThread");

					Log.sound(TAG,"AudioFrameInfo codec id=" + audioframeHeadInfo.getCodec_id()
							+ "   time=" + audioframeHeadInfo.getTimestamp());

					byte[] audioData = new byte[ret];
					System.arraycopy(audioBuf, 0, audioData, 0, ret);

					Log.sound(TAG,"=0=0=0=0=0=audio data ="+ByteOperator.byteArrayToHexString(audioData,30));

					Message msg = new Message();
					msg.what = 925;
					msg.arg1 = 8;
					// arg2 carries the codec id from the header, and obj carries only the copied
					// ret bytes.
					msg.arg2 = audioframeHeadInfo.getCodec_id();
					msg.obj = audioData;
					Bundle bundle = new Bundle();
					bundle.putString("getDeviceMac()", getDeviceMac());
					msg.setData(bundle);
					callback.returnMsg(msg);
				}
			}

			Log.i(TAG, "=================Audio thread stop===============" + getDeviceMac()+"    "+getId());

		}

	}


}
