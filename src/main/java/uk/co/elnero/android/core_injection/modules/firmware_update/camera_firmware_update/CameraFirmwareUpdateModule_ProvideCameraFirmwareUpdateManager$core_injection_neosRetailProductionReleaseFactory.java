/*
 * Asks a CameraFirmwareUpdateModule to build a CameraFirmwareUpdateManager from the application,
 * the cloud API manager and the thing and home repositories. The result passes through
 * checkNotNull, so a null from the module becomes a NullPointerException rather than a null
 * manager.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;

public final class CameraFirmwareUpdateModule_ProvideCameraFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory {
  public static CameraFirmwareUpdateManager provideCameraFirmwareUpdateManager$core_injection_neosRetailProductionRelease(
      CameraFirmwareUpdateModule instance, Application application,
      CloudApiManager cloudApiManager, ThingRepository thingRepository,
      HomeRepository homeRepository) {
    // The four dependencies are passed to the module in parameter order, so this call must change
    // whenever the module method's parameter list changes.
    return Preconditions.checkNotNull(instance.provideCameraFirmwareUpdateManager$core_injection_neosRetailProductionRelease(application, cloudApiManager, thingRepository, homeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
