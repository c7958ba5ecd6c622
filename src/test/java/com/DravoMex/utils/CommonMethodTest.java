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

    /** A decoded (unchangeable) square picture cut to a square of its own size. */
    @Test
    public void aSquarePictureCutToItsOwnSizeStaysDrawable() {
        Bitmap square = Bitmap.createBitmap(new int[100 * 100], 100, 100, Bitmap.Config.ARGB_8888);
        Bitmap cut = CommonMethod.centerSquareScaleBitmap2(square, 100);
        assertFalse(cut.isRecycled());
        assertFalse(square.isRecycled());
    }
}
