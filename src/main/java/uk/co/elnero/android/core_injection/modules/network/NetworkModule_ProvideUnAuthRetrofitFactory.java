/*
 * Builds a Retrofit from a single OkHttpClient through NetworkModule.provideUnAuthRetrofit, unlike
 * the Retrofit factory that also takes a TenantManager. Its Factory<Retrofit> instance can stand
 * in as the Provider<Retrofit> of the repository and API client factories here.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUnAuthRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideUnAuthRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public Retrofit get() {
        // Resolving the client here rather than in the constructor defers building the
        // OkHttpClient until a Retrofit is requested.
        return provideUnAuthRetrofit(this.module, (OkHttpClient) this.okHttpClientProvider.get());
    }

    public static NetworkModule_ProvideUnAuthRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideUnAuthRetrofitFactory(module, okHttpClientProvider);
    }

    public static Retrofit provideUnAuthRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
        return (Retrofit) Preconditions.checkNotNull(instance.provideUnAuthRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
