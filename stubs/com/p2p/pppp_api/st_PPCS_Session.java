// Stand-in for the CS2 PPCS P2P library's session info.
package com.p2p.pppp_api;

public class st_PPCS_Session {
    /** 0 P2P, 1 relay. */
    int bMode;

    public int getMode() {
        return bMode;
    }

    @Override
    public String toString() {
        return "st_PPCS_Session{mode=" + bMode + "}";
    }
}
