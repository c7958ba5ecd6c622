/*
 * Single-method callback that a step screen calls to start a Leakbot connection.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

public interface LeakbotConnectCallback {
    void connectToLeakbot();
}
