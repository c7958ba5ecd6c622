/*
 * Static helpers for Android bitmaps: Base64 PNG encoding, decoding from bitmaps, content URIs,
 * files and byte arrays with optional downsampling, saving PNGs to a directory, fetching an image
 * or a file over HTTP(S), and EXIF rotation and size utilities. The downsampling decoders follow
 * one two-pass pattern: read only the bounds with inJustDecodeBounds, choose inSampleSize, then
 * decode the pixels. The network methods block the calling thread and report outcomes only through
 * Handler messages, so the handler's thread receives the result. downloadVideo is a static
 * synchronized method, so it locks the class and only one download runs at a time.
 */
package com.DravoMex.CameraAPI.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;

import com.DravoMex.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ImageProcess {

	public static final String TAG = "ImageProcesss: ";


	/**
	 * Message what codes that downloadVideo sends to its Handler; DOWN_VIDEO_RATE carries the byte
	 * count of one chunk in arg1, not a running total, and DOWN_VIDEO_LENGTH carries the
	 * Content-Length in arg1.
	 */
	public static final int DOWN_FILE_FINISHED = 50;
	public static final int DOWN_FILE_FAILED = 51;
	public static final int DOWN_VIDEO_RATE = 52;
	public static final int DOWN_VIDEO_LENGTH = 53;
	public static final int DOWN_VIDEO_CONNECTING = 54;

	/**
	 * Connect timeout in milliseconds for downloadVideo; the read timeout is this plus 5000, so
	 * 20000 by default, and a change applies to every later download.
	 */
	public static int downloadVideoTimeout = 15 * 1000;

	/**
	 * PNG is lossless, so the 100 quality hint has no effect; Base64.DEFAULT inserts line breaks
	 * into the output. Any exception, including a null bitmap, yields an empty string instead of a
	 * throw.
	 */
	public static String PicPathToBase64(Bitmap bitmap) {
		Log.d(TAG, "  PicPathToBase64 begin");

		String stringBase64 = "";
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			stringBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
		} catch (Exception e) {
			return "";
		}
		Log.d("stringBase64===", stringBase64 + "   ===>" + stringBase64.length());
		return stringBase64;
	}


	/**
	 * Round-trips the bitmap through PNG bytes so it can be re-decoded with optional downsampling
	 * by getPicFromByteArray; returns null for a null bitmap, a failed compress or any exception.
	 */
	public static Bitmap uriToBitmap(ContentResolver cr, Bitmap compressedBmp, boolean isScale, int screenWidth, int screenHeight) {

		Bitmap bmpPic = null;
		if (compressedBmp == null) {
			Log.d(TAG, "uriToBitmap pic is null =========");
			return null;
		}

		Log.d(TAG, "uriToBitmap pic is not null");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			boolean isCompressed = compressedBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
			if (isCompressed) {
				byte[] tmpByte = baos.toByteArray();
				baos.flush();
				baos.close();
				bmpPic = getPicFromByteArray(tmpByte, isScale, screenWidth, screenHeight);
			}

		} catch (Exception e1) {
			Log.e(TAG, ":uriToBitmap uriToBitmap Constructor 2 error 1:" + e1.getMessage());
			bmpPic = null;
		}

		return bmpPic;
	}

	/**
	 * Returns null for null bytes, and BitmapFactory also returns null for bytes it cannot decode.
	 * With isScale the first decode allocates no pixels and only fills outWidth and outHeight,
	 * which calculateCompressRate needs before the real decode.
	 */
	private static Bitmap getPicFromByteArray(byte[] tmpByte, boolean isScale, int screenWidth, int screenHeight) {
		Bitmap resizeBmp = null;
		if (tmpByte != null) {
			if (isScale) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(tmpByte, 0, tmpByte.length, options);
				// Example: a 4000x3000 image with bounds 1080x1920 gives ratios 4 and 2, so rate 4
				// and about 1000x750; BitmapFactory rounds a non-power-of-two sample size down, so
				// 3 acts as 2.
				options.inSampleSize = calculateCompressRate(options, screenWidth, screenHeight);
				options.inJustDecodeBounds = false;
				resizeBmp = BitmapFactory.decodeByteArray(tmpByte, 0, tmpByte.length, options);
			} else {
				resizeBmp = BitmapFactory.decodeByteArray(tmpByte, 0, tmpByte.length);
			}
		}
		return resizeBmp;
	}

	// Uses the larger of the two ratios so the result fits within the given bounds
	private static int calculateCompressRate(BitmapFactory.Options options, int screenWidth, int screenHeight) {
		int rate = 1;
		final int height = options.outHeight;
		final int width = options.outWidth;

		// Rate stays 1, meaning full size, when neither side exceeds its bound, and also when the
		// bounds decode failed and left the sizes at -1. Ratios round to nearest, so 1.4 gives 1
		// and 1.6 gives 2. A zero bound makes the float division infinite, which Math.round turns
		// into Integer.MAX_VALUE.
		if (height > screenHeight || width > screenWidth) {
			final int heightRatio = Math.round((float) height / (float) screenHeight);
			final int widthRatio = Math.round((float) width / (float) screenWidth);
			rate = heightRatio >= widthRatio ? heightRatio : widthRatio;
		}
		return rate;
	}

	/**
	 * Decodes the whole file at full size with no sampling; returns null for a null or empty path,
	 * a missing file, an exception or an out-of-memory error.
	 */
	@SuppressWarnings("deprecation")
	public static Bitmap getImage(String path) {
		Bitmap pic = null;
		if (path == null || path.equals("")) {
			Log.e(TAG, ":getImage(String path) 地址参数path为空" + path);
			return pic;
		}
		try {
			File file = new File(path);
			if (!file.exists()) {
				Log.d(TAG, "file not exist");
				return null;
			}
			pic = BitmapFactory.decodeFile(path);
			return pic;
		} catch (Exception e) {
			Log.d(TAG, ":getImage(String path) catch 错误信息" + e.getMessage());
			e.printStackTrace();
			return null;
		} catch (OutOfMemoryError errorMemory) {
			Log.d(TAG, ":getImage(String path) catch 错误信息" + errorMemory.getMessage());
			errorMemory.printStackTrace();
			return null;
		}

	}

	/**
	 * Writes the bitmap as PNG into strPath, creating the directories. A name with any dot, such
	 * as "photo.jpg", is kept as given although the bytes are PNG. An existing file of that name
	 * is overwritten, because the output stream truncates it. The file is created before the null
	 * check, so a null bitmap leaves an empty file and returns false.
	 */
	public static boolean SaveImageToPath(String strPath, String fileName, Bitmap bitmap) {
		Log.i(TAG, "SaveImageToPath path=" + strPath);
		Log.i(TAG, "SaveImageToPath fileName=" + fileName);
		Log.i(TAG, "SaveImageToPath bitmap=" + bitmap);

		if (strPath == null || strPath.length() == 0) {
			Log.d(TAG, ":SaveImageToPath 文件路径为空  path = " + strPath);
			return false;
		}

		File file = new File(strPath);
		if (!file.exists()) {
			// The result of mkdirs is not checked; if the directory is still missing,
			// createNewFile throws an IOException and the method returns false.
			file.mkdirs();
		}

		if (fileName == null || fileName.equals("")) {
			// A name derived from the current milliseconds changes every millisecond, so saves made
			// at different times write to different files.
			fileName = System.currentTimeMillis() + ".png";
		} else if (fileName.indexOf(".") < 0) {
			// Only a name with no dot at all gets the extension, so "a" becomes "a.png" and "a.b"
			// stays as it is.
			fileName = fileName + ".png";
		}

		try {
			File imagefile = new File(file, fileName);
			imagefile.createNewFile();
			FileOutputStream outStream = new FileOutputStream(imagefile);
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
				outStream.flush();
				outStream.close();
				return true;
			} else {
				Log.d(TAG, ":SaveImageToPath 需要保存的图片文件为空  bitmap=" + bitmap);
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Same flow as the overload above, but the caller's quality is passed to compress; the
	 * lossless PNG encoder ignores it.
	 */
	public static boolean SaveImageToPath(String strPath, String fileName, Bitmap bitmap, int quality) {
		Log.i(TAG, "SaveImageToPath path=" + strPath);
		Log.i(TAG, "SaveImageToPath fileName=" + fileName);
		Log.i(TAG, "SaveImageToPath bitmap=" + bitmap);

		if (strPath == null || strPath.length() == 0) {
			Log.d(TAG, ":SaveImageToPath 文件路径为空  path = " + strPath);
			return false;
		}

		File file = new File(strPath);
		if (!file.exists()) {
			file.mkdirs();
		}

		if (fileName == null || fileName.equals("")) {
			// A millisecond timestamp is used as the name, as in the overload above.
			fileName = System.currentTimeMillis() + ".png";
		} else if (fileName.indexOf(".") < 0) {
			fileName = fileName + ".png";
		}

		try {
			File imagefile = new File(file, fileName);
			imagefile.createNewFile();
			FileOutputStream outStream = new FileOutputStream(imagefile);
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.PNG, quality, outStream);
				outStream.flush();
				outStream.close();
				return true;
			} else {
				Log.d(TAG, ":SaveImageToPath 需要保存的图片文件为空  bitmap=" + bitmap);
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Downloads and decodes an image rather than uploading one, and hands the Bitmap to
	 * imageHandler as msg.obj with what left at 0. Every path sends exactly one message, with a
	 * null obj for an empty URL, a null stream or any exception. imageHandler must be non-null.
	 */
	public static void UploadImage(final Handler imageHandler, String picUrl) {

		if (picUrl == null || picUrl.equals("")) {
			Log.d(TAG, ":UploadImage(Handler imageHandler,String picUrl) piuUrl 为空 ");
			Message msg = new Message();
			msg.obj = null;
			imageHandler.sendMessage(msg);
		} else {
			InputStream captchaStream;
			try {
				URL httpUrl = new URL(picUrl);
				HttpURLConnection urlConn;
				HttpsURLConnection httpsurlCon;
				// The branch depends on whether "https" appears anywhere in the lowercased URL,
				// not only on the scheme prefix.
				if (picUrl.toLowerCase().indexOf("https") != -1) {

					httpsurlCon = (HttpsURLConnection) httpUrl.openConnection();
					httpsurlCon.setDoInput(true);
					captchaStream = httpsurlCon.getInputStream();

					if (captchaStream != null) {
						// decodeStream returns null for bytes that are not an image, so the
						// handler can receive a null obj even when no exception occurred.
						Bitmap bitmap = BitmapFactory.decodeStream(captchaStream);
						captchaStream.close();

						final Message msg = new Message();
						msg.obj = bitmap;
						imageHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.obj = null;
						imageHandler.sendMessage(msg);
						Log.d(TAG, ":UploadImage(Handler imageHandler,String picUrl) inputStream为空 ");
					}
				} else {

					urlConn = (HttpURLConnection) httpUrl.openConnection();
					urlConn.setDoInput(true);
					captchaStream = urlConn.getInputStream();

					if (captchaStream != null) {
						Bitmap bitmap = BitmapFactory.decodeStream(captchaStream);
						captchaStream.close();

						final Message msg = new Message();
						msg.obj = bitmap;
						imageHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.obj = null;
						imageHandler.sendMessage(msg);
						Log.d(TAG, ":UploadImage(Handler imageHandler,String picUrl) inputStream为空 ");
					}
				}
			} catch (Exception e) {
				Log.d(TAG, ":UploadImage(Handler imageHandler,String picUrl) ===" + e.getMessage());
				Message msg = new Message();
				msg.obj = null;
				imageHandler.sendMessage(msg);
				e.printStackTrace();
			}
		}

	}


	/**
	 * Reads the whole content stream into memory with readStream, then decodes it through
	 * getPicFromByteArray. A null uri or an unreadable stream ends in the catch and returns null.
	 */
	public static Bitmap uriToBitmap(ContentResolver cr, Uri uri, boolean isScale, int screenWidth, int screenHeight) {

		Bitmap resizeBmp = null;
		InputStream input = null;

		try {
			uri = Uri.parse(uri.toString());
			input = cr.openInputStream(uri);
			byte[] tmpByte = readStream(input);
			resizeBmp = getPicFromByteArray(tmpByte, isScale, screenWidth, screenHeight);

		} catch (Exception a) {
			Log.e(TAG, ":uriToBitmap uriToBitmap error:" + a.getMessage());
			return null;

		}

		return resizeBmp;
	}

	/**
	 * Copies the stream into a byte array in 1024-byte chunks and closes it on success; an
	 * IOException from read propagates to the caller.
	 */
	private static byte[] readStream(InputStream inStream) throws IOException {

		byte[] buffer = new byte[1024];

		int len = -1;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte[] data = null;
		try {
			while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
				baos.write(buffer, 0, len);

				buffer = new byte[1024];
			}
		} catch (OutOfMemoryError e) {
			// After an out-of-memory error, reading stops and the bytes read so far are returned,
			// so the caller may decode a truncated image.
			Log.e(TAG, ":readStream UriToBitmap  readStream OOM error : " + e.getMessage());
		}
		data = baos.toByteArray();

		baos.close();

		inStream.close();

		return data;

	}


	/**
	 * Sends DOWN_VIDEO_CONNECTING, then DOWN_VIDEO_LENGTH, then one DOWN_VIDEO_RATE per chunk, and
	 * then DOWN_FILE_FINISHED. Each failure after the handler check sends DOWN_FILE_FAILED
	 * instead. A null handler makes it return silently, since there is nowhere to report. Any
	 * existing target file is replaced.
	 */
	public static synchronized void downloadVideo(String remoteUrl, String dirPath, String fileName, Handler handler) {

		FileOutputStream fos = null;
		InputStream inputStream = null;
		HttpURLConnection httpUrlConnection = null;
		HttpsURLConnection httpsUrlConnection = null;

		Log.d(TAG, "downloadVideo remoteUrl=" + remoteUrl + ",dirPath=" + dirPath + ",fileName=" + fileName);

		if (handler == null)
			return;

		if (remoteUrl == null || remoteUrl.equals("")) {
			Log.d(TAG, "remoteUrl is empty");
			handler.sendEmptyMessage(DOWN_FILE_FAILED);
			return;
		}

		if (dirPath == null || dirPath.equals("")) {
			Log.d(TAG, "dirPath is empty");
			handler.sendEmptyMessage(DOWN_FILE_FAILED);
			return;
		}

		File dir = new File(dirPath);
		// mkdirs can fail without throwing, so the state is checked again below before continuing.
		if (!dir.exists() || !dir.isDirectory())
			dir.mkdirs();

		if ((!dir.exists()) || (!dir.isDirectory())) {
			Log.d(TAG, "Directory create failed");
			handler.sendEmptyMessage(DOWN_FILE_FAILED);
			return;
		}
		if (fileName == null || fileName.equals("")) {
			Log.d(TAG, "fileName is empty");
			handler.sendEmptyMessage(DOWN_FILE_FAILED);
			return;
		}

		String strTargetFilePath = "";

		// Avoids a doubled separator, so "/data/v/" and "/data/v" both join with "a.mp4" to
		// "/data/v/a.mp4".
		if (dirPath.endsWith(File.separator))
			strTargetFilePath = dirPath + fileName;
		else
			strTargetFilePath = dirPath + File.separator + fileName;

		try {
			File targetFile = new File(strTargetFilePath);
			// Deleting first lets createNewFile return true; if the delete fails, createNewFile
			// returns false and the download is reported as failed.
			if (targetFile.exists())
				targetFile.delete();

			boolean breturn = targetFile.createNewFile();
			if (!breturn) {
				Log.d(TAG, "target file create failed");
				handler.sendEmptyMessage(DOWN_FILE_FAILED);
				return;
			}
			fos = new FileOutputStream(targetFile);
			URL httpUrl = new URL(remoteUrl);

			Log.d(TAG, "openConnection  start");

			if (remoteUrl.toLowerCase().indexOf("https") != -1) {
				httpsUrlConnection = (HttpsURLConnection) httpUrl.openConnection();
				httpsUrlConnection.setConnectTimeout(downloadVideoTimeout);
				httpsUrlConnection.setReadTimeout(downloadVideoTimeout + 5 * 1000);
				// CONNECTING is sent before getResponseCode, because that call is where the
				// connection is actually opened and may block up to the connect timeout.
				handler.sendEmptyMessage(DOWN_VIDEO_CONNECTING);
				httpsUrlConnection.setDoInput(true);
				int responseCode = httpsUrlConnection.getResponseCode();
				Log.d(TAG, "responseCode==" + responseCode);
				// Any status other than 200 removes the empty target file created above, so no
				// zero-byte file is left behind.
				if (responseCode != HttpURLConnection.HTTP_OK) {
					Log.d(TAG, "httpUrlResponse is not ok");
					File tmpFileDel = new File(strTargetFilePath);
					if (tmpFileDel.exists()) {
						tmpFileDel.delete();
					}
					handler.sendEmptyMessage(DOWN_FILE_FAILED);
					return;
				}

				// getContentLength returns -1 when the header is absent or does not fit in an int,
				// and that -1 is forwarded unchanged in arg1.
				int contentLength = httpsUrlConnection.getContentLength();

				Message msgVideoLength = handler.obtainMessage();
				msgVideoLength.what = DOWN_VIDEO_LENGTH;
				msgVideoLength.arg1 = contentLength;
				handler.sendMessage(msgVideoLength);
				Log.d(TAG, "contentLength=" + contentLength);
				inputStream = httpsUrlConnection.getInputStream();

			} else {

				httpUrlConnection = (HttpURLConnection) httpUrl.openConnection();
				httpUrlConnection.setConnectTimeout(downloadVideoTimeout);
				httpUrlConnection.setReadTimeout(downloadVideoTimeout + 5 * 1000);
				handler.sendEmptyMessage(DOWN_VIDEO_CONNECTING);
				httpUrlConnection.setDoInput(true);
				int responseCode = httpUrlConnection.getResponseCode();
				Log.d(TAG, "responseCode==" + responseCode);
				if (responseCode != HttpURLConnection.HTTP_OK) {
					Log.d(TAG, "httpUrlResponse is not ok");
					File tmpFileDel = new File(strTargetFilePath);
					if (tmpFileDel.exists()) {
						tmpFileDel.delete();
					}
					handler.sendEmptyMessage(DOWN_FILE_FAILED);
					return;
				}

				int contentLength = httpUrlConnection.getContentLength();

				Message msgVideoLength = handler.obtainMessage();
				msgVideoLength.what = DOWN_VIDEO_LENGTH;
				msgVideoLength.arg1 = contentLength;
				handler.sendMessage(msgVideoLength);
				Log.d(TAG, "contentLength=" + contentLength);
				inputStream = httpUrlConnection.getInputStream();
			}
			byte[] buffer = new byte[4096];
			int readLength;

			if (inputStream != null) {
				// Each chunk's size is sent before it is written; a receiver sums the arg1 values
				// and compares the total with DOWN_VIDEO_LENGTH to show progress.
				while ((readLength = inputStream.read(buffer)) != -1) {
					Log.d(TAG, "readLength=" + readLength);
					Message msg = handler.obtainMessage();
					msg.what = DOWN_VIDEO_RATE;
					msg.arg1 = readLength;
					handler.sendMessage(msg);
					fos.write(buffer, 0, readLength);
				}
				Log.d(TAG, "download finished");
				handler.sendEmptyMessage(DOWN_FILE_FINISHED);
			} else {
				handler.sendEmptyMessage(DOWN_FILE_FAILED);
				Log.d(TAG, ":downloadVideo inputStream is empty");
			}

		} catch (Exception e) {
			Log.d(TAG, ":downloadVideo error:" + e.getMessage());
			// This names the same file as strTargetFilePath, so a partly written download is
			// removed on any exception.
			File tmpFileDel = new File(dirPath, fileName);
			if (tmpFileDel.exists()) {
				tmpFileDel.delete();
			}
			handler.sendEmptyMessage(DOWN_FILE_FAILED);
			e.printStackTrace();
		} finally {
			// The finally block also runs on the early returns inside the try, which closes the
			// output stream opened for the target file.
			try {
				if (fos != null)
					fos.close();
				if (inputStream != null)
					inputStream.close();
				if (httpsUrlConnection != null)
					httpsUrlConnection.disconnect();
				if (httpUrlConnection != null)
					httpUrlConnection.disconnect();
			} catch (Exception a) {
				a.printStackTrace();
			}
		}
	}


	/**
	 * Maps the EXIF orientation tag to a clockwise angle of 0, 90, 180 or 270. It returns 0 for
	 * the normal value, the mirrored values, a missing tag or an IOException.
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			Log.d(TAG, "orientation=" + orientation);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * Rotates around the origin with filtering, and createBitmap sizes the result to the rotated
	 * bounds, so 90 degrees on 400x300 gives 300x400.
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Log.d(TAG, "angle2=" + angle);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * The same two-pass decode as getPicFromByteArray, but from a file. The first decodeFile
	 * returns no bitmap, only sizes. For a missing file both decodes return null, the sizes stay
	 * -1 and the rate is 1.
	 */
	public static Bitmap compressBitmap(String pathName, int desWidth, int desHeight) {
		Bitmap bitmap = null;
		try {
			Log.d(TAG, "compressBitmap path=" + pathName + ",  desWidth=" + desWidth + ",  desHeight=" + desHeight);
			File file = new File(pathName);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			options.inSampleSize = calculateCompressRate(options, desWidth, desHeight);
			Log.d(TAG, "compressBitmap inSampleSize=" + options.inSampleSize);
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "compressBitmap err:" + e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Renders the drawable at its intrinsic size, using ARGB_8888 unless it reports itself opaque,
	 * then RGB_565 at half the memory. A drawable without an intrinsic size reports -1, and
	 * createBitmap rejects that size with an exception.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Both branches compute the pixel memory; for example a 100x100 ARGB_8888 bitmap has 400 bytes
	 * per row times 100 rows, giving 40000.
	 */
	public static int getBitmapSize(Bitmap bitmap) {
		if (android.os.Build.VERSION.SDK_INT >= 12) {
			return bitmap.getByteCount();
		} else {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}

	/**
	 * Decodes the full-size image through MediaStore; any exception is logged and yields null.
	 */
	public static Bitmap getBitmapFromUri(Activity act, Uri uri) {
		Bitmap bitmap = null;
		try {
			bitmap = MediaStore.Images.Media.getBitmap(act.getContentResolver(), uri);
		} catch (Exception e) {
			Log.e(ImageProcess.TAG, "getBitmapFromUri Exception:" + e.getMessage());
			Log.e(ImageProcess.TAG, "getBitmapFromUri Exception：" + uri);
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Unlike calculateCompressRate, this takes the smaller ratio, so one side may stay above its
	 * bound. Example: 4000x3000 with 1080x1920 gives ratios 4 and 2, so 2 and about 2000x1500.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * A two-pass decode sampled by calculateInSampleSize, with no exception handling of its own; a
	 * missing or unreadable file yields null from the second decode.
	 */
	public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		return bitmap;
	}

}
