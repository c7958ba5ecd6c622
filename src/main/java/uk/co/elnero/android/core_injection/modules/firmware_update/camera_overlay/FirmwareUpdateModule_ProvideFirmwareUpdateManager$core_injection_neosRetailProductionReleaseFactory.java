/*
 * Builds a FirmwareUpdateManager by passing a Context to the given FirmwareUpdateModule and
 * null-checking the result, so a null from the module fails at once with a NullPointerException.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirmwareUpdateModule_ProvideFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory {
    public static FirmwareUpdateManager provideFirmwareUpdateManager$core_injection_neosRetailProductionRelease(FirmwareUpdateModule firmwareUpdateModule, Context context) {
        // Nothing is cached, so each call reruns the module method.
        return (FirmwareUpdateManager) Preconditions.checkNotNull(firmwareUpdateModule.provideFirmwareUpdateManager$core_injection_neosRetailProductionRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
