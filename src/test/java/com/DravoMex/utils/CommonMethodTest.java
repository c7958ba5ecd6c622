package com.DravoMex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import uk.co.elnero.retail.android.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonMethodTest {

    /** The 24 x 24 map pin, asked for at its own size. */
    @Test
    public void aResourcePictureIsReadWhole() {
        Bitmap pin = CommonMethod.readBitmapFromResource(
                ApplicationProvider.getApplicationContext().getResources(), R.drawable.map_ping, 24, 24);
        assertNotNull(pin);
        assertEquals(24, pin.getWidth());
    }

    /** A video file that isn't there (the platform's retriever refuses its path): the caller's default length. */
    @Test
    public void aMissingVideosLengthIsTheDefault() {
        String path = "/sdcard/DCIM/missing.mp4";
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException());
        assertEquals(-1L, CommonMethod.getLocalVideoDurationInLong(path, -1L));
    }

    /** A decoded (unchangeable) square picture cut to a square of its own size. */
    @Test
    public void aSquarePictureCutToItsOwnSizeStaysDrawable() {
        Bitmap square = Bitmap.createBitmap(new int[100 * 100], 100, 100, Bitmap.Config.ARGB_8888);
        Bitmap cut = CommonMethod.centerSquareScaleBitmap2(square, 100);
        assertFalse(cut.isRecycled());
        assertFalse(square.isRecycled());
    }
}
