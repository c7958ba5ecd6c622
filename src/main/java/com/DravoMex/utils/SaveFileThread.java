package com.DravoMex.utils;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SaveFileThread extends Thread {

    private final static String TAG = "SaveFileThread";
    private static Handler callbackHandler;
    /**
     * A single shared instance is kept, which is not synchronized; a thread object can only be
     * started once, so a new one is made once the previous one has been started.
     */
    private static SaveFileThread saveFileThread = null;
    private Handler handler;
    private int imageSourceType;
    private Bitmap mBitmap;
    private String folderPath, imageName;

    public static SaveFileThread instance() {
        if (saveFileThread == null) {
            saveFileThread = new SaveFileThread();
        } else if (saveFileThread.getState() != Thread.State.NEW) {
            saveFileThread = new SaveFileThread();
        }
        return saveFileThread;
    }

    public static void setCallbackHandler(Handler handler){
        callbackHandler = handler;
    }

    public void save(String folderPath, String imageName, Bitmap bmp, Handler handler, int imageSourceType) {
        this.handler = handler;
        this.mBitmap = bmp;
        this.folderPath = folderPath;
        this.imageName = imageName;
        this.imageSourceType = imageSourceType;
        Log.i(TAG, "thread state=" + this.getState());

        // save() starts the thread only when it is NEW; instance() hands out a new thread once the
        // shared one has started, so each save() made through it writes its own file.
        if (this.getState() == State.NEW) {
            try {
                this.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void run() {
        String dirPath = folderPath;
        // A trailing separator is ensured so that "dir" + "a.png" becomes "dir/a.png".
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }
        File folder = new File(dirPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String path = dirPath + imageName;
        // write to a temporary file first, then rename it to the final name
        String pathTemp = dirPath + "T" + imageName;

       File file1 = new File(pathTemp);
        Log.d(TAG, "path: " + path);
        OutputStream fos = null;
        try {
            file1.createNewFile();

            fos = new BufferedOutputStream(new FileOutputStream(file1));
        } catch (Exception e) {
            if (handler != null) {
                // The open failure sends message 25000 with arg1 -1 to the per-call handler only,
                // not to callbackHandler.
                handler.obtainMessage(25000, -1, -1, imageName).sendToTarget();
            }
            return;
        }
        try {
            if (mBitmap != null) {
                // A null bitmap still produces an empty file, which is renamed and reported as a
                // success below.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The renameTo result is ignored, so success is reported even when the rename fails.
        file1.renameTo(new File(path));

        if (handler != null) {
            Log.d(TAG, "send message 25000  imageSourceType=" + imageSourceType);
            // Success carries imageSourceType in arg1, which lets receivers tell it apart from the
            // -1 failure case.
            handler.obtainMessage(25000, imageSourceType, -1, imageName).sendToTarget();
        }

        if(callbackHandler != null){
            callbackHandler.obtainMessage(25000, imageSourceType, -1, imageName).sendToTarget();
        }
    }
}
