/*
 * Holds one camera recording entry and turns it into ListViewItem rows for display. An entry can
 * be built from a packed byte record, a TimelapseTask, a ManualRecord or plain setters. Static
 * helpers parse a device's byte list and merge timelapse, manual and alarm entries into a shared
 * ArrayList. They match existing entries by start time plus video type, or by alarm ID, so
 * repeated calls update entries instead of duplicating them. For non-timelapse entries, record
 * status is recomputed from the current clock on each getRecordStatus call. Image and video paths
 * are derived from the type: the start time for auto and manual recordings, the alarm ID for alarm
 * recordings.
 */
package com.DravoMex.Obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.DravoMex.R;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.C;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * An instance also serves as the Comparator: sortList builds one with the boolean constructor, and
 * during sorting only its isReversComparator flag is read.
 */
public class RecordItem implements Comparator {
    private static final String URL_ALARM_PIC_HEAD = "";
    private Bitmap videoShotcut;
    /**
     * These values are the codes stored in videoType; the switches, path builders and hasItem
     * overloads test the same literal numbers.
     */
    public static final int RECORD_TYPE_ALARM = 1;
    public static final int RECORD_TYPE_AUTO = 2;
    public static final int RECORD_TYPE_MANUAL = 4;
    public static final int RECORD_TYPE_TIMELAPSE = 3;
    /**
     * Codes kept in recordStatus: getRecordStatus assigns 0, 1, 2 or 4 from the clock, and 3 marks
     * a saved local file, which toListItem and toViewItem report as downloaded.
     */
    public static final int NOT_START = 0;
    public static final int NOT_FINISH = 1;
    public static final int NOT_EDIT = 2;
    public static final int SAVED = 3;
    public static final int NOT_ENOUGH_ONE_MIN = 4;
    public static final int LOADING = 5;
    public static final int LOAD_FAILURE = 6;

    private static final String TAG = "RecordItem";
    /**
     * Start and end setters store any time at or below this value as 0.
     */
    private static final int STANDER_TIME_STAMP = 1483200000;
    public boolean isChecked = false;
    private long ts = 0;
    private int alarm_type = 0;
    private File videoFile = null;
    private String picUrl = "";
    private String videoUrl = "";
    private int storageType = 0;
    private String alarmID = "";
    private int alarm_pic_status = 1;
    private int alarm_video_status = 1;
    private String deviceMac = "";
    /**
     * -1 means the time was never set, for example when the byte constructor gets a buffer that is
     * too short.
     */
    private long startTimeInSec = -1;
    private long endTimeInSec = -1;
    private int videoType = 0;
    /**
     * Stays -1 unless a TimelapseTask supplies a progress value.
     */
    private int downloadProgress = -1;
    private int recordStatus = 0;
    private String imgPath = "";
    private String videoPath = "";
    private String durationInStr = "";
    private int timelapseSaveType = 1;
    /**
     * True sorts newest first; the no-argument constructor also sets it to true.
     */
    private boolean isReversComparator = true;

    public int getTimelapseSaveType() {
        return this.timelapseSaveType;
    }

    public void setTimelapseSaveType(int timelapseSaveType) {
        this.timelapseSaveType = timelapseSaveType;
    }

    @Override // java.util.Comparator
    public int compare(Object lhs, Object rhs) {
        // Reversed order subtracts lhs from rhs: with lhs start 100 and rhs start 200 the result
        // is 100, so lhs sorts after rhs and later recordings come first.
        if (this.isReversComparator) {
            return (int) (((RecordItem) rhs).getStartTimeInSec() - ((RecordItem) lhs).getStartTimeInSec());
        }
        return (int) (((RecordItem) lhs).getStartTimeInSec() - ((RecordItem) rhs).getStartTimeInSec());
    }

    public RecordItem(boolean isReversComparator) {
        this.isReversComparator = isReversComparator;
    }

    public RecordItem(String deviceMac, long startTimeInSec, long endTimeInSec, int videoType, int recordStatus) {
        this.deviceMac = deviceMac;
        this.startTimeInSec = startTimeInSec;
        this.endTimeInSec = endTimeInSec;
        this.videoType = videoType;
        this.recordStatus = recordStatus;
    }

