/*
 * Dagger module that provides a new, unscoped FirmwareUpdateManager for each injection.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class FirmwareUpdateModule {
    @Provides
    internal fun provideFirmwareUpdateManager(context: Context) = FirmwareUpdateManager(context)
}
