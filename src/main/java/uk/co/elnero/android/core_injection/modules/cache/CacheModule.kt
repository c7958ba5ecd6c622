/*
 * Supplies a RealmLocalDB, building a fresh instance on every call.
 */
package uk.co.elnero.android.core_injection.modules.cache

import uk.co.elnero.android.core_data.db.RealmLocalDB

class CacheModule {

    fun providesRealmLocalDB() = RealmLocalDB()

}
