/*
 * Pins the byte order and index rules of ByteOperator. Four-byte ints are written low byte first
 * and read back signed, and two-byte values are read unsigned. intTobyteArrayH writes the high
 * byte first. Copy, cut and compare take a start index and an inclusive end index.
 */
package com.DravoMex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteOperatorTest {

    @Test
    public void numbersAreLowByteFirstAndRangesInclusive() {
        assertArrayEquals(new byte[]{0x78, 0x56, 0x34, 0x12}, ByteOperator.intToByteArray(0x12345678));
        // -2 survives the round trip, so the four-byte read keeps the sign.
        assertEquals(-2, ByteOperator.byteArray4int(ByteOperator.intToByteArray(-2), 0));
        // two-byte values are unsigned (angles, counts)
        assertEquals(300, ByteOperator.byteArray2int(ByteOperator.intToByteArray2(300), 0));
        // 0xFE, 0xFF reads as 65534, not -2, so the top bit is not treated as a sign.
        assertEquals(0xFFFE, ByteOperator.byteArray2int(new byte[]{(byte) 0xFE, (byte) 0xFF}, 0));
        // versions are read major first
        assertArrayEquals(new byte[]{4, 2, 0, 1}, ByteOperator.intTobyteArrayH(0x04020001));

        byte[] dst = new byte[6];
        // The end index 3 is inclusive, so source bytes 0 to 3 (four bytes) land at dst 1 to 4,
        // leaving dst[0] and dst[5] zero.
        ByteOperator.byteArrayCopy(dst, 1, new byte[]{1, 2, 3, 4, 5}, 0, 3);
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 0}, dst);
        assertArrayEquals(new byte[]{2, 3}, ByteOperator.byteArrayCut(new byte[]{1, 2, 3, 4}, 1, 2));
        assertTrue(ByteOperator.byteArrayCompare(new byte[]{9, 1, 2, 3}, 1, new byte[]{1, 2, 3}, 0, 2));
        // With the inclusive end, three bytes are compared, so the last pair (4 against 3) makes
        // the result false.
        assertFalse(ByteOperator.byteArrayCompare(new byte[]{9, 1, 2, 4}, 1, new byte[]{1, 2, 3}, 0, 2));
    }
}
