/*
 * Feeds CommandTreatment a byte stream made of two stray bytes followed by three answer frames.
 * The stream is split into two chunks so that one frame spans both. The test checks that the
 * Handler gets exactly one message per frame, in order, each with its parsed payload. Each Message
 * is copied with Message.obtain, because the looper recycles the original after dispatch.
 */
package com.DravoMex.CameraAPI.protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommandTreatmentTest {

    @Test
    public void answersSplitAcrossChunksAreEachParsedOnce() throws Exception {
        List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
        CommandTreatment treatment = new CommandTreatment(handler, "AABBCCDDEEFF");

        // create takes the code, the body length and the body. The JSON frame's length counts the
        // two trailing spaces: 9 characters of JSON plus 2 gives 11.
        byte[] nightVisionSet = CamProtocolUtils.create(10043, 1, new byte[]{1});
        byte[] zone = CamProtocolUtils.create(10311, 5, new byte[]{1, 10, 40, 20, 30});
        byte[] params = CamProtocolUtils.create(10021, 11, "{\"2\":\"3\"}  ".getBytes());
        // The leading 7 and 'H' are not a frame and must be skipped, since only three messages are
        // expected.
        byte[] stream = concat(new byte[]{7, 'H'}, nightVisionSet, zone, params);

        // With 16-byte headers, the first two frames occupy bytes 2 to 39, so cutting at 30 splits
        // the zone frame across the two calls.
        treatment.processData(Arrays.copyOf(stream, 30));
        treatment.processData(Arrays.copyOfRange(stream, 30, stream.length));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, got.size());
        assertEquals(10005, got.get(0).what);
        assertEquals(Boolean.TRUE, got.get(0).obj);
        // The zone body 1, 10, 40, 20, 30 comes back as x 10, length 40, y 20 and height 30. The
        // leading 1 is not checked here.
        Bundle area = (Bundle) got.get(1).obj;
        assertEquals(10059, got.get(1).what);
        assertEquals(10, area.getInt("x"));
        assertEquals(40, area.getInt("length"));
        assertEquals(20, area.getInt("y"));
        assertEquals(30, area.getInt("height"));
        assertEquals(10030, got.get(2).what);
        assertEquals("3", ((JSONObject) got.get(2).obj).getString("2"));
    }

    private static byte[] concat(byte[]... parts) {
        // Grows the array once per part and copies each part in at the old end.
        byte[] all = new byte[0];
        for (byte[] p : parts) {
            int at = all.length;
            all = Arrays.copyOf(all, at + p.length);
            System.arraycopy(p, 0, all, at, p.length);
        }
        return all;
    }
}
