/*
 * Asks an SdkModule to build a CloudApiManager from a context and a TokenRepository.
 */
package uk.co.elnero.android.core_injection.modules.camera_sdk;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class SdkModule_ProvideCloudApiManager$core_injection_neosRetailProductionReleaseFactory {
  public static CloudApiManager provideCloudApiManager$core_injection_neosRetailProductionRelease(
      SdkModule instance, Context context, TokenRepository tokenRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning null to the caller.
    return Preconditions.checkNotNull(instance.provideCloudApiManager$core_injection_neosRetailProductionRelease(context, tokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
