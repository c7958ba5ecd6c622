/*
 * Java side of a native OpenGL ES renderer. The constructor obtains a native handle and
 * initContext prepares it. queue hands over Y, U and V planes with picture size, rotation and
 * format, onWindowChange reports the viewport size, and onSwapBuffers draws. getInterface exposes
 * the raw handle so other native code can reach this renderer. queue, onSwapBuffers and release
 * are synchronized on the instance, so a release cannot interleave with a frame upload or a swap.
 */
package com.hl.media.renderer;

import androidx.annotation.Keep;

@Keep
public class GLES3Renderer
        implements GPURenderer {

    /**
     * Native renderer pointer; zero means none, and getInterface returns it unchanged, even when
     * zero.
     */
    private long handle = 0;

    static{
        // Loads the same library as SimpleSmartImagePlayer, so the renderer's natives come from
        // that library as well.
        System.loadLibrary("simple-smart-image-player");
    }

    public GLES3Renderer(){
        handle = native_create();
    }

    @Override
    public int getSurfaceTextureId() {
        // Returns 0 without a handle, unlike the other methods, which return ERROR.
        if(handle!=0){
            return native_extOesTextureId(handle);
        }
        return 0;
    }

    @Override
    public long getInterface() {
        return handle;
    }

    @Override
    public int initContext() {
        // Returns ERROR rather than a native code when the renderer is absent.
        if(handle!=0){
            return native_initContext(handle);
        }
        return ERROR;
    }

    @Override
    public synchronized int queue(byte[] y, int yWidth, int yHeight, byte[] u, int uWidth, int uHeight, byte[] v, int vWidth, int vHeight, int picWidth, int picHeight, int rotation, int format) {
        if(handle!=0){
            native_queue(
                    handle,
                    y,yWidth,yHeight,
                    u,uWidth,uHeight,
                    v,vWidth,vHeight,
                    picWidth,picHeight,rotation,format);
        }
        return -1;
    }

    @Override
    public int onWindowChange(int width, int height) {
        if(handle!=0){
            return native_windowChange(handle,width,height);
        }
        return ERROR;
    }

    @Override
    public synchronized int onSwapBuffers() {
        if(handle!=0){
            return native_swapBuffers(handle);
        }
        return ERROR;
    }

    @Override
    public synchronized void release() {
        if(handle!=0){
            native_release(handle);
        }
        handle = 0;
    }

    private native long native_create();
    private native int native_initContext(long handle);
    private native int native_queue(long handle, byte[] y,int ypixstride,int ysize,
                         byte[] u,int upixstride,int usize,
                         byte[] v,int vpixstride,int vsize,
                         int width, int height,int rotate, int format);
    private native int native_windowChange(long handle,int width,int height);
    private native int native_swapBuffers(long handle);
    private native int native_extOesTextureId(long handle);
    private native void native_release(long handle);
}
