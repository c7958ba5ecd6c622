/*
 * Supplies the Context returned by a NetworkModule as a Factory<Context>, so an instance can serve
 * wherever a Provider<Context> is needed, such as the OkHttpClient factory in this package.
 */
package uk.co.elnero.android.core_injection.modules.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideContext$core_injection_neosRetailProductionReleaseFactory implements Factory<Context> {
    private final NetworkModule module;

    public NetworkModule_ProvideContext$core_injection_neosRetailProductionReleaseFactory(NetworkModule module) {
        this.module = module;
    }

    public Context get() {
        return provideContext$core_injection_neosRetailProductionRelease(this.module);
    }

    public static NetworkModule_ProvideContext$core_injection_neosRetailProductionReleaseFactory create(NetworkModule module) {
        return new NetworkModule_ProvideContext$core_injection_neosRetailProductionReleaseFactory(module);
    }

    /**
     * The module method takes no inputs, so the Context comes from the module instance itself, and
     * a null return fails the check.
     */
    public static Context provideContext$core_injection_neosRetailProductionRelease(NetworkModule instance) {
        return (Context) Preconditions.checkNotNull(instance.provideContext$core_injection_neosRetailProductionRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
