/*
 * Captures mono 16-bit PCM from the microphone and sends it over a device connection. A single
 * shared instance, built by instance(), owns a static AudioRecord and a static SpeakDataArray
 * queue. start() launches a receive thread that reads microphone buffers into the queue and a send
 * thread that starts recording, dequeues frames and hands each one to ConnectControl with the
 * stored uid and MAC. Static flags link the threads: stop() halts recording, clears the receive
 * flag, pauses 500 ms while the send loop keeps dequeuing, then clears the send flag.
 */
package com.DravoMex.CameraAPI.media;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.C;
import com.DravoMex.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SpeakDataProcess {
    private final String TAG = "SpeakDataProcess ";
    /**
     * 640 bytes hold 320 16-bit mono samples, which at 8000 Hz is 320 / 8000 = 0.04 s of audio per
     * frame.
     */
    public static final int speakFrameSize_8KHz = 640;
    public static final int speakSampleRate_8KHz = 8000;
    /**
     * Static, so instance() can compare a requested rate with the rate the current instance was
     * built for.
     */
    public static int mSampleRate = 8000;
    public static boolean isSpeakStopped = false;
    public static SpeakDataArray speakDataArray;
    private static SendSpeakDataThread sendThread;
    private static ReceiveSpeakData receThread;
    /**
     * Both loop flags are static, so every thread of either kind polls the same values; start()
     * sets them and stop() clears them.
     */
    private static boolean isReciveThreadRunning = true;
    private static boolean isSendThreadRunning = true;
    /**
     * When true, the send thread writes to speak.pcm under C.rootPath, deleting any old file
     * first, and closes the stream once its loop ends.
     */
    private static boolean isWritePcmToFile = false;

    private static AudioRecord audioRecord;
    private int audioReceBufSize;
    private Context appContext;
    public static SpeakDataProcess speakDataProcess = null;
    String tutkSendUid = "";
    String deviceMac = "";

    private SpeakDataProcess(Context context, int sampleRate) {
        mSampleRate = sampleRate;
        appContext = context;

        speakDataArray = new SpeakDataArray(50, speakFrameSize_8KHz);

        // The capture buffer and audioReceTemp both get this minimum size, so each read in
        // ReceiveSpeakData asks for at most this many bytes.
        audioReceBufSize = AudioRecord.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.d("SpeakDataProcess SpeakDataProcess", "audioReceBufSize=" + audioReceBufSize);

        audioReceTemp = new byte[audioReceBufSize];

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, mSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioReceBufSize);

    }

    /**
     * The first call builds the instance. A later call with the same rate returns it unchanged and
     * ignores the new context. A different rate, e.g. 8000 then 16000, stops the old instance
     * (blocking for stop()'s 500 ms sleep) and builds a new one, whose constructor replaces the
     * static AudioRecord.
     */
    public static SpeakDataProcess instance(Context context, int sampleRate) {
        if (speakDataProcess == null) {
            speakDataProcess = new SpeakDataProcess(context, sampleRate);
        } else {
            if (mSampleRate != sampleRate) {
                speakDataProcess.stop();
                speakDataProcess = null;
                speakDataProcess = new SpeakDataProcess(context, sampleRate);
            }
        }

        return speakDataProcess;
    }

    /**
     * Stops the recorder if it was initialised, then runs stop(), which checks the recorder again
     * and also winds down both threads.
     */
    public static void stopSpeak() {
        if (audioRecord != null && audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED)
            audioRecord.stop();

        if (speakDataProcess != null)
            speakDataProcess.stop();

    }


    public static boolean isRecording() {
        if (audioRecord == null)
            return false;

        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Stores the uid and MAC that sendData uses for every frame, then resets the loop flags before
     * any thread is started, so a new thread does not see a stale false flag and exit at once.
     */
    public void start(String uid, String deviceMac) {
        Log.d("SpeakDataProcess start", "start===");
        try {
            this.tutkSendUid = uid;
            this.deviceMac = deviceMac;
            packageIndex = 0;
            isSendThreadRunning = true;
            isReciveThreadRunning = true;
            isSpeakStopped = false;

            // A thread is rebuilt only after it has terminated. One still running is kept and
            // logged, and it picks up the new uid and MAC through the outer instance.
            if (sendThread == null) {
                sendThread = new SendSpeakDataThread(appContext);
            } else {
                if (sendThread.getState() == Thread.State.TERMINATED) {
                    sendThread = null;
                    sendThread = new SendSpeakDataThread(appContext);
                } else {
                    Log.e(TAG, "sendThread=" + sendThread.getState());
                }
            }
            try {
                if (sendThread != null) {
                    // Only a NEW thread is started, because calling start() twice on one Thread
                    // throws IllegalThreadStateException.
                    if (sendThread.getState() == Thread.State.NEW) {
                        sendThread.start();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(TAG, "sendThread.start() exception: " + ex.getMessage());
            }

            if (receThread == null) {
                receThread = new ReceiveSpeakData();
            } else {
                if (receThread.getState() == Thread.State.TERMINATED) {
                    receThread = null;
                    receThread = new ReceiveSpeakData();
                } else {
                    Log.e(TAG, "receThread=" + receThread.getState());
                }
            }

            try {
                if (receThread != null) {
                    if (receThread.getState() == Thread.State.NEW) {
                        receThread.start();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(TAG, "receThread.start() exception: " + ex.getMessage());
            }


            Log.d("SpeakDataProcess start", "end===");

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, " start speaker: " + e.getMessage());
        }
    }

    /**
     * Stopping is ordered: capture ends first, then during the 500 ms sleep the send loop can
     * still forward frames already queued, and only then is the send loop told to exit.
     */
    public void stop() {
        try {
            if (audioRecord != null && audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                audioRecord.stop();
            }
            isReciveThreadRunning = false;
            isSpeakStopped = true;
            SystemClock.sleep(500);
            isSendThreadRunning = false;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SpeakDataProcess stop", "err:" + e.getMessage());
        }
    }


    private int packageIndex = 0;

    /**
     * Opens the recorder and starts it, then loops, forwarding queued frames until
     * isSendThreadRunning goes false.
     */
    public class SendSpeakDataThread extends Thread {
        private Context context;
        private AudioByte audioByte = null;

        public SendSpeakDataThread(Context context) {
            this.context = context;
        }

        byte[] pcmSpeakData = new byte[speakFrameSize_8KHz];
        OutputStream os;

        @Override
        public void run() {
            Log.i(TAG, "=====  sendSpeakData Thread  ===== start");
            try {
                // Rebuilds the recorder when it is missing or failed to initialise. If
                // startRecording throws, the thread returns before its loop and sends nothing.
                if (audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, mSampleRate,
                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioReceBufSize);

                audioRecord.startRecording();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "sendSpeakData exception: " + e.getMessage());
                return;
            }

            if (isWritePcmToFile) {
                File file = new File(C.rootPath + File.separator + "speak" + ".pcm");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                    Log.i(TAG, "创建文件");

                } catch (IOException e) {
                    Log.i(TAG, "未能创建");
                    throw new IllegalStateException("未能创建" + file.toString());
                }


                try {
                    os = new java.io.FileOutputStream(file);
                } catch (Throwable t) {
                    Log.e(TAG, "Exception t=" + t.getMessage());
                }
            }


            // When the queue is empty the loop goes straight back to checking it, without
            // sleeping.
            while (isSendThreadRunning) {

                try {

                    if (speakDataArray.getNumlist() > 0) {
                        audioByte = speakDataArray.dequeue();
                        if (audioByte != null) {

                            try {

                                Log.speak("SpeakDataProcess sendSpeakData not AEC", "SpeakStopped audioTrack data");
                                sendData(audioByte.self);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "sendSpeakData exception 2: " + e.getMessage());
                            }
                            // After sending, the AudioByte gets a new zeroed array of its own
                            // size, so it no longer refers to the array just passed to sendData.
                            audioByte.self = new byte[audioByte.size];
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e(TAG, "sendSpeakData exception 3: " + ex.getMessage());
                }

            }

            if (isWritePcmToFile) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "sendSpeakData exception 5: " + e.getMessage());
                }
            }

            Log.i(TAG, "=====  sendSpeakData Thread  ===== end");
        }


        /**
         * Looks up the connection by deviceMac for each frame. Only sends that return true are
         * logged, together with a hex dump of the data.
         */
        private void sendData(byte[] data) {
            boolean b = ConnectControl.instance(deviceMac).
                    sendSpeakData(tutkSendUid, data);
            if (b) {
                Log.speak(TAG, " send speak Data  length=" + data.length + "  " + ByteOperator.byteArrayToHexString(data, 20));
            }
        }
    }

    byte[] audioReceTemp = null;

    /**
     * Feeds the queue from the recorder. It does not start recording itself and relies on the send
     * thread having called startRecording.
     */
    public class ReceiveSpeakData extends Thread {
        int audioReceCount;

        @Override
        public void run() {
            while (isReciveThreadRunning) {
                if (audioRecord == null) {
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, mSampleRate,
                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioReceBufSize);
                }

                // AudioRecord.read returns the byte count read, or a negative error code, for
                // example while the recorder is not recording.
                audioReceCount = audioRecord.read(audioReceTemp, 0, audioReceBufSize);

                // Only positive counts are queued. Zero or an error code makes the loop sleep 5 ms
                // and retry, so it does not spin while capture is idle.
                if (audioReceCount > 0) {
                    speakDataArray.push(audioReceTemp, audioReceCount);
                } else {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e(TAG, "ReceiveSpeakData exception 5: " + e.getMessage());

                    }
                }
            }
        }
    }

    /**
     * Multiplies every 16-bit sample in place and returns the same array. The int cast truncates
     * toward zero: 12345 gives 12.345, which becomes 12, and -999 becomes 0.
     */
    private byte[] louder(byte[] data) {
        short s;
        // scales each 16-bit sample by the coefficient
        double coefficient = Math.pow(10, -3);
        // Steps two bytes at a time, treating each pair as one sample as read by
        // ByteOperator.byteArrayToShort.
        for (int i = 0; i < data.length; i = i + 2) {
            s = (short) (int) (ByteOperator.byteArrayToShort(data, i) * coefficient);
            if (s < Short.MAX_VALUE && s > Short.MIN_VALUE) {
                byte[] res = ByteOperator.shortToByteArray((short) s);
                data[i] = res[0];
                data[i + 1] = res[1];
            } else {
                if (s > 32700) {
                    data[i] = 7;
                    data[i + 1] = -18;
                } else if (s < -32700) {
                    data[i] = -128;
                    data[i + 1] = 17;
                }
            }
        }
        return data;
    }

}
