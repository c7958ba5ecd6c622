/*
 * Stores small settings in the app's private SharedPreferences file and reads them back, with one
 * getter and setter per value type. Every method opens the same file named by spFileName, so a
 * value written under a key is read back only with that key and the matching typed getter. Arrays
 * are stored as string sets, and Serializable objects are serialized with Java serialization,
 * Base64-encoded and stored as strings. Most methods turn a null or empty key into a fixed
 * fallback, catch exceptions and log them instead of throwing.
 */
package com.DravoMex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class used to store some small info in local.
 * Every action should followed key param, otherwise will have problem.
 */
public final class SPTools {
    /**
     * Prefix passed to Log.e in the catch blocks below; setters report success through their
     * boolean result.
     */
    private static final String TAG = "SPTools ";

    /**
     * The one preferences file every method here opens, so all keys below share a single namespace
     * and must not collide.
     */
    private static String spFileName = "HuaLaiCamData";

    // this key string is fixed
    public final static String KEY_SERVER_NAME = "server_name";
    /**
     * Keys are plain strings, and each must always be used with the same value type; reading a key
     * with a getter of another type makes SharedPreferences throw ClassCastException, which the
     * getters catch and answer with their fallback.
     */
    public final static String KEY_USER_NAME = "user_name";

    // phone uuid
    public final static String KEY_PHONE_ID = "phone_uuid";

    // save alarm voice type
    public final static String KEY_ALARM_VOICE = "video_alarm_voice";

    // save calibration state
    public final static String KEY_CALIBRATION = "image_calibration";

    // video view and window size
    public final static String KEY_VIEW_H = "video_view_ver_height";
    public final static String KEY_WINDOW_W = "window_ver_width";
    public final static String KEY_WINDOW_H = "window_ver_height";

    // save token to sp
    public final static String KEY_TOKEN_REFRESH = "refresh_token";
    public final static String KEY_TOKEN_ACCESS = "access_token";
    public final static String KEY_TOKEN_NOTIFICATION = "push_token";

    public final static String KEY_ENABLE_FLURRY = "enable_flurry";
    public final static String KEY_ENABLE_HARD_DECODER = "hardware_decoder";
    public static final String KEY_ISSUE_FLAG = "issue_flag";
    public static final String KEY_DEL_SCENE_LEAVE_HOME = "del_scene_leavehome";
    public static final String KEY_DEL_SCENE_GO_HOME = "del_scene_gohome";
    public static final String KEY_TESTCODE = "test_code";

    // record current camera rotate speed
    public static final String KEY_ROTATE_SPEED = "rotate_speed";

    // set alarm 
    public static final String KEY_HAS_ALARM_SCHEDULE = "has_alarm_schedule";
    public static final String KEY_ALARM_SCHEDULE_START = "alarm_schedule_start";
    public static final String KEY_ALARM_SCHEDULE_DURATION = "alarm_schedule_duration";

    //guide
    public static final String KEY_SHOW_GUIDE_MAIN_ACT = "show_guide_main_act";
    public static final String KEY_SHOW_GUIDE_PLAYBACK = "show_guide_playback";
    public static final String KEY_SHOW_GUIDE_DEVICE_LIST = "show_guide_device_list";
    public static final String KEY_SHOW_GUIDE_RESET_CAMERA = "show_guide_reset_camera";
    public static final String KEY_SHOW_GUIDE_SET_CRUISE_PST = "show_guide_set_cruise_pst";
    public static final String KEY_SHOW_GUIDE_TIMELAPSE = "show_guide_timelapse";

    //device action
    public static final String KEY_DEVICE_ACTION = "device_action";

    // set voice whether turn on 
    public static final String KEY_VIDEO_VOICE = "video_voice";

    // cruise point
    public final static String KEY_CRUISE_POINT = "cruise_point";

    // Don't remind update
    public final static String KEY_NOT_REMIND_FIRMWARE_UPDATE = "not_remind_firmware_update";

    // timezone_city
    public final static String KEY_TIMEZONE_CITY = "timezone_city";

