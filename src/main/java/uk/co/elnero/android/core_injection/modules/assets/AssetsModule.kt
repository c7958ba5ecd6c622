/*
 * Supplies an AssetsManager built from the Application, creating a new one on each call.
 */
package uk.co.elnero.android.core_injection.modules.assets

import android.app.Application

import uk.co.elnero.android.core_data.asset.AssetsManager

class AssetsModule {
    internal fun provideAssetsManager(context: Application) = AssetsManager(context)
}
