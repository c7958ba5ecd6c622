/*
 * Reassembles packets from a byte stream and turns each decoded reply into a message on an Android
 * Handler. Both entry points, processData and processLocalData, share one 10 KB buffer and its two
 * indexes. Each call appends the incoming chunk, then repeatedly finds a header, asks
 * CamProtocolUtils whether the header is valid and how long the body is, and passes every complete
 * packet to protocolControl. protocolControl decodes the packet with CamProtocolUtils.getFromBytes
 * and switches on its command code, posting handler messages whose what, arg1, arg2 or obj carry
 * values read from the payload. Two codes answer an authentication challenge by decrypting it with
 * XXTEA and sending a reply command, and one fills the CameraInfo held by ConnectControl from
 * nested JSON. Buffer state persists between calls, so a packet split across several chunks is
 * delivered once its last byte arrives.
 */
package com.DravoMex.CameraAPI.protocol;

import android.os.Bundle;
import android.os.Handler;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.Obj.CameraInfo;
import com.DravoMex.Obj.CruisePosition;
import com.DravoMex.Obj.TimelapseTask;
import com.DravoMex.TcpTool.TcpTool;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.DravoMex.utils.XXTEA;

import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds the partial-packet state of one byte stream; feeding chunks of two different streams into
 * one instance would mix their bytes in the same buffer.
 */
public class CommandTreatment {
    private final String TAG = "CommandTreatment ";
    /**
     * Destination of every decoded result; setInfo can replace it, after which all further
     * messages go to the new handler.
     */
    private Handler handler;
    /**
     * Key passed to ConnectControl.instance in the handshake and connection cases, to find the
     * pending request, the key material and the object that receives camera details.
     */
    private String mac = "";

    //保存临时数据
    private byte[] tempData = new byte[1024 * 10];

    /**
     * Capacity checks compare against this constant, so it must equal the size tempData is
     * allocated with, 10240 bytes.
     */
    final int DATA_SIZE = 1024 * 10;
    /**
     * Count of valid bytes in tempData; the range from dataIndex up to this value is data not yet
     * parsed.
     */
    private int dataLength = 0;
    /**
     * Offset of the first unconsumed byte; once it reaches dataLength the buffer counts as empty
     * and the next chunk is written from offset 0.
     */
    private int dataIndex = 0;

    /**
     * Receives a fresh array for each complete packet, so every protocolControl call reads its own
     * copy, unaffected by later compaction of tempData.
     */
    private byte[] processData;

    /**
     * Buffer and indexes start empty; nothing is parsed until one of the process methods is
     * called.
     */
    public CommandTreatment(Handler handler, String mac) {
        this.handler = handler;
        this.mac = mac;
    }

    /**
     * Only the handler and key change; buffered bytes and indexes are kept, so a packet already
     * partly received is still finished and sent to the new handler.
     */
    public void setInfo(Handler handler, String mac) {
        this.handler = handler;
        this.mac = mac;
    }

    /**
     * Appends one chunk, then extracts every complete packet framed by an "HL" header block of 16
     * bytes whose body length CamProtocolUtils.checkData returns. A trailing incomplete packet
     * stays buffered and is completed by later calls.
     */
    public void processData(byte[] data) {
        // Unparsed bytes remain from an earlier call, so the new chunk has to follow them instead
        // of replacing them.
        if (dataLength > dataIndex) {
            // Free room after dataLength must be strictly greater than the chunk to append in
            // place. Example: dataLength 10000 and a 200-byte chunk leave 240 bytes free, so the
            // chunk is appended and dataLength becomes 10200.
            if (DATA_SIZE - dataLength > data.length) {
                System.arraycopy(data, 0, tempData, dataLength, data.length);
                dataLength += data.length;
            } else {
                // Remainder plus chunk would not fit even if moved to the front, so the remainder
                // is discarded and only the new chunk is kept. Example: 10100 unparsed bytes plus
                // 300 new ones make 10400, above 10240, so the older bytes are dropped.
                if (dataLength - dataIndex + data.length > DATA_SIZE) {
                    dataIndex = 0;
                    System.arraycopy(data, 0, tempData, 0, data.length);
                    dataLength = data.length;
                    Log.d(TAG, "processData: too large, drop");
                } else {
                    // Otherwise the remainder is moved to offset 0 through a temporary array and
                    // the chunk is appended after it. Example: dataIndex 9000, dataLength 10200,
                    // chunk 500: only 40 bytes are free at the end, the 1200-byte remainder moves
                    // to the front, dataIndex becomes 0 and dataLength 1700.
                    byte[] buffer = new byte[dataLength - dataIndex];
                    System.arraycopy(tempData, dataIndex, buffer, 0, dataLength - dataIndex);
                    System.arraycopy(buffer, 0, tempData, 0, dataLength - dataIndex);
                    dataLength = dataLength - dataIndex;
                    dataIndex = 0;
                    System.arraycopy(data, 0, tempData, dataLength, data.length);
                    dataLength += data.length;
                    Log.d(TAG, "processData: move froward！");
                }
            }
        } else {
            // All earlier bytes were consumed, so the chunk overwrites the buffer from the start;
            // a chunk longer than 10240 bytes would make System.arraycopy throw here or in the
            // drop branch, so callers must pass chunks no larger than DATA_SIZE.
            dataIndex = 0;
            System.arraycopy(data, 0, tempData, 0, data.length);
            dataLength = data.length;
        }
        boolean response = true;
        // Each pass extracts at most one packet and sets response only after dispatching it, so
        // the loop stops at the first header that is missing, short, rejected or still lacks its
        // body.
        do {
            response = false;
            // Search starts at dataIndex, so bytes already dispatched are never scanned again.
            int headIndex = searchHead(tempData, dataIndex, dataLength);
            if (headIndex != -1) {
                // Anything in front of the header is skipped by moving dataIndex onto the header.
                dataIndex = headIndex;
                // 继续判断 序列可连长度
                if (headIndex + 16 <= dataLength) {
                    //已经找到了包头, HLTools 继续读取包体
                    byte[] ccmp1 = new byte[16];
                    // Only the fixed 16-byte header is copied first, so checkData can judge it
                    // before the whole body is known to be present.
                    System.arraycopy(tempData, headIndex, ccmp1, 0, 16);
                    //======1. 检测数据
                    int textLenth = CamProtocolUtils.checkData(ccmp1, true);
                    // A negative length ends the loop with dataIndex still on this header, so the
                    // next call resumes its search from the same position.
                    if (textLenth < 0) {
                        // invalid header, stop parsing
                    } else if (textLenth <=
                            dataLength - dataIndex - 16) {
                        // 找到了完整的命令
                        processData = new byte[16 + textLenth];
                        // The body is complete when at least textLenth bytes follow the 16-byte
                        // header. Example: header at 100, textLenth 40 and dataLength 160 leave 44
                        // bytes after the header, so bytes 100 to 155 form a 56-byte packet; with
                        // dataLength 150 only 34 follow and the loop waits for more data.
                        System.arraycopy(tempData, dataIndex, processData, 0, 16 + textLenth);

                        if (processData instanceof byte[]) {
                            protocolControl(processData);
                            // Advancing past header and body makes the next pass search after this
                            // packet.
                            dataIndex += 16 + textLenth;
                            response = true;
                        }
                    }
                }
            }
        } while (response);
    }

