/*
 * Supplies an AccessTokenRepository by resolving a Retrofit and passing it to
 * NetworkModule.provideUnAuthRepository. The repository is built on whatever Retrofit the given
 * provider yields, so the caller of create decides whether it is paired with the UnAuthRetrofit
 * factory or the other Retrofit factory.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.elnero.android.core_data.repository.AccessTokenRepository;

public final class NetworkModule_ProvideUnAuthRepositoryFactory implements Factory<AccessTokenRepository> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideUnAuthRepositoryFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public AccessTokenRepository get() {
        // The Retrofit provider is consulted at each get(), not when the factory is built.
        return provideUnAuthRepository(this.module, (Retrofit) this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideUnAuthRepositoryFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideUnAuthRepositoryFactory(module, retrofitProvider);
    }

    public static AccessTokenRepository provideUnAuthRepository(NetworkModule instance, Retrofit retrofit) {
        return (AccessTokenRepository) Preconditions.checkNotNull(instance.provideUnAuthRepository(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
