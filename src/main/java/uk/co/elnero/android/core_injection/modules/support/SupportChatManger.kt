/*
 * Wraps the Intercom client for support chat. initChat sets Intercom up for the calls that follow.
 * provideVisitorData registers the user through IntercomHelper, and the show and start methods
 * open the messenger or composer. startMessageReceiver seeds the unread count and attaches a
 * listener, which stopMessageReceiver detaches. Each count update is capped, stored and emitted on
 * a private subject.
 */
package uk.co.elnero.android.core_injection.modules.support

import android.app.Application

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import io.reactivex.subjects.PublishSubject

import kotlin.math.min

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_data.user.UserManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_tenant.keys.KeyUtils

class SupportChatManger(
        private val application: Application?,
        private val userManager: UserManager?,
        private val homeRepository: HomeRepository?
) {

  /**
   * A PublishSubject delivers only counts emitted after a subscriber attaches, while
   * getUnreadMessagesCounter gives the last stored value.
   */
  private val unreadMessagePublisher: PublishSubject<Int> = PublishSubject.create()
  private var unreadMessagesCounter = 0

  fun initChat() =
          Intercom.initialize(application, KeyUtils.getIntercomApi(), KeyUtils.getIntercomAppId())

  fun provideVisitorData() =
          IntercomHelper.registerIntercomUser(userManager, homeRepository, PrefsHelper(application))

  fun clearVisitor() = Intercom.client().logout()

  fun showChat() = Intercom.client().displayMessenger()

  fun startNewChat() = Intercom.client().displayMessageComposer()

  fun startMessageReceiver() {
    Intercom.client().apply {
      // Seeds the counter from the client's current count so a value is held before any listener
      // callback arrives.
      setUnreadMessage(this.unreadConversationCount)
      addUnreadConversationCountListener(unreadConversationCountListener)
      handlePushMessage()
    }
  }

  fun stopMessageReceiver() =
          Intercom.client().removeUnreadConversationCountListener(unreadConversationCountListener)

  /**
   * This listener is held in a field so that stopMessageReceiver removes the same instance that
   * was added.
   */
  private val unreadConversationCountListener =
          UnreadConversationCountListener { unreadCount ->
            setUnreadMessage(unreadCount)
          }

  // The counter is capped at 99
  private fun setUnreadMessage(unreadCount: Int) {
    // For example, 150 unread gives 99, while 7 stays 7.
    unreadMessagesCounter = min(unreadCount, 99)
    unreadMessagePublisher.onNext(unreadMessagesCounter)
  }

  fun getUnreadMessagesCounter() = unreadMessagesCounter
}
