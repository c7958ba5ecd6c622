/*
 * Keeps a process-wide list of time-lapse tasks in static fields, filled either by a camera
 * request or from folders under C.timeLapsePath. Loading from disk walks one camera's subfolder,
 * builds a TimelapseTask per folder, reads its log and hands it to addToList, which merges by task
 * id instead of adding a duplicate. Callers then look tasks up or remove them by id or start time,
 * and freeAll resets the shared state. Every member is static, so all callers share one list,
 * handler and context.
 */
package com.DravoMex.Obj;

import android.content.Context;
import android.os.Handler;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.utils.C;
import com.DravoMex.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 用于加载和管理本地Timelapse文件
 */
public class Timelapse {
    private static final String      TAG          = "Timelapse";
    /**
     * Reset to -1 by freeAll; no other method here assigns it.
     */
    public static int                runningTimeLapseID = -1;

    /**
     * Shared by every caller. addToList, both delete overloads and freeAll change it in place, and
     * getTimeLapseFromList iterates it without a null check.
     */
    public static ArrayList<TimelapseTask> timeLapseList = new ArrayList<>();

    private static Handler           uiHandler    = null;



    /**
     * Stores the handler and context before the null check, so even a null handler replaces the
     * stored one. With a null handler no request is sent; otherwise the handler is registered with
     * that device's connection before the task request is issued.
     */
    public static void getCameraTimeLapse(Context context, Handler handler,String devId) {
        uiHandler = handler;
        mContext = context;
        if (uiHandler == null) {
            Log.d(TAG, "getCameraTimeLapse para is null");
            return;
        }

        ConnectControl.instance(devId).setUIHandler(handler);
        ConnectControl.instance(devId).func_getTimeLapseTask();
    }



    private static Context mContext;


    public static void setUiHandler(Handler handler) {
        uiHandler = handler;
    }

    /**
     * 在timeLapseList查找匹配tlt
     *
     * @return TimelapseTask在timeLapseList数组的下标
     */
    private static int searchTimeLapseIndexFromList(int eventID) {
        Log.i(TAG, "searchTimeLapseIndexFromList input para:" + eventID);
        Log.i(TAG, "searchTimeLapseIndexFromList timeLapseList size:" + timeLapseList.size());
        for (TimelapseTask tlt : timeLapseList) {
            Log.i(TAG, "searchTimeLapseIndexFromList tlt ID:" + eventID);
            if (tlt.getTaskID() == eventID) {
                Log.i(TAG, "searchTimeLapseIndexFromList found one");
                return timeLapseList.indexOf(tlt);
            }
        }
        return -1;
    }

    /**
     * Same id match as the index search, but returns the task itself, or null.
     */
    private static TimelapseTask searchTimeLapseFromList(int eventID) {
        Log.i(TAG, "searchTimeLapseFromList para: " + eventID);
        Log.i(TAG , "timeLapseList size="+timeLapseList.size());
        for (TimelapseTask tlt : timeLapseList) {
            Log.i(TAG, "timeLapseList item : " + tlt.getTaskID());
            if (tlt.getTaskID() == eventID)
                return tlt;
        }
        return null;
    }

    /**
     * 查找是否有已存在的时间线录像，有则更新，没有则添加
     *
     * @param tlt
     */
    private static void addToList(TimelapseTask tlt) {
        Log.d(TAG, "addToList");

        if (tlt == null) {
            Log.d(TAG, "tlt==null");
            return;
        }

        if (timeLapseList == null) {
            Log.d(TAG, "timeLapseList==null");
            timeLapseList = new ArrayList<>();
        }

        boolean foundExistItem = false;
        for (TimelapseTask item : timeLapseList) {
            if (item.getTaskID() == tlt.getTaskID()) {
                foundExistItem = true;
                item.setEndTimestampInSeconds(tlt.getEndTimestampInSeconds());
                item.refreshState();
            }
        }

        if (!foundExistItem) {
            timeLapseList.add(tlt);

            Log.d(TAG, "add:" + tlt.getTaskName());
        }
    }

    /**
     * Every field goes through addZero, so single digits gain a leading zero. The result reads
     * year, month, day, an underscore, then hour, minute, second.
     */
    protected static String getTimeToFilename(Calendar c) {
        String sTime = "";

        sTime += addZero(c.get(Calendar.YEAR));
        sTime += addZero(c.get(Calendar.MONTH) + 1); // Android从0开始计算月份
        sTime += addZero(c.get(Calendar.DATE));

        sTime += "_";
        sTime += addZero(c.get(Calendar.HOUR_OF_DAY));
        sTime += addZero(c.get(Calendar.MINUTE));
        sTime += addZero(c.get(Calendar.SECOND));

        return sTime;
    }

    /**
     * Negative values become an empty string, 7 becomes 07, and 12 stays 12.
     */
    private static String addZero(int i) {
        if (i < 0)
            return "";
        else if (i >= 0 && i <= 9)
            return "0" + i;
        else
            return "" + i;
    }


