/*
 * Callback through which a caller receives a Leakbot identifier string.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

public interface LeakbotIdSetCallback {
    void setLeakbotId(String leakbotId);
}
