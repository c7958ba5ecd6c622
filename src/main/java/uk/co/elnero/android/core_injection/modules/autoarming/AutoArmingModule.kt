/*
 * Creates a new AutoArmingManager from the given context on each call.
 */
package uk.co.elnero.android.core_injection.modules.autoarming

import android.content.Context

class AutoArmingModule {
    internal fun provideAutoArmingManager(context: Context) = AutoArmingManager(context)
}
