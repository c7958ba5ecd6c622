/*
 * Dagger factory for SupportChatManger. On each get() it first resolves a UserManager and then a
 * HomeRepository from their providers, and passes both to the module's providesSupport. No
 * instance is kept here, so sharing one SupportChatManger depends on the module or scoping outside
 * this class.
 */
package uk.co.elnero.android.core_injection.modules.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;

public final class ChatModule_ProvidesSupportFactory implements Factory<SupportChatManger> {
  private final ChatModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public ChatModule_ProvidesSupportFactory(ChatModule module,
      Provider<UserManager> userManagerProvider, Provider<HomeRepository> homeRepositoryProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public SupportChatManger get() {
    // Each get() calls both providers, so any work they do to build their objects happens here
    // too.
    return providesSupport(module, userManagerProvider.get(), homeRepositoryProvider.get());
  }

  /**
   * Static creator used by the component; the arguments are stored in the same order they are
   * later read.
   */
  public static ChatModule_ProvidesSupportFactory create(ChatModule module,
      Provider<UserManager> userManagerProvider, Provider<HomeRepository> homeRepositoryProvider) {
    return new ChatModule_ProvidesSupportFactory(module, userManagerProvider, homeRepositoryProvider);
  }

  public static SupportChatManger providesSupport(ChatModule instance, UserManager userManager,
      HomeRepository homeRepository) {
    // Fails with NullPointerException and this message if providesSupport returns null.
    return Preconditions.checkNotNull(instance.providesSupport(userManager, homeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
