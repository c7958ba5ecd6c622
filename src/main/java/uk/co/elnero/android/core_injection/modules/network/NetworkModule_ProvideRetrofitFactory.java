/*
 * Creates the Retrofit instance by calling NetworkModule.provideRetrofit with an OkHttpClient and
 * a TenantManager, each pulled from its Provider when get() runs. As a Factory<Retrofit>, it can
 * in turn feed the NeosApiClient and UnAuthRepository factories in this package.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uk.co.elnero.android.core_tenant.TenantManager;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<TenantManager> tenantManagerProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<TenantManager> tenantManagerProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.tenantManagerProvider = tenantManagerProvider;
    }

    public Retrofit get() {
        // The OkHttpClient is resolved before the TenantManager, and each get() asks both
        // providers again before calling the module.
        return provideRetrofit(this.module, (OkHttpClient) this.okHttpClientProvider.get(), (TenantManager) this.tenantManagerProvider.get());
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<TenantManager> tenantManagerProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, tenantManagerProvider);
    }

    /**
     * This method is static so callers with both inputs in hand can skip the providers, and the
     * null check still applies.
     */
    public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient, TenantManager tenantManager) {
        return (Retrofit) Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, tenantManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
