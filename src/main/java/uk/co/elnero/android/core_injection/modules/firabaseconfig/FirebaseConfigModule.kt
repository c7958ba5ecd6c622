/*
 * Supplies the Firebase Remote Config instance, with default settings and with defaults taken from
 * the remote_config_defaults XML resource.
 */
package uk.co.elnero.android.core_injection.modules.firabaseconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import javax.inject.Singleton

import uk.co.elnero.android.core_injection.R

class FirebaseConfigModule {

    @Singleton
    fun providesFirebaseConfigModule(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()

        // Both setters return tasks that are not awaited, so the returned instance may be read
        // before the settings or defaults are applied.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        return firebaseRemoteConfig
    }

}
