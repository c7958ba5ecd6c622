/*
 * Builds the AnalyticsManager from the application, the API client and the local database. The
 * provider method carries the javax.inject Singleton scope annotation.
 */
package uk.co.elnero.android.core_injection.modules.analytics

import android.app.Application

import javax.inject.Singleton

import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

class AnalyticsModule {
    @Singleton
    fun providesAnalyticsManager(application: Application, naci: NeosApiClientInterface, db: RealmLocalDB): AnalyticsManager {
        return AnalyticsManager(application, naci, db)
    }
}
