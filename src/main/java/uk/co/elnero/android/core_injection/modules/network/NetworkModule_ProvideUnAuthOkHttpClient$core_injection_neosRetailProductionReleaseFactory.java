/*
 * Builds a second OkHttpClient that depends only on a TenantManager, without the Context or
 * TokenRepository that the other OkHttpClient factory takes, by calling
 * NetworkModule.provideUnAuthOkHttpClient. Both factories are a Factory<OkHttpClient>, so which
 * client a consumer gets is fixed by which factory is passed as its Provider.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.elnero.android.core_tenant.TenantManager;

public final class NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<TenantManager> tenantManagerProvider;

    public NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseFactory(NetworkModule module, Provider<TenantManager> tenantManagerProvider) {
        this.module = module;
        this.tenantManagerProvider = tenantManagerProvider;
    }

    public OkHttpClient get() {
        // The TenantManager is fetched on every get(), so the module receives whatever the
        // provider returns at that moment.
        return provideUnAuthOkHttpClient$core_injection_neosRetailProductionRelease(this.module, (TenantManager) this.tenantManagerProvider.get());
    }

    public static NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseFactory create(NetworkModule module, Provider<TenantManager> tenantManagerProvider) {
        return new NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseFactory(module, tenantManagerProvider);
    }

    /**
     * This method can be called directly with a TenantManager, and a null client from the module
     * is rejected with a NullPointerException.
     */
    public static OkHttpClient provideUnAuthOkHttpClient$core_injection_neosRetailProductionRelease(NetworkModule instance, TenantManager tenantManager) {
        return (OkHttpClient) Preconditions.checkNotNull(instance.provideUnAuthOkHttpClient$core_injection_neosRetailProductionRelease(tenantManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
