/*
 * Registers the signed-in user with Intercom. It identifies the user by id and sets an identity
 * hash of the e-mail. It then sends the name, the home list, the last home used, the owner e-mail
 * and the biometric setting as attributes. If the user, the current home or the e-mail is missing,
 * it returns early without calling Intercom. Two private helpers turn home data into attribute
 * strings.
 */
package uk.co.elnero.android.core_injection.modules.support

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import kotlinx.coroutines.runBlocking

import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_data.helpers.SecureHelper
import uk.co.elnero.android.core_data.user.UserManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_tenant.keys.KeyUtils

object IntercomHelper {

    fun registerIntercomUser(
        userManager: UserManager?,
        homeRepository: HomeRepository?,
        prefsHelper: PrefsHelper
    ) {
        val user = userManager?.getCurrentUser() ?: return
        val home = homeRepository?.getCurrentHome() ?: return
        val email = user.email?:return
        Intercom.client().registerIdentifiedUser(Registration.create().withUserId(user.id))
        // Identity verification hash of the e-mail
        val userHash = SecureHelper.hashMac(email, KeyUtils.getIntercomSecret())
        Intercom.client().setUserHash(userHash)
        val userAttributes : UserAttributes = with(UserAttributes.Builder()) {
            withName("${user.firstName} ${user.lastName}")
            // runBlocking holds the calling thread until the suspend getHomesList call returns.
            withCustomAttribute("homes",prepareHomeListForIntercom(runBlocking { homeRepository.getHomesList() }))
            withCustomAttribute("last_home_used", home.name)
            withCustomAttribute("Signed_into_app", "true")
            withCustomAttribute("owner_email", getHomeOwnerMail(home))
            // Reads the stored biometrics flag through PrefsHelper and treats an unset flag as
            // false.
            withCustomAttribute("Uses Biometric Authentication?", prefsHelper.getBoolean("biometrics_enabled", false))
            build()
        }
        Intercom.client().updateUser(userAttributes)
    }

    private fun prepareHomeListForIntercom(homes : List<Home>?): String =
            with(StringBuilder()) {
                // Joins home names with a comma and a space, e.g. homes A, B and C give "A, B, C",
                // while a null or empty list gives an empty string.
                homes?.forEachIndexed { index, element ->
                    append("${if (index > 0) ", " else ""}${element.name}")
                }
                return@with toString()
            }

    private fun getHomeOwnerMail(home: Home?): String {
        // Normalises ownerId through toInt before matching it as text against user ids; a null
        // home or ownerId returns an empty string.
        val ownerId = home?.ownerId?.toInt()?.toString() ?: return ""
        home.users?.forEach {
            // The first user whose id matches supplies the e-mail; if no user matches, the method
            // falls through to an empty string.
            if (ownerId == it.id) {
                return it.email
            }
        }
        return ""
    }

}
