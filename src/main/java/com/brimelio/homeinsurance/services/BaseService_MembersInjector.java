/*
 * Sets the data manager field of a BaseService from a provider passed to create. injectMembers
 * asks that provider once per call, and injectDataManager writes the field directly.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
  @Override
  public void injectMembers(BaseService instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static BaseService_MembersInjector create(Provider<DataManager> dataManagerProvider) {
    return new BaseService_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(BaseService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  private final Provider<DataManager> dataManagerProvider;

  private BaseService_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // Checked only when assertions are enabled, so a null provider can otherwise be stored.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }
}
