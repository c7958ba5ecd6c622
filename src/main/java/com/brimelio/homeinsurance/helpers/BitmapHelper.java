/*
 * Loads a photo at a size reduced by a power of two, so that it stays close to the screen size
 * without keeping the full-resolution pixels in memory.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public class BitmapHelper {

    /**
     * Decodes the image file scaled down by a power of two until it fits the screen.
     */
    public static Bitmap getLargeBitmap(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size into outWidth and outHeight; no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int sampleSize = 1;
        // Doubles the sample size while the image, halved once more, would still cover the screen
        // in both directions. E.g. a 4320x7680 image on a 1080x1920 screen gives 2, then 4
        // (exactly 1080x1920), and stops before 8.
        while (options.outWidth / (sampleSize * 2) >= metrics.widthPixels
                && options.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
            sampleSize *= 2;
        }
        // Must be reset; otherwise the second decode would again read only the size and return a
        // null bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
