/*
 * Dagger provider that builds one UserManager over the RealmLocalDB, kept as a singleton within
 * its component.
 */
package uk.co.elnero.android.core_injection.modules.user

import dagger.Provides
import javax.inject.Singleton
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.user.UserManager

class UserModule {

    @Singleton
    @Provides
    internal fun provideUserManager(db: RealmLocalDB) =
            UserManager(db)

}