    public final static String KEY_NOT_REMIND_SYNC_TIME = "not_remind_sync_time";

    public final static String KEY_SET_PHONE_INFO = "set_phone_info";

    /**
     * System will create directory and file automatically if not exist.
     *
     * @param context context
     * @param keyStr  save to sp use key
     * @param defStr  if first time get value, this input as default value
     * @return String  return saved value in sp or default value
     */
    public static String getStringValue(Context context, String keyStr, String defStr) {
        // Starts as "", not defStr, so a null or empty key, or any exception, yields "" rather
        // than the caller's default: getStringValue(ctx, "", "x") returns "".
        String retString = "";
        if ((keyStr == null) || (keyStr.equals(""))) {
            return retString;
        }
        try {
            // MODE_PRIVATE keeps the file readable and writable only by this app.
            SharedPreferences retSP = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            // getString returns defStr only when the key is absent; a key holding a non-string
            // value throws and falls through to the "" fallback.
            retString = retSP.getString(keyStr, defStr);
        } catch (Exception mException) {
            Log.e(TAG, "getStringValue error: " + mException.getMessage());
        }
        return retString;
    }

    /**
     * @param context context  context   keyStr        save to sp use key    valueStr      your wanted save String;
     * @return boolean if save success return true, otherwise return false!
     */

