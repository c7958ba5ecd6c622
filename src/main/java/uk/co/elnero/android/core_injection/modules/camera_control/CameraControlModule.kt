/*
 * Builds a CameraControlSdk from the application, the cloud API manager, the thing repository, the
 * Realm local database and a shared-preferences interface, passing them to the constructor in that
 * order. The factory is internal, so only code in the same module can call it, and each call
 * creates a new instance.
 */
package uk.co.elnero.android.core_injection.modules.camera_control

import android.app.Application

import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_injection.modules.camera_control.sdk.CameraControlSdk
import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface

/*
Module that helps with camera control SDK
 */
class CameraControlModule {
    internal fun provideCameraControlSdk(application: Application, cloudApiManager:CloudApiManager,
                                thingRepository:ThingRepository,
                                realmLocalDB: RealmLocalDB,
                                sharedPreferencesManager: SharedPreferencesInterface)
            = CameraControlSdk(application,cloudApiManager,thingRepository, realmLocalDB, sharedPreferencesManager)
}
