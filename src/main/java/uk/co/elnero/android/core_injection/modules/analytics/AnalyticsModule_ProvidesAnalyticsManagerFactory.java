/*
 * Supplies an AnalyticsManager to Dagger by taking an application, an API client and a local
 * database from three providers and handing them to the AnalyticsModule's provides method. The get
 * method resolves all three providers on each call and passes them to the static
 * providesAnalyticsManager, which refuses a null result. The factory keeps no built instance, so
 * each get call returns whatever the module produces at that moment.
 */
package uk.co.elnero.android.core_injection.modules.analytics;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;

public final class AnalyticsModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NeosApiClientInterface> apiClientProvider;

  private final Provider<RealmLocalDB> localDBProvider;

  public AnalyticsModule_ProvidesAnalyticsManagerFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<NeosApiClientInterface> apiClientProvider,
      Provider<RealmLocalDB> localDBProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiClientProvider = apiClientProvider;
    this.localDBProvider = localDBProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The providers are resolved in argument order (application, then API client, then database),
    // all before the module method runs, so an exception from any provider stops the build.
    return providesAnalyticsManager(module, applicationProvider.get(), apiClientProvider.get(), localDBProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<NeosApiClientInterface> apiClientProvider,
      Provider<RealmLocalDB> localDBProvider) {
    return new AnalyticsModule_ProvidesAnalyticsManagerFactory(module, applicationProvider, apiClientProvider, localDBProvider);
  }

  public static AnalyticsManager providesAnalyticsManager(AnalyticsModule instance,
      Application application, NeosApiClientInterface naci, RealmLocalDB db) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers of this factory never receive null.
    return Preconditions.checkNotNull(instance.providesAnalyticsManager(application, naci, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