    /**
     * Reads the 9 bytes starting at offset; if fewer remain, every field keeps its default (start
     * and end -1, type 0).
     */
    public RecordItem(byte[] data, int offset) {
        // Each record: 4-byte start, 4-byte end, 1-byte video type
        if (data != null && data.length >= offset + 8 + 1) {
            this.startTimeInSec = ByteOperator.byteArray4int(data, offset);
            this.endTimeInSec = ByteOperator.byteArray4int(data, offset + 4);
            this.videoType = data[offset + 8];
            // Called for its side effect: it sets recordStatus from the current time, which the
            // next check reads.
            getRecordStatus();
            // A manual recording that is still running (status 4 or 1) gets a provisional end one
            // hour after its start instead of the end value read from the data.
            if (this.videoType == 4 && (this.recordStatus == 4 || this.recordStatus == 1)) {
                this.endTimeInSec = this.startTimeInSec + 3600;
            }
        }
    }

    public RecordItem(TimelapseTask tt) {
        // A null task leaves every field at its default.
        if (tt == null) {
            return;
        }
        this.deviceMac = tt.cameraMac;
        this.startTimeInSec = tt.getStartTimestampInUTCSeconds();
        this.endTimeInSec = tt.getEndTimestampInUTCSeconds();
        this.videoType = 3;
        this.recordStatus = tt.status;
        this.videoFile = tt.getVideoFile("mp4");
        this.downloadProgress = tt.getVideoDownloadProgress();
        // Duration text is read from the local file only once the task is saved (status 3) and has
        // a video file; otherwise durationInStr stays empty.
        if (this.recordStatus == 3 && this.videoFile != null) {
            this.durationInStr = CommonMethod.getLocalVideoDurationInStr(this.videoFile.getPath(), "00:01");
        }
        Log.i(TAG, "RecordItem TimelapseTask duration=" + this.durationInStr + "=====tt.status====" + tt.status);
        Log.d(TAG, "RecordItem: tt-taskID=" + tt.getTaskID());
    }

