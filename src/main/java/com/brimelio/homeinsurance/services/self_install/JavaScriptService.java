/*
 * Wraps a WebView so that app objects can be reached from its page scripts. The constructor
 * switches JavaScript on, and each expose method registers one object under a fixed global name.
 */
package com.brimelio.homeinsurance.services.self_install;

import android.webkit.WebView;

import com.brimelio.homeinsurance.managers.device_install.JavaScriptEvents;
import com.brimelio.homeinsurance.managers.device_install.JavaScriptExposedNetwork;
import com.brimelio.homeinsurance.managers.device_install.JavaScriptExposedUser;

public class JavaScriptService {

    private WebView webView;

    public JavaScriptService(WebView webView) {
        this.webView = webView;
        enableJavaScript();
    }

    /**
     * Objects added after a page has loaded become visible to scripts only after the next load, so
     * these calls belong before loading the page.
     */
    public void exposeModel(JavaScriptExposedUser user) {
        webView.addJavascriptInterface(user, "JavaScriptExposedUser");
    }

    public void exposeEvents(JavaScriptEvents events) {
        webView.addJavascriptInterface(events, "JavaScriptEvents");
    }

    /**
     * Scripts see this object as JavaScriptExposeNetwork, a name that differs from the class name.
     */
    public void exposeNetwork(JavaScriptExposedNetwork javaScriptExposedNetwork) {
        webView.addJavascriptInterface(javaScriptExposedNetwork, "JavaScriptExposeNetwork");
    }

    private void enableJavaScript() {
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
