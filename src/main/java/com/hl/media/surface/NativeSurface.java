/*
 * Supplies the renderer address that SimpleSmartImagePlayer.setNativeSurface passes to native
 * code.
 */
package com.hl.media.surface;

import androidx.annotation.Keep;

@Keep
public interface NativeSurface {
    /**返回OpenGL渲染器的地址*/
    long rendererHandle();
}