    // packet header is "HL"
    protected int searchHead(byte[]data, int index, int length) {
        // Returns the offset of the 'H' of the first "H" "L" pair at or after index; the bound
        // keeps data[i + 1] below length.
        for (int i = index; i < length - 2; i++) {
            if (data[i] == 'H' && data[i + 1] == 'L') {
                return i;
            }
        }
        // The caller leaves dataIndex unchanged on -1, so unconsumed bytes are kept for the next
        // call.
        return -1;
    }

    //-------------------------L-----------------------

    public void processLocalData(byte[] data) {
        // Same append, drop and compaction steps as processData on the same tempData and indexes,
        // followed by a search for the local header, a 23-byte header block checked by
        // CamProtocolUtils.checkLocalData, and dispatch through the same protocolControl.
        if (dataLength > dataIndex) {
            if (DATA_SIZE - dataLength > data.length) {
                System.arraycopy(data, 0, tempData, dataLength, data.length);
                dataLength += data.length;
            } else {
                if (dataLength - dataIndex + data.length > DATA_SIZE) {
                    dataIndex = 0;
                    System.arraycopy(data, 0, tempData, 0, data.length);
                    dataLength = data.length;
                    Log.d(TAG, "processData: too large, drop");
                } else {
                    byte[] buffer = new byte[dataLength - dataIndex];
                    System.arraycopy(tempData, dataIndex, buffer, 0, dataLength - dataIndex);
                    System.arraycopy(buffer, 0, tempData, 0, dataLength - dataIndex);
                    dataLength = dataLength - dataIndex;
                    dataIndex = 0;
                    System.arraycopy(data, 0, tempData, dataLength, data.length);
                    dataLength += data.length;
                    Log.d(TAG, "processData: move froward！");
                }
            }
        } else {
            dataIndex = 0;
            System.arraycopy(data, 0, tempData, 0, data.length);
            dataLength = data.length;
        }
        Log.d(TAG, "processLocalData: data=" + ByteOperator.byteArrayToHexString(data));
        Log.d(TAG, "processLocalData: dataLength=" + dataLength + "  dataIndex=" + dataIndex);
        boolean response = true;
        do {
            response = false;
            // Header candidates here come from searchLocalHead, which matches three-byte patterns
            // instead of the two letters used by searchHead.
            int headIndex = searchLocalHead(tempData, dataIndex, dataLength);
            if (headIndex != -1) {
                Log.d(TAG, "processLocalData: headIndex=" + headIndex);
                dataIndex = headIndex;
                // 继续判断 序列可连长度
                if (headIndex + 23 <= dataLength) {
                    //已经找到了包头, HLTools 继续读取包体
                    byte[] ccmp1 = new byte[23];
                    // checkLocalData gets the full 23-byte header block and returns the body
                    // length, or a negative value when it rejects the header.
                    System.arraycopy(tempData, headIndex, ccmp1, 0, 23);
                    //======1. 检测数据
                    int textLenth = CamProtocolUtils.checkLocalData(ccmp1, true);
                    Log.d(TAG, "processLocalData: textLength=" + textLenth);
                    // A rejected candidate is stepped over one byte at a time and the search
                    // continues, so a chance match of the header pattern inside other bytes does
                    // not end the loop as it does in processData.
                    if (textLenth < 0) {
                        // invalid header, skip it and keep searching
                        dataIndex += 1;
                        response = true;
                    } else if (textLenth <=
                            dataLength - dataIndex - 23) {
                        // 找到了完整的命令
                        processData = new byte[23 + textLenth];
                        // Example: header at 0, textLenth 10 and dataLength 40 leave 17 bytes
                        // after the 23-byte header, so bytes 0 to 32 become a 33-byte packet and
                        // dataIndex then moves to 33.
                        System.arraycopy(tempData, dataIndex, processData, 0, 23 + textLenth);
                        Log.d(TAG, "processLocalData: textLength=" + ByteOperator.byteArrayToHexString(processData));
                        if (processData instanceof byte[]) {
                            protocolControl(processData);
                            dataIndex += 23 + textLenth;
                            response = true;
                        } else {
                            Log.e(TAG, "processLocalData: 5");
                        }
                    } else {
                        // Body not fully received yet; the loop ends and the bytes stay buffered
                        // so a later chunk can complete them.
                        Log.e(TAG, "processLocalData: 2");
                    }
                } else {
                    // Fewer than 23 bytes follow the header candidate, so its validity cannot be
                    // judged yet.
                    Log.e(TAG, "processLocalData: 3");
                }
            } else {
                // No candidate in the unconsumed range; the indexes stay unchanged, so these bytes
                // are kept and scanned again after the next chunk is appended.
                Log.e(TAG, "processLocalData: 4");
            }
        } while (response);
    }

