/*
 * Injects the device settings activity's support chat manager and tenant manager. injectMembers
 * takes one instance from each provider and assigns the fields in a fixed order, support chat
 * first and tenant manager second, each through its own static method.
 */
package com.brimelio.homeinsurance.activities.device_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class DeviceSettingsActivity_MembersInjector implements MembersInjector<DeviceSettingsActivity> {
  private final Provider<SupportChatManger> supportChatManagerProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  public DeviceSettingsActivity_MembersInjector(Provider<SupportChatManger> supportChatManagerProvider,
      Provider<TenantManager> tenantManagerProvider) {
    // Holds the providers without calling them; instances are only requested when injectMembers
    // runs.
    this.supportChatManagerProvider = supportChatManagerProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  public static MembersInjector<DeviceSettingsActivity> create(
      Provider<SupportChatManger> supportChatManagerProvider,
      Provider<TenantManager> tenantManagerProvider) {
    return new DeviceSettingsActivity_MembersInjector(supportChatManagerProvider, tenantManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsActivity instance) {
    // Each injection calls get() on both providers, so whether instances are shared depends on
    // their scope.
    injectSupportChatManager(instance, supportChatManagerProvider.get());
    injectTenantManager(instance, tenantManagerProvider.get());
  }

  /**
   * Can be called on its own with an instance already at hand; it only writes the field.
   */
  public static void injectSupportChatManager(DeviceSettingsActivity instance,
      SupportChatManger supportChatManager) {
    instance.supportChatManager = supportChatManager;
  }

  public static void injectTenantManager(DeviceSettingsActivity instance,
      TenantManager tenantManager) {
    instance.tenantManager = tenantManager;
  }
}
