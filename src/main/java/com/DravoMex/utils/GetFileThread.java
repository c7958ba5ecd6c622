/*
 * Downloads one HTTPS resource on a background thread into a temporary file, moves it to the
 * destination file, and reports the result to the caller's Handler as a Message whose what is the
 * caller's message index. Callers take an object from instance() and call get() once, which stores
 * the inputs and starts the thread. Success sends arg1=1 with a file Uri as obj. Failure sends
 * arg1=2 with an arg2 code: -2 for an empty URL, -1 for a non-200 status, -3 when the temporary
 * file cannot be created, and -4 for an exception.
 */
package com.DravoMex.utils;

import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class GetFileThread extends Thread {

    private static final String TAG ="GetFileThread";

    /**
     * Shared instance; instance() replaces it once it has left the NEW state.
     */
    private static GetFileThread getFileThread = null;

    private Handler mUIHandler = null;
    private int mMsgIndex;
    private String mUrlStr;

    private File mFile = null;
    private File mTempFile = null;

    /**
     * Returns the shared thread, creating a new one when none exists or the previous one has
     * already been started, because a Thread can be started only once. Between creation and start() the same
     * unstarted instance is handed out again.
     */
    public static GetFileThread instance() {

        if (getFileThread == null) {
            getFileThread = new GetFileThread();
        }else if (getFileThread.getState() != State.NEW) {
            getFileThread = new GetFileThread();
        }

        return getFileThread;
    }

    /**
     * Must be called only once per object, because a second start() throws
     * IllegalThreadStateException; take a fresh object from instance() for each download.
     */
    public void get(Handler handler, int msgIndex, String urlStr,File file, File tempFile) {

        mUIHandler = handler;
        mMsgIndex = msgIndex;

        mUrlStr = urlStr;

        mFile=file;
        mTempFile=tempFile;

        start();
    }


    @Override
    public synchronized void run() {
        Log.d(TAG, "getFileFromURL thread run，"+" mUrlStr=" + mUrlStr);

        // No connection is attempted here, so the handler gets arg2=-2 straight away.
        if (!CommonMethod.isStrNotNull(mUrlStr)) {

            mUIHandler.obtainMessage(mMsgIndex,2,-2).sendToTarget();
            return;
        }

        try {

            URL url = new URL(mUrlStr);

            // A plain http URL yields a non-HTTPS connection, so this cast throws and the catch
            // below reports -4.
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();

            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            connection.connect();
            int requestCode = connection.getResponseCode();
            Log.i(TAG, "sendGetRequest url:" + requestCode + "   " + mUrlStr);

            // Only status 200 leads to a download; every other code, including redirects that were
            // not followed, reports arg2=-1.
            if (requestCode == 200) {
                InputStream inputStream = connection.getInputStream();


                // An existing temporary file is reused and truncated by the FileOutputStream
                // below; otherwise its parent directory is made first.
                if(!mTempFile.exists()){

                    Log.d(TAG, "mTempFile="+mTempFile.getPath());
                    File dir=new File(mTempFile.getParent());

                    // mkdirs() also returns false when the directory already exists, so the error
                    // branch does not always mean failure; if the parent path is a plain file, it
                    // is deleted and recreated as a directory.
                    if ( dir.mkdirs()){

                        Log.d(TAG, "mTempFile mkdirs");

                    }else{
                        Log.e(TAG, "mTempFile mkdirs failed");

                        if(dir.isFile()){
                            dir.delete();
                            dir.mkdirs();
                        }

                    }

                    if(!mTempFile.createNewFile()){
                        mUIHandler.obtainMessage(mMsgIndex,2,-3).sendToTarget();
                        return;
                    }
                }

                FileOutputStream outputStream = new FileOutputStream(mTempFile);

                byte[] buff = new byte[1024];
                int len = 0;

                // Copies in chunks of up to 1024 bytes until read() returns -1 at end of stream.
                while ((len = inputStream.read(buff)) != -1) {

                    outputStream.write(buff, 0, len);

                }

                Log.i(TAG, "getFileFromURL thread writting");
                inputStream.close();
                outputStream.close();

                try {

                    // If the rename fails, the data stays at the temporary path and that Uri is
                    // sent, still with arg1=1, so receivers must use obj rather than assume the
                    // destination path.
                    if (mTempFile.renameTo(mFile)) {

                        mUIHandler.obtainMessage(mMsgIndex, 1, -1, Uri.fromFile(mFile)).sendToTarget();

                    } else {
                        mUIHandler.obtainMessage(mMsgIndex, 1, -1,Uri.fromFile(mTempFile)).sendToTarget();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG,"GetFileThread excption: "+e.getMessage());
                }

            }else {

                mUIHandler.obtainMessage(mMsgIndex,2,-1).sendToTarget();

            }
            connection.disconnect();
            Log.i(TAG,"sendGetRequest over");

        }catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"getFileFromURL exception:"+e.getMessage());

            mUIHandler.obtainMessage(mMsgIndex,2,-4).sendToTarget();

        }
    }

}
