/*
 * Wraps a native player created around a Surface. Construction obtains a handle, createPlayer
 * prepares playback, enqueueBuffer feeds data and playing starts output. Only these calls and
 * release reach native code, each guarded by a non-zero handle.
 */
package com.hl.media;

import android.view.Surface;

import androidx.annotation.Keep;

@Keep
public class SimpleTsPlayer implements MediaPlayer {

    /**
     * Native pointer; zero means not created or already released.
     */
    private long handle = 0;

    static{
        System.loadLibrary("simple-ts-player");
    }

    public SimpleTsPlayer(Surface surface){
        if(handle==0){
            handle = native_create(surface);
        }
    }

    public boolean createPlayer(){
        if(handle!=0){
            // Returns the native result, or false when no handle exists.
            return native_createPlayer(handle);
        }
        return false;
    }

    public void enqueueBuffer(byte[] data,int length){
        if(handle!=0){
            native_enqueue(handle,data,length);
        }
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void playing() {
        if(handle!=0){
            native_playing(handle);
        }
    }

    @Override
    public void paused() {

    }

    @Override
    public int seekTo(long timestamp) {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    /**
     * Frees the native player once; zeroing handle makes later calls no-ops.
     */
    public void release(){
        if(handle!=0){
            native_release(handle);
            handle = 0;
        }
    }

    private native long native_create(Surface surface);
    private native boolean native_createPlayer(long handle);
    private native int native_enqueue(long handle,byte[] data,int length);
    private native int native_playing(long handle);
    private native int native_paused(long handle);
    private native void native_release(long handle);

}
