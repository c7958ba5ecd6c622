/*
 * Sends HTTPS POST requests to a cloud server chosen by C.serverName and passes the results to a
 * CloudCallBack. request builds the full URL, records a pending Message in mMessageCache under the
 * request ID, and runs an HttpsRequestWorkerTask on the thread pool. That task posts the JSON
 * body; its onPostExecute delivers a success or failure Message only if the ID is still cached,
 * then clears both maps. While an ID is pending, a second request with it fails at once;
 * cancelRequest and cancelAllRequest remove it so its result is dropped. updateRequest is a
 * separate form-post path on a plain thread, with no ID tracking.
 */
package com.DravoMex.CloudAPI;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.DravoMex.utils.C;
import com.DravoMex.utils.Log;
import com.DravoMex.utils.PropertiesTool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpModel {
    private final String TAG = "HttpModel";

    /**
     * Created by the first call to instance; contexts passed to later calls are ignored.
     */
    private static HttpModel httpModel;
    /**
     * Keyed by the request ID as a decimal string; a present key means that request is in flight,
     * and it is removed on completion or cancellation.
     */
    private Map<String, Message> mMessageCache;
    /**
     * Weak, so the singleton does not keep a Context alive; context.get() may hand null to
     * callbacks once the context is collected.
     */
    private WeakReference<Context> context;
    /**
     * Uses the same string keys as mMessageCache so a pending task can be cancelled by ID.
     */
    private Map<String, HttpsRequestWorkerTask> taskCollection;
    /**
     * Both values are milliseconds and apply only to the JSON requests; updateRequest sets its own
     * 10000 ms connect timeout and no read timeout.
     */
    private final int HTTP_CONNECT_TIMEOUT = 20000;
    private final int HTTP_READ_TIMEOUT = 30000;

    private final static String HTTP_ENCODING_TAG = "UTF-8";
    private final static String URL_TAG = "url";
    private final static String PARAM_TAG = "param";

    private boolean isDecode = false;
    private boolean isEncode = false;//是否对请求参数进行编码

    /**
     * Values of Message.what sent to callbacks; arg1 always carries the request ID, and on failure
     * arg2 is 20001 for a duplicate ID or 20000 for an empty or failed response.
     */
    public static final int HTTPMODEL_RETURN_SUCCESS = 101;
    public static final int HTTPMODEL_RETURN_FAILED = 102;

    private HttpModel(Context context) {
        this.context = new WeakReference<Context>(context);
        mMessageCache = new HashMap<String, Message>();
        taskCollection = new HashMap<String, HttpsRequestWorkerTask>();
    }

    protected static HttpModel instance(Context context) {
        if (httpModel == null) {
            httpModel = new HttpModel(context);
        }
        return httpModel;
    }

    /**
     * Returns false for a duplicate ID or an exception while queueing, otherwise true; the actual
     * result arrives later through httpCallBack.returnMsg on the main thread. Being synchronized,
     * two callers cannot both pass the duplicate check for the same ID.
     */
    protected synchronized boolean request(int httpID, String urlStr, JSONObject postParam, CloudCallBack httpCallBack) {
        Log.d("HttpModel", "httpID=" + httpID);
        Log.w("HttpModel", "url=" + urlStr);
        if (postParam != null) {
            Log.w("HttpModel", "param=" + postParam.toString());
        } else {
            Log.d("HttpModel", "no param");
        }
        try {

            // 首先从缓存中取出该条信息
            Message cachedMessage = getMessageFromMemoryCache(httpID + "");
            // For example, calling request with ID 5 twice before the first finishes gives the
            // second call an immediate message with what 102, arg1 5 and arg2 20001, and false.
            if (cachedMessage != null) {
                Log.e("HttpModel", "find request cache, return! " + httpID);
                Message message = new Message();
                message.what = HTTPMODEL_RETURN_FAILED;
                message.arg1 = httpID;
                message.arg2 = 20001;
                httpCallBack.returnMsg(context.get(), message);
                return false;
            }
            HashMap<String, Object> paramMapTemp = new HashMap<String, Object>();
            // The base URL comes from a properties entry picked by the server name. If the name
            // matches no branch, no URL is stored, so the worker gets a null URL, throws, and
            // reports failure 20000.
            if (C.serverName.equals("Official")) {
                paramMapTemp.put(URL_TAG, PropertiesTool.addrProps().getProperty("URL_BASE_OFFICIAL") + urlStr);
            } else if (C.serverName.equals("Test")) {
                paramMapTemp.put(URL_TAG, PropertiesTool.addrProps().getProperty("URL_BASE_TEST") + urlStr);
            } else if (C.serverName.equals("Pre")) {
                paramMapTemp.put(URL_TAG, PropertiesTool.addrProps().getProperty("URL_PRE_DEPLOYMENT") + urlStr);
            } else if (C.serverName.equals("Official_AmFam")) {
                paramMapTemp.put(URL_TAG, PropertiesTool.addrProps().getProperty("URL_BASE_AMFAM") + urlStr);
            } else if (C.serverName.equals("UAT")) {
                paramMapTemp.put(URL_TAG, PropertiesTool.addrProps().getProperty("URL_BASE_UAT") + urlStr);
            }
            else if (C.serverName.equals("UAT US")) {
                paramMapTemp.put(URL_TAG, PropertiesTool.addrProps().getProperty("URL_BASE_UAT_US") + urlStr);
            }
            Log.i(TAG, "request: "+paramMapTemp.get(URL_TAG));
            // A missing body is sent as an empty JSON object, {}.
            if (postParam == null) {
                postParam = new JSONObject();
            }
            paramMapTemp.put(PARAM_TAG, postParam);
            // This message only carries the URL and body map to the worker, which reads obj and
            // arg1.
            Message message = new Message();
            message.what = 100;
            message.arg1 = httpID;
            message.obj = paramMapTemp;
            // This must be done before the task starts, because onPostExecute delivers a result
            // only while this cache entry exists.
            addMessageToMemoryCache(httpID + "", message);
            HttpsRequestWorkerTask httpsRequestWorkerTask = new HttpsRequestWorkerTask(httpCallBack);
            if (taskCollection.get(httpID) == null) {
                taskCollection.put(httpID + "", httpsRequestWorkerTask);
                // The thread pool executor lets several requests run at once rather than one after
                // another.
                httpsRequestWorkerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, message);  // 执行任务
            } else {
                Log.e("HttpModel", "find request task cache, return! " + httpID);
                Message messageTemp = new Message();
                messageTemp.what = HTTPMODEL_RETURN_FAILED;
                messageTemp.arg1 = httpID;
                messageTemp.arg2 = 20001;
                httpCallBack.returnMsg(context.get(), messageTemp);
                Log.d("HttpModel", "request: repeat!!!!!!");
            }
            return true;
        } catch (Exception e) {
            // Exceptions here, such as a missing properties file, give no callback, only the false
            // return.
            Log.e(HTTP_ENCODING_TAG, "http model send:" + e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true as soon as the thread starts, whatever happens next. There is no duplicate
     * check, caching or cancellation, the result reaches returnUpdateMsg on this background
     * thread, and failures are only logged with no callback.
     */
    protected synchronized boolean updateRequest(int httpID, String urlStr, Map<String, String> postParam, CloudCallBack httpCallBack) {
        Log.d("HttpModel", "httpID=" + httpID);
        Log.w("HttpModel", "url=" + urlStr);
        if (postParam != null) {
            Log.w("HttpModel", "param=" + postParam.toString());
        } else {
            Log.d("HttpModel", "no param");
        }
        new Thread() {

            public void run() {
                try {
                    String resultValue = "";
                    byte[] json = new byte[1024];
                    StringBuilder params = new StringBuilder("");
                    // Builds a form body of key=value pairs joined by '&', with only the values
                    // URL-encoded; for example, {a: "x y", b: "1"} can become a=x+y&b=1, depending
                    // on map order. A null or empty map gives an empty body.
                    if (postParam != null && !postParam.isEmpty()) {
                        for (Map.Entry<String, String> entry : postParam.entrySet()) {
                            params.append(entry.getKey())
                                    .append('=')
                                    .append(URLEncoder.encode(entry.getValue(), "utf-8"))
                                    .append('&');
                        }
                        // Drops the trailing '&' left by the loop; this runs only when at least
                        // one pair was appended.
                        params.deleteCharAt(params.length() - 1);
                    }
                    byte[] data = params.toString().getBytes();
                    Log.w("HttpModel", ":sendPOSTRequestForInputStream param" + params.toString());
                    String baseUrl = "";
                    // "Pre" reuses the official update URL; an unmatched server name leaves
                    // baseUrl empty, so urlStr alone must then form a full URL.
                    if (C.serverName.equals("Official")) {
                        baseUrl = PropertiesTool.addrProps().getProperty("URL_BASE_UPDATE_OFFICIAL");
                    } else if (C.serverName.equals("Test")) {
                        baseUrl = PropertiesTool.addrProps().getProperty("URL_BASE_UPDATE_TEST");
                    } else if (C.serverName.equals("Pre")) {
                        baseUrl = PropertiesTool.addrProps().getProperty("URL_BASE_UPDATE_OFFICIAL");
                    } else if (C.serverName.equals("Official_AmFam")) {
                        baseUrl = PropertiesTool.addrProps().getProperty("URL_BASE_UPDATE_AMFAM");
                    } else if (C.serverName.equals("UAT")) {
                        baseUrl = PropertiesTool.addrProps().getProperty("URL_BASE_UPDATE_UAT");
                    } else if (C.serverName.equals("UAT US")) {
                        baseUrl = PropertiesTool.addrProps().getProperty("URL_BASE_UPDATE_UAT_US");
                    }
                    URL url = new URL(baseUrl + urlStr);
                    HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Content-Length is the byte count of the encoded body, not its character
                    // count.
                    conn.setRequestProperty("Content-Length", String.valueOf(data.length));
                    Log.w("HttpModel", ":sendPOSTRequestForInputStream PathInfo :" + url + "  " + params.toString());
                    OutputStream outStream = conn.getOutputStream();
                    outStream.write(data);
                    outStream.flush();
                    outStream.close();
                    InputStream inputStream = conn.getInputStream();
                    int len = -1;
                    // The chunks are gathered as bytes and decoded once, so a multi-byte
                    // character split across two reads stays whole.
                    ByteArrayOutputStream resultBytes = new ByteArrayOutputStream();
                    // Reads in 1024-byte chunks until the stream reports end of data (-1).
                    while ((len = inputStream.read(json)) != -1) {
                        resultBytes.write(json, 0, len);
                    }
                    resultValue = resultBytes.toString(HTTP_ENCODING_TAG);
                    Message message = new Message();
                    // The body is URL-decoded after the UTF-8 conversion, so '+' becomes a space
                    // and %xx sequences are expanded before the callback sees it.
                    message.obj = URLDecoder.decode(resultValue, "utf-8");
                    httpCallBack.returnUpdateMsg(message);

                } catch (Exception e) {
                    Log.e(HTTP_ENCODING_TAG, "http model send:" + e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
        return true;
    }

    /**
     * Keeps the first message stored under a key; in request this is reached only when the key is
     * absent.
     */
    private void addMessageToMemoryCache(String key, Message value) {
        if (getMessageFromMemoryCache(key) == null) {
            mMessageCache.put(key, value);
        }
    }

    private Message getMessageFromMemoryCache(String key) {
        return mMessageCache.get(key);
    }

    /**
     * 取消所有的http请求
     */
    public void cancelAllRequest() {
        // cancel(false) does not interrupt running I/O, but a cancelled AsyncTask skips
        // onPostExecute, so no callback fires for any request cancelled here.
        Log.d("HttpModel", "cancelAllRequest");
        try {
            if (taskCollection != null) {
                if (taskCollection.size() > 0) {  // 判断是否存在请求的任务
                    // 遍历所有的key值
                    for (String key : taskCollection.keySet()) {
                        // 取消对应的任务
                        taskCollection.get(key).cancel(false);
                    }
                    // 清空所有的任务数据
                    taskCollection.clear();
                }
            }

            if (mMessageCache != null) {
                // Clearing the cache frees every ID, so the same IDs can be requested again at
                // once.
                mMessageCache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error:" + e.getMessage());
        }
    }

    /**
     * 取消指定的http请求
     */
    public void cancelRequest(int httpID) {
        // After this, the ID can be reused right away; the old task, being cancelled, will not
        // deliver its result.
        if (taskCollection != null) {
            if (taskCollection.get(httpID + "") != null) {
                taskCollection.get(httpID + "").cancel(false);
                taskCollection.remove(httpID + "");// 删除对应的任务对象
                Log.d("HttpModel", "移除 taskCollection = " + httpID);
            }
        }
        // This runs even when no task was found, so a stale cache entry is still released.
        if (mMessageCache.get(httpID + "") != null) {
            mMessageCache.remove(httpID + "");// 删除对应的消息对象
            Log.d("HttpModel", "移除 mMessageCache = " + httpID);
        }
    }

    /**
     * 请求内容
     */
    class HttpsRequestWorkerTask extends AsyncTask<Message, Void, Message> {
        /**
         * Receives exactly one returnMsg call when the task completes uncancelled with its ID
         * still cached.
         */
        CloudCallBack httpCallBack;

        public HttpsRequestWorkerTask(CloudCallBack httpCallBack) {
            this.httpCallBack = httpCallBack;
        }

        @Override
        protected Message doInBackground(Message... params) {
            Message message = params[0];
            Message msg = new Message();
            String returnMsgStr = sendPostHttpRequest(message);
            // An empty string means failure, so a server that answers with an empty body is also
            // reported as 102 with arg2 20000.
            if (!returnMsgStr.equals("")) { // 连接服务器成功
                msg.what = HTTPMODEL_RETURN_SUCCESS;
                msg.arg1 = message.arg1;
                msg.obj = returnMsgStr;
            } else { // 连接服务器失败
                msg.what = HTTPMODEL_RETURN_FAILED;
                msg.arg1 = message.arg1;
                msg.arg2 = 20000;
                msg.obj = returnMsgStr;
                Log.e(TAG, "request time out!");
            }
            return msg;
        }

        /**
         * Any exception is caught and yields "", including HTTP error statuses, since
         * getInputStream throws for those.
         */
        private String sendPostHttpRequest(Message message) {
            String returnMsgStr = "";
            String urlStr = "";
            // A null param entry is sent as an empty body.
            try {
                byte[] json = new byte[1024];
                HashMap<String, Object> paramMap = (HashMap<String, Object>) message.obj;
                JSONObject postParam = (JSONObject) paramMap.get(PARAM_TAG);
                int httpID = message.arg1;
                urlStr = (String) paramMap.get(URL_TAG);
                Log.d(TAG, "sendPostHttpRequest: "+urlStr);
                byte[] data;
                if (postParam != null) {
                    data = postParam.toString().getBytes();
                } else {
                    data = new byte[0];
                }
                URL url = new URL(urlStr);
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                conn.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                conn.setReadTimeout(HTTP_READ_TIMEOUT);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Content-Length", String.valueOf(data.length));

                OutputStream outStream = conn.getOutputStream();
                outStream.write(data);
                outStream.flush();
                outStream.close();
                InputStream inputStream = conn.getInputStream();
                int len = -1;
                String resultValue = "";
                ByteArrayOutputStream resultBytes = new ByteArrayOutputStream();
                // Bytes are collected first and decoded once, so a multi-byte character split
                // across two reads stays whole.
                while ((len = inputStream.read(json)) != -1) {
                    resultBytes.write(json, 0, len);
                }
                resultValue = resultBytes.toString(HTTP_ENCODING_TAG);
                // isDecode is initialised to false, so unless it is set elsewhere the raw response
                // text is returned.
                if (isDecode) {
                    returnMsgStr = URLDecoder.decode(resultValue, HTTP_ENCODING_TAG);
                } else {
                    returnMsgStr = resultValue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, " send Request exception：" + e.getCause());
            }
            Log.v("HttpsRequestWorkerTask", "returnMsgStr=====>>：" + urlStr + ":" + returnMsgStr);
            return returnMsgStr;
        }

        /**
         * Runs on the main thread after doInBackground; a cancelled task never reaches here.
         */
        @Override
        protected void onPostExecute(Message message) {
            super.onPostExecute(message);
            Message cacheTemp = getMessageFromMemoryCache(message.arg1 + "");
            // A missing entry means the request was cancelled or cleared, so the result is dropped
            // silently.
            if (cacheTemp != null) { // 缓存不为空
                // Both entries are removed before the callback, so the callback may issue a new
                // request with the same ID.
                mMessageCache.remove(message.arg1 + ""); // 从缓存中移除message
                taskCollection.remove(message.arg1 + ""); // 任务已经执行完毕，从任务集合中删除
                // context.get() may be null if the context has been collected.
                httpCallBack.returnMsg(context.get(), message);
            }
        }
    }
}
