// Stand-in for the camera device behind the TUTK IOTC/AV and CS2 PPCS P2P libraries: one camera
// per P2P UID, with the settings the SDK reads and writes, answering its command frames.
package com.tutk.IOTC;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A camera on the P2P network. Commands arrive as frames: a 16-byte header ("HL", protocol
 * version, reserved byte, command code in 2 bytes, body length in 2 bytes, 8 reserved bytes;
 * numbers low byte first) and the body. Each answer is a frame with the command code plus one.
 * The camera answers the connect challenge, keeps the settings the SDK sets and reads them back
 * by parameter index, and sends video frames once the session is authenticated.
 */
public class CameraState {
    public static final int CH_CONTROL = 0, CH_VIDEO = 1, CH_AUDIO = 2;
    private static final Map<String, CameraState> CAMERAS = new ConcurrentHashMap<>();
    private static final Map<Integer, Session> SESSIONS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_SESSION = new AtomicInteger();
    /** Frame numbers only go up, across sessions and cameras: the app drops a frame numbered below the last one. */
    private static final AtomicInteger FRAME_NUMBERS = new AtomicInteger();
    private static final String DEFAULTS = "1:1 2:1 3:120 4:1 5:15 6:1 7:1 8:1 9:2 10:2 11:2 12:2 13:1 15:2"
            + " 17:2 18:2 21:2 22:0 23:128 24:128 25:0 26:1 27:0 28:2 29:25 30:25 31:50 32:50";
    /**
     * The pictures sent, H.264 baseline 320x240 key frames: the sequence and picture parameter sets, then an IDR
     * slice (its idr_pic_id alternating 0 and 1, so each frame is a picture of its own) with no picture data.
     */
    private static final byte[][] KEY_FRAMES = {keyFrame(0x88, 0x86), keyFrame(0x88, 0x82, 0x80)};
    /** Command code, then the parameter index each body byte sets. */
    private static final int[][] SETTERS = {{10032, 1}, {10042, 2}, {10072, 8}, {10192, 12}, {10206, 13, 23},
            {10256, 15, 24}, {10262, 17}, {10272, 18}, {10292, 21}, {10302, 22}, {10312, 25, 29, 31, 30, 32}, {10332, 26}};

    public final String uid;
    public final String mac;
    public String model = "HL5N";
    public String firmware = "4.9.1.60";
    /** Settings by the SDK's parameter index (CamCommand.PARAM_*), as the text K10020 reads back. */
    public final Map<Integer, String> params = new ConcurrentHashMap<>();

    private CameraState(String uid, String mac) {
        this.uid = uid;
        this.mac = mac;
        for (String kv : DEFAULTS.split(" ")) {
            params.put(Integer.parseInt(kv.split(":")[0]), kv.split(":")[1]);
        }
    }

    /** Puts a camera online under its P2P UID. */
    public static CameraState add(String uid, String mac) {
        CameraState camera = new CameraState(uid, mac);
        CAMERAS.put(uid, camera);
        return camera;
    }

    public static CameraState find(String uid) {
        return CAMERAS.get(uid);
    }

    public static int newSession() {
        int sid = NEXT_SESSION.getAndIncrement();
        SESSIONS.put(sid, new Session());
        return sid;
    }

    /** Joins the session to the camera with this UID; false when no such camera is online. */
    public static boolean connect(int sid, String uid) {
        Session s = SESSIONS.get(sid);
        if (s == null || !CAMERAS.containsKey(uid)) {
            return false;
        }
        s.camera = CAMERAS.get(uid);
        return true;
    }

    /** The open session joined to a camera, or null. */
    public static Session session(int sid) {
        Session s = SESSIONS.get(sid);
        return s != null && s.camera != null ? s : null;
    }

    public static void close(int sid) {
        SESSIONS.remove(sid);
    }

