/*
 * Checks how camera command frames are built by CamCommand and parsed back by CamProtocolUtils. A
 * frame has a fixed head, then the code and body length low byte first, then the body after a
 * 16-byte header. checkData and checkLocalData are given only the leading bytes and return the
 * body length, or -1 for a bad head. getFromBytes returns null for a truncated frame or a
 * corrupted head.
 */
package com.DravoMex.CameraAPI.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class CamProtocolUtilsTest {

    @Test
    public void commandFrameHasHeaderAndBodyAndParsesBack() {
        // true and 300 become the body bytes 1, 0x2C, 0x01, 0, 0: one flag byte, then 300 (0x012C)
        // as four bytes, low byte first.
        byte[] frame = CamCommand.K10122_setManualRecordStatus(true, 300);

        // "HL", version, reserved, code 10122 and length 5, low byte first, then the body
        assertArrayEquals(new byte[]{'H', 'L', CamProtocolUtils.PROTOCOL_VER, 0, (byte) 0x8A, 0x27, 5, 0},
                Arrays.copyOf(frame, 8));
        byte[] body = {1, 0x2C, 0x01, 0, 0};
        assertArrayEquals(body, Arrays.copyOfRange(frame, 16, frame.length));

        CamProtocolUtils res = CamProtocolUtils.getFromBytes(frame);
        assertEquals(10122, res.getCode());
        assertEquals(5, res.getDataLength());
        assertArrayEquals(body, res.getData());
        // Given only the 16 header bytes, checkData returns the declared body length, 5.
        assertEquals(5, CamProtocolUtils.checkData(Arrays.copyOf(frame, 16), true));
    }

    @Test
    public void badHeadAndShortFrameAreRejected() {
        byte[] frame = CamCommand.K10042_setNightVisionStatus(2);
        // A frame one byte shorter than its declared length is enough to make getFromBytes return
        // null.
        assertNull(CamProtocolUtils.getFromBytes(Arrays.copyOf(frame, frame.length - 1)));
        frame[1] = 'X';
        // A wrong second byte in the head makes checkData return -1 and getFromBytes return null.
        assertEquals(-1, CamProtocolUtils.checkData(frame, true));
        assertNull(CamProtocolUtils.getFromBytes(frame));
    }

    @Test
    public void localFrameParsesBack() {
        byte[] r = new byte[16];
        r[15] = 7;
        byte[] frame = CamCommand.C142_connectAuth(r);

        // The local form reports the 16-byte body length when given the first 23 bytes of the
        // frame.
        assertEquals(16, CamProtocolUtils.checkLocalData(Arrays.copyOf(frame, 23), true));
        CamProtocolUtils res = CamProtocolUtils.getFromBytes(frame);
        assertEquals(142, res.getCode());
        assertArrayEquals(r, res.getData());
    }
}
