/*
 * Builds a SupportChatManger from the Application given at construction, plus a user manager and
 * home repository that may be null.
 */
package uk.co.elnero.android.core_injection.modules.support

import android.app.Application

import uk.co.elnero.android.core_data.user.UserManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository

class ChatModule(private val application: Application) {

  fun providesSupport(userManager: UserManager?, homeRepository: HomeRepository?): SupportChatManger =
          SupportChatManger(application, userManager, homeRepository)

}
