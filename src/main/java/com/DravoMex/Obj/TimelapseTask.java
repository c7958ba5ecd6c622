/*
 * Models one camera time-lapse task. It holds the task's schedule: id, start and end times in
 * local seconds, picture intervals, timezone offset and daily time windows. It encodes and decodes
 * the schedule as the camera's binary record and keeps a per-task phone folder with pic/ and
 * video/ subfolders plus a log.txt copy of the schedule. It also pulls file listings and files
 * from the camera over HTTP on background threads. Results travel as Handler messages: worker
 * threads post to an inner Handler, which translates and forwards to the caller's uiHandler. The
 * folder fields and cameraLocalFileList are shared state filled lazily by several methods, and
 * every path depends on taskID being set first.
 */
package com.DravoMex.Obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.C;
import com.DravoMex.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

import org.apache.http.util.EncodingUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class TimelapseTask {

    /**
     * Result codes carried in Message.arg1. The list codes answer GET_FILE_LIST_RESULT, the file
     * codes answer GET_CAMERA_FILE_RESULT, and MEDIA_FILE_NOT_EXIST is forwarded under
     * GET_H264_FILE_RESULT when the listing has no entries.
     */
    public static final int GET_FILE_LIST_FAIL = (28002);
    public static final int GET_FILE_LIST_SUCCESS = (28001);
    public static final int GET_FILE_SUCCESS = (28003);
    public static final int GET_FILE_FAIL = (-28004);
    public static final int MEDIA_FILE_NOT_EXIST = (-28005);

    /**
     * Values for Message.what. GET_FILE_LIST_RESULT, GET_CAMERA_FILE_RESULT,
     * GET_CAMERA_FILE_LENGTH and GET_CAMERA_FILE_PROGRESS come from the worker threads. The others
     * are what this class sends to the caller's uiHandler.
     */
    public static final int GET_FILE_LIST_RESULT = (28000);
    public static final int GET_PIC_NUM_RESULT = (26002);
    public static final int GET_CAMERA_FILE_RESULT = (26013);
    public static final int GET_H264_FILE_RESULT = (26014);
    public static final int GET_CAMERA_FILE_LENGTH = (26114);
    public static final int GET_CAMERA_FILE_PROGRESS = (26115);
    public static final int DELETE_RESULT = (37442);
    public static final int STOPANDSAVE_RESULT = (37443);
    /**
     * Stored in creatStatus just before a request is handed to ConnectControl, so getCreatStatus
     * can tell which request was issued last.
     */
    public static final int CREATE = 0;
    public static final int STOP_AND_SAVE = 1;
    public static final int DELETE = 2;

    /**
     * Values of timelapseSaveType. Only the (mac, name, id) constructor selects
     * TIMELAPSE_IN_PHONE; every other instance keeps the TIMELAPSE_IN_SD default.
     */
    public static final int TIMELAPSE_IN_PHONE = 0;
    public static final int TIMELAPSE_IN_SD = 1;


    /**
     * Compared with String.endsWith against file names. refreshState uses FILE_TYPE_MP4 to detect
     * a finished video.
     */
    public static final String FILE_TYPE_MP4 = "mp4";
    public static final String FILE_TYPE_H264 = "h264";
    private static final String TAG = "TimelapseTask ";
    /**
     * The constructors set this by comparing the schedule with the current time, and refreshState
     * recomputes it. Value 3 is assigned only in refreshState, when a matching mp4 exists in the
     * video folder.
     */
    public int status = 0; // 0: not start, 1: running, 2: stop, 3: video saved
    public boolean isRunningTask = false;
    /**
     * Becomes one directory level of the local task path, and selects the ConnectControl instance
     * that receives the UI handler in creat.
     */
    public String cameraMac = "";
    /**
     * Reassigned from getCurrentTaskFilePath by getLatestPic, getVideoFile, getVideoFileForName
     * and getLatestPicPath. picFolder and videoFolder are kept as long as the directory still
     * exists.
     */
    public File rootFolder;
    public File videoFolder;
    public File picFolder;
    /**
     * Narrowed to int by setTaskID. A value of 0 means no task, and then getCurrentTaskFilePath
     * returns an empty string.
     */
    private int taskID;
    private String taskName = "";
    /**
     * Both timestamps are in local seconds. getStartTimestampInUTCSeconds and
     * getEndTimestampInUTCSeconds subtract timezoneInMunites * 60 to get UTC.
     */
    private int startTimestampInSeconds;
    private int endTimestampInSeconds;
    /**
     * The setter keeps this within 1..86400. The PIR interval on the next line is kept within
     * 0..86400 by its own setter.
     */
    private int intervalToTakePicture;
    private int intervalToTakePictureWhenPIRTriggered;
    private int timezoneInMunites;
    /**
     * Each element takes four bytes in the protocol record: start hour, start minute, end hour,
     * end minute.
     */
    private List<TimelapseTaskElement> timelapseTaskElementList;
    /**
     * In both templates %1$s is filled with the camera IP and the taskID is appended. The first
     * returns an HTML listing of the task's files; the second is the base for downloading one of
     * those files.
     */
    private final String urlStringDefault = "http://%1$s:80/cgi-bin/hello.cgi?name=time_lapse/time_Task_";
    private String fileUrlStringDefault = "http://%1$s:80/SDPath/time_lapse/time_Task_";
    /**
     * Holds the file names parsed from the last listing. getPicNum and getH264FileFromCamera
     * replace it, and getH264FileFromCamera skips a new listing request while it is non-empty.
     */
    ArrayList<String> cameraLocalFileList = new ArrayList<String>();
    /**
     * cameraSDCardPicList is a public array that starts null.
     */
    public File[] cameraSDCardPicList = null;

    /**
     * One Options object is shared by every decode in getLatestPic. inSampleSize is set to 3
     * before each decode to ask for a subsampled bitmap.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * readLogFile overwrites this from the sixth field of log.txt, or sets it true when the file
     * has five fields.
     */
    public boolean isCreator = true;

    /**
     * 1 : stop current TimeLapse task; 0 : start a new TimeLapse task
     */
    private int creatStatus = 0;

    private boolean isChecked = false;
    /**
     * Starts at -1 and is changed only through setVideoDownloadProgress.
     */
    private int videoDownloadProgress = -1;
    /**
     * Defaults to 1. The four-int constructor and setFileStatus overwrite it.
     */
    private int fileStatus = 1;
    private int timelapseSaveType = TIMELAPSE_IN_SD;

    public int getTimelapseSaveType() {
        return timelapseSaveType;
    }

    public void setTimelapseSaveType(int timelapseSaveType) {
        this.timelapseSaveType = timelapseSaveType;
    }

    /**
     * Defaults to 3. Only the (videoType, startTime) constructor changes it.
     */
    private int videoType = 3;

    public int getVideoType() {
        return videoType;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    /**
     * Encodes the schedule in camera byte order via ByteOperator. The layout is: id at 0, element
     * count at 4, four bytes per element from 5, then start, end, interval, timezone and PIR
     * interval as 4-byte ints. The element list must be non-null, which the two int-only
     * constructors do not ensure. Example with 2 elements: length 4*2+25 = 33 bytes, with the ints
     * at offsets 13, 17, 21, 25 and 29.
     */
    public byte[] toPotocolByteArray() {
        int elementNum = timelapseTaskElementList.size();

        int totalLength = 4 * elementNum + 1 + 4 + 4 + 4 + 4 + 4 + 4;

        byte[] returnValue = new byte[totalLength];
        byte[] temp4ByteArray = new byte[4];

        temp4ByteArray = ByteOperator.intToByteArray(taskID);
        ByteOperator.byteArrayCopy(returnValue, 0, temp4ByteArray, 0, 3);

        int num = getTimelapseTaskElementList().size();
        // The count occupies a single byte, so the (byte) cast keeps only the low 8 bits of the
        // list size.
        returnValue[4] = (byte) num;

        for (int i = 0; i < num; i++) {
            // Each element supplies its own 4-byte form via toByteArray. It is copied at offset 5
            // + 4*i, so element 1 lands at offset 9.
            byte[] temp4Byte = getTimelapseTaskElementList().get(i)
                    .toByteArray();
            ByteOperator.byteArrayCopy(returnValue, 5 + 4 * i, temp4Byte, 0, 3);
        }

        // The five trailing ints follow the last element. Timezone is written before the PIR
        // interval, and getFromPotocol reads them back in that same order.
        int offset = 5 + 4 * num;
        temp4ByteArray = ByteOperator.intToByteArray(startTimestampInSeconds);
        ByteOperator.byteArrayCopy(returnValue, offset, temp4ByteArray, 0, 3);

        offset = offset + 4;
        temp4ByteArray = ByteOperator.intToByteArray(endTimestampInSeconds);
        ByteOperator.byteArrayCopy(returnValue, offset, temp4ByteArray, 0, 3);

        offset = offset + 4;
        temp4ByteArray = ByteOperator.intToByteArray(intervalToTakePicture);
        ByteOperator.byteArrayCopy(returnValue, offset, temp4ByteArray, 0, 3);

        offset = offset + 4;
        temp4ByteArray = ByteOperator.intToByteArray(timezoneInMunites);
        ByteOperator.byteArrayCopy(returnValue, offset, temp4ByteArray, 0, 3);

        offset = offset + 4;
        temp4ByteArray = ByteOperator
                .intToByteArray(intervalToTakePictureWhenPIRTriggered);
        ByteOperator.byteArrayCopy(returnValue, offset, temp4ByteArray, 0, 3);

        return returnValue;
    }

    /**
     * Decodes the record written by toPotocolByteArray. A null or short response, or an id of 0,
     * produces a placeholder task with id 0 and an empty element list. That placeholder has an
     * empty local path, and the main constructor gives it status 2 because its zero end time is in
     * the past.
     */
    public static TimelapseTask getFromPotocol(String mac, byte[] response) {

        List<TimelapseTaskElement> elementList = new ArrayList<TimelapseTaskElement>();

        if (null == response || response.length < 29) {
            return new TimelapseTask(mac, 0L, elementList, 0L, 0L, 0, 0, 0);
        }

        int id = ByteOperator.byteArray4int(response, 0);
        Log.i(TAG, "" + id);
        if (id == 0) {
            return new TimelapseTask(mac, 0L, elementList, 0L, 0L, 0, 0, 0);
        }

        // The count is read as a signed byte, and each element's hour and minute bytes are passed
        // directly to the element setters.
        byte num = response[4];
        if (num != 0) {
            for (int i = 0; i < num; i++) {
                TimelapseTaskElement timelapseTaskElement = new TimelapseTaskElement();
                timelapseTaskElement.setStartHour(response[5 + 4 * i]);
                timelapseTaskElement.setStartMinute(response[6 + 4 * i]);

                timelapseTaskElement.setEndHour(response[7 + 4 * i]);
                timelapseTaskElement.setEndMinute(response[8 + 4 * i]);

                elementList.add(timelapseTaskElement);
            }
        }

        // The trailing ints start after the elements. With num = 1, start is read at 9, end at 13,
        // interval at 17, timezone at 21 and PIR interval at 25.
        int start = 5 + 4 * num;
        int startTimestamp = ByteOperator.byteArray4int(response, start);

        start = start + 4;
        int endTimestamp = ByteOperator.byteArray4int(response, start);

        start = start + 4;
        int interval = ByteOperator.byteArray4int(response, start);

        start = start + 4;
        int timezone = ByteOperator.byteArray4int(response, start);

        start = start + 4;
        int intervalWhenPIRTriggered = ByteOperator.byteArray4int(response,
                start);

        // The constructor takes the PIR interval before the timezone, the reverse of the wire
        // order. The arguments are reordered here to match.
        TimelapseTask timelapseTask = new TimelapseTask(mac, id, elementList,
                startTimestamp, endTimestamp, interval,
                intervalWhenPIRTriggered, timezone);
        return timelapseTask;

    }

    /**
     * @param videoType 视频类型
     * @param startTime 开始时间
     */
    public TimelapseTask(int videoType, int startTime) {
        // Leaves taskID at 0 and the element list null. Such a task has no local path and cannot
        // be encoded with toPotocolByteArray.
        super();
        this.videoType = videoType;
        this.startTimestampInSeconds = startTime;
    }

    public TimelapseTask(int taskID, int taskType, int fileStatus, int currentTimeZone) {
        // Builds a task whose id also serves as its start time. taskType picks the status: 1 is
        // not started and 2 is running, both ending one day after the current local time; 3 is
        // stopped and ended one hour ago; 0 leaves status and end at 0. Example: now 1000000 s
        // with timezone 60 min gives end 1000000 + 3600 + 86400 = 1090000 for types 1 and 2, and
        // 1000000 for type 3.
        super();
        startTimestampInSeconds = taskID;
        this.taskID = taskID;
        Log.d(TAG, "TimelapseTask: taskID=" + this.taskID);
        timezoneInMunites = currentTimeZone;
        switch (taskType) {
            case 0:
                break;
            case 1:
                status = 0;
                endTimestampInSeconds = (int) ((System.currentTimeMillis() / 1000L) + (timezoneInMunites * 60) + (24 * 3600));
                break;
            case 2:
                status = 1;
                endTimestampInSeconds = (int) (System.currentTimeMillis() / 1000L + timezoneInMunites * 60 + 24 * 3600);
                break;
            case 3:
                status = 2;
                endTimestampInSeconds = (int) (System.currentTimeMillis() / 1000L + timezoneInMunites * 60 - 3600);
                break;
            default:
                status = 0;
                break;
        }
        this.fileStatus = fileStatus;
    }

    public TimelapseTask(String cameraMac, long taskID, List<TimelapseTaskElement> timelapseTaskElementList, long startTimestampInSeconds, long endTimestampInSeconds, int intervalToTakePicture, int intervalToTakePictureWhenPIRTriggered, int timezoneInMunites) {
        // Runs every value through its normalizing setter, then derives status by comparing the
        // local times minus the offset with UTC now. The comparison uses the arguments as passed,
        // not the normalized fields. Example: start 5000 with timezone 60 gives 5000 - 3600 =
        // 1400, so status 0 only while now is below 1400 s.
        super();
        this.cameraMac = cameraMac;
        this.setTaskID(taskID);
        // The name is built from the long argument, while taskID may have been scaled. An id of
        // 12345678901 stores taskID 12345678 but the name "12345678901".
        this.setTaskName("" + taskID);
        this.timelapseTaskElementList = new ArrayList<TimelapseTaskElement>();
        // The setter stores the caller's list object itself, so the empty list made on the
        // previous line is replaced. Later changes to the caller's list show up in this task.
        this.setTimelapseTaskElementList(timelapseTaskElementList);
        this.setStartTimestampInSeconds(startTimestampInSeconds);
        this.setEndTimestampInSeconds(endTimestampInSeconds);
        this.setIntervalToTakePicture(intervalToTakePicture);
        this.setIntervalToTakePictureWhenPIRTriggered(intervalToTakePictureWhenPIRTriggered);
        this.setTimezoneInMinutes(timezoneInMunites);
        if (startTimestampInSeconds - timezoneInMunites * 60 > System.currentTimeMillis() / 1000L) {
            status = 0;
        } else if (endTimestampInSeconds - timezoneInMunites * 60 > System.currentTimeMillis() / 1000L) {
            status = 1;
        } else {
            status = 2;
        }
    }

    public TimelapseTask(String mac, String name, long id) {
        // Builds a phone-stored task with an empty element list. setTaskID runs first so that
        // setTaskName can fall back to the narrowed id when name is null or empty.
        super();
        timelapseSaveType = TIMELAPSE_IN_PHONE;
        cameraMac = mac;
        timelapseTaskElementList = new ArrayList<TimelapseTaskElement>();

        setTaskID(id);
        setTaskName(name);
    }

    /**
     * Sends this task to the camera only when both arguments are non-null and the connection
     * reports success. The uiHandler is registered on the ConnectControl instance for this
     * cameraMac, which may be a different object from the one passed in. No message is sent to
     * uiHandler when a precondition fails.
     */
    public void creat(ConnectControl connectControl, Handler uiHandler) {

        if (connectControl == null || uiHandler == null) {
            Log.e(TAG, "creat para is null");
            return;
        } else {

            if (connectControl.isConnectSuccess) {
                ConnectControl.instance(cameraMac).setUIHandler(uiHandler);
                creatStatus = CREATE;
                connectControl.func_setTimeLapseTask(this);
            } else {
                return;

            }
        }
    }

    public void createLocalFolder(boolean writeLogFile, boolean isCreator) {
        Log.i(TAG, " createLocalFolder " + getCurrentTaskFilePath());
        String ext = getCurrentTaskFilePath();
        if ("".equals(ext))
            return;

        try {

            rootFolder = new File(ext);
            if (!rootFolder.exists()) {
                rootFolder.mkdirs();
            }

            picFolder = new File(rootFolder.getPath() + "/pic/");
            if (!picFolder.exists()) {
                picFolder.mkdirs();
            }

            videoFolder = new File(rootFolder.getPath() + "/video/");
            if (!videoFolder.exists()) {
                videoFolder.mkdirs();
            }
            if (writeLogFile) {
                writeLogFile(isCreator);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "createLocalData exception: " + e.getMessage());
        }
    }

    /**
     * Reports DELETE_RESULT with arg1 = 2 to uiHandler when there is no ConnectControl or it is
     * not connected. When connected, it sets creatStatus to DELETE and asks ConnectControl to
     * close the current time-lapse task, and this method sends no message itself. uiHandler may be
     * null on every path.
     */
    public void delete(final Handler uiHandler, ConnectControl connectControl) {
        final Message message = new Message();
        message.what = DELETE_RESULT;
        Log.i(TAG, "delete:" + getTaskID());

        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    Log.i(TAG, "delete from camera success");
                    message.arg1 = 1;
                    deleteLocalData(rootFolder);

                } else {
                    Log.i(TAG, "delete from camera failed");
                    message.arg1 = 2;
                }
                if (null != uiHandler) {
                    uiHandler.sendMessage(message);
                }

            }
        };

        if (connectControl == null) {
            Log.i(TAG, "delete : connectControl == null");
            message.arg1 = 2;
            if (null != uiHandler) {
                uiHandler.sendMessage(message);
            }
        } else {

            if (connectControl.isConnectSuccess) {

                Log.e(TAG, "connectControl.isConnectSuccess ready to delete");
                creatStatus = DELETE;
                connectControl.func_closeCurrentTimeLapseTask();
            } else {
                Log.i(TAG, "delete : connectControl 未连接");
                message.arg1 = 2;
                if (null != uiHandler) {
                    uiHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * 删除本地文件
     */
    public void deleteLocalData(File folder) {
        // Deletes depth first. A null argument falls back to rootFolder, and a missing target only
        // logs. Children are removed before their directory because File.delete fails on a
        // non-empty directory.
        if (null == folder) folder = rootFolder;
        if (folder == null || !folder.exists()) {
            Log.i(TAG, " deleteLocalData aimed folder not exist");
            return;
        }
        Log.i(TAG, " deleteLocalData start folder:" + folder.getPath());
        if (folder.isDirectory()) {
            Log.i(TAG, " deleteLocalData is directory");
            File[] listFiles = folder.listFiles();
            // listFiles returns null on an IO error. That case is treated like an empty directory,
            // so a delete is attempted once.
            if (null == listFiles || listFiles.length <= 0) {
                Log.i(TAG, " deleteLocalData delete empty directory: " + folder.getPath());
                folder.delete();
            } else {
                for (File folder1 : listFiles) {
                    deleteLocalData(folder1);
                }
                Log.i(TAG, " deleteLocalData delete directory: " + folder.getPath());
                folder.delete();
            }
        } else {
            Log.i(TAG, " deleteLocalData is file");
            Log.i(TAG, " deleteLocalData delete file: " + folder.getPath());
            folder.delete();
        }
    }

    /**
     * Rebuilds rootFolder from the current path, creates missing folders, and decodes the newest
     * image in pic/ by lastModified. It returns null when the folder is empty or listFiles returns
     * null. An OutOfMemoryError during decoding is caught and null is returned.
     */
    public Bitmap getLatestPic(Context context) {

        rootFolder = new File(getCurrentTaskFilePath());

        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }

        if (picFolder == null || !picFolder.exists()) {
            picFolder = new File(rootFolder.getPath() + "/pic/");
            if (!picFolder.exists()) {
                picFolder.mkdirs();
            }
        }

        Bitmap imgBitmap = null;
        File[] imageFileList = picFolder.listFiles();
        if (imageFileList == null || imageFileList.length == 0) {
            return null;
        } else {
            if (imageFileList.length == 1) {
                try {
                    options.inSampleSize = 3;
                    imgBitmap = BitmapFactory.decodeFile(imageFileList[0]
                            .getPath(), options);
                    return imgBitmap;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Log.e(TAG, "exception:" + e.getMessage());
                }
            } else {
                // A strict greater-than comparison keeps the first entry among equal timestamps.
                // listFiles order is not defined, so ties may resolve differently between calls.
                File imagefile = imageFileList[0];
                for (File file : imageFileList) {
                    if (file.lastModified() > imagefile.lastModified()) {
                        imagefile = file;
                    }
                }

                try {
                    options.inSampleSize = 3;
                    imgBitmap = BitmapFactory.decodeFile(imagefile.getPath(), options);
                } catch (Exception e) {
                    Log.i(TAG, " getLatestPic exception :" + e.getMessage());
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    Log.i(TAG, " getLatestPic OutOfMemoryError :" + e.getMessage());
                    e.printStackTrace();
                }
                Log.i(TAG, " getLatestPic imagefile:" + imagefile.getName());
            }
        }
        return imgBitmap;
    }

    /**
     * Uses picFolder as already set by createLocalFolder, getLatestPic or getLatestPicPath. It
     * picks the newest file with the same tie rule as getLatestPic, and returns "" for an empty
     * folder.
     */
    public String getLatestPicName(Context context) {

        File[] imageFileList = picFolder.listFiles();
        if (imageFileList.length == 0) {
            return "";
        }

        if (imageFileList.length == 1) {
            return imageFileList[0].getName();
        } else {
            File imagefile = imageFileList[0];
            for (File file : imageFileList) {
                if (file.lastModified() > imagefile.lastModified()) {
                    imagefile = file;
                }
            }
            return imagefile.getName();
        }

    }

    /**
     * Returns the most recently modified file in video/ whose name ends with fileSuffix, or null.
     * Example with suffix "mp4": among a.h264, b.mp4 (time 5) and c.mp4 (time 9) it returns c.mp4.
     * A lone file is returned only if it matches the suffix.
     */
    public File getVideoFile(String fileSuffix) {
        rootFolder = new File(getCurrentTaskFilePath());
        Log.d(TAG, "rootFolder=" + rootFolder.getPath());
        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }

        if (videoFolder == null || !videoFolder.exists()) {
            videoFolder = new File(rootFolder.getPath() + "/video/");
            if (!videoFolder.exists()) {
                videoFolder.mkdirs();
            }
        }

        File[] videoFileList = videoFolder.listFiles();
        Log.d(TAG, "videoFileList=" + (videoFileList == null ? "null" : videoFileList.length));
        File videofile = null;
        if (videoFileList == null || videoFileList.length == 0)
            return null;
        if (videoFileList.length == 1) {
            if (videoFileList[0].getName().endsWith(fileSuffix)) {
                return videoFileList[0];
            } else {
                return null;
            }
        }
        for (File file : videoFileList) {
            if (file.getName().endsWith(fileSuffix)) {
                if (videofile == null) {
                    videofile = file;
                } else {
                    if (file.lastModified() > videofile.lastModified()) {
                        videofile = file;
                    }
                }
            }

        }
        Log.d(TAG, "videofile=" + (videofile == null ? "null" : videofile.getPath()));
        return videofile;
    }

    /**
     * getCurrentTaskFilePath already ends with a separator, so this appends only "video/". For a
     * task with no path the result is the relative "video/"; getPicPath behaves the same for
     * "pic/".
     */
    public String getVideoPath() {
        return getCurrentTaskFilePath() + "video/";
    }

    public String getPicPath() {
        return getCurrentTaskFilePath() + "pic/";
    }

    /**
     * Builds C.timeLapsePath + mac + "/" + id + "_" + name + "/". Example: mac "m", id 42, name
     * "42" gives "<timeLapsePath>m/42_42/". getTaskName replaces an empty name with the id, so an
     * empty result effectively means taskID is 0.
     */
    public String getCurrentTaskFilePath() {
        if (taskID == 0 || "".equals(getTaskName())) {
            return "";
        }
        return C.timeLapsePath + cameraMac + File.separator + taskID + "_" + getTaskName() + File.separator;
    }

    public int getTaskID() {
        return taskID;
    }

    /**
     * Values above 9999999999 are divided by 1000 before narrowing, so 12345678901 becomes
     * 12345678. Values between Integer.MAX_VALUE and that bound are narrowed directly by the cast
     * and wrap around.
     */
    public void setTaskID(long taskID) {

        if (taskID > 9999999999L) {
            this.taskID = (int) (taskID / 1000);
        } else {
            this.taskID = (int) (taskID);
        }
    }

    public int getStartTimestampInSeconds() {
        return startTimestampInSeconds;
    }

    /**
     * Values below Integer.MAX_VALUE are kept as they are; larger ones are divided by 1000, so
     * 5000000000 becomes 5000000. setEndTimestampInSeconds below applies the same rule.
     */
    public void setStartTimestampInSeconds(long startTimestampInSeconds) {
        if (startTimestampInSeconds < 2147483647L) {
            this.startTimestampInSeconds = (int) startTimestampInSeconds;
        } else {
            this.startTimestampInSeconds = (int) (startTimestampInSeconds / 1000);
        }
    }

    public int getEndTimestampInSeconds() {
        return endTimestampInSeconds;
    }

    public void setEndTimestampInSeconds(long endTimestampInSeconds) {
        if (endTimestampInSeconds < 2147483647L) {
            this.endTimestampInSeconds = (int) endTimestampInSeconds;
        } else {
            this.endTimestampInSeconds = (int) (endTimestampInSeconds / 1000);
        }
        Log.i(TAG, "======================= this.endTimestampInSeconds====="
                + this.endTimestampInSeconds);
    }

    public int getIntervalToTakePicture() {
        return intervalToTakePicture;
    }

    /**
     * Out-of-range values reset to 1 rather than to the nearest bound. For example, 0 and 90000
     * both become 1, while 600 stays 600.
     */
    public void setIntervalToTakePicture(int intervalToTakePicture) {
        if (intervalToTakePicture < 1 || intervalToTakePicture > 24 * 60 * 60) {
            this.intervalToTakePicture = 1;
        } else {
            this.intervalToTakePicture = intervalToTakePicture;
        }
    }

    public List<TimelapseTaskElement> getTimelapseTaskElementList() {
        return timelapseTaskElementList;
    }

    /**
     * Stores the reference without copying, so the caller and this task share the list.
     */
    public void setTimelapseTaskElementList(
            List<TimelapseTaskElement> timelapseTaskElementList) {
        this.timelapseTaskElementList = timelapseTaskElementList;
    }

    public int getTimezoneInMinutes() {
        return timezoneInMunites;
    }

    /**
     * Despite the parameter name, the value is used everywhere as minutes and multiplied by 60 to
     * get seconds.
     */
    public void setTimezoneInMinutes(int currTimeInHour) {
        this.timezoneInMunites = currTimeInHour;
    }

    /**
     * Lazily fills an empty name with the current taskID digits and stores it, so after the first
     * call the name no longer tracks later id changes.
     */
    public String getTaskName() {
        if (taskName == null || taskName.equals("")) {
            taskName = "" + taskID;
        }
        return taskName;
    }

    /**
     * Falls back to the taskID current at the time of the call, so setTaskID must run first to get
     * the intended fallback.
     */
    public void setTaskName(String taskName) {
        if (taskName == null || taskName.equals("")) {
            this.taskName = "" + taskID;
        } else {
            this.taskName = taskName;
        }
    }

    public int getIntervalToTakePictureWhenPIRTriggered() {
        return intervalToTakePictureWhenPIRTriggered;
    }

    /**
     * Out-of-range values become 0, not the nearest bound. For example, -5 and 90000 both become
     * 0.
     */
    public void setIntervalToTakePictureWhenPIRTriggered(
            int intervalToTakePictureWhenPIRTriggered) {
        if (intervalToTakePictureWhenPIRTriggered < 0
                || intervalToTakePictureWhenPIRTriggered > 24 * 60 * 60) {
            this.intervalToTakePictureWhenPIRTriggered = 0;
        } else {
            this.intervalToTakePictureWhenPIRTriggered = intervalToTakePictureWhenPIRTriggered;
        }
    }

    /**
     * Fetches the task's listing from the camera and reports GET_PIC_NUM_RESULT. arg1 is 0 on
     * success and 1 on failure, and arg2 is the entry count minus 2 when there are more than 3
     * entries, otherwise 0. Example: 5 names give 3, 4 give 2, 3 give 0. The Handler is created
     * with no Looper argument, so this method must be called on a thread that has a Looper.
     */
    public void getPicNum(final Handler uiHandler, String camIp) {
        // A single Message is captured by the inner handler. The listing thread posts exactly
        // once, so it is sent once.
        final Message message = new Message();
        message.what = GET_PIC_NUM_RESULT;

        Handler taskFileListHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                if (msg.what == GET_FILE_LIST_RESULT) {

                    if (msg.arg1 != GET_FILE_LIST_SUCCESS) {

                        message.arg1 = 1;
                        message.arg2 = 0;
                    } else {
                        message.arg1 = 0;
                        Document doc = (Document) msg.obj;
                        // Every h1 element with text is taken as one file name. unwrap removes the
                        // tag from the document and returns its first child, whose string form is
                        // stored.
                        ArrayList<Element> list = doc.select("*");
                        cameraLocalFileList = new ArrayList<String>();
                        for (Element element : list) {
                            if (element.tagName().toLowerCase(Locale.getDefault())
                                    .equals("h1") && element.hasText()) {

                                Node n = element.unwrap();
                                cameraLocalFileList.add(n.toString());
                            }
                        }
                        Log.i(TAG, "getPicNum cameraLocalFileList size=" + cameraLocalFileList.size());
                        if (cameraLocalFileList.size() > 3) {
                            message.arg2 = cameraLocalFileList.size() - 2;
                        } else {
                            message.arg2 = 0;
                        }

                    }
                }
                Log.i(TAG, "getPicNum message:what = " + message.what);
                Log.i(TAG, "getPicNum message:arg1 = " + message.arg1);
                Log.i(TAG, "getPicNum message:arg2 = " + message.arg2);
                uiHandler.sendMessage(message);

            }

        };
        // The listing URL is the hello.cgi template with the camera IP, followed by the numeric
        // taskID.
        getCameraSDCardFilelist(taskFileListHandler, String.format(urlStringDefault, camIp) + taskID);

    }

    /**
     * Obtains the task's .h264 file and reports GET_H264_FILE_RESULT, forwarding length and
     * progress along the way. If an earlier listing left names in cameraLocalFileList, it goes
     * straight to the file: success is reported at once when the existence check passes, otherwise
     * the file is downloaded. If no names are known, it fetches the listing first and the handler
     * then starts the download.
     */
    public void getH264FileFromCamera(final Context context, final Handler uiHandler,
                                      final String connectingCameraIP) {

        Handler taskFileListHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what != GET_CAMERA_FILE_PROGRESS) {
                    Log.i(TAG,
                            "getH264FileFromCamera msg:what  " + msg.what);
                }

                Message message = new Message();
                message.what = GET_H264_FILE_RESULT;

                // The download result is mapped for the UI: GET_FILE_SUCCESS becomes arg1 0, and
                // anything else becomes 1.
                if (msg.what == GET_CAMERA_FILE_RESULT) {
                    if (msg.arg1 == GET_FILE_SUCCESS) {
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                    }

                    Log.i(TAG,
                            "getH264FileFromCamera message:what  " + message.what);
                    Log.i(TAG,
                            "getH264FileFromCamera message:arg1  " + message.arg1);

                    uiHandler.sendMessage(message);

                } else if (msg.what == GET_FILE_LIST_RESULT) {
                    if (msg.arg1 != GET_FILE_LIST_SUCCESS) {
                        message.arg1 = GET_FILE_LIST_FAIL;
                        Log.i(TAG,
                                "getH264FileFromCamera send message:what  "
                                        + message.what);
                        Log.i(TAG,
                                "getH264FileFromCamera send message:arg1  "
                                        + message.arg1);
                        uiHandler.sendMessage(message);

                    } else {
                        Document doc = (Document) msg.obj;
                        Log.i(TAG, "handler=>GET_FILE_LIST_SUCCESS: doc=" + doc.toString());

                        ArrayList<Element> list = doc.select("*");
                        cameraLocalFileList = new ArrayList<String>();

                        for (Element element : list) {
                            Log.i(TAG, "handleMessage: element=" + element.toString());
                            Log.i(TAG, "handleMessage: element tagName=" + element.tagName().toLowerCase(Locale.getDefault()));
                            Log.i(TAG, "handleMessage: element tagName eqauls=" + element.tagName().toLowerCase(Locale.getDefault()).equals("h1"));
                            Log.i(TAG, "handleMessage: element hasNext=" + element.hasText());
                            if (element.tagName().toLowerCase(Locale.getDefault())
                                    .equals("h1") && element.hasText()) {

                                Node n = element.unwrap();
                                Log.i(TAG, "handleMessage: node name=" + n.toString());
                                cameraLocalFileList.add(n.toString());
                            }
                        }

                        Log.i(TAG, "getH264FileFromCamera cameraLocalFileList size="
                                + cameraLocalFileList.size());

                        // The handler passes itself to the download, so the length, progress and
                        // final result messages return here and are forwarded by the other
                        // branches.
                        if (cameraLocalFileList != null && cameraLocalFileList.size() > 0) {
                            String h264FileName = getH264FileName(cameraLocalFileList);
                            getCameraSDCardFile(context, this,
                                    String.format(fileUrlStringDefault,
                                            connectingCameraIP)
                                            + taskID + "/" + h264FileName, h264FileName);
                        } else {
                            // An empty listing is reported as MEDIA_FILE_NOT_EXIST, without any
                            // download.
                            message.arg1 = MEDIA_FILE_NOT_EXIST;
                            Log.i(TAG,
                                    "getH264FileFromCamera send message:what  "
                                            + message.what);
                            Log.i(TAG,
                                    "getH264FileFromCamera send message:arg1  "
                                            + message.arg1);
                            uiHandler.sendMessage(message);
                        }
                    }
                } else if (msg.what == GET_CAMERA_FILE_LENGTH) {
                    Message message2 = new Message();
                    message2.what = GET_CAMERA_FILE_LENGTH;
                    message2.arg1 = msg.arg1;
                    uiHandler.sendMessage(message2);

                } else if (msg.what == GET_CAMERA_FILE_PROGRESS) {
                    Message message2 = new Message();
                    message2.what = GET_CAMERA_FILE_PROGRESS;
                    message2.arg1 = msg.arg1;
                    uiHandler.sendMessage(message2);

                }
            }
        };
        Log.d(TAG, "getH264FileFromCamera: cameraLocalFileList=" + cameraLocalFileList);
        if (cameraLocalFileList != null && cameraLocalFileList.size() > 0) {
            String h264FileName = getH264FileName(cameraLocalFileList);
            Log.d(TAG, "getH264FileFromCamera: " + h264FileName);
            File imgFile = new File(fileUrlStringDefault, h264FileName);
            if (imgFile.exists()) {
                Message message = new Message();
                message.what = GET_CAMERA_FILE_RESULT;
                message.arg1 = GET_FILE_SUCCESS;

                taskFileListHandler.sendMessage(message);
            } else {
                Log.d(TAG, "getH264FileFromCamera: " + String.format(fileUrlStringDefault, connectingCameraIP) + taskID + "/" + h264FileName);
                getCameraSDCardFile(context, taskFileListHandler,
                        String.format(fileUrlStringDefault, connectingCameraIP)
                                + taskID + "/" + h264FileName, h264FileName);
            }
        } else {
            String url = String.format(urlStringDefault, connectingCameraIP) + taskID;
            Log.d(TAG, "getH264FileFromCamera to url=" + url);
            getCameraSDCardFilelist(taskFileListHandler, url);
        }
    }

    /**
     * Downloads urlString on a new thread into pic/ or video/, based on the .h264 suffix of
     * fileName. It posts GET_CAMERA_FILE_LENGTH first, then GET_CAMERA_FILE_PROGRESS every 50th
     * read, and exactly one GET_CAMERA_FILE_RESULT. Reads are at most 2048 bytes, so progress
     * updates come at most 102400 bytes apart.
     */
    protected void getCameraSDCardFile(final Context context,
                                       final Handler handler, final String urlString,
                                       final String fileName) {

        Thread r = new Thread() {

            @Override
            public void run() {
                Log.i(TAG, " getCameraSDCardFile begin at  "
                        + System.currentTimeMillis());
                Message message = new Message();
                message.what = GET_CAMERA_FILE_RESULT;
                InputStream inputStream = null;
                try {
                    Log.i(TAG, " getCameraSDCardFile url: " + urlString);
                    URL url = new URL(urlString);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                    Log.i(TAG, " getCameraSDCardFile getContentLength="
                            + conn.getContentLength());

                    Message msg2 = new Message();
                    msg2.what = GET_CAMERA_FILE_LENGTH;
                    msg2.arg1 = conn.getContentLength();
                    handler.sendMessage(msg2);

                    inputStream = conn.getInputStream();
                    if (inputStream == null) {

                        message.arg1 = GET_FILE_FAIL;

                    } else {

                        try {
                            // Ensures the task's subfolders exist without writing log.txt. If the
                            // task has no path this does nothing, and the later file creation
                            // fails and is reported as GET_FILE_FAIL.
                            createLocalFolder(false,true);
                        } catch (Exception e) {
                            Log.i(TAG, " getCameraSDCardFile Exception 1:" + e.getMessage());
                            e.printStackTrace();
                            message.arg1 = GET_FILE_FAIL;
                            handler.sendMessage(message);
                            return;
                        }

                        File file;
                        String pathname = null;
                        String basePath = null;
                        FileOutputStream fileOutputStream;
                        try {
                            boolean isVideo = false;
                            if (fileName.endsWith(".h264")) {
                                isVideo = true;
                            }
                            if (isVideo) {

                                basePath = getVideoPath();
                                // basePath already ends in "/", and java.io.File collapses the
                                // doubled separator this adds.
                                pathname = basePath + "/" + fileName;

                            } else {

                                basePath = getPicPath();
                                pathname = basePath + "/" + fileName;

                            }

                            file = new File(pathname);
                            // File names come from the camera's listing, so the resolved path must
                            // stay inside the chosen folder. A name such as "../log.txt" resolves
                            // to the task folder, is rejected, and results in GET_FILE_FAIL.
                            if (!isInsideFolder(new File(basePath), file)) {
                                throw new IOException("Invalid file name: " + fileName);
                            }

                            // A previous copy is removed so that the new file starts empty.
                            if (file != null && file.exists()) {
                                file.delete();
                            }

                            Log.i(TAG,
                                    " getCameraSDCardFile TimeLapseCreate the file : "
                                            + file);
                            boolean createNewFile = file.createNewFile();
                            Log.i(TAG, " getCameraSDCardFile result = "
                                    + createNewFile);
                            fileOutputStream = new FileOutputStream(file);
                        } catch (Exception e) {
                            Log.i(TAG, " getCameraSDCardFile Exception 1:" + e.getMessage());
                            e.printStackTrace();
                            message.arg1 = GET_FILE_FAIL;
                            handler.sendMessage(message);
                            return;
                        }

                        try {
                            Log.i(TAG, " getCameraSDCardFile start download");
                            int downloadIndex = 0;
                            int totalSize = 0;
                            byte[] buf = new byte[1024 * 2];
                            int ch = 0;
                            // Reads until the stream reports -1. The streams are closed only at
                            // that point, and the loop then exits to post the success result.
                            while (true) {
                                try {
                                    ch = inputStream.read(buf);
                                    if (ch != -1) {

                                        fileOutputStream.write(buf, 0, ch);
                                        totalSize += ch;
                                        downloadIndex++;
                                        if (downloadIndex % 50 == 0) {
                                            Message msg = new Message();
                                            msg.what = GET_CAMERA_FILE_PROGRESS;
                                            msg.arg1 = totalSize;
                                            Log.i(TAG, "download progress=" + totalSize);
                                            handler.sendMessage(msg);
                                        }
                                    } else {
                                        fileOutputStream.close();
                                        inputStream.close();
                                        break;
                                    }

                                } catch (Exception e) {
                                    Log.i(TAG,
                                            " getCameraSDCardFile Exception 2:" + e.getMessage());
                                    e.printStackTrace();
                                    message.arg1 = GET_FILE_FAIL;
                                    handler.sendMessage(message);
                                    return;
                                }
                            }

                            message.arg1 = GET_FILE_SUCCESS;

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i(TAG, " getCameraSDCardFile exception:" + e.getMessage());
                            message.arg1 = GET_FILE_FAIL;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, " getCameraSDCardFile exception:" + e.getMessage());
                    message.arg1 = GET_FILE_FAIL;
                }
                // Reached after a completed download and after failures in opening the connection
                // or stream. In both cases message.arg1 already holds the outcome.
                handler.sendMessage(message);

                Log.i(TAG, " getCameraSDCardFile getCameraSDCardFile end at"
                        + System.currentTimeMillis());
            };
        };
        r.start();
    }

    /**
     * Compares canonical paths, which resolves "..", and adds a trailing separator so that a
     * sibling such as /a/pic2/x does not match base /a/pic. A target equal to the folder itself is
     * also rejected.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Returns the first name ending in ".h264" in listing order, or "" when the list is null or
     * has no such name.
     */
    protected String getH264FileName(ArrayList<String> cameraLocalFileList) {
        if (cameraLocalFileList == null) {
            return "";
        }
        for (String name : cameraLocalFileList) {

            if (name.endsWith(".h264")) {
                Log.i(TAG, "getH264FileName=" + name);
                return name;
            }

        }
        return "";
    }

    /**
     * Fetches urlString with Jsoup on a new thread with a 5000 ms timeout, and posts exactly one
     * GET_FILE_LIST_RESULT. On success arg1 is GET_FILE_LIST_SUCCESS and obj is the parsed
     * Document. On failure arg1 is GET_FILE_LIST_FAIL and arg2 is 1.
     */
    private void getCameraSDCardFilelist(final Handler getFileHandler,
                                         final String urlString) {

        Thread r = new Thread() {

            @Override
            public void run() {
                Log.i(TAG, " getCameraSDCardFilelist begin at"
                        + System.currentTimeMillis());
                Log.i(TAG, " getCameraSDCardFilelist url: " + urlString);
                Message message = new Message();
                message.what = GET_FILE_LIST_RESULT;
                try {

                    Document doc = Jsoup.connect(urlString).timeout(5000)
                            .get();

                    message.arg1 = GET_FILE_LIST_SUCCESS;
                    message.obj = doc;

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG,
                            " getCameraSDCardFilelist ex:" + e.getMessage());
                    message.arg1 = GET_FILE_LIST_FAIL;
                    message.arg2 = 1;

                }
                getFileHandler.sendMessage(message);

                Log.i(TAG, " getCameraSDCardFilelist end "
                        + System.currentTimeMillis());

            };
        };
        r.start();
    }

    @SneakyThrows
    public int readLogFile() {

        Log.d(TAG, "==========getCurrentTaskFilePath========="  + getCurrentTaskFilePath());
        File f = new File(getCurrentTaskFilePath() + "log.txt");
        if (!f.exists()) {
            Log.i(TAG, "readLogFile log file dose not exsit");
            return -1;
        } else {
            FileInputStream fin = new FileInputStream(f);

            // The buffer is sized from available(), which for a file stream is the number of bytes
            // left to read, and it is filled by a single read call.
            int length = fin.available();

            byte[] buffer = new byte[length];
            fin.read(buffer);

            String res = EncodingUtils.getString(buffer, "UTF-8");
            Log.i(TAG, "readLogFile log file res= " + res);

            String[] arr = null;
            try {
                arr = res.split("_");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != arr && 6 == arr.length) {
                startTimestampInSeconds = Integer.valueOf(arr[0]);
                endTimestampInSeconds = Integer.valueOf(arr[1]);
                intervalToTakePicture = Integer.valueOf(arr[2]);
                intervalToTakePictureWhenPIRTriggered = Integer
                        .valueOf(arr[3]);
                timezoneInMunites = Integer.valueOf(arr[4]);
                // Only the exact string "1" marks the creator.
                isCreator = arr[5].equals("1");
            } else if (null != arr && 5 == arr.length) {
                startTimestampInSeconds = Integer.valueOf(arr[0]);
                endTimestampInSeconds = Integer.valueOf(arr[1]);
                intervalToTakePicture = Integer.valueOf(arr[2]);
                intervalToTakePictureWhenPIRTriggered = Integer
                        .valueOf(arr[3]);
                timezoneInMunites = Integer.valueOf(arr[4]);
                isCreator = true;
            } else {
                Log.i(TAG, "readLogFile log file broken, length= " + arr.length);
            }
            fin.close();

        }
        return 0;
    }

    /**
     * Overwrites log.txt with the same underscore-separated format that readLogFile parses, ending
     * in 1 or 0 for isCreator. Example: start 100, end 200, interval 5, PIR 0, timezone 60,
     * creator true gives "100_200_5_0_60_1". All characters are ASCII digits, minus signs and
     * underscores, so the default-charset encoding reads back correctly as UTF-8.
     */
    @SneakyThrows
    public void writeLogFile(boolean isCreator) {

        File f = new File(getCurrentTaskFilePath() + "log.txt");
        if (!f.exists()) {
            f.createNewFile();
        }
        Log.i(TAG, "writeLogFile file path=" + f.getAbsolutePath());
        FileOutputStream fout = new FileOutputStream(f);
        String contentInTxt = startTimestampInSeconds + "_"
                + endTimestampInSeconds + "_" + intervalToTakePicture
                + "_" + intervalToTakePictureWhenPIRTriggered + "_"
                + timezoneInMunites + "_" + (isCreator ? "1" : "0");

        Log.i(TAG, "writeLogFile " + contentInTxt);
        byte[] bytes = contentInTxt.getBytes();

        fout.write(bytes);
        fout.close();

    }

    /**
     * Mirrors delete but sets creatStatus to STOP_AND_SAVE and reports STOPANDSAVE_RESULT with
     * arg1 = 2 when it cannot send. Unlike delete, uiHandler is used without a null check on those
     * paths, so it must be non-null.
     */
    public void stopAndSave(Context context, Handler uiHandler,
                            ConnectControl connectControl) {
        Message message = new Message();

        message.what = STOPANDSAVE_RESULT;
        Log.i(TAG, "stopAndSave:" + getTaskID());

        if (connectControl == null) {
            Log.i(TAG, "stopAndSave : control == null");
            message.arg1 = 2;
            uiHandler.sendMessage(message);
        } else {
            if (connectControl.isConnectSuccess) {
                Log.e(TAG, "control.isConnectSuccess ready to stopAndSave");
                creatStatus = STOP_AND_SAVE;
                connectControl.func_closeCurrentTimeLapseTask();
            } else {
                Log.i(TAG, "delete : control 未连接");
                message.arg1 = 2;
                uiHandler.sendMessage(message);
            }
        }
    }

    /**
     * Returns the newest image's path with the same selection as getLatestPic, or "" when there
     * are none. A single file is returned as a path built from the task path plus "pic/", several
     * files as File.getPath; both name the same location.
     */
    public String getLatestPicPath() {

        rootFolder = new File(getCurrentTaskFilePath());

        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }

        if (picFolder == null || !picFolder.exists()) {
            picFolder = new File(rootFolder.getPath() + "/pic/");
            if (!picFolder.exists()) {
                picFolder.mkdirs();
            }
        }

        File[] imageFileList = picFolder.listFiles();
        if (imageFileList == null || imageFileList.length == 0) {
            return "";
        } else {
            if (imageFileList.length == 1) {
                return getCurrentTaskFilePath() + "pic/"
                        + imageFileList[0].getName();
            } else {
                File imagefile = imageFileList[0];
                for (File file : imageFileList) {
                    if (file.lastModified() > imagefile.lastModified()) {
                        imagefile = file;
                    }
                }
                return imagefile.getPath();

            }
        }
    }

    /**
     * Needs picFolder to have been set by an earlier call. It returns the newest image's
     * lastModified time in milliseconds, or null when the folder is empty.
     */
    public Long getLatestPicTime(Context context) {

        File[] imageFileList = picFolder.listFiles();
        if (imageFileList.length == 0) {
            return null;
        }

        if (imageFileList.length == 1) {
            return imageFileList[0].lastModified();
        } else {
            File imagefile = imageFileList[0];
            for (File file : imageFileList) {
                if (file.lastModified() > imagefile.lastModified()) {
                    imagefile = file;
                }
            }
            return imagefile.lastModified();
        }

    }

    /**
     * With exactly one file in video/, name is ignored: the file is returned only if it ends with
     * fileType and starts with "Time_". With more files, the result is the file whose name equals
     * name ignoring case, or null. listFiles must not return null here.
     */
    public File getVideoFileForName(Context context, String fileType, String name) {

        rootFolder = new File(getCurrentTaskFilePath());

        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }

        if (videoFolder == null || !videoFolder.exists()) {
            videoFolder = new File(rootFolder.getPath() + "/video/");
            if (!videoFolder.exists()) {
                videoFolder.mkdirs();
            }
        }

        File[] videoFileList = videoFolder.listFiles();
        File videofile = null;
        if (videoFileList.length == 0)
            return null;
        if (videoFileList.length == 1) {
            if (videoFileList[0].getName().endsWith(fileType)
                    && videoFileList[0].getName().startsWith("Time_")) {
                return videoFileList[0];
            } else {
                return null;
            }
        }
        for (File file : videoFileList) {

            if (file.getName().equalsIgnoreCase(name) ) {
                videofile = file;
            }

        }

        return videofile;
    }

    /**
     * Writes log.txt with a new end time but leaves endTimestampInSeconds unchanged. The given end
     * is taken as UTC and shifted to local time by adding the offset, and the creator flag is
     * always written as 1. Example: endtime 1000 with timezone 60 is stored as 4600.
     */
    public void reWriteEndtime(long endtimeSeconds) throws IOException {

        Log.i(TAG, "reWriteEndtime=" + endtimeSeconds
                + "  getCurrentTaskFilePath()=" + getCurrentTaskFilePath());
        File f = new File(getCurrentTaskFilePath() + "log.txt");
        endtimeSeconds = endtimeSeconds + timezoneInMunites * 60;
        if (!f.exists()) {
            f.createNewFile();
        }
        Log.i(TAG, "writeLogFile file path=" + f.getAbsolutePath());
        FileOutputStream fout = new FileOutputStream(f);
        String contentInTxt = startTimestampInSeconds + "_"
                + endtimeSeconds + "_" + intervalToTakePicture + "_"
                + intervalToTakePictureWhenPIRTriggered + "_"
                + timezoneInMunites + "_" + 1;

        Log.i(TAG, "writeLogFile " + contentInTxt);
        byte[] bytes = contentInTxt.getBytes();

        fout.write(bytes);
        fout.close();

    }

    /**
     * Recursive delete without logging or a rootFolder fallback. A path that is neither file nor
     * directory, for example because it does not exist, is left alone. f must be non-null.
     */
    public void delete(File f) {
        if (f.isFile()) {
            f.delete();
            return;
        }
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files == null || files.length == 0) {
                f.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {
                delete(files[i]);
            }
            f.delete();
        }
    }

    /**
     * 1 : stop current TimeLapse task; 0 : start a new TimeLapse task
     */
    public int getCreatStatus() {
        // Returns whichever of CREATE, STOP_AND_SAVE or DELETE the last connected creat,
        // stopAndSave or delete call stored, or 0 before any of them.
        return creatStatus;
    }

    /**
     * Opens the connection only to learn the size: it posts GET_CAMERA_FILE_LENGTH and then one
     * GET_CAMERA_FILE_RESULT without reading the body. On success the result's arg1 stays at the
     * Message default of 0; on an exception it is GET_FILE_FAIL.
     */
    protected void getCameraSDCardFileNeedSpace(final Context context,
                                                final Handler handler, final String urlString, final String fileName) {

        Thread r = new Thread() {
            @Override
            public void run() {
                Log.i(TAG, " getCameraSDCardFileNeedSpace begin at  "
                        + System.currentTimeMillis());
                Message message = new Message();
                message.what = GET_CAMERA_FILE_RESULT;
                try {
                    Log.i(TAG, " getCameraSDCardFileNeedSpace fileUrl: "
                            + urlString);
                    URL url = new URL(urlString);

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    Log.i(TAG, " getCameraSDCardFileNeedSpace getContentLength="
                            + conn.getContentLength());

                    Message msg2 = new Message();
                    msg2.what = GET_CAMERA_FILE_LENGTH;
                    msg2.arg1 = conn.getContentLength();
                    handler.sendMessage(msg2);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, " getCameraSDCardFileNeedSpace exception:" + e.getMessage());
                    message.arg1 = GET_FILE_FAIL;
                }
                handler.sendMessage(message);

                Log.i(TAG, " getCameraSDCardFileNeedSpace getCameraSDCardFileNeedSpace end at"
                        + System.currentTimeMillis());
            }
        };
        r.start();
    }

    /**
     * Recomputes status from UTC start and end against the current time: 0 before start, 1 before
     * end, 2 after. A finished task becomes 3 when video/ holds an mp4 whose name starts with "A_"
     * or "Time_". A missing folder leaves listFiles null and the status at 2.
     */
    public void refreshState() {

        long startTime = getStartTimestampInUTCSeconds();

        if (startTime > System.currentTimeMillis() / 1000) {
            status = 0;
        } else if (getEndTimestampInUTCSeconds() > System.currentTimeMillis() / 1000) {
            status = 1;
        } else {
            status = 2;
            File videoDir = new File(getCurrentTaskFilePath() + "video/");
            File[] videoFiles = videoDir.listFiles();
            if (videoFiles != null) {
                for (File file : videoFiles) {
                    if (file.getName().endsWith(FILE_TYPE_MP4)
                            && (file.getName().startsWith("A_") || file
                            .getName().startsWith("Time_"))) {
                        status = 3;
                        break;
                    }
                }
            }
        }

        Log.i(TAG, "refreshState status = " + status);
    }

    /**
     * Converts the stored local time to UTC. Example: 10000 with timezone -120 minutes gives 10000
     * + 7200 = 17200.
     */
    public long getStartTimestampInUTCSeconds() {
        return startTimestampInSeconds - timezoneInMunites * 60;
    }

    public long getEndTimestampInUTCSeconds() {
        return endTimestampInSeconds - timezoneInMunites * 60;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChoosed) {
        this.isChecked = isChoosed;
    }

    public int getVideoDownloadProgress() {
        return videoDownloadProgress;
    }

    public void setVideoDownloadProgress(int videoDownloadProgress) {
        this.videoDownloadProgress = videoDownloadProgress;
    }

    /**
     * Produces a 29-byte all-zero record. It passes getFromPotocol's length check, and its id is
     * 0, so decoding it yields the placeholder task.
     */
    public static byte[] getEmpty() {
        byte[] dst = new byte[29];
        for (int i = 0; i < dst.length; i++) {
            dst[i] = 0;
        }
        return dst;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

}
