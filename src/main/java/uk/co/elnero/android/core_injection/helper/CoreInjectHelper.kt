/*
 * Resolves the shared CoreComponent from a context by casting that context to
 * CoreComponentProvider.
 */
package uk.co.elnero.android.core_injection.helper

import android.content.Context

import uk.co.elnero.android.core_injection.component.CoreComponent

object CoreInjectHelper {
    /**
     * Any context that does not implement the interface makes this throw IllegalStateException
     * instead of returning null.
     */
    fun provideCoreComponent(applicationContext: Context): CoreComponent =
        (applicationContext as? CoreComponentProvider)
                ?.provideCoreComponent()
                ?: throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
}
