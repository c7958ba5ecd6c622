/*
 * Asks a CameraControlModule to build a CameraControlSdk from five collaborators: the application,
 * the cloud API manager, the thing repository, the Realm database and the shared preferences
 * interface. All five are passed in by the caller, and the module's result is returned unchanged
 * unless it is null, in which case a NullPointerException is thrown.
 */
package uk.co.elnero.android.core_injection.modules.camera_control;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_injection.modules.camera_control.sdk.CameraControlSdk;
import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;

public final class CameraControlModule_ProvideCameraControlSdk$core_injection_neosRetailProductionReleaseFactory {
  public static CameraControlSdk provideCameraControlSdk$core_injection_neosRetailProductionRelease(
      CameraControlModule instance, Application application, CloudApiManager cloudApiManager,
      ThingRepository thingRepository, RealmLocalDB realmLocalDB,
      SharedPreferencesInterface sharedPreferencesInterface) {
    // The arguments reach the module in the same order as this method's parameters, so any change
    // to the module's signature must keep this call in line with it.
    return Preconditions.checkNotNull(instance.provideCameraControlSdk$core_injection_neosRetailProductionRelease(application, cloudApiManager, thingRepository, realmLocalDB, sharedPreferencesInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
