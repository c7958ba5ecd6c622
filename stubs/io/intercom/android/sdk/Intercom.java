// Stand-in for the Intercom support-chat SDK (its 9.x client needs okhttp 4, the app okhttp 3, and its chat server
// can't be had here): keeps the registered user and attributes; the messenger screens don't open.
package io.intercom.android.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static Intercom client;

    private final List<UnreadConversationCountListener> listeners = new ArrayList<>();
    private Registration registration;
    private String userHash;
    private UserAttributes userAttributes;

    /**
     * The application, API key and app id are ignored here; Intercom uses them to connect its
     * client to the app's workspace.
     */
    public static void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static Intercom client() {
        if (client == null) throw new IllegalStateException("Intercom.initialize was not called");
        return client;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void updateUser(UserAttributes userAttributes) {
        this.userAttributes = userAttributes;
    }

    public void logout() {
        registration = null;
        userHash = null;
        userAttributes = null;
    }

    public void displayMessenger() {
    }

    public void displayMessageComposer() {
    }

    /**
     * Always 0 here, and no stored listener is ever called; Intercom reports the user's unread
     * count and calls the listeners when it changes.
     */
    public int getUnreadConversationCount() {
        return 0;
    }

    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        listeners.add(listener);
    }

    public void removeUnreadConversationCountListener(UnreadConversationCountListener listener) {
        listeners.remove(listener);
    }

    public void handlePushMessage() {
    }
}
