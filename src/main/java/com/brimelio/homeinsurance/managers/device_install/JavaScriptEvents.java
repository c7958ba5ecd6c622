/*
 * Bridges calls from JavaScript in a WebView to native code. Each annotated method either opens
 * the support chat or forwards to ExposedMethodsCallbacks, and only methods marked
 * @JavascriptInterface can be called from the page.
 */
package com.brimelio.homeinsurance.managers.device_install;

import android.webkit.JavascriptInterface;

import com.brimelio.homeinsurance.activities.self_install.ExposedMethodsCallbacks;

import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;

public class JavaScriptEvents {

    private SupportChatManger chatManger;
    private ExposedMethodsCallbacks callback;

    public JavaScriptEvents(SupportChatManger chatManager, ExposedMethodsCallbacks callback) {
        this.chatManger = chatManager;
        this.callback = callback;
    }

    /**
     * WebView runs these methods on its bridge thread rather than the main thread, so receivers
     * that touch the UI must switch threads themselves.
     */
    @JavascriptInterface
    public void onSupportChatOpen() {
        chatManger.showChat();
    }

    @JavascriptInterface
    public void onAppClose() {
        callback.onDeviceInstallClose();
    }

    /**
     * The raw integer is converted here, so an out-of-range value like 5 reaches the callback as
     * CLOSE instead of failing.
     */
    @JavascriptInterface
    public void onHeaderChange(String title, int leftArrow) {
        callback.onHeaderChange(title, EnumBackArrowState.fromInteger(leftArrow));
    }

    @JavascriptInterface
    public void startHubInstall() {
        callback.startHubInstall();
    }

    @JavascriptInterface
    public void startSmartCamInstall() {
        callback.startSmartCamInstall();
    }

    @JavascriptInterface
    public void startLeakbotInstall() {
        callback.startLeakbotInstall();
    }

    @JavascriptInterface
    public void startRoostFloodSensorInstall() {
        callback.startRoostFloodSensorInstall();
    }

    @JavascriptInterface
    public void startRoostGarageSensorInstall() {
        callback.startRoostGarageSensorInstall();
    }

    @JavascriptInterface
    public void startRoostSmartBatteryInstall() {
        callback.startRoostSmartBatteryInstall();
    }
}
