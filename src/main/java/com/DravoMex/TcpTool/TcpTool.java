package com.DravoMex.TcpTool;

import android.os.Handler;
import android.os.Message;

import com.DravoMex.CameraAPI.protocol.CommandInfo;
import com.DravoMex.utils.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * TCP连接工具类
 *  
 */
public class TcpTool {

	private final String TAG = "TcpTool";
	/**
	 * The lazy singleton has no locking, so the first call from two threads at once could create
	 * two instances.
	 */
	private static TcpTool tcpTool = null;
	private static HashMap<String, Message> infoCache;// tcp信息对应缓存信息
	private static Map<String, TCPThread> tcpThreadPool;

	private TcpTool() {
		infoCache = new HashMap<String, Message>();
		tcpThreadPool = new HashMap<String, TCPThread>();
	}

	/**
	 * singleton
	 * 
	 * @return
	 */
	public static TcpTool instance() {
		if (tcpTool == null) {
			tcpTool = new TcpTool();
		}
		return tcpTool;
	}

	/**
	 * 创建tcp
	 * 
	 * @param tcpID
	 * @param ip
	 * @param port
	 * @param handler
	 * @return
	 */
	public boolean createSocket(final int tcpID, final String ip, final int port,
			final Handler handler) {
		// Only one connection per tcpID; a second create for the same ID is refused until
		// closeSocket removes it.
		if (infoCache.get(tcpID + "") != null) {
			Log.d("TcpTool createSocket", "infoCache.get(tcpID)!=null");
			return false;
		} else {
			/**
			 * If there is no information corresponding to the current TCP ID in
			 * the map collection, start to make a TCP network connection
			 */
			Thread connect = new Thread(new Runnable() {

				@Override
				public void run() {
					// Create messages and store TcpId and Port
					Message innerMsg = new Message();
					innerMsg.arg1 = tcpID;
					innerMsg.arg2 = port;
					innerMsg.obj=ip;
					// Provide the message and handler to the new Tcp connection
					TCPThread tcpThread = new TCPThread(handler, innerMsg);
					Message outerMsg = new Message();
					outerMsg.arg1 = tcpID;
					outerMsg.arg2 = port;
					Log.d("TcpToolcreateSocket", "tcpThread.isConnected:" + tcpThread.isConnected);
					if (tcpThread.isConnected) {
						// TCP连接成功则启动Tcp线程
						tcpThread.start();
						// 然后存进缓存中
						infoCache.put(tcpID + "", innerMsg);
						tcpThreadPool.put(tcpID + "", tcpThread);
						outerMsg.what = 30002;
					} else {
						// 否则回收资源
						tcpThread.interrupt();
						outerMsg.what = 30003;
					}
					// 发送消息
					handler.sendMessage(outerMsg);
				}
			});
			connect.setName("TCPConnect thread");
			connect.start();
			return true;
		}
	}


	/**
	 * Runs send off the caller's thread, which Android requires for network writes on the main
	 * thread.
	 */
	class sendDataRunnable implements Runnable {
		private int tcpID;
		private byte[] data;
		private Handler handler;

		public sendDataRunnable(Handler handler_, int tcpID_, byte[] data_) {
			tcpID = tcpID_;
			data = data_;
			handler = handler_;
		}

		@Override
		public void run() {
			send(handler, tcpID, data);
		}
	}


	/**
	 * 异步发送数据
	 * 
	 * @param handler
	 * @param tcpID
	 * @param data
	 */
	public void sendData(Handler handler, int tcpID, byte[] data) {
		new Thread(new sendDataRunnable(handler, tcpID, data)).start();
	}

	/**
	 * 异步发送数据
	 * 
	 * @param tcpID
	 * @param data
	 */
	public void sendData(int tcpID, byte[] data) {
		// With a null handler, send still runs but its 30004 result message is dropped.
		new Thread(new sendDataRunnable(null, tcpID, data)).start();
	}
	
	public void sendData(int tcpID, CommandInfo cmd) {
		new Thread(new sendDataRunnable(null, tcpID, cmd.getData())).start();
	}

	/**
	 * 写数据到流
	 * 
	 * @param tcpID
	 * @param data
	 * @return 是否写入成功
	 */
	public boolean sendData_ReturnValue(int tcpID, byte[] data) {
		boolean res = false;
		// An unknown tcpID returns false without touching any thread.
		if (infoCache.get(tcpID + "") != null) {
			/**
			 * Get the corresponding TCPThread from the map collection
			 */
			TCPThread tcpThread = tcpThreadPool.get(tcpID + "");
			if (tcpThread != null) {
				/**
				 * Pass the data to the tcpThread for processing
				 */
				if (tcpThread.isAlive()) {
					res = tcpThread.send(data);
				} else {
					Log.d("TcpTool sendData", "send tcp data faild:isAlive() is false");
				}
			} else {
				Log.d("TcpTool sendData", "tcpThread is  null");
			}
		}
		return res;
	}

	/**
	 * 写数据到流
	 * 
	 * @param handler
	 * @param tcpID
	 * @param data
	 */
	public void send(Handler handler, int tcpID, byte[] data) {
		boolean res = false;
		if (infoCache.get(tcpID + "") != null) {
			/**
			 * Get the corresponding TCPThread from the map collection
			 */
			TCPThread tcpThread = tcpThreadPool.get(tcpID + "");
			if (tcpThread != null) {
				/**
				 * Pass the data to the tcpThread for processing
				 */
				if (tcpThread.isAlive()) {
					res = tcpThread.send(data);
				} else {
					Log.d("TcpTool sendData", "send tcp data faild:isAlive() is false");
				}
			} else {
				Log.d("TcpTool sendData", "tcpThread is  null");
			}
		}
		// 发送消息
		Message msg = new Message();
		msg.what = 30004;
		msg.obj = res;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * 关闭连接
	 * 
	 * @param tcpID
	 * @return 是否关闭成功
	 */
	public boolean closeSocket(int tcpID) {
		/**
		 * Ensure that the corresponding information is extracted from the map
		 * collection
		 */
		if (infoCache.get(tcpID + "") != null && tcpThreadPool.get(tcpID + "") != null) {
			TCPThread tcpThread = tcpThreadPool.get(tcpID + "");
			try {
				tcpThread.close();
				tcpThread.isConnected = false;
				tcpThread.interrupt();
				tcpThreadPool.remove(tcpID + "");
				infoCache.remove(tcpID + "");
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.d("TcpToolcloseSocket", "Exception:" + ex.getMessage());
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 关闭所有TCP连接(断开所有通道)
	 */
	public boolean closeAllSocket() {
		boolean res = true;
		Set<String> keys = infoCache.keySet();

		// Parses each key back to int and reformats it, so keys must be numeric strings, as
		// createSocket makes them.
		for (String key : keys) {
			int tcpID = Integer.parseInt(key);

			TCPThread tcpThread = tcpThreadPool.get(tcpID + "");
			try {
				// A key with no pooled thread throws a NullPointerException here, which is caught
				// and makes the result false.
				tcpThread.close();
				tcpThread.isConnected = false;
				tcpThread.interrupt();
			} catch (Exception ex) {
				ex.printStackTrace();
				res = false;
				Log.d("TcpToolcloseAllSocket", "有关闭失败的情况！");
			}
		}
		// Both maps are cleared even if some closes failed, so those sockets are no longer
		// reachable from here.
		tcpThreadPool.clear();
		infoCache.clear();
		Log.d("TcpToolcloseAllSocket", "TCP全部关闭成功！");
		return res;
	}

}
