/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which no registry
 * here serves; the code only builds the default settings.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    /**
     * Has none of Firebase's setters, such as the fetch interval.
     */
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