    /** One connection of the app to a camera, with a byte stream per channel towards the app. */
    public static class Session {
        CameraState camera;
        /**
         * Nothing is ever written to the audio channel, so its stream stays empty even though the
         * connect answer reports audio.
         */
        private final ByteArrayOutputStream[] toApp = {new ByteArrayOutputStream(), new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        private byte[] challenge;
        private boolean authenticated;
        private long nextFrameAt;

        public synchronized int available(int ch) {
            if (ch == CH_VIDEO) {
                produceVideo();
            }
            return toApp[ch].size();
        }

        /** Moves up to max bytes of the channel into buf. */
        public synchronized int take(int ch, byte[] buf, int off, int max) {
            byte[] all = toApp[ch].toByteArray();
            int n = Math.min(max, all.length);
            System.arraycopy(all, 0, buf, off, n);
            toApp[ch].reset();
            toApp[ch].write(all, n, all.length - n);
            return n;
        }

        /** Queues the next video frame (40-byte frame head, then the picture) once it is due. */
        private void produceVideo() {
            long now = System.currentTimeMillis();
            if (!authenticated || now < nextFrameAt || toApp[CH_VIDEO].size() > 0) {
                return;
            }
            int fps = Integer.parseInt(camera.params.get(5));
            nextFrameAt = now + 1000 / Math.max(fps, 1);
            int frameNo = FRAME_NUMBERS.incrementAndGet();
            // Pictures stay 320x240 whatever resolution and bit rate the settings hold; only the
            // frame rate (parameter 5) changes what is sent.
            byte[] picture = KEY_FRAMES[frameNo % 2];
            byte[] head = new byte[40];
            head[0] = 78; // H.264
            head[2] = 1; // every frame is a key frame
            head[5] = (byte) fps;
            put(head, 12, (int) (now / 1000), 4);
            put(head, 16, picture.length, 4);
            put(head, 20, frameNo, 4);
            byte[] mac = camera.mac.getBytes();
            System.arraycopy(mac, 0, head, 24, Math.min(12, mac.length));
            toApp[CH_VIDEO].write(head, 0, head.length);
            toApp[CH_VIDEO].write(picture, 0, picture.length);
        }

        /** Reads one command frame from the app and queues the camera's answer. */
        public synchronized void onCommand(byte[] frame, int len) {
            if (len < 16 || frame[0] != 'H' || frame[1] != 'L' || len < 16 + u16(frame, 6)) {
                return;
            }
            int code = u16(frame, 4);
            byte[] body = Arrays.copyOfRange(frame, 16, 16 + u16(frame, 6));
            try {
                answer(code, body);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private void answer(int code, byte[] body) throws JSONException {
            Map<Integer, String> p = camera.params;
            switch (code) {
                case 10000:
                    challenge = new byte[16];
                    new SecureRandom().nextBytes(challenge);
                    byte[] ask = new byte[17];
                    ask[0] = 1; // the default key answers
                    System.arraycopy(challenge, 0, ask, 1, 16);
                    reply(code, ask);
                    return;
                case 10002:
                    authenticated = challenge != null && body.length >= 16 && isAnswer(Arrays.copyOf(body, 16));
                    JSONObject res = new JSONObject().put("connectionRes", authenticated ? 1 : 2);
                    if (authenticated) {
                        // The SD card, USB disk, hardware, type and channel entries are fixed
                        // values here, whatever the camera holds, where a real camera reports its
                        // own.
                        res.put("cameraInfo", new JSONObject()
                                .put("videoParm", new JSONObject().put("bitRate", p.get(3)).put("resolution", p.get(4))
                                        .put("fps", p.get(5)).put("horizontalFlip", p.get(6)).put("verticalFlip", p.get(7)).toString())
                                .put("basicInfo", new JSONObject().put("firmware", camera.firmware).put("model", camera.model)
                                        .put("hardware", "1.0").put("type", "1").put("mac", camera.mac).toString())
                                .put("settingParm", new JSONObject().put("nightVision", p.get(2)).put("stateVision", p.get(1))
                                        .put("osd", p.get(8)).put("logSd", p.get(9)).put("logUdisk", p.get(10))
                                        .put("telnet", p.get(11)).put("tz", p.get(22)).toString())
                                .put("channelResquestResult", new JSONObject().put("video", "1").put("audio", "1").toString())
                                .put("recordType", new JSONObject().put("type", p.get(12)).toString())
                                .put("sdParm", new JSONObject().put("status", "1").put("capacity", "30000").put("free", "20000").toString())
                                .put("uDiskParm", new JSONObject().put("status", "0").put("capacity", "0").put("free", "0").toString())
                                .put("apartalarmParm", new JSONObject().put("type", p.get(25)).put("startX", p.get(29))
                                        .put("startY", p.get(30)).put("longX", p.get(31)).put("heightY", p.get(32)).toString())
                                .toString());
                    }
                    reply(code, res.toString().getBytes());
                    return;
                case 10020: {
                    JSONObject values = new JSONObject();
                    for (int i = 1; i < body.length && i <= body[0]; i++) {
                        if (p.containsKey((int) body[i])) {
                            values.put(String.valueOf(body[i]), p.get((int) body[i]));
                        }
                    }
                    reply(code, values.toString().getBytes());
                    return;
                }
                case 10052: // bit rate (2 bytes), resolution, frame rate, horizontal and vertical flip
                    if (body.length >= 6) {
                        p.put(3, String.valueOf(u16(body, 0)));
                        for (int i = 2; i < 6; i++) {
                            p.put(i + 2, String.valueOf(body[i] & 0xff));
                        }
                    }
                    reply(code, new byte[]{1});
                    return;
                // These commands are only acknowledged: they change no setting and nothing the
                // camera sends afterwards.
                case 10010:
                case 10092:
                case 10220:
                case 10340:
                    reply(code, new byte[]{1});
                    return;
                default:
                    for (int[] setter : SETTERS) {
                        if (setter[0] == code && body.length >= setter.length - 1) {
                            for (int i = 1; i < setter.length; i++) {
                                // the time zone is signed, the other values run 0-255
                                p.put(setter[i], String.valueOf(setter[i] == 22 ? body[i - 1] : body[i - 1] & 0xff));
                            }
                            reply(code, new byte[]{1});
                        }
                    }
            }
        }

        private void reply(int code, byte[] body) {
            byte[] head = new byte[16];
            head[0] = 'H';
            head[1] = 'L';
            head[2] = 8;
            put(head, 4, code + 1, 2);
            put(head, 6, body.length, 2);
            toApp[CH_CONTROL].write(head, 0, 16);
            toApp[CH_CONTROL].write(body, 0, body.length);
        }

        /**
         * The app answers the challenge R with A such that XXTEA-encrypting A reversed, under the
         * key reversed, gives R reversed (words low byte first).
         */
        private boolean isAnswer(byte[] answer) {
            int[] v = words(reverse(answer));
            int[] k = words(reverse("FFFFFFFFFFFFFFFF".getBytes()));
            int n = v.length, sum = 0, z = v[n - 1], y;
            for (int rounds = 6 + 52 / n; rounds > 0; rounds--) {
                sum += 0x9E3779B9;
                int e = (sum >>> 2) & 3;
                for (int q = 0; q < n; q++) {
                    y = v[(q + 1) % n];
                    z = v[q] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ ((sum ^ y) + (k[(q & 3) ^ e] ^ z));
                }
            }
            return Arrays.equals(v, words(reverse(challenge)));
        }
    }

    private static byte[] keyFrame(int... slice) {
        int[] head = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1e, 0xda, 0x05, 0x07, 0xe4, 0, 0, 0, 1, 0x68, 0xce, 0x3c, 0x80, 0, 0, 0, 1, 0x65};
        byte[] frame = new byte[head.length + slice.length];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i < head.length ? head[i] : slice[i - head.length]);
        }
        return frame;
    }

    private static int u16(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8;
    }

    /** Writes the n low bytes of v, low byte first. */
    private static void put(byte[] b, int off, int v, int n) {
        for (int i = 0; i < n; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }

    private static int[] words(byte[] b) {
        int[] w = new int[b.length / 4];
        for (int i = 0; i < w.length; i++) {
            w[i] = u16(b, 4 * i) | u16(b, 4 * i + 2) << 16;
        }
        return w;
    }

    private static byte[] reverse(byte[] b) {
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            r[i] = b[b.length - 1 - i];
        }
        return r;
    }
}