    /**
     * Creates the base folder when it is absent, then loads only the subfolder whose name equals
     * cameraID. Other cameras' folders are skipped, and the list is not cleared first.
     */
    public static void getSavedTimeLapseData(String cameraID) {

        File dir = new File(C.timeLapsePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // 按相机分类存放
        File[] dirs = dir.listFiles();
        Log.i(TAG, "getLocalTimeLapseData");

        if (dirs == null) {
            return;
        }

        // 找当前相机子文件夹
        for (File file : dirs) {
            Log.i(TAG, "cameraFolder=" + file.getPath());

            if (!cameraID.equals(file.getName())) {
                continue;
            } else {
                Log.i(TAG, "cameraFolder current Camera");
                getTimelapseFromLocolFolder(file);
                break;
            }
        }
        return;
    }

    /**
     * 从文件夹中获取
     *
     * @param cameraFolder 文件夹
     */
    private static void getTimelapseFromLocolFolder(File cameraFolder) {
        // Each subfolder name is a start time, an underscore and a task name: 1000_walk yields
        // start 1000 and name walk, and 1000_a_b takes only a. A name without an underscore, or
        // with a non-numeric start, throws and is skipped by the catch.
        File[] timeLapseFiles = cameraFolder.listFiles();
        for (File file : timeLapseFiles) {
            String fileName = file.getName();
            Log.d(TAG, "fileName= " + fileName);
            if (file.isFile()) continue; // 文件排除在外

            try {
                // 文件夹名：开始时间_任务名
                TimelapseTask timeLapseTask = new TimelapseTask(cameraFolder.getName(), fileName.split("_")[1],
                        Long.valueOf(fileName.split("_")[0]));
                if (timeLapseTask.readLogFile() == -1) { // log文件读写错误
                    Log.d(TAG, "log文件不存在或读写错误, " + fileName);
                    continue;
                }
                timeLapseTask.refreshState();
                Log.i(TAG , "status = "+timeLapseTask.status);
                // Only tasks whose refreshed status is 2 or 3 enter the list; tasks in any other
                // state are dropped.
                if (timeLapseTask.status == 3) {
                    addToList(timeLapseTask);
                } else if (timeLapseTask.status == 2) {
                    addToList(timeLapseTask);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d(TAG, "getTimelapseFromCameraFolder exception: " + ex.getMessage());
                continue;
            }
        }
    }

    /**
     * Clears the list in place instead of replacing it, so code holding a reference to
     * timeLapseList sees it empty.
     */
    public static void freeAll() {
        uiHandler = null;
        mContext = null;
        runningTimeLapseID = -1;

        if (timeLapseList != null) {
            timeLapseList.clear();
        }

        return;
    }

    /**
     * Removes the first entry with the same task id, then deletes local data through the argument,
     * not through the removed entry. Nothing happens when no id matches.
     */
    public static void delete(TimelapseTask tgtTimeLapse){
        if (timeLapseList==null){
            return;
        }
        int index = -1;
        for (int i=0;i<timeLapseList.size();i++){
            if(timeLapseList.get(i).getTaskID() == tgtTimeLapse.getTaskID()){
                index = i;
                break;
            }
        }
        if (index>=0 && index<timeLapseList.size()){
            timeLapseList.remove(index);
            tgtTimeLapse.deleteLocalData(null);
        }

    }
    /**
     * Matches on the local start timestamp and only removes the list entry; unlike the task
     * overload, it does not delete local data.
     */
    public static void delete(long startTimestamp){
        if (timeLapseList==null){
            return;
        }
        int index = -1;
        for (int i=0;i<timeLapseList.size();i++){
            if(timeLapseList.get(i).getStartTimestampInSeconds() == startTimestamp ){
                index = i;
                break;
            }
        }
        if (index>=0 && index<timeLapseList.size()){
            timeLapseList.remove(index);
        }
    }

    /**
     * Subtracts the task's timezone offset before comparing, so a task starting at 7200 with a
     * 60-minute offset matches 3600.
     */
    public static TimelapseTask getTimeLapseFromList(long startTime){

        for (TimelapseTask task :timeLapseList ){
            if (task.getStartTimestampInSeconds()-task.getTimezoneInMinutes()*60 == startTime ){
                return task;
            }
        }
        return null;
    }


    /**
     * Compares each task's UTC start with the argument narrowed to int, and returns the first
     * matching position, or -1.
     */
    public static int getIndex(long startTime){
        Log.d(TAG,"getIndex="+startTime);
        if (timeLapseList!=null){
            for (int i=0;i<timeLapseList.size();i++){
                Log.d(TAG,"i="+i+"   startTime="+timeLapseList.get(i).getStartTimestampInUTCSeconds());
                if (timeLapseList.get(i).getStartTimestampInUTCSeconds() == (int) startTime){
                    Log.d(TAG,"return fc i="+i);
                    return i;
                }
            }
        }
        return -1;
    }

}
