/*
 * Adapter with empty TextureView surface callbacks, so subclasses override only the events they
 * need.
 */
package com.hl.media.surface;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.Keep;

@Keep
public abstract class SimpleSurfaceTextureListener implements TextureView.SurfaceTextureListener {


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true tells TextureView it may release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