    /**
     * Checks, at each offset, the first three bytes of CamProtocolUtils.headLocal and then of
     * headLocal2, so the earliest offset matching either pattern wins; the bound keeps the three
     * compared bytes inside length.
     */
    protected int searchLocalHead(byte[]data, int index, int length) {
        for (int i = index; i < length - 4; i++) {
            if (ByteOperator.byteArrayCompare(data, i, CamProtocolUtils.headLocal, 0, 3)) {
                return i;
            } else if (ByteOperator.byteArrayCompare(data, i, CamProtocolUtils.headLocal2, 0, 3)) {
                return i;
            }
        }
        return -1;
    }
    //-------------------------L-----------------------


    // Parses one complete packet and forwards the result to the handler.
    private void protocolControl(byte[] response) {
        // getFromBytes splits the packet into command code, payload and protocol version; a null
        // result drops the packet without any handler message.
        CamProtocolUtils res = CamProtocolUtils.getFromBytes(response);

        if (res == null) {
            Log.e(TAG, "protocolControl receive command is null");
            return;
        }
        Log.i(TAG, "protocolControl receive command " + res.getCode());
        // Cases map reply codes to handler message codes. Nearly every case first returns without
        // posting anything when the payload is null or shorter than the highest byte it reads, so
        // a truncated reply produces no message at all; codes without a case reach default and are
        // ignored.
        switch (res.getCode()) {
            case 141: {
                Log.w(TAG, "protocolControl receive 141 data:" + ByteOperator.byteArrayToHexString(res.getData()));
                // A status byte plus a 16-byte challenge make the 17-byte minimum.
                if (res.getData() == null || res.getDataLength() < 16 + 1)
                    return;

                // Statuses 1 and 3 both carry a challenge that is answered; they differ only in
                // the key applied to it.
                if (res.getData()[0] == 1 || res.getData()[0] == 3) {
                    // The reply is paired with the queued request waiting for answer 141; with
                    // none queued there is no device id to answer to, so 31007 is posted with arg1
                    // 1 and arg2 -1.
                    CommandInfo cmd141Info = ConnectControl.instance(mac).getCmdByAnsNum(141);
                    if (cmd141Info == null) {
                        handler.obtainMessage(31007, 1, -1).sendToTarget();
                        return;
                    }
                    String UUID = cmd141Info.getDeviceMac();

                    byte[] random = new byte[16];
                    // Payload bytes 1 to 16 hold the challenge.
                    System.arraycopy(res.getData(), 1, random, 0, 16);

                    String enr = ConnectControl.instance(mac).getEnr();

                    // Status 1 always uses the fixed default key; status 3 uses the first 16
                    // characters of ConnectControl's enr string when it has at least 16, and
                    // otherwise keeps the default.
                    String cameraSecretk = "FFFFFFFFFFFFFFFF";
                    if (res.getData()[0] == 3) {
                        if (enr.length() >= 16) {
                            cameraSecretk = enr.substring(0, 16);
                            Log.w(TAG, " protocolControl 验证");
                        } else {
                            Log.d(TAG, " protocolControl <16");
                        }
                    }

                    if (!cameraSecretk.equals("")) {
                        byte[] encryedData = null;
                        try {
                            // Key and challenge are reversed before XXTEA.decrypt and the result
                            // is reversed back, so changing any one of these reversals changes the
                            // bytes placed in the 142 answer.
                            byte[] k = ByteOperator.reverseByteArray(cameraSecretk.getBytes());
                            byte[] random1 = ByteOperator.reverseByteArray(random);
                            encryedData = XXTEA.decrypt(random1, k);
                            encryedData = ByteOperator.reverseByteArray(encryedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, "protocolControl encrypt exception: " + e.getMessage());
                        }
                        // CamCommand.C142_connectAuth wraps the decrypted challenge into the
                        // payload of command 142.
                        byte[] datas = CamCommand.C142_connectAuth(encryedData);

                        // The answer is addressed with ConnectControl's P2P id and the device id
                        // stored with the pending 141 request.
                        CommandInfo cmdInfo = new CommandInfo(142, datas, ConnectControl.instance(mac).getP2pID(), UUID);
                        //添加信息队列
                        if (cmdInfo.getResponseCode() > 0) {
                            // Only a CommandInfo with a positive response code is queued in
                            // ConnectControl's cameraCmd; others are sent without being queued.
                            ConnectControl.instance(mac).cameraCmd.add(cmdInfo);
                            Log.w(TAG, "142 接收信息的队列一共有：" + ConnectControl.instance(mac).cameraCmd.size());
                        }
                        // This answer goes out through the TcpTool singleton with 121 as the first
                        // argument, not through ConnectControl.sendData as in the 10001 case, and
                        // its result is not checked.
                        TcpTool.instance().sendData(121, cmdInfo);
                    } else {
                        handler.obtainMessage(31007, 1, -2).sendToTarget();
                        Log.d(TAG, "local protocolControl command 141 failed");
                    }
                } else if (res.getData()[0] == 2) {
                    // Statuses 2 and 4 are only reported, as arg2 of 31007, without sending
                    // anything to the camera; any other status byte is passed on raw as arg2.
                    Log.i(TAG, "local protocolControl camera is updating");
                    handler.obtainMessage(31007, 1, 2).sendToTarget();
                } else if (res.getData()[0] == 4) {
                    Log.i(TAG, "local protocolControl camera is checking enr");
                    handler.obtainMessage(31007, 1, 4).sendToTarget();
                } else {
                    Log.d(TAG, "local protocolControl receive unknown command");
                    handler.obtainMessage(31007, 1, res.getData()[0]).sendToTarget();
                }
            }
            break;
            // Reply to the 142 answer. It is acted on only while a request waiting for answer 143
            // is queued, else 31007 goes out with arg1 3 and arg2 1; first byte 1 posts 31008, any
            // other value 31007 with no arguments.
            case 143: {//L-P-2P
                if (res.getData() == null || res.getData().length < 1) {
                    Log.w(TAG, "protocolControl command 143, getProtocolText() null or nothing");
                    return;
                }
                CommandInfo cmd142 = ConnectControl.instance(mac).getCmdByAnsNum(143);
                if (cmd142 == null) {
                    handler.obtainMessage(31007, 3, 1).sendToTarget();
                    Log.i(TAG, "protocolControl command 143 cmd142 null");
                    return;
                }
                if (res.getData()[0] == 1) {
                    handler.obtainMessage(31008).sendToTarget();
                } else {
                    handler.obtainMessage(31007).sendToTarget();
                }
            }
            break;
            case 243: {
                // The status sits at payload byte 4, hence the five-byte minimum; 2 posts 31009
                // and any other value 31010.
                if (res.getData() == null || res.getData().length < 5) {
                    Log.w(TAG, "protocolControl command 243, getProtocolText() null or nothing");
                    return;
                }
                if (res.getData()[4] == 2) {
                    handler.obtainMessage(31009).sendToTarget();
                } else {
                    handler.obtainMessage(31010).sendToTarget();
                }
            }
            break;
            case 245: {
                // Same layout as 243, but here the value 1 selects 31011 and anything else 31012.
                if (res.getData() == null || res.getData().length < 5) {
                    Log.w(TAG, "protocolControl command 245, getProtocolText() null or nothing");
                    return;
                }
                if (res.getData()[4] == 1) {
                    handler.obtainMessage(31011).sendToTarget();
                } else {
                    handler.obtainMessage(31012).sendToTarget();
                }
            }
            break;
            case 247: {
                // Byte 4 equal to 1 posts 25015, any other value 25014.
                if (res.getData() == null || res.getData().length < 5) {
                    Log.w(TAG, "protocolControl command 247, getProtocolText() null or nothing");
                    return;
                }

                if (res.getData()[4] == 1) {
                    handler.obtainMessage(25015).sendToTarget();
                } else {
                    handler.obtainMessage(25014).sendToTarget();
                }
            }
            break;
            // Same challenge handshake as 141 for the other connection path: failures are reported
            // as message 102 with arg1 1 and arg2 11 to 14 or the raw status instead of 31007, and
            // the answer is command 10002 built with the connection user name.
            case 10001: {
                Log.w(TAG, "protocolControl receive 10001 data:" + ByteOperator.byteArrayToHexString(res.getData()));
                if (res.getData() == null || res.getDataLength() < 16 + 1) {
                    return;
                }
                if (res.getData()[0] == 1 || res.getData()[0] == 3) {
                    CommandInfo cmd10001Info = ConnectControl.instance(mac).getCmdByAnsNum(10001);
                    if (cmd10001Info == null) {
                        handler.obtainMessage(102, 1, 11).sendToTarget();
                        return;
                    }
                    String UUID = cmd10001Info.getDeviceMac();

                    byte[] random = new byte[16];
                    System.arraycopy(res.getData(), 1, random, 0, 16);

                    String enr = ConnectControl.instance(mac).getEnr();
                    Log.w(TAG, "protocolControl receive 10001 uid: " + ConnectControl.instance(mac).getP2pID());
                    String cameraSecretk = "FFFFFFFFFFFFFFFF";
                    if (res.getData()[0] == 3) {
                        if (enr.length() >= 16) {
                            cameraSecretk = enr.substring(0, 16);
                            Log.w(TAG, " protocolControl 10001 使用R'验证");
                        } else {
                            Log.d(TAG, " protocolControl 10001 cameraSecretk <16");
                        }
                    }

                    if (!cameraSecretk.equals("")) {
                        byte[] encryedData = null;
                        try {
                            byte[] k = ByteOperator.reverseByteArray(cameraSecretk.getBytes());//密钥
                            byte[] random1 = ByteOperator.reverseByteArray(random);
                            encryedData = XXTEA.decrypt(random1, k);
                            encryedData = ByteOperator.reverseByteArray(encryedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, " protocolControl 10001 encrypt exception: " + e.getMessage());
                        }

                        // K10002_connectAuth also receives the user name from ConnectControl and
                        // two true flags whose meaning lies in CamCommand.
                        byte[] datas = CamCommand.K10002_connectAuth(encryedData, ConnectControl.instance(mac).getConn_username(), true, true);
                        CommandInfo cmdInfo = new CommandInfo(10002, datas, ConnectControl.instance(mac).getP2pID(), UUID);
                        //添加信息队列
                        if (cmdInfo.getResponseCode() > 0) {
                            ConnectControl.instance(mac).cameraCmd.add(cmdInfo);
                            Log.w(TAG, "10002 接收信息的队列一共有：" + ConnectControl.instance(mac).cameraCmd.size());
                        }
                        // Unlike the 141 path, the result of ConnectControl.sendData is checked,
                        // and a false return posts 25007 with both args 0.
                        if (!ConnectControl.instance(mac).sendData(cmdInfo)) {
                            Log.w(TAG, "10002 发送失败");
                            handler.obtainMessage(25007, 0, 0).sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(102, 1, 12).sendToTarget();
                        Log.d(TAG, "protocolControl command 10001 failed");
                    }
                } else if (res.getData()[0] == 2) {
                    Log.i(TAG, "protocolControl camera is updating");
                    handler.obtainMessage(102, 1, 13).sendToTarget();
                } else if (res.getData()[0] == 4) {
                    Log.i(TAG, "protocolControl camera is checking enr");
                    handler.obtainMessage(102, 1, 14).sendToTarget();
                } else {
                    Log.d(TAG, "protocolControl receive unknown command");
                    handler.obtainMessage(102, 1, res.getData()[0]).sendToTarget();
                }
            }
            break;
            // Last step of the connection exchange: the payload is JSON text whose connectionRes
            // must be 1 for the camera details to be read; any other value posts 102 with arg1 3
            // and arg2 6.
            case 10003: {
                Log.w(TAG, "protocolControl command 10003:" + ByteOperator.byteArrayToHexString(res.getData()));
                if (res.getData() == null) {
                    Log.i(TAG, "protocolControl command 10003 getProtocolText() null");
                    return;
                }

                // The reply must match a queued request waiting for answer 10003; without one, 102
                // is posted with arg1 3 and arg2 11.
                CommandInfo cmd10002 = ConnectControl.instance(mac).getCmdByAnsNum(10003);
                if (cmd10002 == null) {
                    handler.obtainMessage(102, 3, 11).sendToTarget();
                    Log.i(TAG, "protocolControl command 10003 cmd10002 null");
                    return;
                }
                int camera_result = 0;
                String cameraInfoString = "";
                try {
                    // The payload is decoded with the platform default charset; text that is not a
                    // JSON object or lacks an integer connectionRes throws and posts arg2 2.
                    JSONObject jsonObject = (JSONObject) new JSONTokener(new String(res.getData())).nextValue();
                    camera_result = jsonObject.getInt("connectionRes");
                    if (camera_result == 1) {
                        cameraInfoString = jsonObject.getString("cameraInfo");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(102, 3, 2).sendToTarget();
                    Log.i(TAG, "protocolControl command 10003 failed");
                    return;
                }

                if (camera_result == 1) {
                    // The object returned by ConnectControl.instance is itself the CameraInfo
                    // being filled, so the values set below stay on that object rather than on a
                    // separate copy.
                    CameraInfo cameraInfo = ConnectControl.instance(mac);

                    // Protocol version comes from the packet header, not from the JSON.
                    cameraInfo.setProtocolVer(res.getCamProtocolVer());

                    try {
                        if (!CommonMethod.isStrNotNull(cameraInfoString)) {
                            handler.obtainMessage(102, 3, 3).sendToTarget();
                            Log.i(TAG, "protocolControl command 10003 cameraInfoString is null");
                        }
                        // cameraInfo is JSON nested as a string, and each section below is again a
                        // string parsed separately. A missing videoParm, basicInfo, settingParm or
                        // channelResquestResult key throws to the outer catch, which posts arg2 4;
                        // a bad value inside a section, or a missing later section, only skips the
                        // rest of that section.
                        JSONObject jsonObject = (JSONObject) new JSONTokener(cameraInfoString).nextValue();
                        String videoParamString = jsonObject.getString("videoParm");
                        try {
                            // Numbers arrive as strings and go through Integer.parseInt; the first
                            // failure skips the remaining setters of this section, leaving those
                            // before it applied.
                            JSONObject videoParam = (JSONObject) new JSONTokener(videoParamString).nextValue();

                            cameraInfo.setBitRate(Integer.parseInt(videoParam.getString("bitRate")));
                            cameraInfo.setResolution(Integer.parseInt(videoParam.getString("resolution")));
                            cameraInfo.setFrameRate(Integer.parseInt(videoParam.getString("fps")));
                            cameraInfo.setFilpHor(Integer.parseInt(videoParam.getString("horizontalFlip")));
                            cameraInfo.setFilpVer(Integer.parseInt(videoParam.getString("verticalFlip")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String basicInfoString = jsonObject.getString("basicInfo");
                        try {
                            JSONObject basicInfo = (JSONObject) new JSONTokener(basicInfoString).nextValue();

                            // Firmware is stored before settingParm is read, because the tz check
                            // below compares this value.
                            cameraInfo.setFirmwareVersion(basicInfo.getString("firmware"));
                            cameraInfo.setProductModel(basicInfo.getString("model"));
                            cameraInfo.setHardwareVersion(basicInfo.getString("hardware"));
                            cameraInfo.setProductType(basicInfo.getString("type"));
                            cameraInfo.setMac(basicInfo.getString("mac"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String settingParamString = jsonObject.getString("settingParm");
                        try {
                            JSONObject settingParam = (JSONObject) new JSONTokener(settingParamString).nextValue();
                            // Each flag is true only for the exact string "1"; any other text,
                            // including "true", gives false.
                            cameraInfo.setNightVisionStatus(Integer.parseInt(settingParam.getString("nightVision")));
                            cameraInfo.setNetworkLightStatus(settingParam.getString("stateVision").equals("1"));
                            cameraInfo.setOSDDisplay(settingParam.getString("osd").equals("1"));
                            cameraInfo.setStoreFirmwareLogToSDCard(settingParam.getString("logSd").equals("1"));
                            cameraInfo.setStoreFirmwareLogToUSBFlash(settingParam.getString("logUdisk").equals("1"));
                            cameraInfo.setOpenTelnet(settingParam.getString("telnet").equals("1"));
                            //对比固件版本，来得知相机是否上传tz字段
                            if (CommonMethod.compareVersion(cameraInfo.getFirmwareVersion(), "3.9.1.63") != 1) {
                                // With this order, the version test uses the firmware just read
                                // from basicInfo; if that section failed, whatever firmware value
                                // cameraInfo already held is compared instead.
                                cameraInfo.setTimezone(settingParam.getString("tz"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String channelRequestResultString = jsonObject.getString("channelResquestResult");
                        try {
                            JSONObject channelRequestResult = (JSONObject) new JSONTokener(channelRequestResultString).nextValue();
                            // Both channel flags decide the outcome after parsing: each must be
                            // exactly "1" for the connection to be reported as successful.
                            cameraInfo.setIsVideoChannelReady(channelRequestResult.getString("video").equals("1"));
                            cameraInfo.setIsAudioChannelReady(channelRequestResult.getString("audio").equals("1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            String recordTypeString = jsonObject.getString("recordType");
                            String type = ((JSONObject) new JSONTokener(recordTypeString).nextValue()).getString("type");
                            //======录像方式(0：不录像；1：永久录像；2：动态录像)
                            cameraInfo.setContinuousRecordEnabled(type.equals("1"));
                            // Any type other than "1" or "2" clears both record flags.
                            cameraInfo.setDynamicRecordEnabled(type.equals("2"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            String sdParamString = jsonObject.getString("sdParm");
                            Log.i(TAG, "=================10003============+sdParam===" + sdParamString);
                            JSONObject sdParam = (JSONObject) new JSONTokener(sdParamString).nextValue();

                            // A status of "1" sets hasSDCard, while the raw status number is also
                            // kept as the card state; capacity and free are parsed as long, so
                            // values beyond the int range are accepted.
                            cameraInfo.setHasSDCard(sdParam.getString("status").equals("1"));
                            cameraInfo.setSdcardState(Integer.parseInt(sdParam.getString("status")));
                            cameraInfo.setTotalSDCardVolume(Long.parseLong(sdParam.getString("capacity")));
                            cameraInfo.setAvailableSDCardVolume(Long.parseLong(sdParam.getString("free")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            String uDiskParamString = jsonObject.getString("uDiskParm");
                            JSONObject uDiskParam = (JSONObject) new JSONTokener(uDiskParamString).nextValue();

                            // USB storage follows the same layout and rules as the SD card
                            // section.
                            cameraInfo.setHasUSBFlash(uDiskParam.getString("status").equals("1"));
                            cameraInfo.setUsbFlashState(Integer.parseInt(uDiskParam.getString("status")));
                            cameraInfo.setTotalUSBFlashVolume(Long.parseLong(uDiskParam.getString("capacity")));
                            cameraInfo.setAvailableUSBFlashVolume(Long.parseLong(uDiskParam.getString("free")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            String alarmAreaParam_String = jsonObject.getString("apartalarmParm");
                            Log.i(TAG, "========alarmAreaParm==" + alarmAreaParam_String);
                            JSONObject alarmAreaParam = (JSONObject) new JSONTokener(alarmAreaParam_String).nextValue();
                            // Unlike the other sections, these values are read with getInt, so
                            // both JSON numbers and numeric strings are accepted.
                            cameraInfo.setAlarmZoneType(alarmAreaParam.getInt("type"));
                            cameraInfo.setAlarmZoneParam(alarmAreaParam.getInt("startX"),
                                    alarmAreaParam.getInt("startY"),
                                    alarmAreaParam.getInt("longX"),
                                    alarmAreaParam.getInt("heightY"));
                            Log.i(TAG, "=alarmType=" + alarmAreaParam.getInt("type")
                                    + "=x=" + alarmAreaParam.getInt("startX")
                                    + "=length=" + alarmAreaParam.getInt("longX")
                                    + "=y=" + alarmAreaParam.getInt("startY")
                                    + "=height=" + alarmAreaParam.getInt("heightY"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Reached for missing top-level sections or a cameraInfo string that is
                        // not a JSON object; posts arg2 4 and skips the channel check.
                        e.printStackTrace();
                        handler.obtainMessage(102, 3, 4).sendToTarget();
                        Log.i(TAG, "protocolControl command 10003 failed");
                        return;
                    }
                    // Success posts 21002 with the filled CameraInfo as obj; if either channel is
                    // not ready, 102 with arg1 3 and arg2 5 is posted and only the log shows which
                    // one failed.
                    if (cameraInfo.isVideoChannelReady() && cameraInfo.isAudioChannelReady()) {
                        handler.obtainMessage(21002, 1, -1, cameraInfo).sendToTarget();
                        Log.i(TAG, "protocolControl connect success");
                    } else {
                        Log.i(TAG, "protocolControl open channel failed. v=" + cameraInfo.isVideoChannelReady() + "    a=" + cameraInfo.isAudioChannelReady());
                        handler.obtainMessage(102, 3, 5).sendToTarget();
                        Log.i(TAG, "protocolControl command 10003 failed");
                        return;
                    }
                } else {
                    handler.obtainMessage(102, 3, 6).sendToTarget();

                    Log.i(TAG, "protocolControl command 10003 failed");
                    return;
                }
            }
            break;
            case 10011: {
                // From here most cases follow one pattern: the first payload byte goes out either
                // as a Boolean obj that is true only for the value 1, or as arg1, where the signed
                // byte is widened so 0xFF arrives as -1.
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10001, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10021: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                try {
                    // The parsed JSON object is sent as obj with arg1 1; text that does not parse
                    // as a JSON object posts arg1 2 without obj.
                    JSONObject jsonObject = (JSONObject) new JSONTokener(new String(res.getData())).nextValue();
                    handler.obtainMessage(10030, 1, -1, jsonObject).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(10030, 2, -1).sendToTarget();
                    Log.i(TAG, "protocolControl command 10021 failed");
                    return;
                }
            }
            break;
            case 10023: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                try {
                    // Unlike 10021, a parse failure here posts no message and only logs.
                    JSONObject jsonObject = (JSONObject) new JSONTokener(new String(res.getData())).nextValue();
                    handler.obtainMessage(10031, jsonObject).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "protocolControl command 10021 failed");
                    return;
                }
            }
            break;
            case 10031: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10002, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10033: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10003, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10041: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                // Raw status byte as arg1 with arg2 -1, so the receiver compares numbers rather
                // than reading a Boolean.
                handler.obtainMessage(10004, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10043: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10005, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10051: {
                if (res.getData() == null || res.getData().length < 6) {
                    return;
                }
                // The whole payload array is forwarded once it has at least 6 bytes; the receiver
                // decodes its fields.
                handler.obtainMessage(10006, res.getData()).sendToTarget();
            }
            break;
            case 10053: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10007, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10061: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10008, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10063: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10009, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10071: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10010, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10073: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                Log.i(TAG, "==========================SET_OSD_RESULT=====" + (res.getData()[0] == 1));
                handler.obtainMessage(10011, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10081: {
                if (res.getData() == null || res.getData().length < 2) {
                    return;
                }
                // Two status bytes travel as arg1 and arg2, each sign-extended.
                handler.obtainMessage(10033, res.getData()[0], res.getData()[1]).sendToTarget();
            }
            break;
            case 10083: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10032, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10093: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10012, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10101: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                // first byte is the length of the string that follows
                byte textLength = res.getData()[0];
                // The length byte is signed, so values from 0x80 up read as negative and are
                // rejected together with 0 and any length past the end of the payload.
                if (textLength < 1 || textLength > res.getData().length) {
                    return;
                }
                byte[] textBytes = ByteOperator.byteArrayCut(res.getData(), 1, textLength - 1);
                String text = new String(textBytes);
                handler.obtainMessage(10074, text).sendToTarget();
            }
            break;
            case 10103: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10073, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10121: {
                if (res.getData() == null || res.getData().length < 5) {
                    return;
                }
                handler.obtainMessage(10013, res.getData()).sendToTarget();
            }
            break;
            case 10123: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10014, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10131: {
                if (res.getData() == null || res.getData().length < 4) {
                    return;
                }
                for (int i = 0; i < res.getData().length; i++) {
                }
                // A payload of at least 4 bytes is forwarded whole as obj.
                handler.obtainMessage(10015, res.getData()).sendToTarget();
            }
            break;
            case 10133: {
                if (res.getData() == null || res.getData().length < 5) {
                    return;
                }
                // Bytes 0 to 3 become an int through ByteOperator.byteArray4int and byte 4 a
                // state; they travel as arg1 and arg2.
                int filpTimes = ByteOperator.byteArray4int(res.getData(), 0);
                int currentState = res.getData()[4];
                handler.obtainMessage(10016, filpTimes, currentState).sendToTarget();
            }
            break;
            case 10135: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                ArrayList<TimelapseTask> timelapseList = new ArrayList<>();
                byte timelapseCount = res.getData()[0];
                // 6 bytes per task after the count byte
                if (timelapseCount > 0 && res.getData().length < 1 + timelapseCount * 6) {
                    return;
                }
                if (timelapseCount != 0) {
                    // Each task takes 6 bytes: a 4-byte shot time, a status and a boot time.
                    // Example: count 2 needs 13 bytes; task 0 reads offsets 1 to 4, 5 and 6, task
                    // 1 reads 7 to 10, 11 and 12, as the increments on count advance the cursor.
                    int count = 0, shot_time;
                    for (int i = 0; i < timelapseCount; i++) {
                        shot_time = ByteOperator.byteArray4int(res.getData(), ++count);
                        byte timelapseStatue = res.getData()[count += 4];
                        byte bootTime = res.getData()[++count];

                        // Entries with shot time 0 or a status outside 1 to 3 are logged and left
                        // out, so the list can be shorter than the count.
                        if ((shot_time != 0) && (timelapseStatue == 1 || timelapseStatue == 2 || timelapseStatue == 3)) {
                            // Each kept task carries the offset from
                            // CommonMethod.getLocalTimeZoneInMinutes and save type 1.
                            TimelapseTask timelapseTask = new TimelapseTask(shot_time, timelapseStatue, bootTime, CommonMethod.getLocalTimeZoneInMinutes());
                            timelapseTask.setTimelapseSaveType(1);
                            timelapseList.add(timelapseTask);
                            Log.d(TAG, "=============timelapseStatue=====" + timelapseStatue);
                        } else {
                            Log.i(TAG, "===================固件返回值error===timelapseStatue=" + timelapseStatue);
                        }
                    }
                }
                // The list is posted in every case that reaches here, empty when the count is 0 or
                // every entry was rejected.
                handler.obtainMessage(10057, timelapseList).sendToTarget();
            }
            break;
            case 10141: {
                if (res.getData() == null || res.getData().length < 4) {
                    return;
                }
                handler.obtainMessage(10017, res.getData()).sendToTarget();
            }
            break;
            case 10143: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                Log.i(TAG, "====================res.getData()=" + res.getData()[0]);
                handler.obtainMessage(10018, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10151: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10019, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10161: {
                if (res.getData() == null || res.getData().length < 7) {
                    return;
                }
                handler.obtainMessage(10020, res.getData()).sendToTarget();
            }
            break;
            case 10163: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10021, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10165: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                // The byte is boxed as obj rather than sent as arg1.
                handler.obtainMessage(10022, Byte.valueOf(res.getData()[0])).sendToTarget();
            }
            break;
            case 10167: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10023, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10169: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10024, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10171: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10025, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10173: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10026, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10175: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10027, Byte.valueOf(res.getData()[0])).sendToTarget();
            }
            break;
            case 10177: {
                if (res.getData() == null || res.getData().length < 4) {
                    return;
                }
                handler.obtainMessage(10028, res.getData()).sendToTarget();
            }
            break;
            case 10179: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10029, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10191: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10034, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10193: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                Log.w(TAG, "10193   " + res.getData()[0] + "   " + ByteOperator.byteArrayToHexString(res.getData()));
                handler.obtainMessage(10035, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10201: {
                if (res.getData() == null || res.getData().length < 2) {
                    return;
                }
                handler.obtainMessage(10036, res.getData()[0], res.getData()[1]).sendToTarget();
            }
            break;
            case 10203: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10037, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10205: {
                if (res.getData() == null || res.getData().length < 2) {
                    return;
                }
                byte switchValue = res.getData()[0];
                byte sensitiveValue = res.getData()[1];
                Log.i(TAG, "==switchValue==" + switchValue + "==sensitiveValue==" + sensitiveValue);
                handler.obtainMessage(10053, switchValue, sensitiveValue).sendToTarget();
            }
            break;
            case 10207: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10054, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10221: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10038, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10231: {
                // Forwarded only with at least 28 bytes; shorter replies are dropped without a
                // message.
                if (res.getData() == null || res.getData().length < 28) {
                    return;
                }
                handler.obtainMessage(10039, res.getData()).sendToTarget();
            }
            break;
            case 10233: {
                // Needs at least 724 bytes before the whole array is forwarded; anything shorter
                // posts nothing.
                if (res.getData() == null || res.getData().length < 724) {
                    return;
                }
                handler.obtainMessage(10040, res.getData()).sendToTarget();
            }
            break;
            case 10241: {
                if (res.getData() == null || res.getData().length < 9) {
                    return;
                }
                // Byte 0 goes as arg1, the int at offsets 1 to 4 as arg2 and the int at 5 to 8 as
                // obj, boxed to Integer by the four-argument obtainMessage.
                byte curModerator = res.getData()[0];
                int axleCount = ByteOperator.byteArray4int(res.getData(), 1);
                int ztmeetPower = ByteOperator.byteArray4int(res.getData(), 5);
                handler.obtainMessage(10041, curModerator, axleCount, ztmeetPower).sendToTarget();
            }
            break;
            case 10243: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10042, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10251: {
                if (res.getData() == null || res.getData().length < 2) {
                    return;
                }
                handler.obtainMessage(10043, res.getData()[0], res.getData()[1]).sendToTarget();
            }
            break;
            case 10253: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                Log.i(TAG, "===========SET_SOUND_ALARM_RESULT========res.getData()[0]====" + res.getData()[0]);
                handler.obtainMessage(10044, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10255: {
                if (res.getData() == null || res.getData().length < 2) {
                    return;
                }
                byte a = res.getData()[0];
                byte b = res.getData()[1];
                handler.obtainMessage(10055, a, b).sendToTarget();
            }
            break;
            case 10257: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10056, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10261: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10045, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10263: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10046, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10271: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10047, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10273: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10048, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10281: {
                if (res.getData() == null || res.getData().length < 8) {
                    return;
                }
                // Two 4-byte ints at offsets 0 and 4 are sent as arg1 and arg2.
                int first = ByteOperator.byteArray4int(res.getData(), 0);
                int second = ByteOperator.byteArray4int(res.getData(), 4);
                handler.obtainMessage(10049, first, second).sendToTarget();
            }
            break;
            case 10283: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10050, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10291: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10062, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10293: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10063, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10301: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10051, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10303: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10052, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10311: {
                if (res.getData() == null || res.getData().length < 5) {
                    return;
                }
                // Five signed bytes go into a Bundle under fixed keys, so values above 127 arrive
                // negative; the payload order is x, length, y, height.
                Bundle bundle = new Bundle();

                bundle.putInt("alarm_area_type", res.getData()[0]);
                bundle.putInt("x", res.getData()[1]);
                bundle.putInt("length", res.getData()[2]);
                bundle.putInt("y", res.getData()[3]);
                bundle.putInt("height", res.getData()[4]);

                handler.obtainMessage(10059, bundle).sendToTarget();
            }
            break;
            case 10313: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10058, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10331: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10064, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 10333: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10065, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10341: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10075, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 10351: {
                if (res.getData() == null || res.getData().length < 101) {
                    return;
                }
                handler.obtainMessage(10066, res.getData()).sendToTarget();
            }
            break;
            case 10397: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10076, res.getData()).sendToTarget();
            }
            break;
            case 11003: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(25012, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 11007: {
                if (res.getData() == null || res.getData().length < 7) {
                    return;
                }
                // CruisePosition receives byte 4, the 2-byte int at offsets 5 and 6, and the
                // constant 10; bytes 0 to 3 are not read.
                CruisePosition position = new CruisePosition(res.getData()[4],
                        ByteOperator.byteArray2int(res.getData(), 5), 10);
                handler.obtainMessage(10067, position).sendToTarget();
            }
            break;
            case 11009: {
                if (res.getData() == null || res.getData().length < 2) {
                    return;
                }
                handler.obtainMessage(25013, res.getData()[0], res.getData()[1]).sendToTarget();
            }
            break;
            case 11011: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                // Count byte then 4 bytes per point: one byte, a 2-byte int and one byte read
                // unsigned. Example: count 2 needs 9 bytes; point 0 reads 1, 2 to 3 and 4, point 1
                // reads 5, 6 to 7 and 8; the count goes out as arg1 with the list as obj.
                if (res.getData()[0] > 0) {
                    // 4 bytes per cruise point after the count byte
                    if (res.getData().length < 1 + res.getData()[0] * 4) {
                        return;
                    }
                    ArrayList<CruisePosition> positionList = new ArrayList<>();
                    for (int i = 0; i < res.getData()[0]; i++) {
                        int offset = i * 4;
                        positionList.add(new CruisePosition(res.getData()[offset + 1],
                                ByteOperator.byteArray2int(res.getData(), offset + 2),
                                res.getData()[offset + 4] & 0xFF));
                    }
                    handler.obtainMessage(21400, res.getData()[0], -1, positionList).sendToTarget();
                } else {
                    // A zero or negative signed count posts 21400 with arg1 0 and no list.
                    handler.obtainMessage(21400, 0, -1).sendToTarget();
                }
            }
            break;
            case 11013: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(21401, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 11015: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(21402, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 11017: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(21403, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 11019: {
                if (res.getData() == null || res.getData().length < 5) {
                    return;
                }
                // Here the state byte goes as arg1 and the int as arg2, the reverse of their order
                // in the payload.
                int value = ByteOperator.byteArray4int(res.getData(), 0);
                byte state = res.getData()[4];
                handler.obtainMessage(10068, state, value).sendToTarget();
            }
            break;
            case 11021: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(21310, res.getData()[0], -1).sendToTarget();
            }
            break;
            case 11023: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(21311, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 11031: {
                if (res.getData() == null || res.getData().length < 7) {
                    return;
                }
                // The 2-byte int at offsets 5 and 6 is boxed as obj through the four-argument
                // obtainMessage.
                int value = ByteOperator.byteArray4int(res.getData(), 0);
                byte state = res.getData()[4];
                int extra = ByteOperator.byteArray2int(res.getData(), 5);
                handler.obtainMessage(10069, value, state, extra).sendToTarget();
            }
            break;
            case 11033: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10070, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 11035: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10071, res.getData()[0] == 1).sendToTarget();
            }
            break;
            case 11037: {
                if (res.getData() == null || res.getData().length < 1) {
                    return;
                }
                handler.obtainMessage(10072, res.getData()[0] == 1).sendToTarget();
            }
            break;
            // Unhandled codes are ignored; only the earlier log of the command code records them.
            default:
                break;
        }
    }
}
