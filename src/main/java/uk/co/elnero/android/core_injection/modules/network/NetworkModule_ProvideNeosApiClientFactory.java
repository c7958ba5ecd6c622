/*
 * Produces the NeosApiClientInterface by resolving a Retrofit from its Provider and handing it to
 * NetworkModule.provideNeosApiClient. The static methods let callers build it either through a
 * Factory instance or directly with a Retrofit already in hand.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;

public final class NetworkModule_ProvideNeosApiClientFactory implements Factory<NeosApiClientInterface> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideNeosApiClientFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public NeosApiClientInterface get() {
        // The Retrofit is fetched at each get() rather than in the constructor, so the provider is
        // consulted only when a client is requested.
        return provideNeosApiClient(this.module, (Retrofit) this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideNeosApiClientFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideNeosApiClientFactory(module, retrofitProvider);
    }

    public static NeosApiClientInterface provideNeosApiClient(NetworkModule instance, Retrofit retrofit) {
        return (NeosApiClientInterface) Preconditions.checkNotNull(instance.provideNeosApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