    public static boolean setStringValue(Context context, String keyStr, String valueStr) {
        boolean res = false;
        // A null value is rejected along with an empty key, so the method returns false and writes
        // nothing.
        if ((keyStr == null) || (keyStr.equals("")) || (valueStr == null)) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The value is trimmed before storing, so "  abc " is read back as "abc".
            editor.putString(keyStr, valueStr.trim());
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // true means the edit was queued, not that the disk write finished.
            editor.apply();
            res = true;
        } catch (Exception mException) {
            Log.e(TAG, "setStringValue error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * @param context context   keyStr        save to sp use key    defBool       if first time get value, this input as default value
     * @return boolean  return saved value in sp or default value
     */
    public static boolean getBooleanValue(Context context, String keyStr, boolean defBool) {
        // As with strings, a bad key or an exception gives false regardless of defBool.
        boolean retBoolean = false;
        if ((keyStr == null) || (keyStr.equals(""))) {
            return retBoolean;
        }
        try {
            SharedPreferences retSP = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            // Returns defBool only when the key is absent from the file.
            retBoolean = retSP.getBoolean(keyStr, defBool);
        } catch (Exception mException) {
            Log.e(TAG, "getBooleanValue error :" + mException.getMessage());
        }
        return retBoolean;
    }

    /**
     * @param context  context    keyStr        save to sp use key      valueBool     your wanted save boolean
     * @return boolean if save success return true, otherwise return false!
     */
    public static boolean setBooleanValue(Context context, String keyStr, boolean valueBool) {
        boolean res = false;
        if ((keyStr == null) || (keyStr.equals(""))) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(keyStr, valueBool);
            editor.apply();
            res = true;
        } catch (Exception mException) {
            Log.e(TAG, "getStringValue error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * @param context context   keyStr        save to sp use key     defInt        if first time get value, this input as default value
     * @return int  return saved value in sp or default value, default return -1.
     */
    public static int getIntValue(Context context, String keyStr, int defInt) {
        // The -1 fallback is separate from defInt: getIntValue(ctx, "", 5) returns -1, while an
        // absent valid key returns 5.
        int retInt = -1;
        if ((keyStr == null) || (keyStr.equals(""))) {
            return retInt;
        }
        try {
            SharedPreferences retSP = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            retInt = retSP.getInt(keyStr, defInt);
        } catch (Exception mException) {
            Log.e(TAG, "getIntValue error:" + mException.getMessage());
        }
        return retInt;
    }

    /**
     * Same guard and apply() pattern as setBooleanValue; the stored int is read back with
     * getIntValue.
     */
    public static boolean setIntValue(Context context, String keyStr, int valueInt) {
        boolean res = false;
        if ((keyStr == null) || (keyStr.equals(""))) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(keyStr, valueInt);
            editor.apply();
            res = true;
        } catch (Exception mException) {
            Log.e(TAG, "getStringValue error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * Stores a long that only getLongValue reads back; reading it with getIntValue would throw
     * ClassCastException inside that getter.
     */
    public static boolean setLongValue(Context context, String key, long value) {
        boolean res = false;
        if ((key == null) || (key.equals(""))) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            editor.apply();
            res = true;
        } catch (Exception mException) {
            Log.e(TAG, "getStringValue error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * The default is fixed at 0, so a caller cannot tell an absent key from a stored 0; the boxed
     * result is never null.
     */
    public static Long getLongValue(Context context, String key) {
        Long res = (long) 0;
        if ((key == null) || (key.equals(""))) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            Long defaultValue = (long) 0;
            // The boxed default is unboxed for getLong and the result is boxed again into res.
            res = sp.getLong(key, defaultValue);
        } catch (Exception mException) {
            Log.e(TAG, "getStringValue error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * Float counterpart of setLongValue, paired with getFloatValue.
     */
    public static boolean setFloatValue(Context context, String key, float value) {
        boolean res = false;
        if ((key == null) || (key.equals(""))) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat(key, value);
            editor.apply();
            res = true;
        } catch (Exception mException) {
            Log.e(TAG, "getStringValue error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * Like getLongValue, returns 0 for a bad key, an absent key or an error, never null.
     */
    public static Float getFloatValue(Context context, String key) {
        Float res = (float) 0;
        if ((key == null) || (key.equals(""))) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            Float defaultValue = (float) 0;
            res = sp.getFloat(key, defaultValue);
        } catch (Exception mException) {
            Log.e(TAG, "getStringValue error: " + mException.getMessage());
        }
        return (res);
    }


    /**
     * An empty array returns false and leaves any set already stored under the key unchanged.
     */
    public static boolean setStringArray(Context context, String keyStr, String[] valueStr) {
        boolean res = false;
        if ((keyStr == null) || (keyStr.equals("")) || (valueStr == null) || (valueStr.length == 0)) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

            // A HashSet drops duplicates and order: {"a", "b", "a"} is stored as two entries and
            // read back in hash order.
            Set<String> mSet = new HashSet<>();
            Collections.addAll(mSet, valueStr);

            SharedPreferences.Editor editor = sp.edit();
            editor.putStringSet(keyStr, mSet);
            editor.apply();
            res = true;
        } catch (Exception mException) {
            Log.e(TAG, "setStringArray error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * get string array from sp
     *
     * @param context    context  keyStr   the value saved in sp by putting.  defStrArray  default string array.
     * @return String[]   return string array from sp, we suggest that using this with String[] defStrArray = context.getResources().getStringArray(R.array.wdr_items);
     */
    public static String[] getStringArray(Context context, String keyStr, String[] defStrArray) {
        // A null or empty key returns null here, unlike the scalar getters, so callers must check
        // for null.
        String[] re = null;
        if ((keyStr == null) || (keyStr.equals(""))) {
            return re;
        }
        Set<String> defSet = new HashSet<>();
        Set<String> mSet = new HashSet<>();
        // defStrArray is read outside the try block, so it must be non-null or the
        // NullPointerException reaches the caller.
        Collections.addAll(defSet, defStrArray);
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

            // Yields defSet when the key is absent; the set SharedPreferences returns is only read
            // here, never modified.
            mSet = sp.getStringSet(keyStr, defSet);

            // The array follows the set's iteration order, not the order of the array first saved.
            re = new String[mSet.size()];
            int idx = 0;
            for (String str : mSet) {
                re[idx] = str;
                idx++;
            }
        } catch (Exception mException) {
            Log.e(TAG, "getStringArray error: " + mException.getMessage());
        }
        return re;
    }

    /**
     * @param context  context   keyStr   save to sp by keyStr  values   int array
     * @return boolean if save success return true, otherwise return false!
     */
    public static boolean setIntArray(Context context, String keyStr, int[] values) {
        boolean res = false;
        // As with strings, an empty int array returns false and leaves the stored set unchanged.
        if ((keyStr == null) || (keyStr.equals("")) || (values == null) || (values.length == 0)) {
            return res;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

            Set<String> mSet = new HashSet<>();
            // Each int is stored as its decimal string, so [3, 3, 7] becomes {"3", "7"} and comes
            // back as two elements.
            for (int value : values) {
                mSet.add(String.valueOf(value));
            }

            SharedPreferences.Editor editor = sp.edit();
            editor.putStringSet(keyStr, mSet);
            editor.apply();
            res = true;
        } catch (Exception mException) {
            Log.e(TAG, "setIntArray error: " + mException.getMessage());
        }
        return (res);
    }

    /**
     * @param context    context    keyStr          defIntArray       Note: we suggest that using this with int[] defIntArray = getResources().getIntArray(R.array.wdr_items));
     * @return int[]   return int array from sp or defIntArray.
     */
    public static int[] getIntArray(Context context, String keyStr, int[] defIntArray) {
        int[] re = null;
        if ((keyStr == null) || (keyStr.equals(""))) {
            return re;
        }
        Set<String> defSet = new HashSet<>();
        Set<String> mSet = new HashSet<>();
        // defIntArray must be non-null; this loop runs outside the try block.
        for (int i : defIntArray) {
            defSet.add(String.valueOf(i));
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

            mSet = sp.getStringSet(keyStr, defSet);

            // The array is allocated before parsing, so if a stored string is not a valid int the
            // loop stops and the returned array keeps zeros from that slot on.
            re = new int[mSet.size()];
            Log.e(TAG, "getIntArray stringSet.size(): " + mSet.size());
            int idx = 0;
            for (String value : mSet) {
                re[idx] = Integer.parseInt(value);
                idx++;
            }
        } catch (Exception mException) {
            Log.e(TAG, "getIntArray error: " + mException.getMessage());
        }
        return re;
    }


    /**
     * -----------------------------------------save serialize object--------------------------------------
     */

    private static boolean put(Context context, String key, Object object) {
        // A null key or object returns false before any serialization.
        boolean res = false;
        if ((key == null) || (key.equals(""))
                || (object == null)) {
            return res;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // The whole object graph must be Serializable; otherwise writeObject throws
            // NotSerializableException, which the catch below turns into a false result.
            oos.writeObject(object);
            //将对象转换成byte数组，并将其进行base64编码
            String objectStr = new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
            // The bytes were already copied into objectStr, so closing the streams here does not
            // affect what is stored.
            baos.close();
            oos.close();
            SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, objectStr);
            // commit() writes synchronously on the calling thread, unlike the apply() calls in the
            // typed setters.
            editor.commit();
            res = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Unlike the public methods, this throws decoding and class errors to its caller and has no
     * key check.
     */
    private static Object get(Context context, String key) throws IOException, ClassNotFoundException {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        // An absent key and a stored empty string both give "", and both return null below.
        String wordBase64 = sp.getString(key, "");
        if (TextUtils.isEmpty(wordBase64)) {
            return null;
        }
        // Decoding with Base64.DEFAULT accepts the line breaks that encoding with DEFAULT inserted
        // in put.
        byte[] objBytes = android.util.Base64.decode(wordBase64.getBytes(), android.util.Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The stored class must be loadable and serialization-compatible, or readObject throws and
        // getObject returns null.
        Object obj = ois.readObject();

        bais.close();
        ois.close();
        return obj;
    }

    /**
     * The boolean from put is dropped, so callers of putObject cannot tell whether anything was
     * stored.
     */
    public static <T extends Serializable> void putObject(Context context, String key, T object) {
        try {
            SPTools.put(context, key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast is unchecked: a stored object of another type passes here and fails with
     * ClassCastException where the caller assigns the result.
     */
    public static <T extends Serializable> T getObject(Context context, String key) {
        try {
            return (T) SPTools.get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            // Null is returned for decoding or deserialization failures as well as for an absent
            // key, so a null result does not say which happened.
            return null;
        }
    }
}
