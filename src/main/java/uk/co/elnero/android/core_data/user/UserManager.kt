/*
 * Reads the current user from an optional local database, giving null when the database is absent.
 */
package uk.co.elnero.android.core_data.user

import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.db.RealmLocalDB

class UserManager(val localDB: RealmLocalDB?) {
    fun getCurrentUser(): User? = localDB?.currentUser
}
