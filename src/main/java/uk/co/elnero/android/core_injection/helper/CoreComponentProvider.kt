/*
 * Contract that an Application implements so that CoreInjectHelper can fetch its CoreComponent.
 */
package uk.co.elnero.android.core_injection.helper

import uk.co.elnero.android.core_injection.component.CoreComponent

interface CoreComponentProvider {
    fun provideCoreComponent(): CoreComponent
}
