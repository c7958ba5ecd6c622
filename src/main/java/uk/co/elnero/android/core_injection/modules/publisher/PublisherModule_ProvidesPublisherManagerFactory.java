/*
 * Supplies a PublisherManager to Dagger by calling PublisherModule.providesPublisherManager with
 * an Application taken from an injected provider. The instance factory looks up the Application
 * only when get() runs. The static method makes the module call and rejects a null result.
 */
package uk.co.elnero.android.core_injection.modules.publisher;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublisherModule_ProvidesPublisherManagerFactory implements Factory<PublisherManager> {
  private final PublisherModule module;

  private final Provider<Application> applicationProvider;

  public PublisherModule_ProvidesPublisherManagerFactory(
      PublisherModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublisherManager get() {
    // The factory keeps no instance, so every call reads the provider again and invokes the module
    // again.
    return providesPublisherManager(module, applicationProvider.get());
  }

  public static PublisherModule_ProvidesPublisherManagerFactory create(
      PublisherModule module, Provider<Application> applicationProvider) {
    return new PublisherModule_ProvidesPublisherManagerFactory(module, applicationProvider);
  }

  public static PublisherManager providesPublisherManager(
      PublisherModule instance, Application application) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // handing null to the injector.
    return Preconditions.checkNotNull(
        instance.providesPublisherManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
