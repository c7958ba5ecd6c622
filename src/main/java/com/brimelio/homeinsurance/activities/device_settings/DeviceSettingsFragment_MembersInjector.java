/*
 * Injects four collaborators into the device settings fragment: the home, thing and token
 * repositories and the data manager. injectMembers takes one instance from each provider and
 * assigns it through a matching static method, in the order home, thing, token, data manager. The
 * static methods only write fields, so they can also be called directly with prepared instances.
 */
package com.brimelio.homeinsurance.activities.device_settings;

import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class DeviceSettingsFragment_MembersInjector implements MembersInjector<DeviceSettingsFragment> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<ThingRepository> thingRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DeviceSettingsFragment_MembersInjector(Provider<HomeRepository> homeRepositoryProvider,
      Provider<ThingRepository> thingRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<DataManager> dataManagerProvider) {
    // Only the providers are stored here; no instance is created until injectMembers runs.
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.thingRepositoryProvider = thingRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DeviceSettingsFragment> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<ThingRepository> thingRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<DataManager> dataManagerProvider) {
    return new DeviceSettingsFragment_MembersInjector(homeRepositoryProvider, thingRepositoryProvider,
        tokenRepositoryProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsFragment instance) {
    // Each call to injectMembers requests fresh instances from all four providers; sharing depends
    // on each provider's scope.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectThingRepository(instance, thingRepositoryProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectHomeRepository(DeviceSettingsFragment instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectThingRepository(DeviceSettingsFragment instance,
      ThingRepository thingRepository) {
    instance.thingRepository = thingRepository;
  }

  public static void injectTokenRepository(DeviceSettingsFragment instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  /**
   * Writes the field directly, replacing any value set earlier.
   */
  public static void injectDataManager(DeviceSettingsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
