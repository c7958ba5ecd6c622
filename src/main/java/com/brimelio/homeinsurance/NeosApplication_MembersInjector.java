/*
 * Injects the application's support chat manager: injectMembers takes one instance from the
 * provider and assigns it to the supportChat field through the static injectSupportChat, which can
 * also be called directly with an instance already at hand.
 */
package com.brimelio.homeinsurance;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;

public final class NeosApplication_MembersInjector implements MembersInjector<NeosApplication> {
  private final Provider<SupportChatManger> supportChatProvider;

  public NeosApplication_MembersInjector(Provider<SupportChatManger> supportChatProvider) {
    this.supportChatProvider = supportChatProvider;
  }

  public static MembersInjector<NeosApplication> create(
      Provider<SupportChatManger> supportChatProvider) {
    return new NeosApplication_MembersInjector(supportChatProvider);
  }

  @Override
  public void injectMembers(NeosApplication instance) {
    // Calls get() once per injection, so whether two injections share an instance depends on the
    // provider's scope.
    injectSupportChat(instance, supportChatProvider.get());
  }

  public static void injectSupportChat(NeosApplication instance, SupportChatManger supportChat) {
    instance.supportChat = supportChat;
  }
}
