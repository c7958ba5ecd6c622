/*
 * Static helpers for an Android app. They convert Unix-second timestamps and time-zone offsets
 * into display strings; save, list, read and delete files; read video duration and frames; scale
 * and encode bitmaps; and query screen, network, location and Wi-Fi state. Most methods stand
 * alone, but the time-zone methods fall back to the mutable defaultTimeZone, and
 * getTimeZoneInMinutesInt passes getLocalTimeZone's output through getTimeZone. Screen sizes
 * follow a set order: getWindowVerticalWidth, getWindowVerticalHeight and
 * getVideoViewVerticalHeight read stored values from SPTools. Only when a value is missing or too
 * small do they call resetScreenParams, which measures the display and writes all three back.
 * These methods and getNavigationBarHeight also write class-wide static fields, so the last
 * caller's values win.
 */
package com.DravoMex.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.DravoMex.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class  CommonMethod {
	private static final String TAG = "CommonMethod  ";
	public static final int ACTION_TIME_OUT = 2666;
	public static final String NEW_ALERT_PARAMS = "3.9.2.5";
	/**
	 * Message codes that saveBitmapToPath sends to its Handler: FILE_SAVE_FINISHED after the
	 * rename step, FILE_SAVE_ERROR when an exception is caught.
	 */
	public static final int FILE_SAVE_ERROR = 30001;
	public static final int FILE_SAVE_FINISHED = 30000;
	public static final String SCENE_SUPPORT_FIRMVERSION = "3.9.2.10";
	public static final String SCENE_SUPPORT_SD_FORMAT = "3.9.2.14";
	public static final String TIMELAPSE_FROM_SD_CARD = "3.9.3.15";
	public static final String SCENE_SUPPORT_WATERMARK = "3.9.2.14";

	/**
	 * Fallback offset returned by getTimeZone on unparseable input and by getLocalTimeZone when no
	 * GMT zone ID matches; it is public and mutable, so changing it changes both fallbacks.
	 */
	public static String defaultTimeZone = "+08:00";
	public static boolean isActionTimeOut = true;

	public static final String ALARM_AREA_SETTING  = "";

	public static final String ALARM_TIME_BIG_SETTING_FIRMVERSION = "4.9.2.0";

	/**
	 * Binary units: getFileSizeStr divides by these, so 1 MB here is 1048576 bytes.
	 */
	public static final long SIZE_KB = 1024;
	public static final long SIZE_MB = SIZE_KB * 1024;
	public static final long SIZE_GB = SIZE_MB * 1024;


	/**
	 * Takes a timestamp in seconds; multiplying by 1000L widens to long first, since an int times
	 * 1000 overflows for any time past about 24.8 days from the epoch. The hour, 0 to 23, comes
	 * from the device's default time zone.
	 */
	public static int getHours(int nowTime){
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(nowTime * 1000L);
		return calendar.get(Calendar.HOUR_OF_DAY);
	};

	/**
	 * Asks the media scanner to index one existing file through the scan-file broadcast so it is
	 * added to the media store; a missing path is only logged and any exception is swallowed.
	 */
	public static void notifyScanSDCardMedia(Context context, String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				intent.setData(Uri.fromFile(file));
				context.sendBroadcast(intent);
			} else {
				Log.e(TAG, "file not exist:path=" + path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "error:" + e.getMessage());
		}
	}

	/**
	 * Only null and the empty string count as missing; a string of spaces passes.
	 */
	public static boolean isStrNotNull(String str) {
		return str != null && !"".equals(str);
	}

	/**
	 * Writes the bitmap as PNG on a background thread and returns at once; a null bitmap or a
	 * blank path or name returns without any message. Writing to "new" plus fileName first and
	 * renaming afterwards keeps a partly written file from sitting under the final name. If the
	 * directory cannot be created, no message is sent at all.
	 */
	@Deprecated
	public static void saveBitmapToPath(final Handler handler, final Bitmap bitmap, final String path, final String fileName) {
		Log.d(TAG, "saveBitmapToPath path=" + path + ", filaName=" + fileName);
		if(bitmap == null || !isStrNotNull(path) || !isStrNotNull(fileName)) {
			return;
		}

		Runnable runnable = new Runnable(){
			@Override
			public void run() {
				try {
					File file = new File(path);
					if(!file.exists()) {
						file.mkdirs();
					}

					if(file.exists()) {
						File saveFilePath = new File(path, "new" + fileName);
						saveFilePath.createNewFile();
						FileOutputStream fos = new FileOutputStream(saveFilePath);
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
						fos.flush();
						fos.close();

						File file_jpeg = new File(path, fileName);
						// The old file is removed before the rename because File.renameTo onto an
						// existing file is not guaranteed to replace it.
						if(file_jpeg.exists()) {
							file_jpeg.delete();
						}

						saveFilePath.renameTo(new File(path, fileName));
						if (handler!= null) {
							handler.sendEmptyMessage(FILE_SAVE_FINISHED);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(handler != null) {
						handler.sendEmptyMessage(FILE_SAVE_ERROR);
					}
					Log.e(TAG, "saveBitmapToPath exception:"+e.getMessage());
				}
			}
		};

		// Each call starts its own plain thread, so nothing orders two saves to the same name.
		new Thread(runnable).start();
	}


	/**
	 * Null bitmaps are logged and dropped here, so SaveFileThread never receives one; handler and
	 * what are passed through unchanged.
	 */
	public static void saveImage(String filePath, String fileName, Bitmap bitmap, Handler handler, int what) {
		if(bitmap == null) {
			Log.e(TAG, "saveImage: bitmap is null");
			return;
		}

		SaveFileThread.instance().save(filePath, fileName, bitmap, handler, what);
	}


	/**
	 * A missing directory is created with mkdir, which makes only the last path level, and an
	 * empty list is returned; an existing one is scanned by the File overload.
	 */
	public static ArrayList<String> getAllPicturePath(String path) {
		File file = new File(path);
		ArrayList<String> results = new ArrayList<String>();
		if (file.exists()) {
			return getAllPicturePath(file);
		} else {
			file.mkdir();
			Log.e("CommonMethod  ", "baseFile.mkdir()");
		}

		return results;
	}

	/**
	 * Collects absolute paths of entries larger than 100 bytes and deletes the smaller ones from
	 * disk as a side effect. Paths are sorted as plain strings, so "img10" comes before "img2".
	 */
	public static ArrayList<String> getAllPicturePath(File path) {
		ArrayList<String> results = new ArrayList<String>();
		for (File file : path.listFiles()) {
			if (file.length() > 100) {
				results.add(file.getAbsolutePath());
			} else {
				try {
					if (file.exists()) {
						file.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		Collections.sort(results);
		return results;
	}

	public static String encrypt(byte[] src) {
		byte[] dest = new byte[src.length];

		for (int i = 0; i < src.length; i++) {
			dest[i] = (byte) (src[i] ^ "".charAt(i % 128));
			if (dest[i] == 0) {
				dest[i] = src[i];
			}
		}

		// NO_WRAP keeps the Base64 text on one line; decrypt decodes with the same flag.
		return Base64.encodeToString(dest, Base64.NO_WRAP);
	}

	public static String decrypt(String src) {
		byte[] data = Base64.decode(src, Base64.NO_WRAP);
		byte[] dest = new byte[data.length];

		for (int i = 0; i < data.length; i++) {
			dest[i] = (byte) (data[i] ^ "".charAt(i % 128));
			if (dest[i] == 0) {
				dest[i] = data[i];
			}
		}

		// Bytes become text with the platform default charset.
		return new String(dest);
	}

	/**
	 * Appends to oldList in place and returns that same list. A null oldList yields a new empty
	 * list and newList is dropped; a null newList returns oldList unchanged. Because contains is
	 * checked after each add, repeats inside newList are filtered too: old [a,b] plus new [b,c,c]
	 * gives [a,b,c]. Equality follows each element's equals, and each check scans the whole list.
	 */
	public static ArrayList<Object> addToListNonRepeat(ArrayList<Object> oldList, ArrayList<Object> newList) {
		if (oldList == null) {
			return new ArrayList<Object>();
		} else {
			if (newList == null) {
				return oldList;
			}
		}
		for (int i = 0; i < newList.size(); i++) {
			try {
				Object object = newList.get(i);
				if (!oldList.contains(object)) {
					oldList.add(object);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return oldList;
	}

	/**
	 * Formats a timestamp in seconds with the caller's pattern in the default locale and time
	 * zone; the Calendar step only converts back to the same millisecond value, and a fresh
	 * SimpleDateFormat is built per call.
	 */
	public static synchronized String getCounterTimeString(long timeStamp, String pattern) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(timeStamp * 1000);
		Date date = new Date(calendar.getTimeInMillis());
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * Uses the default locale's short date-and-time format from SimpleDateFormat.getInstance;
	 * formatDateByLocal and formatTimeByLocal split this same string.
	 */
	public static synchronized String formatDateTimeByLocal(long timeStamp) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(timeStamp * 1000);
		Date date = new Date(calendar.getTimeInMillis());
		return SimpleDateFormat.getInstance().format(date);
	}

	public static synchronized String formatDateByLocal(long timeStamp) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(timeStamp * 1000);
		Date date = new Date(calendar.getTimeInMillis());
		String resultTime = SimpleDateFormat.getInstance().format(date);
		try {
			// Keeps the text before the first space, which is the date part of the short date-time
			// string; a locale format without a space keeps the whole string.
			if (resultTime.contains(" ")) {
				resultTime = resultTime.substring(0, resultTime.indexOf(" "));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Every hyphen becomes a slash, so dates read with slashes whatever separator the
			// locale uses.
			if (resultTime.contains("-")) {
				resultTime = resultTime.replace("-", "/");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultTime;
	}

	public static synchronized String formatTimeByLocal(long timeStamp) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(timeStamp * 1000);
		Date date = new Date(calendar.getTimeInMillis());
		String resultTime = SimpleDateFormat.getInstance().format(date);
		try {
			// Keeps everything after the first space, so any later spaces, for example before a
			// day-period marker, remain; with no space the whole date-time string is returned.
			if (resultTime.contains(" ")) {
				resultTime = resultTime.substring(resultTime.indexOf(" ") + 1, resultTime.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultTime;
	}

	/**
	 * Divides by the largest binary unit the size strictly exceeds and cuts to one decimal without
	 * rounding; no unit is appended, so nothing in the result tells which branch applied. Example:
	 * 1572864 bytes is over 1 MB and gives "1.5"; exactly 1048576 bytes is not over 1 MB and gives
	 * "1024.0".
	 */
	public static String getFileSizeStr(long filesize) {
		String sizeStr;

		if (filesize > SIZE_GB) {
			sizeStr = String.valueOf(((double) filesize) / SIZE_GB);
			sizeStr = sizeStr.substring(0, sizeStr.indexOf(".") + 2);
			sizeStr = sizeStr + "";
			return sizeStr;
		} else if (filesize > SIZE_MB) {
			sizeStr = String.valueOf(((double) filesize) / SIZE_MB);
			sizeStr = sizeStr.substring(0, sizeStr.indexOf(".") + 2);
			sizeStr = sizeStr + "";
		} else {
			sizeStr = String.valueOf(((double) filesize) / SIZE_KB);
			sizeStr = sizeStr.substring(0, sizeStr.indexOf(".") + 2);
			sizeStr = sizeStr + "";
		}

		return sizeStr;
	}

	/**
	 * Maps a progress position to a timestamp in seconds by linear interpolation between start and
	 * end. A position below zero or past the maximum is treated as zero and so returns the start.
	 * Example: start 1000, end 2000, progress 25 of 100 gives 1000 + 1000*25/100 = 1250.
	 */
	public static long getTimeInSecFromProgress(long startTimeInSec, long endTimeInSec, int moreFixProgress, int progressMaxValue) {
		double passedTime;
		if(moreFixProgress < 0 || moreFixProgress > progressMaxValue) {
			moreFixProgress = 0;
		}
		passedTime = ((double)(endTimeInSec - startTimeInSec)) * moreFixProgress / progressMaxValue;

		Log.v("aa", "startTimeInSec = " + startTimeInSec + "   endTimeInSec = " + endTimeInSec + "  progress = " + moreFixProgress + "  progressMaxValue = " + progressMaxValue
				+ " passed ="+passedTime);
		return (int)(startTimeInSec + passedTime);
	}


	/**
	 * Converts with KBps2Mbps and cuts the float's text to one decimal without rounding: 1234
	 * becomes 9.872, shown as "9.8".
	 */
	public static String KBps2MbpsStr(int kbitPerSec) {
		String s = String.valueOf(KBps2Mbps(kbitPerSec));
		s = s.substring(0, s.indexOf(".") + 2);
		return s;
	}

	/**
	 * BigDecimal(float) holds the float's exact binary value, and dividing by 1 at scale len with
	 * HALF_UP rounds it to len decimals: 1.25f with len 1 gives 1.3. Values whose decimal text is
	 * not exact in binary may round differently from what their printed form suggests.
	 */
	public static float getFloatWithLen(float n, int len){
		BigDecimal bd=new BigDecimal(n);
		float decimal=bd.divide(new BigDecimal(1),len,BigDecimal.ROUND_HALF_UP).floatValue();
		return decimal;
	}

	/**
	 * Building each BigDecimal from Double.toString uses the shortest decimal text, not the binary
	 * expansion, so 1.0/3.0 at scale 2 gives 0.33. A zero divisor throws ArithmeticException from
	 * BigDecimal, and a negative scale is rejected before that.
	 */
	public static double div(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static int compareVersion(String vs1, String vs2) {
		int result = 0;
		try {
			if(isStrNotNull(vs1) && isStrNotNull(vs2)) {
				String[] versionArray1 = vs1.split("\\.");
				String[] versionArray2 = vs2.split("\\.");
				// Only vs1's segments are walked, so extra segments in vs2 are ignored: "3.9"
				// against "3.9.1" gives 0. When vs1 has more segments and the shared ones match,
				// indexing past vs2's array lands in the catch and the result stays 0. A
				// non-numeric segment also ends in the catch with 0, because the parse fails
				// before result is set.
				for (int i = 0; i < versionArray1.length; i++) {
					if (Integer.parseInt(versionArray1[i]) != Integer.parseInt(versionArray2[i])) {
						if (Integer.parseInt(versionArray1[i]) > Integer.parseInt(versionArray2[i]))
							result = 2;
						else if (Integer.parseInt(versionArray1[i]) < Integer.parseInt(versionArray2[i]))
							result = 1;
						break;
					}
				}
			} else {
				return 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "compareVersion error:"+e.getMessage());
		}

		Log.d(TAG,"compareVersion + versionA=" + vs1 + ",  versionB=" + vs2 + ",  result=" + result );
		return result;
	}

	/**
	 * Prefers the gps provider over network among enabled providers, and returns null when neither
	 * is enabled. It reads only the last cached fix, which may itself be null, and only when
	 * coarse location permission is held; no new fix is requested.
	 */
	@SuppressLint("MissingPermission")
	public static Location getLocation(Context context) {
		Location location = null;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> matchingProviders = locationManager.getProviders(true);
		String provider;
		if (matchingProviders.contains("gps")) {
			provider = "gps";
		}
		else if (matchingProviders.contains("network")) {
			provider = "network";
		}
		else {
			return null;
		}
		if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			location = locationManager.getLastKnownLocation(provider);
		}
		return location;
	}

	/**
	 * Reads the SSID of the current Wi-Fi connection and hands it to the quote-stripping helper
	 * below.
	 */
	@SuppressLint("InlinedApi")
	public static String getPhoneSSID(Context context){
		WifiManager wifiManager=(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo=wifiManager.getConnectionInfo();
		Log.d("CommonMethod  getSSID","wifiInfo"+wifiInfo.toString());
		Log.d("CommonMethod  getSSID", "SSID"+wifiInfo.getSSID());
		return whetherToRemoveTheDoubleQuotationMarks(wifiInfo.getSSID());
	}

	/**
	 * Strips one pair of surrounding double quotes on API 17 and later, where SSIDs come back
	 * quoted, so a quoted HomeNet becomes plain HomeNet. A string quoted on one side only, or any
	 * string on older versions, is returned unchanged.
	 */
	public static String whetherToRemoveTheDoubleQuotationMarks(String str){
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1&&str.startsWith("\"") && str.endsWith("\"")){
			str=str.substring(1, str.length()-1);
		}
		return str;
	}

	public static Calendar date2Calendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * The int cast truncates toward zero, so 2.9 becomes "2" and -2.9 becomes "-2".
	 */
	public static String[] floatArray2StringArray(float[] values) {
		int length = values.length;
		String[] result = new String[length];
		for (int i = 0; i < length; i++) {
			result[i] = String.valueOf((int) values[i]);
		}
		return result;
	}

	/**
	 * getLocalTimeZone gives a "±HH:00" string, which getTimeZone reduces to a signed hour number
	 * ("+08:00" becomes "8", "-05:00" becomes "-5"). Multiplying by 60 then gives 480 or -300.
	 * Minutes in the offset are dropped, and any failure falls back to -7 hours, that is -420.
	 */
	@Deprecated
	public static int getTimeZoneInMinutesInt() {
		int timeZoneInHours;
		try {
			timeZoneInHours = Integer.valueOf(getTimeZone(getLocalTimeZone()));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "getTimeZoneInMinutes exception : " + e.getLocalizedMessage());
			timeZoneInHours = -7;
		}
		return timeZoneInHours * 60;
	}

	/**
	 * When the target file already exists, a message is queued at once with what, arg1 1 and the
	 * file's Uri. Otherwise GetFileThread receives both the final file and a "temp_"-prefixed file
	 * in the same folder.
	 */
	public static void getFileFromURL(Handler handler, int what, String url, String dirPath, String fileName) {
		File file = new File(dirPath, fileName);
		// already downloaded: hand back the local file directly
		if (file.exists()) {
			handler.obtainMessage(what, 1, -1, Uri.fromFile(file)).sendToTarget();
			return;
		}
		File tempFile = new File(dirPath, "temp_" + fileName);
		GetFileThread.instance().get(handler, what, url, file, tempFile);
	}

	/**
	 * Decodes the image at path/fileName and re-encodes it as PNG before Base64, so any decodable
	 * format comes out as PNG bytes. The DEFAULT flag breaks the Base64 text into lines. An
	 * unreadable or undecodable file makes decodeFile return null, and the resulting exception is
	 * caught and turned into an empty string.
	 */
	public static String PicPathToBase64(String path, String fileName) {
		try {
			Bitmap bm = BitmapFactory.decodeFile(path + "/" + fileName);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] appicon = baos.toByteArray();
			return Base64.encodeToString(appicon, Base64.DEFAULT);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Same encoding for a bitmap already in memory; a null bitmap also ends in the catch and gives
	 * an empty string.
	 */
	public static String PicPathToBase64(Bitmap bm) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] appicon = baos.toByteArray();
			return Base64.encodeToString(appicon, Base64.DEFAULT);
		} catch (Exception e) {
			return "";
		}
	}


	/**
	 * Converts a millisecond offset to whole minutes, truncating toward zero, then prints the
	 * sign, two-digit hours and two-digit minutes. Example: -19800000 ms is -330 minutes, giving
	 * "GMT-05:30" with both flags set and "-0530" with neither. A zero offset prints a plus sign.
	 */
	public static String createGmtOffsetString(boolean includeGmt,
													 boolean includeMinuteSeparator, int offsetMillis) {
		int offsetMinutes = offsetMillis / 60000;
		char sign = '+';
		if (offsetMinutes < 0) {
			sign = '-';
			offsetMinutes = -offsetMinutes;
		}
		StringBuilder builder = new StringBuilder(9);
		if (includeGmt) {
			builder.append("GMT");
		}
		builder.append(sign);
		appendNumber(builder, 2, offsetMinutes / 60);
		if (includeMinuteSeparator) {
			builder.append(':');
		}
		appendNumber(builder, 2, offsetMinutes % 60);
		return builder.toString();
	}

	/**
	 * Left-pads with zeros to count digits; longer numbers are kept whole, so 123 with count 2
	 * still prints "123".
	 */
	private static void appendNumber(StringBuilder builder, int count, int value) {
		String string = Integer.toString(value);
		for (int i = 0; i < count - string.length(); i++) {
			builder.append('0');
		}
		builder.append(string);
	}

	/**
	 * Deletes a file, or a directory tree depth first, because a directory can only be deleted
	 * once it is empty. Returns false only for a null, empty or missing path; otherwise it returns
	 * true, since the results of the individual deletes are only logged or ignored.
	 */
	public static boolean deleteFiles(String path) {
		Log.d("CommonMethod  :deleteFolde(String path)" ," file: path=" + path);
		if(path == null || path.equals("")){
			Log.d("CommonMethod  :deleteFolde(String path)" ," file: path=" + path);
			return false;
		}

		File file = new File(path);
		if(!file.exists()){
			Log.d("CommonMethod  :deleteFolde(String path)" ," have not file=" + file);
			return false;
		}

		if(file.isFile()){
			file.delete();
			Log.d("CommonMethod  :deleteFolde(String path)" ,"delete: file=" + file.getName());
			return true;
		}

		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				Log.d("CommonMethod  :deleteFolde(String path)" ,"name: files[" + i + "]" + files[i].getName());
				Log.d("CommonMethod  :deleteFolde(String path)" ,"dele=" + files[i].delete());
			} else {
				Log.d("CommonMethod  :deleteFolde(String path)" ,"getPath: files[" + i + "]" + files[i].getPath());
				// The recursion empties each subdirectory and removes it before the parent's own
				// delete.
				deleteFiles(files[i].getPath());
			}
		}
		file.delete();
		return true;
	}

	public static String dayDifWithNow(long timeInSec) {
		Log.v(TAG, "dayDifWithNow = " + timeInSec + "  " + new Date(timeInSec * 1000));
		long dif = System.currentTimeMillis() / 1000 - timeInSec;
		if (dif < 0) {
			dif = 0;
		}
		Date now = new Date();
		// seconds before the start of today
		long difBeforeToday = dif - (now.getHours() * 3600 + now.getMinutes() * 60 + now.getSeconds());
		if (difBeforeToday <= 0) {
			return "";
		} else if (difBeforeToday <= 86400) {
			return "";
		}
		return "";
	}

	/**
	 * Returns the duration as zero-padded mm:ss with minutes not capped at 59: 3725000 ms is 3725
	 * s, that is 62 minutes and 5 seconds, giving "62:05". An empty path returns "00:00". If
	 * setDataSource fails, value stays "0" and the result is also "00:00". defaultStr is returned
	 * only when the duration key comes back empty.
	 */
	public static String getLocalVideoDurationInStr(String videoPath, String defaultStr) {
		if (TextUtils.isEmpty(videoPath)) {
			return "00:00";
		}
		MediaMetadataRetriever retr = new MediaMetadataRetriever();
		String value = "0";
		try {
			retr.setDataSource(videoPath);
			value = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// release frees the native retriever even after a failure; its own errors are ignored.
			try {
				retr.release();
			} catch (Exception e) {
			}
		}
		if (!TextUtils.isEmpty(value)) {
			int totalSec = (int) (Long.parseLong(value) / 1000);
			int min = totalSec / 60;
			int sec = (totalSec - min * 60) % 60;
			String minStr = min >= 10 ? min + "" : "0" + min;
			defaultStr = minStr + ":" + (sec >= 10 ? "" + sec : "0" + sec);
			Log.i(TAG, "==============counterTimeString==============" + defaultStr);
		}
		return defaultStr;
	}

	/**
	 * Returns the duration in milliseconds, or differentVale when the source cannot be opened or
	 * the key is missing, because parsing a null value also lands in the catch.
	 */
	public static long getLocalVideoDurationInLong(String videoPath, long differentVale) {
		long duration = differentVale;
		MediaMetadataRetriever retr = new MediaMetadataRetriever();
		try {
			retr.setDataSource(videoPath);
			String value = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			duration = Long.parseLong(value);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				retr.release();
			} catch (Exception e) {
			}
		}
		return duration;
	}

	/**
	 * Grabs the sync frame closest to 1,000,000 microseconds, one second into the video, not the
	 * frame at time zero; a null frame or any exception gives defaultBitmap.
	 */
	public static Bitmap getVideoFirstFrameBitmap(String videoPath, Bitmap defaultBitmap) {
		Bitmap result;
		MediaMetadataRetriever retr = new MediaMetadataRetriever();
		try {
			retr.setDataSource(videoPath);
			Bitmap bitmap = retr.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
			retr.release();
			if (bitmap != null) {
				result = bitmap;
			} else {
				result = defaultBitmap;
			}
		} catch (Exception e) {
			result = defaultBitmap;
		}

		return result;
	}

	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
	 * 2.75 is 27.5, giving 28.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * scaledDensity also includes the user's font-size setting, so text sizes follow it.
	 */
	public static int sp2px(Context context, float spValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scale + 0.5f);
	}


	/**
	 * Round-trips the bitmap through JPEG at quality 80 and decodes the bytes into a new bitmap,
	 * so the result carries JPEG compression and has no alpha. Running out of memory gives null
	 * rather than an error.
	 */
	private static Bitmap compressImage(Bitmap image) {

		if (image == null) {
			return null;
		}

		ByteArrayOutputStream baos = null;

		try {
			baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			byte[] bytes = baos.toByteArray();
			Bitmap reqBm = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
			return reqBm;
		} catch (OutOfMemoryError e) {

			return null;
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
			}
		}
	}


	/**
	 * Decodes a raw resource at a reduced sample size in two passes: the first reads only the
	 * dimensions, and the second decodes the pixels. The ratio is taken on the shorter side,
	 * height for landscape images and width otherwise. Example: 4000x3000 requested at 800x600
	 * gives round(3000/600) = 5. Images already within the request decode at full size.
	 */
	public static Bitmap readBitmapFromResource(Resources resources, int id, int reqWidth, int reqHeight) {

		final BitmapFactory.Options ops = new BitmapFactory.Options();

		InputStream is = resources.openRawResource(id);

		// With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
		// allocating pixels.
		ops.inJustDecodeBounds = true;

		BitmapFactory.decodeStream(is, null, ops);
		try {
			is.close();
		} catch (IOException e) {
		}

		int actWidth = ops.outWidth;
		int actHeight = ops.outHeight;

		int sampleSize = 1;

		if (actHeight > reqHeight || actWidth > reqWidth) {

			if (actWidth > actHeight) {

				sampleSize = Math.round(actHeight / (float) reqHeight);

			} else {

				sampleSize = Math.round(actWidth / (float)  reqWidth);

			}

		}

		// This must be reset, or the second pass would again return only the bounds.
		ops.inJustDecodeBounds =false;

		ops.inSampleSize = sampleSize;


		// The bounds-only decode read the stream to its end, so the picture is read from a new one.
		is = resources.openRawResource(id);
		Bitmap bm = BitmapFactory.decodeStream(is,null,ops);
		try {
			is.close();
		} catch (IOException e) {
		}

		return bm;

	}

	/**
	 * Takes milliseconds, unlike the second-based formatters above, and builds "year.month.day
	 * weekday H:mm" with unpadded month, day and hour but a two-digit minute.
	 */
	public static String asYWT(Context context, long time) {
		String monthAndday="";
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year=calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero.
		int month=calendar.get(Calendar.MONTH)+1;
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		int week=calendar.get(Calendar.DAY_OF_WEEK);
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int min=calendar.get(Calendar.MINUTE);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 yields getWeek's
		// 0 to 6 range with 0 for Sunday.
		String dayOfWeek=getWeek(context, (week-1)%7);
		monthAndday =
			String.valueOf(year) + "." + month + "." + day;
		monthAndday+=" "+dayOfWeek;
		monthAndday+=" "+hour+":"+(min<10?("0"+min):min);
		return monthAndday;

	}
	/**
	 * Maps 1 to 12 to localized month names; any other value leaves the result empty.
	 */
	public static String getMonth(Context context,int month){
		String monthStr="";
		switch (month) {
		case 1:
			monthStr=context.getString(R.string.Jan);
			break;
		case 2:
			monthStr=context.getString(R.string.Feb);
			break;
		case 3:
			monthStr=context.getString(R.string.Mar);
			break;
		case 4:
			monthStr=context.getString(R.string.Apr);
			break;
		case 5:
			monthStr=context.getString(R.string.May);
			break;
		case 6:
			monthStr=context.getString(R.string.Jun);
			break;
		case 7:
			monthStr=context.getString(R.string.Jul);
			break;
		case 8:
			monthStr=context.getString(R.string.Aug);
			break;
		case 9:
			monthStr=context.getString(R.string.Sep);
			break;
		case 10:
			monthStr=context.getString(R.string.Oct);
			break;
		case 11:
			monthStr=context.getString(R.string.Nov);
			break;
		case 12:
			monthStr=context.getString(R.string.Dec);
			break;

		default:
			break;
		}
		return monthStr;
	}

	/**
	 * Maps 0 for Sunday through 6 for Saturday to localized names; other values leave the result
	 * empty.
	 */
	private static String getWeek(Context context,int day){
		String Day="";
		switch(day){

			case 0:
				Day=context.getString(R.string.sunday);
				break;

			case 1:
				Day=context.getString(R.string.monday);
				break;

			case 2:
				Day=context.getString(R.string.tuesday);
				break;

			case 3:
				Day=context.getString(R.string.wednesday);
				break;

			case 4:
				Day=context.getString(R.string.thursday);
				break;

			case 5:
				Day=context.getString(R.string.friday);
				break;

			case 6:
				Day=context.getString(R.string.saturday);
				break;
		}
		return Day;
	}

	/**
	 * Fetches and decodes an image over HTTP on the calling thread, so it must not run on the main
	 * thread, where Android rejects network access. Returns null when decoding fails or an I/O
	 * error occurs.
	 */
	public static Bitmap returnBitMap(String url){
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			HttpURLConnection conn = (HttpURLConnection)myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();

			bitmap = BitmapFactory.decodeStream(is);

			is.close();
		}catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	/**
	 * Shows or hides a waiting overlay; the ImageView's drawable must be an AnimationDrawable, or
	 * the cast fails. The AnimationDrawable argument is replaced from the ImageView before use, so
	 * the passed value is never read. Hiding makes the layout INVISIBLE, but sets the image to
	 * GONE and stops the animation only when it is running.
	 */
	public static void setConnectAnimation(boolean isCreate,AnimationDrawable temporary_connectAnimation, ImageView temporary_Vv_imageview_waiting,RelativeLayout temporary_waitingLayout){
		Log.i(TAG,"============================setConnectAnimation======");
		if (isCreate) {
			temporary_waitingLayout.setVisibility(View.VISIBLE);
			temporary_waitingLayout.setOnClickListener(null);
			Log.i(TAG,"===========================connectAnimation_start");
			temporary_Vv_imageview_waiting.setVisibility(View.VISIBLE);
			temporary_connectAnimation = (AnimationDrawable) temporary_Vv_imageview_waiting
					.getDrawable();
			temporary_connectAnimation.start();
		} else {
			temporary_waitingLayout.setVisibility(View.INVISIBLE);

			temporary_connectAnimation = (AnimationDrawable) temporary_Vv_imageview_waiting
					.getDrawable();
			if (temporary_connectAnimation.isRunning()) {
				Log.i(TAG,
						"===========================connectAnimation_stop");
				temporary_Vv_imageview_waiting
						.setVisibility(View.GONE);
				temporary_connectAnimation.stop();
			}
		}
	}

	/**
	 * Pads single digits for clock display: 7 gives "07", 12 gives "12".
	 */
	public static String getFormatTimeStr(int time) {
		if(time < 10) {
			return "0" + time;
		}
		return "" + time;
	}


	/**
	 * Uses the system 12/24-hour setting when present. When it is unset, the method reports
	 * 24-hour if the locale's long time pattern contains 'H' (hour 0 to 23), else 12-hour. A null
	 * context reports 12-hour.
	 */
	public static boolean is24HourFormat(Context context) {
		if (context == null) {
			return false;
		}
		String value = Settings.System.getString(context.getContentResolver(),
				Settings.System.TIME_12_24);
		if (value == null) {
			DateFormat natural = DateFormat.getTimeInstance(DateFormat.LONG,
					context.getResources().getConfiguration().locale);
			if (natural instanceof SimpleDateFormat) {
				SimpleDateFormat sdf = (SimpleDateFormat) natural;
				String pattern = sdf.toPattern();
				if (pattern.indexOf('H') >= 0) {
					value = "24";
				} else {
					value = "12";
				}
			} else {
				value = "12";
			}
		}
		return value.equals("24");
	}
	/**
	 * Returns 1 when Wi-Fi is available, 2 when only mobile is, and 0 otherwise; Wi-Fi wins when
	 * both are. isAvailable reports that a connection is possible, not that one is established.
	 */
	public static int getConnectionType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoWIFI = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo networkInfoMobile = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (networkInfoWIFI != null && networkInfoWIFI.isAvailable()) {
			return 1;
		} else if (networkInfoMobile != null && networkInfoMobile.isAvailable()) {
			return 2;
		} else {
			return 0;
		}
	}

	public static void initAPILog(Context context) {
		Log.getInstance();
		Log.setUserInfo(context);

	}
	/**
	 * Hashes the device's ANDROID_ID with MD5.encode; if hashing throws, the raw ID is returned,
	 * so callers may get either form.
	 */
	public static String getUniqueId(Context context) {
		String uuid = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		try {
			uuid = MD5.encode(uuid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uuid;
	}

	/**
	 * Compares heights only: the usable height is smaller than the real one when system bars take
	 * vertical space, while a bar at the side in landscape changes only the width and is not
	 * detected.
	 */
	public static boolean isNavigationBarShow(Display display) {
		Point size = new Point();
		Point realSize = new Point();
		display.getSize(size);
		display.getRealSize(realSize);

		return realSize.y != size.y;
	}
	/**
	 * Last height stored by getNavigationBarHeight; it is updated only when the bar is shown, so
	 * otherwise it keeps an older value.
	 */
	public static int naviBarHeight;
	/**
	 * Returns 0 when isNavigationBarShow sees no difference; otherwise it reads the platform's
	 * navigation_bar_height dimension, falling back to 0 if that resource is missing.
	 */
	public static int getNavigationBarHeight(Activity activity, Display display) {
		boolean isShown = isNavigationBarShow(display);

		if (!isShown){
			return 0;
		}
		int result = 0;
		int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		try {
			result = activity.getResources().getDimensionPixelSize(resourceId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		naviBarHeight = result;

		return result;
	}

	/**
	 * Screen width and height in portrait terms plus the 16:9 video height, shared by
	 * resetScreenParams and the three getters, which reload them from SPTools.
	 */
	private static int windowVerticalWidth = 0;
	private static int windowVerticalHeight = 0;
	private static int videoViewVerticalHeight = 0;

	/**
	 * Measures the display, adds the navigation bar height back to the reported height, and stores
	 * the values in portrait orientation whatever the current rotation. Example: landscape metrics
	 * of 2340x1080 with no bar give width 1080, height 2340 and video height 1080*9/16 = 607. The
	 * video height is forced to 270 when it is below 270 or the width is below 480. All three
	 * values are written to SPTools for the getters below.
	 */
	public static void resetScreenParams(WeakReference<Activity> mActivityWeakReference) {
		int scrHeight = 0;
		if(mActivityWeakReference != null) {
			DisplayMetrics dm = new DisplayMetrics();
			Display display = mActivityWeakReference.get().getWindowManager().getDefaultDisplay();
			display.getMetrics(dm);
			scrHeight = dm.heightPixels + CommonMethod.getNavigationBarHeight(mActivityWeakReference.get(), display);
			Log.d(TAG, "resetScreenParams: dm.widthPixels="+dm.widthPixels
					+"  dm.heightPixels="+dm.heightPixels+"   scrHeight="+scrHeight);

			if(scrHeight > dm.widthPixels) {
				windowVerticalWidth = dm.widthPixels;
				windowVerticalHeight = scrHeight;
				videoViewVerticalHeight = windowVerticalWidth * 9 / 16;
			}else {
				windowVerticalWidth = scrHeight;
				windowVerticalHeight = dm.widthPixels;
				videoViewVerticalHeight = windowVerticalWidth * 9 / 16;
			}
		} else {
			Log.d(TAG, "resetScreenParams activity is null");
		}

		Log.i(TAG, "resetScreenParams width=" + windowVerticalWidth + "  height = " + windowVerticalHeight + "  height169="
				+ videoViewVerticalHeight);

		if( videoViewVerticalHeight < 270 || windowVerticalWidth < 480) {
			Log.d(TAG, "resetScreenParams change height169 to 270");
			videoViewVerticalHeight = 270;
		}

		SPTools.setIntValue(mActivityWeakReference.get(), "video_view_ver_height", videoViewVerticalHeight);
		SPTools.setIntValue(mActivityWeakReference.get(), "window_ver_width", windowVerticalWidth);
		SPTools.setIntValue(mActivityWeakReference.get(), "window_ver_height", windowVerticalHeight);
	}

	/**
	 * Reads the stored video height. A value below 270, including the 0 default when nothing is
	 * stored, triggers resetScreenParams, which also refreshes the static field returned here.
	 * Since resetScreenParams raises the height to at least 270, the recompute normally happens
	 * once.
	 */
	public static int getVideoViewVerticalHeight(WeakReference<Activity> mActivityWeakReference) {

		videoViewVerticalHeight = SPTools.getIntValue(mActivityWeakReference.get(), "video_view_ver_height", 0);
		if(videoViewVerticalHeight < 270) {
			Log.d(TAG, "" + videoViewVerticalHeight);
			resetScreenParams(mActivityWeakReference);
		}

		Log.d(TAG, "" + videoViewVerticalHeight);

		return videoViewVerticalHeight;
	}

	/**
	 * Reads the stored width and recomputes everything only when none is stored; a stored value is
	 * returned even if the screen has since changed.
	 */
	public static int getWindowVerticalWidth(WeakReference<Activity> mActivityWeakReference) {

		windowVerticalWidth = SPTools.getIntValue(mActivityWeakReference.get(), "window_ver_width", 0);
		if(windowVerticalWidth == 0) {
			Log.d(TAG, "" + windowVerticalWidth);
			resetScreenParams(mActivityWeakReference);
		}

		Log.d(TAG, "" + windowVerticalWidth);

		return windowVerticalWidth;
	}

	/**
	 * Same pattern as getWindowVerticalWidth, for the portrait height.
	 */
	public static int getWindowVerticalHeight(WeakReference<Activity> mActivityWeakReference) {

		windowVerticalHeight = SPTools.getIntValue(mActivityWeakReference.get(), "window_ver_height", 0);
		if(windowVerticalHeight == 0) {
			Log.d(TAG, "" + windowVerticalHeight);
			resetScreenParams(mActivityWeakReference);
		}

		Log.d(TAG, "" + windowVerticalHeight);

		return windowVerticalHeight;

	}

	/**
	 * Reads the whole file into memory in 1000-byte chunks; a missing file or a read error returns
	 * null.
	 */
	public static byte[] file2Bytes(String pathStr,String fileName) {
		byte[] data =null;
		try {
			File f = new File(pathStr,fileName);
			FileInputStream fi = new FileInputStream(f);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			byte[] sz = new byte[1000];
			int len ;
			while ((len = fi.read(sz)) != -1) {
				bos.write(sz, 0, len);
			}
			fi.close();
			bos.close();
			data = bos.toByteArray();
			Log.e(TAG, "read==" + ByteOperator.byteArrayToHexString(data, 10));
			return data;
		}catch(FileNotFoundException ex) {
			Log.e(TAG, "getBytes err=" + ex.toString());
			ex.printStackTrace();
		} catch(IOException ex) {
			Log.e(TAG, "getBytes err2=" + ex.toString());
			ex.printStackTrace();
		}
		return data;
	}

	public static byte[] assetFile2Bytes(Context context,String fileName) {
		byte[] data =null;
		try {
			InputStream fi = context.getAssets().open("");
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			byte[] sz = new byte[1000];
			int len ;
			while ((len = fi.read(sz)) != -1) {
				bos.write(sz, 0, len);
			}
			fi.close();
			bos.close();
			data = bos.toByteArray();
			Log.e(TAG, "read==" + ByteOperator.byteArrayToHexString(data, 10));
			return data;
		}catch(FileNotFoundException ex) {
			Log.e(TAG, "getBytes err=" + ex.toString());
			ex.printStackTrace();
		} catch(IOException ex) {
			Log.e(TAG, "getBytes err2=" + ex.toString());
			ex.printStackTrace();
		}
		return data;
	}

	/**
	 * Reads the stream to its end and closes it on success, so the caller must not reuse it; null
	 * input returns null.
	 */
	public static byte[] inputStream2Bytes(InputStream fi) {
		byte[] data =null;
		if(fi == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			byte[] sz = new byte[1000];
			int len ;
			while ((len = fi.read(sz)) != -1) {
				bos.write(sz, 0, len);
			}
			fi.close();
			bos.close();
			data = bos.toByteArray();
			Log.e(TAG, "read==" + ByteOperator.byteArrayToHexString(data, 10));
			return data;
		}catch(FileNotFoundException ex) {
			Log.e(TAG, "getBytes err=" + ex.toString());
			ex.printStackTrace();
		} catch(IOException ex) {
			Log.e(TAG, "getBytes err2=" + ex.toString());
			ex.printStackTrace();
		}
		return data;
	}

	/**
	 * Integer division truncates toward zero: +5:30 is 19800 s, giving 330 minutes and 5 hours,
	 * while -3:30 is -12600 s, giving -3 hours.
	 */
	public static int getLocalTimeZoneInMinutes() {
		return getLocalTimeZoneInSec() / 60;
	}

	public static int getLocalTimeZoneInHours() {
		return getLocalTimeZoneInSec() / 3600;
	}

	/**
	 * Normalizes an offset string, but the output form depends on the input. Input with a colon
	 * after the first character becomes a signed hour count with no minutes and no plus sign:
	 * "+08:00" gives "8", "-05:30" gives "-5". Short signed or unsigned hours become "±HH:00":
	 * "+8" and "8" both give "+08:00". Empty input and any exception, including null input, give
	 * defaultTimeZone.
	 */
	public static String getTimeZone(String timezone) {
		String getTimezone = defaultTimeZone;
		Log.i(TAG,"getTimeZone in put timeZone="+timezone);
		try {
			int timeindex = timezone.indexOf(":");
			String time1;
			if(timeindex > 0) {
				time1 = timezone.substring(0, 1);
				String time2 = timezone.substring(1, timeindex);
				if(time2.equals("")) {
					time2 = "0";
				}
				int time = Integer.parseInt(time2);
				if(time1.equals("+")) {
					getTimezone = "" + time;
				}
				else {
					getTimezone = time1 + time;
				}
			}else if(timezone.length() > 2) {
				time1 = timezone.substring(0, 1);
				String time2 = timezone.substring(1, timezone.length());
				if(time2.equals("")) {
					time2 = "0";
				}

				if(time2.startsWith("0")) {
					getTimezone = time1 + "0" + Integer.parseInt(time2) + ":00";
				}else {
					getTimezone = time1 + Integer.parseInt(time2) + ":00";
				}
			} else if(timezone.startsWith("+") || timezone.startsWith("-")) {
				time1 = timezone.substring(0, 1);
				String time2 = timezone.substring(1, timezone.length());
				if(time2.equals("")) {
					time2 = "0";
				}
				getTimezone = time1 + "0" + Integer.parseInt(time2) + ":00";
			}
			else {
				if(timezone.length() == 1) {
					getTimezone = "+0" + timezone + ":00";
				}
				else if(timezone.length() == 2) {
					getTimezone = "+" + timezone + ":00";
				}
					else {
					getTimezone = defaultTimeZone;
				}
			}
		} catch (Exception e) {
			getTimezone = defaultTimeZone;
			e.printStackTrace();
			Log.e(TAG,"getTimeZone error: "+e.getMessage());
		}

		return getTimezone;
	}


	/**
	 * Searches the zone IDs that share the device's raw offset, with daylight saving ignored, for
	 * the first one containing "GMT", and builds a "±HH:00" string from it; when none matches,
	 * defaultTimeZone is returned.
	 */
	@Deprecated
	public static String getLocalTimeZone() {
		String s = "";
		String[] s0 = TimeZone.getAvailableIDs(TimeZone.getDefault()
				.getRawOffset());
		for (String s1 : s0) {
			if (s1.contains("GMT")) {
				int startIndex = s1.indexOf("") + 1;
				s = s1.substring(startIndex, s1.length());
				if (s.contains("-")) {
					String value = s.replaceAll("-", "+");
					int timeZone = Integer.parseInt(value.substring(value.indexOf("+") + 1,
							value.length()));
					if (timeZone <= 9) {
						s = "+0" + timeZone + ":00";
					} else {
						s = value + ":00";
					}
				} else if (s.contains("+")) {

					String value = s.replaceAll("\\+", "-");
					int timeZone = Integer.parseInt(value.substring(value.indexOf("-") + 1,
							value.length()));
					if (timeZone <= 9) {
						s = "-0" + timeZone + ":00";
					} else {
						s = value + ":00";
					}
				}
				break;
			}
		}
		if(s.equals("")) {
			s = defaultTimeZone;
		}

		Log.d(TAG," getLocalTimeZone timezone=" + s );
		return s;
	}

	/**
	 * Current offset from UTC in seconds, including the daylight-saving shift only while it is in
	 * effect now: a raw offset of -18000000 ms plus 3600000 ms of DST gives -14400. The fallback
	 * of -25200 s equals -7 hours, the same as getTimeZoneInMinutesInt's fallback.
	 */
	public static int getLocalTimeZoneInSec() {
		int timeZoneOffsetInSec = 0;
		int daylightSaving = 0;
		boolean inDaylightSaving = false;
		if(TimeZone.getDefault().useDaylightTime()) {
			inDaylightSaving = (TimeZone.getDefault().inDaylightTime(new Date()));
		}

		if (inDaylightSaving) {
			daylightSaving = TimeZone.getDefault().getDSTSavings();
		}
		try {
			int rawOffset = TimeZone.getDefault().getRawOffset();
			timeZoneOffsetInSec = (int) ((rawOffset + daylightSaving) / 1000);
		} catch (Exception localException1) {
			timeZoneOffsetInSec = -25200;
			localException1.printStackTrace();
			Log.i(TAG, "getLocalTimeZoneInSec exception=" + localException1.getMessage());
		}
		return timeZoneOffsetInSec;
	}

	/**
	 * Looks up the status_bar_height dimension id by reflection on the platform's internal
	 * dimension class, then converts it to pixels; any failure on the way leaves 0.
	 */
	public static int getStatusBarHeight(Context context) {
		int statusHeight = 0;

		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return statusHeight;
	}

	/**
	 * Cancels every notification this app posted, but only when the intent carries the boolean
	 * extra clear_notification set to true.
	 */
	public static void clearNotification(Context context, Intent intent) {
		boolean isClear = intent.getBooleanExtra("clear_notification", false);
		if (isClear) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancelAll();
		}
	}

	/**
	 * Returns null for a null source; filtering is off, so scaling samples the nearest pixel,
	 * which is faster but blockier.
	 */
	public static Bitmap createScaleBitmap(Bitmap source, int targetWidth, int targetHeight){
		Bitmap target = null;
		if (source!=null){
			target = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
		}
		return target;
	}

	/**
	 * Scales so the shorter side equals edgeLength, keeping the aspect ratio, then crops a
	 * centered square. Example: 400x300 with edgeLength 150 scales to 200x150 (150*400/300) and
	 * crops from x 25, y 0. The product edgeLength*max is computed in int before dividing, so the
	 * division truncates. Any failure returns null rather than the input.
	 */
	public static Bitmap centerSquareScaleBitmap2(Bitmap bitmap, int edgeLength) {
		if (null == bitmap || edgeLength <= 0) {
			return null;
		} else {
			Bitmap result = bitmap;
			int widthOrg = bitmap.getWidth();
			int heightOrg = bitmap.getHeight();

			int longerEdge = (int) (edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg));

			int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
			int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;

			Bitmap scaledBitmap;

			try {
				scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
			} catch (Exception e) {
				return null;
			}

			int xTopLeft = (scaledWidth - edgeLength) / 2;
			int yTopLeft = (scaledHeight - edgeLength) / 2;

			try {
				result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
				// Either step may hand back its own input: the caller's bitmap and the result stay usable.
				if (scaledBitmap != bitmap && scaledBitmap != result) {
					scaledBitmap.recycle();
				}
			} catch (Exception e) {
				return null;
			}
			return result;
		}
	}

	/**
	 * Width in pixels of the app's display area, from getMetrics for the current rotation.
	 */
	public static int getScreenWidth(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	/**
	 * The getMetrics height may leave out the navigation bar, which is why resetScreenParams adds
	 * getNavigationBarHeight to it.
	 */
	@Deprecated
	public static int getScreenHeight(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}

	/**
	 * True for LARGE and XLARGE layouts, since the size values under SCREENLAYOUT_SIZE_MASK ascend
	 * with screen size.
	 */
	public static boolean isPad(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Multiplies by 8 and divides by 1000: 500 gives 4.0, 1500 gives 12.0.
	 */
	public static float KBps2Mbps(int kbitPerSec) {
		float size = kbitPerSec * 8.0f / 1000.0f;
		return size;
	}

	/**
	 * Clamps to 0 before start and to progressMax after end, and otherwise scales linearly: start
	 * 100, end 200, current 150 and max 1000 give 500. When start, end and current are all equal,
	 * 0/0 is NaN and the int cast gives 0.
	 */
	public static int getProgress(long startTimeInSec, long endTimeInSec, long currentTimeInSec, int progressMax) {
		if (currentTimeInSec < startTimeInSec) {
			return 0;
		}

		if (currentTimeInSec > endTimeInSec) {
			return progressMax;
		}

		int progress = (int) ((double) (currentTimeInSec - startTimeInSec) / (endTimeInSec - startTimeInSec) * (progressMax));

		return progress;
	}

}