    public long getTs() {
        return this.ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public int getAlarmType() {
        return this.alarm_type;
    }

    public void setAlarmType(int atype) {
        this.alarm_type = atype;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getStorageType() {
        return this.storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public String getAlarmID() {
        return this.alarmID;
    }

    public void setAlarmID(String alarmID) {
        this.alarmID = alarmID;
    }

    /**
     * Maps alarm_type codes to labels; codes 1, 6 and 7 share the motion label, and any unlisted
     * code yields an empty string.
     */
    public String getTypeInStr(Context act) {
        switch (this.alarm_type) {
            case 1:
            case 6:
            case 7:
                return act.getString(R.string.motion_alert);
            case 2:
                return act.getString(R.string.sound_alert);
            case 3:
                return act.getString(R.string.other_alert);
            case 4:
                return act.getString(R.string.smoke_alert);
            case 5:
                return act.getString(R.string.co_alert);
            case 11:
                return act.getString(R.string.auto_scene_alert);
            default:
                return "";
        }
    }

    /**
     * Returns the cached or on-disk picture when one exists. Otherwise it starts a download into
     * C.alarm_pic_path as "<alarmID>.png" and returns null, so a later call finds the saved file
     * through getLocalPic.
     */
    public Drawable getPic(Handler handler) {
        if (this.picUrl == null || this.picUrl.equals("")) {
            return null;
        }
        Drawable d = getLocalPic();
        if (d != null) {
            return d;
        }
        CommonMethod.getFileFromURL(handler, 25009, this.picUrl, C.alarm_pic_path, this.alarmID + ".png");
        return null;
    }

    public Drawable getLocalPic() {
        // An in-memory snapshot set through setVideoShotcut takes precedence over the file on
        // disk.
        if (this.videoShotcut != null) {
            return new BitmapDrawable(null, this.videoShotcut);
        }
        File file = new File(C.alarm_pic_path, this.alarmID + ".png");
        if (!file.exists()) {
            return null;
        }
        // Decodes at a quarter of the width and height in RGB_565 to keep list thumbnails small in
        // memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 4;
        return new BitmapDrawable(null, BitmapFactory.decodeFile(file.getPath(), options));
    }

    public File getVideoFile(Handler handler, String dir) {
        // If dir exists as a plain file, it is deleted and recreated as a directory so the video
        // can be saved inside it.
        File temp = new File(dir);
        if (temp.exists() && temp.isFile()) {
            temp.delete();
            temp.mkdirs();
        }
        // Only alarm recordings (type 1) with a non-null URL are fetched; every other type returns
        // null at once.
        if (this.videoUrl == null || this.videoType != 1) {
            return null;
        }
        File file = new File(dir, this.alarmID + ".mp4");
        Log.d(TAG, "getVideoFile " + file.getPath());
        if (file.exists()) {
            Log.d(TAG, "getVideoFile exist");
            return file;
        }
        Log.d(TAG, "getVideoFile need download videoUrl=" + this.videoUrl);
        CommonMethod.getFileFromURL(handler, 25010, this.videoUrl, dir, this.alarmID + ".mp4");
        return null;
    }

    public long getStartTimeInSec() {
        return this.startTimeInSec;
    }

    public void setStartTimeInSec(long startTimeInSec) {
        // Example: passing -1 or the threshold itself stores 0, while any larger value is kept as
        // given.
        if (startTimeInSec <= 1483200000) {
            startTimeInSec = 0;
        }
        this.startTimeInSec = startTimeInSec;
    }

    public long getEndTimeInSec() {
        return this.endTimeInSec;
    }

    public void setEndTimeInSec(long endTimeInSec) {
        if (endTimeInSec <= 1483200000) {
            endTimeInSec = 0;
        }
        this.endTimeInSec = endTimeInSec;
    }

    public int getVideoType() {
        return this.videoType;
    }

    public void setVideoType(int videoType) {
        // Zero and negative types are stored as 0.
        int i = 0;
        if (videoType > 0) {
            i = videoType;
        }
        this.videoType = i;
    }

    /**
     * Unlike toViewItem, this sets the caller's item type and the download progress but loads no
     * picture.
     */
    public ListViewItem toListItem(int itemType) {
        ListViewItem item = new ListViewItem();
        item.setItemType(itemType);
        item.setStartTimeInSec(this.startTimeInSec);
        item.setVideoType(this.videoType);
        item.setDownloaded(this.recordStatus == 3);
        item.setImgPath(getImgPath());
        item.setVideoFile(this.videoFile);
        item.setDurationStr(this.durationInStr);
        item.setProgress(this.downloadProgress);
        return item;
    }

    public static ArrayList<RecordItem> getListFromData(ArrayList<RecordItem> recordList, byte[] data, String deviceMac) {
        if (data == null || recordList == null) {
            return recordList;
        }
        // The first 4 bytes hold the record count, and 9-byte records follow from offset 4.
        int dataLen = ByteOperator.byteArray4int(data, 0);
        // Caps the count at what the buffer can hold: a 31-byte buffer fits (31-4)/9 = 3 records
        // at offsets 4, 13 and 22, even if its header claims 5. A negative header count runs no
        // iterations.
        int maxCount = Math.max(0, (data.length - 4) / 9);
        if (dataLen > maxCount) {
            dataLen = maxCount;
        }
        for (int i = 0; i < dataLen; i++) {
            RecordItem recordItem = new RecordItem(data, (i * 9) + 4);
            recordItem.setDeviceMac(deviceMac);
            // contains uses equals, so an entry with the same start time and video type as one
            // already in the list is skipped.
            if (!recordList.contains(recordItem)) {
                recordList.add(recordItem);
            }
        }
        return recordList;
    }

    public static ArrayList<RecordItem> addTimelapseData(Context act, ArrayList<RecordItem> list, TimelapseTask tt) {
        if (tt == null || list == null) {
            return list;
        }
        // An existing timelapse entry (type 3) with the same start time is refreshed in place;
        // otherwise a new entry is appended with the task's picture path and save type.
        int index = hasItem(list, tt);
        if (index >= 0) {
            list.get(index).copyTimeLapse(tt);
        } else {
            RecordItem item = new RecordItem(tt);
            item.setImgPath(tt.getLatestPicPath());
            item.setTimelapseSaveType(tt.getTimelapseSaveType());
            list.add(item);
        }
        return list;
    }

    private void copyTimeLapse(TimelapseTask tt) {
        if (tt == null) {
            return;
        }
        this.deviceMac = tt.cameraMac;
        this.startTimeInSec = tt.getStartTimestampInUTCSeconds();
        this.endTimeInSec = tt.getEndTimestampInUTCSeconds();
        this.videoType = 3;
        this.recordStatus = tt.status;
        this.videoFile = tt.getVideoFile("mp4");
        this.downloadProgress = tt.getVideoDownloadProgress();
        this.imgPath = tt.getLatestPicPath();
        if (this.recordStatus == 3 && this.videoFile != null) {
            this.durationInStr = CommonMethod.getLocalVideoDurationInStr(this.videoFile.getPath(), "00:01");
        }
        Log.i(TAG, "copyTimeLapse duration=" + this.durationInStr);
        Log.d(TAG, "copyTimeLapse: tt.taskID=" + tt.getTaskID());
    }

    /**
     * Sorts in place and returns the same list; null is returned unchanged.
     */
    public static ArrayList<RecordItem> sortList(ArrayList<RecordItem> list, boolean reversComparator) {
        if (list == null) {
            return list;
        }
        Collections.sort(list, new RecordItem(reversComparator));
        return list;
    }

    /**
     * Two entries are in the same group when their start times format to the same local date
     * string.
     */
    public boolean isSameGroup(RecordItem rItem2) {
        return getStartDates().equals(rItem2.getStartDates());
    }

    public String getStartDates() {
        return CommonMethod.formatDateByLocal(this.startTimeInSec);
    }

    /**
     * Timelapse entries keep the status copied from their task. For the other types the status is
     * recomputed from the clock and written back to recordStatus on every call.
     */
    public int getRecordStatus() {
        if (this.videoType == 3) {
            return this.recordStatus;
        }
        int nowInSec = (int) (System.currentTimeMillis() / 1000);
        // Example: with now 1000, start 970 and end 2000, the recording is running and started 30
        // s ago, so the status is 4. At start 900 it would be 1, and with end 990 it would be 2.
        if (this.startTimeInSec < nowInSec) {
            if (this.endTimeInSec < nowInSec) {
                this.recordStatus = 2;
            } else if (nowInSec - this.startTimeInSec < 60) {
                this.recordStatus = 4;
            } else {
                this.recordStatus = 1;
            }
        } else {
            this.recordStatus = 0;
        }
        return this.recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    @Override
    public String toString() {
        return "startTimeInSec=" + this.startTimeInSec + "   endTimeInSec=" + this.endTimeInSec + " videoType=" + this.videoType + "  recordStatus=" + this.recordStatus;
    }

    public static void listToString(String tags, ArrayList<RecordItem> list) {
        if (list == null) {
            return;
        }
        Iterator<RecordItem> it = list.iterator();
        while (it.hasNext()) {
            RecordItem item = it.next();
            Log.d(tags, item.toString());
        }
    }

    /**
     * Matching goes through equals, so an entry is found by start time and video type only.
     */
    public static int getIndexOfList(ArrayList<RecordItem> list, ListViewItem item) {
        Log.d(TAG, "item=" + item.getStartTimeInSec() + "  getVideoType=" + item.getVideoType());
        for (int i = 0; i < list.size(); i++) {
            Log.d(TAG, "i=" + i + "  getStartTimeInSec=" + list.get(i).getStartTimeInSec() + "  getVideoType=" + list.get(i).getVideoType());
            if (list.get(i).equals(item)) {
                Log.d(TAG, "return i=" + i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches on alarm ID alone; start time and type are ignored.
     */
    public static int getIndexOfList(ArrayList<RecordItem> list, RecordItem item) {
        Log.d(TAG, "item=" + item.getAlarmID());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAlarmID().equals(item.alarmID)) {
                Log.d(TAG, "return i=" + i);
                return i;
            }
        }
        return -1;
    }

    public static RecordItem findFromList(ArrayList<RecordItem> list, ListViewItem item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Two entries are equal when start time and video type both match, whether the other object is
     * a RecordItem or a ListViewItem; any other class is never equal.
     */
    @Override
    public boolean equals(Object record) {
        if (record instanceof ListViewItem) {
            ListViewItem anotherRecord = (ListViewItem) record;
            if (this.startTimeInSec != anotherRecord.getStartTimeInSec() || this.videoType != anotherRecord.getVideoType()) {
                return false;
            }
            return true;
        } else if (record instanceof RecordItem) {
            RecordItem anotherRecord2 = (RecordItem) record;
            if (this.startTimeInSec != anotherRecord2.getStartTimeInSec() || this.videoType != anotherRecord2.getVideoType()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public String getVideoTypeStr(Context act) {
        String typeStr = "";
        switch (this.videoType) {
            case 1:
                typeStr = act.getString(R.string.alarm_record);
                break;
            case 2:
                typeStr = act.getString(R.string.auto_record);
                break;
            case 3:
                typeStr = act.getString(R.string.timelapse);
                break;
            case 4:
                typeStr = act.getString(R.string.manual_record);
                break;
        }
        Log.i(TAG, "getVideoTypeStr = " + typeStr + " ,videoType=" + this.videoType);
        return typeStr;
    }

    /**
     * Length in seconds from start to end.
     */
    public int getDuration() {
        return (int) (this.endTimeInSec - this.startTimeInSec);
    }

    /**
     * Rebuilds imgPath for auto and manual entries (from the start time) and alarm entries (from
     * the alarm ID). Timelapse and other types keep whatever path was set before.
     */
    public String getImgPath() {
        if (this.videoType == 2) {
            this.imgPath = C.recordImagePath + this.startTimeInSec + ".png";
        } else if (this.videoType == 4) {
            this.imgPath = C.recordImagePath + this.startTimeInSec + ".png";
        } else if (this.videoType == 1) {
            this.imgPath = C.alarm_pic_path + this.alarmID + ".png";
        }
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * A separator is appended to dir when it is missing. Manual entries then get
     * "<dir><start>.mp4", for example "videos" with start 1500000000 gives
     * "videos/1500000000.mp4". Alarm entries get "<dir><alarmID>.mp4", auto entries get an empty
     * path, and other types return the stored path; a null dir returns "".
     */
    public String getVideoPath(String dir) {
        if (dir != null && dir.endsWith("")) {
            if (dir.length() > 1 && !dir.endsWith(File.separator)) {
                dir = dir + File.separator;
            }
            if (this.videoType == 2) {
                this.videoPath = "";
            } else if (this.videoType == 4) {
                this.videoPath = dir + this.startTimeInSec + ".mp4";
            } else if (this.videoType == 1) {
                this.videoPath = dir + this.alarmID + ".mp4";
            }
            return this.videoPath;
        }
        return "";
    }

    /**
     * Also replaces videoFile, so toListItem and toViewItem report the new file.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        this.videoFile = new File(videoPath);
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getAlarm_pic_status() {
        return this.alarm_pic_status;
    }

    public void setAlarm_pic_status(int alarm_pic_status) {
        this.alarm_pic_status = alarm_pic_status;
    }

    public int getAlarm_video_status() {
        return this.alarm_video_status;
    }

    public void setAlarm_video_status(int alarm_video_status) {
        this.alarm_video_status = alarm_video_status;
    }

    public Bitmap getVideoShotcut() {
        return this.videoShotcut;
    }

    public void setVideoShotcut(Bitmap videoShotcut) {
        this.videoShotcut = videoShotcut;
    }

    public RecordItem() {
        this.isReversComparator = true;
    }

    /**
     * A null list is replaced by a new one. Each manual record either refreshes the manual entry
     * with the same start time or is appended as a new entry.
     */
    public static ArrayList<RecordItem> addManualRecord(Context act, ArrayList<RecordItem> list, ArrayList<ManualRecord> manualRecords) {
        ArrayList<RecordItem> list2;
        if (list == null) {
            list2 = new ArrayList<>();
        } else {
            list2 = list;
        }
        if (manualRecords == null) {
            return list2;
        }
        Iterator<ManualRecord> it = manualRecords.iterator();
        while (it.hasNext()) {
            ManualRecord mnr = it.next();
            int index = hasItem(list2, mnr);
            if (index >= 0) {
                list2.get(index).copyManualRecord(mnr);
            } else {
                RecordItem item = new RecordItem();
                item.copyManualRecord(mnr);
                list2.add(item);
            }
        }
        return list2;
    }

    /**
     * Returns -1 when hasItem finds a match and nothing is added; otherwise the item is appended
     * and its ts is returned.
     */
    public static long addToList(Context act, ArrayList<RecordItem> list, RecordItem item) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int index = hasItem(list, item);
        if (index >= 0) {
            return -1;
        }
        list.add(item);
        return item.getTs();
    }

    /**
     * Appends each entry of list2 unless hasItem finds it in list; the first list is modified and
     * returned.
     */
    public static ArrayList<RecordItem> mergeToList(Context act, ArrayList<RecordItem> list, ArrayList<RecordItem> list2) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list2 == null) {
            return list;
        }
        Iterator<RecordItem> it = list2.iterator();
        while (it.hasNext()) {
            RecordItem temp = it.next();
            int index = hasItem(list, temp);
            if (index < 0) {
                list.add(temp);
            }
        }
        return list;
    }

    /**
     * Removes only the first matching manual entry.
     */
    public static void removeManualRecord(ArrayList<RecordItem> list, ManualRecord manualRecord) {
        if (list == null || manualRecord == null) {
            return;
        }
        int index = hasItem(list, manualRecord);
        if (index >= 0) {
            list.remove(index);
        }
    }

    public static void removeTimelapse(ArrayList<RecordItem> list, TimelapseTask tt) {
        if (list == null || tt == null) {
            return;
        }
        int index = hasItem(list, tt);
        if (index >= 0) {
            list.remove(index);
        }
    }

    /**
     * A match requires the list entry to be an alarm recording (type 1) with the same start time
     * and alarm ID. Other entries never match here, so addToList and mergeToList add them again.
     */
    private static int hasItem(ArrayList<RecordItem> list, RecordItem item) {
        for (int i = 0; i < list.size(); i++) {
            RecordItem temp = list.get(i);
            if (temp.startTimeInSec == item.startTimeInSec && temp.videoType == 1 && temp.alarmID.equals(item.alarmID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches the first manual entry (type 4) whose start time equals the record's start.
     */
    private static int hasItem(ArrayList<RecordItem> list, ManualRecord manualRecord) {
        for (int i = 0; i < list.size(); i++) {
            RecordItem temp = list.get(i);
            if (temp.getStartTimeInSec() == manualRecord.getStartTimeInSec() && temp.getVideoType() == 4) {
                return i;
            }
        }
        return -1;
    }

    private static int hasItem(ArrayList<RecordItem> list, TimelapseTask tt) {
        for (int i = 0; i < list.size(); i++) {
            RecordItem temp = list.get(i);
            if (temp.getStartTimeInSec() == tt.getStartTimestampInUTCSeconds() && temp.getVideoType() == 3) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks the entry as a saved manual recording and uses the start time as ts. endTimeInSec is
     * left untouched; only setDurationInStr derives it from a duration.
     */
    private void copyManualRecord(ManualRecord mnr) {
        this.ts = mnr.getStartTimeInSec();
        this.startTimeInSec = mnr.getStartTimeInSec();
        this.videoPath = mnr.getPath();
        this.durationInStr = mnr.getDuration();
        this.videoType = 4;
        this.recordStatus = 3;
        this.videoFile = new File(mnr.getPath());
        Log.i(TAG, "record item duration=" + this.durationInStr + "   mnr=" + mnr.getDuration());
    }

    public String getDurationInStr() {
        return this.durationInStr;
    }

    /**
     * Parses "mm:ss" and sets the end from the start: with "02:05" the end becomes start + 125.
     * Text without a colon leaves the end unchanged, and non-numeric parts make Integer.parseInt
     * throw NumberFormatException.
     */
    public void setDurationInStr(String durationInStr) {
        this.durationInStr = durationInStr;
        String[] durationMS = durationInStr.split(":");
        if (durationMS != null && durationMS.length > 1) {
            int minutes = Integer.parseInt(durationMS[0]);
            int seconds = Integer.parseInt(durationMS[1]);
            this.endTimeInSec = this.startTimeInSec + ((minutes * 60) + seconds);
        }
    }

    /**
     * The list must not be null: sortList tolerates null, but the iteration below does not. The
     * input list is sorted newest first in place.
     */
    public static ArrayList<ListViewItem> toViewItemList(ArrayList<RecordItem> list) {
        ArrayList<ListViewItem> viewList = new ArrayList<>();
        sortList(list, true);
        Iterator<RecordItem> it = list.iterator();
        while (it.hasNext()) {
            RecordItem record = it.next();
            ListViewItem item = record.toViewItem();
            long quStartTimeInSec = Calendar.getInstance().getTimeInMillis() / 1000;
            // Timelapse entries that have not started or not finished (status 0 or 1) are left
            // out; every other entry is shown.
            if (record.getVideoType() != 3 || (record.getRecordStatus() != 0 && record.getRecordStatus() != 1)) {
                viewList.add(item);
            } else {
                Log.i(TAG, "=====================record.getStartTimeInSec()==" + record.getStartTimeInSec() + "====record.getRecordStatus()===" + record.getRecordStatus());
            }
        }
        // Because the rows are sorted by start time, rows of one local date are adjacent. The
        // first row of each date gets type 0 and starts a new group, and later rows on that date
        // get type 1.
        long date = 0;
        Iterator<ListViewItem> it2 = viewList.iterator();
        while (it2.hasNext()) {
            ListViewItem viewItem = it2.next();
            Log.i(TAG, "============date====" + date);
            if (isSameDate(date, viewItem.getStartTimeInSec())) {
                viewItem.setItemType(1);
            } else {
                viewItem.setItemType(0);
                date = viewItem.getStartTimeInSec();
            }
        }
        return viewList;
    }

    /**
     * 0 means no date has been seen yet, which forces the first row to count as a new date.
     */
    private static boolean isSameDate(long ts1, long ts2) {
        if (ts1 == 0) {
            return false;
        }
        String d1 = CommonMethod.formatDateByLocal(ts1);
        String d2 = CommonMethod.formatDateByLocal(ts2);
        if (d1.equals(d2)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike toListItem, this loads the picture drawable and leaves item type and download
     * progress unset; toViewItemList assigns the item type afterwards.
     */
    private ListViewItem toViewItem() {
        ListViewItem item = new ListViewItem();
        item.setStartTimeInSec(this.startTimeInSec);
        item.setImg(getLocalPic());
        item.setImgPath(getImgPath());
        item.setDownloaded(this.recordStatus == 3);
        item.setVideoFile(this.videoFile);
        item.setVideoType(this.videoType);
        item.setDurationStr(this.durationInStr);
        return item;
    }

    public int getDownloadProgress() {
        return this.downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public File getVideoFile() {
        return this.videoFile;
    }

    /**
     * Returns the first entry with the given type and start time, or null; the list must not be
     * null.
     */
    public static RecordItem getItem(long startTimeInSec, ArrayList<RecordItem> list, int videoType) {
        for (RecordItem item : list) {
            if (item.getVideoType() == videoType && item.getStartTimeInSec() == startTimeInSec) {
                return item;
            }
        }
        return null;
    }
}
