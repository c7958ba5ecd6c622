/*
 * Builds the OkHttpClient from three Provider inputs, a Context, a TokenRepository and a
 * TenantManager, which are resolved at get() time and passed to NetworkModule.provideOkHttpClient.
 * As a Factory<OkHttpClient>, an instance can be handed to the Retrofit factories in this package
 * as their Provider<OkHttpClient>.
 */
package uk.co.elnero.android.core_injection.modules.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<Context> contextProvider;
    private final NetworkModule module;
    private final Provider<TokenRepository> tokenRepositoryProvider;
    private final Provider<TenantManager> tenantManagerProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<TenantManager> tenantManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.tenantManagerProvider = tenantManagerProvider;
    }

    public OkHttpClient get() {
        // Java evaluates arguments left to right, so the Context provider is asked first, then the
        // TokenRepository provider, then the TenantManager provider. A provider that throws stops
        // the later ones from being asked.
        return provideOkHttpClient(this.module, (Context) this.contextProvider.get(), (TokenRepository) this.tokenRepositoryProvider.get(), (TenantManager) this.tenantManagerProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<TenantManager> tenantManagerProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, tokenRepositoryProvider, tenantManagerProvider);
    }

    /**
     * A null from the module becomes a NullPointerException with the fixed message instead of
     * reaching dependents.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context, TokenRepository tokenRepository, TenantManager tenantManager) {
        return (OkHttpClient) Preconditions.checkNotNull(instance.provideOkHttpClient(context, tokenRepository, tenantManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
