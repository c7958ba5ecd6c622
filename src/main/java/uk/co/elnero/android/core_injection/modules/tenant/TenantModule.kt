/*
 * Dagger provider that builds a TenantManager from the Application; with no scope annotation, a
 * new instance is created for each injection.
 */
package uk.co.elnero.android.core_injection.modules.tenant

import android.app.Application
import dagger.Provides
import uk.co.elnero.android.core_tenant.TenantManager

class TenantModule {

    @Provides
    internal fun providesTenantManager( context: Application) =
        TenantManager(
                context = context)
}
