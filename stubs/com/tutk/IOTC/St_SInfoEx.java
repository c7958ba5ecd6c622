// Stand-in for the TUTK IOTC library's session info.
package com.tutk.IOTC;

/**
 * Only Mode here; the TUTK class carries many more session details.
 */
public class St_SInfoEx {
    /** 0 P2P, 1 relay, 2 LAN. */
    public byte Mode;
}
