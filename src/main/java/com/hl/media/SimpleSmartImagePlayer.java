/*
 * Wraps a native decoder-and-drawer. The Builder picks the codec type and the video and audio
 * codec ids. The private constructor asks native code for a handle, and every later native call
 * passes that handle back. Callers attach an output through setSurface or setNativeSurface, then
 * feed encoded frames through decodeAndDrawing. Each native-backed method does nothing, or returns
 * -1 or null, once the handle is zero, so calls after release are ignored.
 */
package com.hl.media;

import android.view.Surface;

import androidx.annotation.Keep;

import com.hl.media.surface.NativeSurface;

/**
 * 从帧图片开始 形成视频流
 */
@Keep
public class SimpleSmartImagePlayer{

    /**
     * Values for Builder.setCodec_type, passed unchanged to native_create.
     */
    public static final int CODEC_TYPE_HARDWARE = 0;
    public static final int CODEC_TYPE_SOFTWARE = 1;
    public static final int CODEC_TYPE_AUTO = 2;

    /**
     * Codec ids passed unchanged to native_create; the Builder accepts any int, so no range check
     * happens on the Java side.
     */
    public static final int CODEC_ID_HEVC = 10001;
    // AVC = H264
    public static final int CODEC_ID_AVC = 10000;
    public static final int CODEC_ID_AAC = 20000;

    /**
     * Native player pointer from native_create. Zero means it was never created or was already
     * released, and every native call is guarded by that check.
     */
    private long handle = 0;
    /**
     * Renderer handle taken from the NativeSurface and kept so toString can pass it to the native
     * information query; it is cleared on release.
     */
    private long render = 0;

    private boolean debug;

    static {
        // Runs once when the class loads, before any instance exists, so the native methods are
        // bound before native_create is called.
        System.loadLibrary("simple-smart-image-player");
    }

    /**
     * Only reachable through Builder.Build. If native_create returns zero, the object stays in its
     * inert state, where decode returns -1 and toString returns null.
     */
    private SimpleSmartImagePlayer(int codec_type,
                                   int v_codec_id, int a_codec_id,
                                   boolean debug){
        this.debug = debug;

        handle = native_create(codec_type,
                v_codec_id, a_codec_id);
    }

    /**
     * Same as the three-argument overload with timestamp 0. Returns the native result, or -1
     * without a handle.
     */
    public int decodeAndDrawing(byte[] data,int length) {
        if(handle!=0){
            return native_decodeAndDrawing(handle,data,length,0);
        }
        return -1;
    }

    public int decodeAndDrawing(byte[] data,int length,long timestamp) {
        if(handle!=0){
            return native_decodeAndDrawing(handle,data,length,timestamp);
        }
        return -1;
    }

    /**
     * Frees the native player once; repeated calls are no-ops because handle is zeroed right after
     * the native release.
     */
    public void release(){
        if(handle!=0){
            native_release(handle);
            render = 0;
            handle = 0;
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * With no handle the argument is never touched. With a handle, a null nativeSurface throws
     * NullPointerException before any native call.
     */
    public void setNativeSurface(NativeSurface nativeSurface){
        if(handle!=0){
            render = nativeSurface.rendererHandle();
            native_setNativeSurface(handle,render);
        }
    }

    public void setPlayState(int playState) {
        if(handle!=0){
            native_setPlayState(handle,playState);
        }
    }

    public void setSurface(Surface surface) {
        if(handle!=0){
            native_setSurface(handle,surface);
        }
    }

    @Override
    public String toString() {
        // Builds diagnostic text from both the player and renderer handles and decodes it with the
        // platform default charset; returns null after release.
        if(handle!=0){
            byte[] bytes = native_getInternalInformation(handle,render);
            return new String(bytes);
        }
        return null;
    }

    private native void native_setPlayState(long handle,int playState);
    private native long native_create(int codec_type,int v_codec_id,int a_codec_id);
    private native int native_decodeAndDrawing(long handle, byte[] data,int length,long timestamp);
    private native void native_setSurface(long handle, Surface surface);
    private native void native_setNativeSurface(long handle, long renderer);
    private native void native_release(long handle);
    private native byte[] native_getInternalInformation(long handle, long renderer);

    @Keep
    public static class Builder{
        /**
         * Defaults are hardware decoding, AVC video, AAC audio and debug on.
         */
        private int codec_type = CODEC_TYPE_HARDWARE;
        private int v_codec_id = CODEC_ID_AVC;
        private int a_codec_id = CODEC_ID_AAC;
        private boolean debug = true;

        /**
         * Each call creates a new native player from the current settings, so one Builder can
         * produce several independent players.
         */
        public SimpleSmartImagePlayer Build(){
            return new SimpleSmartImagePlayer(
                    this.codec_type,
                    this.v_codec_id,
                    this.a_codec_id,
                    this.debug);
        }

        public Builder setAudioCodecId(int a_codec_id) {
            this.a_codec_id = a_codec_id;
            return this;
        }

        public Builder setCodec_type(int codec_type) {
            this.codec_type = codec_type;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setVideoCodecId(int v_codec_id) {
            this.v_codec_id = v_codec_id;
            return this;
        }
    }
}
