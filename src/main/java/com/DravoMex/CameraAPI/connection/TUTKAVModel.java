/*
 * Manages peer-to-peer audio/video connections to cameras through the TUTK IOTC and AV libraries,
 * with one client object per device uid kept in a static map. instance() must run first: on its
 * first call it sets the master region, initializes IOTC and the AV layer, and creates the map.
 * createTUTKAV connects on a background thread and adds the client to the map only when init
 * succeeds. After that, every per-device call (send, receive, talk, buffer clear, stop) looks the
 * client up by uid and delegates to it. stopAll(true) tears the libraries down and drops the
 * singleton, so the next instance() call initializes everything again.
 */
package com.DravoMex.CameraAPI.connection;

import android.os.Message;

import com.DravoMex.CameraAPI.protocol.CommandInfo;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.IOTCAPIs;
import com.tutk.IOTC.Region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TUTKAVModel
{

    /** tutk所能接受的最大设备连接数 */
    public static final int                                        MAX_AV_CLIENT_NUM = 10;

    private static final String                                    TAG               = "TUTKAVModel ";

    private TUTKAVModel()
    {
        // The map is static but is only created here, so it stays null until the first instance()
        // call; stopAll checks for that case.
        tutkCollection = new HashMap();
    }

    /** TUTKAVModel 本类的唯一实例化标志，采用静态化的方式维持唯一实例化 */
    private static TUTKAVModel                                     tutkAVModel;
    /*
     * IOTC服务初始化的结果,初始化工作只有在第一次创建实例时才会执行.
     */
    private static boolean                                         isInitialised;

    /** tutk集合，根据设备id(uid)进行存储，维持多设备间的AV连接正常运作 */
    private static HashMap<String, TUTKAVClient> tutkCollection;

    /**
     * The first call does the one-time library setup. Later calls return the same object until
     * stopAll(true) sets it back to null.
     */
    public static TUTKAVModel instance()
    {
        if (tutkAVModel == null)
        {
            // a return value of zero means IOTC was initialized successfully
            int ret = initIOTC();
            // Only a zero result counts as initialised. avInitialize runs below either way, and
            // its result is only logged.
            isInitialised = ret == 0;
            tutkAVModel = new TUTKAVModel();
            Log.d(TAG, "instance TUTK success!  isInitialised=" + isInitialised);
            Log.d(TAG, "TUTK version=" + getTUTKVer());
            Log.i(TAG, "instance initialize(10) ===>"
                + AVAPIs.avInitialize(MAX_AV_CLIENT_NUM));
        }
        return tutkAVModel;
    }
    
    private static int initIOTC()
    {
        // The region is set before IOTC_Initialize2. Its result is only logged; only the
        // initialize result is returned.
        int res_set_region = IOTCAPIs
            .IOTC_Set_Master_Region(Region.REGION_EU);
        Log.i(TAG, "res_set_region=" + res_set_region);
        int ret = IOTCAPIs.IOTC_Initialize2(0);
        return ret;
    }

    private static int deInitializeIOTC()
    {
        Log.d(TAG, "deInitializeIOTC  isInitialised=" + isInitialised);
        if (isInitialised)
        {
            int resavDeInit = AVAPIs.avDeInitialize();
            Log.d(TAG, "avDeInitialize =" + resavDeInit);
            // The AV layer is torn down first, and IOTC is deinitialized only when avDeInitialize
            // returns a non-negative value. The flag is cleared in both cases, so a failed AV
            // teardown is not attempted again by later calls.
            if (resavDeInit >= 0)
            {
                int resDeInitIOTC = IOTCAPIs.IOTC_DeInitialize();
                Log.d(TAG, "deInitializeTOTC =" + resDeInitIOTC);
            } else
            {
                Log.e(TAG, "avDeInitialize error=" + resavDeInit);
            }
            isInitialised = false;
            return resavDeInit;
        } else
        {
            // -1 means IOTC was never initialised, or has already been torn down.
            return -1;
        }
    }

    /**
     * 创建TUTK连接，获取avindex、sessionid等信息，便于后续码流的收发，此方法会放入线程执行
     * @param uid  设备的uid
     * @param callbackControl  连接的回调
     * @param rcallback  码流接收的回调
     * @param scallback  码流发送的回调
     */
    public boolean createTUTKAV(final String uid, String username,
        String pwd, final boolean isVarInterval, final TUTKAVModelCallBack callbackControl,
        TUTKAVModelCallBack rcallback, TUTKAVModelCallBack scallback,
        final String deviceMac)
    {
        Log.w(TAG, "createTUTKAV uid:" + uid);
        // A uid is rejected only once it is registered. Registration happens after init succeeds
        // on the worker thread, so a second call made while the first is still connecting passes
        // this check.
        if (tutkCollection.get(uid) != null)
        {
            Log.i(TAG, "connection exist");
            return false;
        } else
        {
            final TUTKAVClient tutkClient = new TUTKAVClient(callbackControl,
                rcallback, scallback);

            // Connecting blocks, so it runs on its own thread and reports back through
            // callbackControl instead of the return value.
            Thread initThread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    Message msg = new Message();
                    int result = tutkClient.init(uid, username, pwd, isVarInterval);
                    Log.i(TAG, "init stat=" + result);
                    // A non-negative init result means success: the message gets what 921, the
                    // result in arg1 and deviceMac in obj. On failure only what 922 and the code
                    // are set.
                    if (result >= 0)
                    {
                        msg.what = 921;
                        msg.arg1 = result;
                        msg.obj = deviceMac;
                        // The client becomes visible to sendData, stop and the other lookups only
                        // from this point.
                        tutkCollection.put(uid, tutkClient);
                    }
                    else
                    {
                        msg.what = 922;
                        msg.arg1 = result;
                    }
                    // The callback runs on the worker thread for success and failure alike.
                    callbackControl
                        .returnMsg(msg);
                }
            });
            initThread.setName("createTUTK thread");
            initThread.start();
            // true only means the connect thread was started, not that the device is connected.
            return true;
        }
    }

    /** 根据本地获取avIndex以及sessionid进行码流数据的发送 */
    public boolean sendData(CommandInfo cmd)
    {
        if (cmd == null)
        {
            Log.d(TAG + "sendData", "cmd is null");
            return false;
        }
        if (CommonMethod.isStrNotNull(cmd.getP2pID()))
        {
            TUTKAVClient tutkavClient = tutkCollection.get(cmd.getP2pID());
            if (tutkavClient != null)
            {
                // The command is stamped with this client's AV index before it is handed on, so
                // callers need not know the index.
                cmd.setAvIndex(tutkavClient.getClientIndex());
                return tutkavClient.sendData(cmd);
            } else
            {
                Log.d(TAG + "sendData", "tutkavClient is null");
                return false;
            }
        } else
        {
            Log.d(TAG + "sendData", "cmd.getP2pID() is not str");
            return false;
        }
    }

    /** 根据对讲通道发送音频流 */
    public boolean sendSpeakData(String p2pID, byte[] data)
    {
        TUTKAVClient tutkavClient = tutkCollection.get(p2pID);
        if (tutkavClient != null)
        {
            // Uses the channel index that startSpeak stored. That index is -1 after stopSpeak has
            // run.
            return tutkavClient.sendSpeakData(
                tutkavClient.getSpeakChannelIndex(), data);
        }
        Log.e(TAG, "sendSpeakData: send speak data failed");
        return false;
    }

    /** 准备接收码流 */
    public boolean isReady(String p2pID)
    {
        TUTKAVClient tutkavClient = tutkCollection.get(p2pID);
        if (tutkavClient != null)
        {
            // Switches the client into receiving the stream. A missing client and a failed prepare
            // both end in false.
            boolean isOk = tutkavClient.prepareRecieve();	//开启码流接收接口
            if (isOk)
            {
                Log.d(TAG, "prepareRecieve: success!");
                return true;
            }
        } else
        {
            Log.d(TAG, "prepareRecieve: connInfo == null");
        }
        return false;
    }

    /** 根据设备id(uid)终止相应的码流收发 */
    public boolean stop(String p2pID)
    {
        TUTKAVClient tutkavClient = tutkCollection.get(p2pID);
        if (tutkavClient != null)
        {
            boolean isSuccess = tutkavClient.stop();
            if (isSuccess)
            {
                // The entry is removed only when the client reports a successful stop. A failed
                // stop leaves it registered, so stop can be called again.
                tutkCollection.remove(p2pID);
                Log.d(TAG, "stop  tutkCollection.remove(uid)");
                return true;
            } else
            {
                Log.d(TAG, "stop  avClient.stop(sid, avIndex) is return false");
                return false;
            }
        } else
        {
            Log.e(TAG, "stop, cannot find instance in collection");
            return false;
        }
    }

    /** 终止所有AV流，并根据isDeInit变量执行是否要清除IOTC服务 */
    public static boolean stopAll(boolean isDeInit)
    {
        boolean ret = true;
        // Covers the case where stopAll runs before instance() has ever created the map.
        if (tutkCollection == null)
        {
            return true;
        }
        Iterator iter = tutkCollection.keySet().iterator();
        Log.d(TAG, " avClient.stop tutkCollection.keySet()="
            + tutkCollection.keySet().size());
        ArrayList<String> iterTmp = new ArrayList<String>();
        while (iter.hasNext())
        {
            String uid = (String) iter.next();
            Log.w(TAG, " stopAll process uid=" + uid);
            TUTKAVClient avClient = tutkCollection.get(uid);
            // A failed stop marks the whole call as failed, but the loop still goes on to stop the
            // remaining clients.
            if (avClient != null && avClient.stop())
            {
                Log.d(TAG, " avClient.stop sid=" + avClient.getSid());
                iterTmp.add(uid);
            } else
            {
                Log.w(TAG, " stopAll process failed!  uid=" + uid);
                ret = false;
            }
        }
        // When every client stopped, the map is cleared. Otherwise only the uids that stopped are
        // removed, so the failed ones stay registered.
        if (ret)
        {
            tutkCollection.clear();
        }else {
            for(String p2pID : iterTmp)
            {
                tutkCollection.remove(p2pID);
            }
        }
        if (isDeInit)
        {
            Log.d(TAG, " deInitializeIOTC start");
            deInitializeIOTC();
            Log.d(TAG, " deInitializeIOTC end");
            // Dropping the singleton makes the next instance() call run the IOTC and AV
            // initialization again.
            tutkAVModel = null;
        }
        return ret;
    }

    /** 清除视频缓冲区 */
    public void clearVideoBuffer(String p2pID)
    {
        Log.w(TAG, "clearVideoBuffer uid=" + p2pID);
        TUTKAVClient connInfo = tutkCollection.get(p2pID);
        if (connInfo != null)
        {
            // The local video buffer is cleared by the client's AV index. The result is only
            // logged.
            int res = AVAPIs.avClientCleanLocalVideoBuf(connInfo.getClientIndex());
            Log.i(TAG, "xxxxxxxxxxxxxxxxxxxxxxx clean local video buffer xxxxxxxxxxxxxxxxxxxxxxxxxxxx" + res);
        } else
        {
            Log.d(TAG, "connInfo is null");
        }
    }

    /** 开启对讲 */
    public boolean startSpeak(final String p2pID, final TUTKAVModelCallBack speekCallBack)
    {
        Log.d(TAG, "startSpeek ==start==");
        final TUTKAVClient tutkavClient = tutkCollection.get(p2pID);
        if (tutkavClient != null)
        {
            Log.i(TAG, "start Speak");
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // A non-negative result is the talk channel index. It is stored for
                    // sendSpeakData and stopSpeak, then reported with what 930 and the device MAC;
                    // a negative result gives 929.
                    int startResult = tutkavClient.startSpeak();
                    Log.e(TAG, "startSpeak result==" + startResult);
                    if (startResult >= 0)
                    {
                        tutkavClient.setSpeakChannelIndex(startResult);
                        speekCallBack.returnMsgWhat(930, tutkavClient.getDeviceMac());
                    } else
                    {
                        speekCallBack.returnMsgWhat(929, tutkavClient.getDeviceMac());
                    }
                }
            }, "start speak server").start();
        } else
        {
            Log.d(TAG, "startSpeak ==connInfo is null==");
        }
        Log.d(TAG, "startSpeak ==end==");
        // The return value is false on every path. The outcome arrives only through speekCallBack,
        // and if the uid is unknown nothing is reported.
        return false;
    }

    /** 停止对讲 */
    public boolean stopSpeak(final String p2pID)
    {
        Log.d(TAG, "stopSpeak ==start");
        final TUTKAVClient tutkavClient = tutkCollection.get(p2pID);
        if (tutkavClient != null)
        {
            Log.i(TAG, "stopSpeak");
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    int channel = tutkavClient.getSpeakChannelIndex();
                    // A positive stored channel is stopped directly. Zero or -1 takes the
                    // exitSpeak path instead.
                    if (channel > 0)
                    {
                        tutkavClient.stopSpeak(channel);
                    } else
                    {
                        tutkavClient.exitSpeak();
                    }
                    // Uses the client already held, so a removal meanwhile does not break this.
                    tutkavClient.setSpeakChannelIndex(-1);
                }
            }, "stop speak server").start();
        } else
        {
            Log.d(TAG, "stopSpeak ==connInfo is null==");
        }
        Log.d(TAG, "stopSpeak ==end==");
        // Returns false on every path; the stop work runs on its own thread.
        return false;
    }

    /** 设置回调发送和接收数据 */
    public static void setCallBack(String filterID,
        TUTKAVModelCallBack cenCall, TUTKAVModelCallBack revCall,
        TUTKAVModelCallBack sendCall)
    {
        try
        {
            // An unknown filterID gives a null client, and the exception from the next line is
            // caught and printed.
            TUTKAVClient tutkavClient = tutkCollection.get(filterID);
            tutkavClient.setCallBack(cenCall, revCall, sendCall);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** 获取TUTK版本号 */
    private static String getTUTKVer()
    {
        int temp = AVAPIs.avGetAVApiVer();
        // Each byte of the packed version int is joined with dots. For example, bytes 1, 2, 3, 4
        // build ".1.2.3.4".
        byte[] ver = ByteOperator.intTobyteArrayH(temp);
        String verStr = "";
        if (ver != null)
        {
            for (byte b : ver)
            {
                int bt = b;
                verStr = verStr + "." + bt;
            }
        }

        verStr = verStr.replaceFirst(".", "");

        return verStr;

    }
}
