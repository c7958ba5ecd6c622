/*
 * Contract for a GPU renderer backed by native code, covering context setup, three-plane frame
 * upload, size change, buffer swap, release, and access to the texture id and native pointer.
 */
package com.hl.media.renderer;

import androidx.annotation.Keep;

@Keep
public interface GPURenderer {

    /**
     * Value GLES3Renderer returns when it has no native handle.
     */
    int ERROR = -10000000;

    /**
     * 初始化上下文
     */
    int initContext();

    /**
     * 需要渲染前的数据
     */
    int queue(byte[] y, int yWidth, int yHeight,
              byte[] u, int uWidth, int uHeight,
              byte[] v, int vWidth, int vHeight,
              int picWidth, int picHeight, int rotate,int format);

    /**
     * SurfaceTexture width * height 发生了改变时 回调
     */
    int onWindowChange(int width,int height);

    /**
     * 交换FrameBuffer 执行绘制
     */
    int onSwapBuffers();

    /**
     * 释放资源
     */
    void release();

    /**
     * 返回ExtOESTexture
     */
    int getSurfaceTextureId();

    /**
     * 返回指针
     */
    long getInterface();
}
