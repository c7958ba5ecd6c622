package com.DravoMex.TcpTool;

import android.os.Handler;
import android.os.Message;

import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

/**
 * TcpTool Thread
 *
 */
public class TCPThread extends Thread {

	private final int TCP_CONNECTTIMEOUT = 10000;// Tcp连接超时时间

	private final static String TAG = "TcpThread ";
	private final static int PRINT_LIMIT = 100;
	/**
	 * isReading belongs to each TCPThread, so closing or failing one instance stops only its own
	 * read loop.
	 */
	private volatile boolean isReading = false;// Read data flag
	private Socket socket;
	private InputStream inputStream;
	private OutputStream outputStream;
	private byte[] reciveBuffer;
	private Handler mHandler;
	public Boolean isConnected = false;// connect flag
	private String ip;
	public int port;
	private String tcpID = "";// TCP ID

	private HashMap<String, Message> mMessageCache = new HashMap<String, Message>();

	/**
	 * 构造方法
	 *
	 * @param handler
	 * @param msg
	 */
	public TCPThread(Handler handler, Message msg) {
		try {
			ip = (String) msg.obj;
			port = msg.arg2;
			tcpID = "" + msg.arg1;

			mHandler = handler;
			/**
			 * set up socket connection
			 */
			Log.d(TAG, "IP:" + ip + " port:" + port);
			// Initialize the socket
			this.socket = new Socket();
			// Try to connect and store whether the connection was successful
			isConnected = this.connect();
			// The creating message is cached only on success; run() forwards data only while this
			// cache entry exists.
			if (isConnected) {
				// If the connection is successful, then store the message to
				// the map collection, corresponding to the tcpId
				mMessageCache.put(tcpID, msg);
			}
			this.setName("" + tcpID);
		} catch (Exception ex) {
			ex.printStackTrace();
			isConnected = false;
		}
	}

	/**
	 * Tcp connection Methods
	 *
	 * @return 成功或失败
	 */
	public boolean connect() {
		// An already connected socket counts as a failed connect, so a second call returns false.
		if (this.socket.isConnected()) {
			Log.d(TAG + "connect()", "this.socket.isConnected()=" + this.socket.isConnected());
			return false;
		}
		try {
			// Blocks up to 10000 ms; on failure isReading stays unchanged and no streams are
			// opened.
			this.socket.connect(new InetSocketAddress(ip, port), this.TCP_CONNECTTIMEOUT);
			this.socket.setKeepAlive(true);
			isReading = true;
			this.inputStream = this.socket.getInputStream();
			outputStream = this.socket.getOutputStream();
			Log.d(TAG, "is connected");
		} catch (IOException ex) {
			Log.e(TAG + "connect()", "IOException e=" + ex.getMessage());
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 关闭Tcp Methods
	 *
	 * @return 成功或失败
	 */
	public boolean close() {
		if (!this.socket.isConnected() || this.socket.isClosed()) {
			try {
				isReading = false;
				if (this.inputStream != null) {
					this.inputStream.close();
				}
				if (this.outputStream != null) {
					this.outputStream.close();
				}
				if (this.socket != null) {
					this.socket.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return false;
		} else {
			try {
				isReading = false;
				if (this.inputStream != null) {
					this.inputStream.close();
				}
				if (this.outputStream != null) {
					this.outputStream.close();
				}
				if (this.socket != null) {
					this.socket.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return true;
		}
	}

	/**
	 * 写数据Method
	 *
	 * @param data
	 * @return 成功或失败
	 */
	public boolean send(byte[] data) {
		// A dropped socket gets one reconnect and a retry; a java.net.Socket cannot reconnect once
		// closed, so after close this path returns false.
		if (!this.socket.isConnected() || this.socket.isClosed()) {
			// 再去尝试连接
			if (this.connect()) {
				return this.send(data);
			}
			return false;
		}

		try {
			if (this.outputStream == null)
				Log.d(TAG + "send", " outputStream is null");
			if (data == null)
				Log.d(TAG + "send", " data is null");
			Log.d(TAG + "send", tcpID + "  " + ByteOperator.byteArrayToHexString(data, PRINT_LIMIT));
			this.outputStream.write(data);
		} catch (IOException ex) {
			Log.e(TAG + "send", "IOException e=" + ex.getMessage());
			ex.printStackTrace();
			return false;
		}
		// Returns true only when the write completed without an exception.
		return true;
	}

	@Override
	public void run() {
		Log.i(TAG, "isReading=" + isReading);
		while (isReading) {
			try {
				// Read the next chunk from the socket
				reciveBuffer = new byte[1024 * 4];
				// Blocks until data arrives; each chunk is at most 4096 bytes, so larger payloads
				// reach the handler split into several 30001 messages.
				int length = inputStream.read(reciveBuffer);
				// A length of -1 means the TCP connection has been closed
				if (length == -1) {
					isReading = false;
					mHandler.sendEmptyMessage(30005);//断开tcp
					break;
				}
				// data is only forwarded while a message is cached for this tcpID
				if (mMessageCache.get(tcpID) != null) {
					Log.d(TAG, "recive data tcp_id=" + tcpID + ", length=" + length + ", data=" + ByteOperator.byteArrayToHexString(reciveBuffer, PRINT_LIMIT));
					byte[] value = new byte[length];
					System.arraycopy(reciveBuffer, 0, value, 0, length);
					mHandler.obtainMessage(30001, value).sendToTarget();
				} else {
					// Nothing to deliver, back off briefly
					try {
						Thread.sleep(100);
					} catch (Exception ex) {
						Log.e(TAG, "ex11=" + ex.getMessage());
						ex.printStackTrace();
					}
				}
				reciveBuffer = null;
			} catch (IOException ex) {
				ex.printStackTrace();
				isReading = false;
				mHandler.sendEmptyMessage(30005);//断开tcp
				Log.i(TAG + "recive exception", ex.getMessage() + "");
			}
		}
		super.run();
	}
}
