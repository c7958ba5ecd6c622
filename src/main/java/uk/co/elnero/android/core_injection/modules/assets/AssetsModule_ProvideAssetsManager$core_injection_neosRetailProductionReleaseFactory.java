/*
 * Asks the given AssetsModule for an AssetsManager built from the application, throwing a
 * NullPointerException with a fixed message if the module returns null.
 */
package uk.co.elnero.android.core_injection.modules.assets;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.asset.AssetsManager;

public final class AssetsModule_ProvideAssetsManager$core_injection_neosRetailProductionReleaseFactory {
  public static AssetsManager provideAssetsManager$core_injection_neosRetailProductionRelease(
      AssetsModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAssetsManager$core_injection_neosRetailProductionRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
