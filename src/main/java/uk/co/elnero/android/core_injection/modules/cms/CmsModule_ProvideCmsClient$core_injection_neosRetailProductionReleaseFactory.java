/*
 * Asks a CmsModule for a Contentful CDAClient, turning a null result into a NullPointerException
 * with a fixed message.
 */
package uk.co.elnero.android.core_injection.modules.cms;

import com.contentful.java.cda.CDAClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CmsModule_ProvideCmsClient$core_injection_neosRetailProductionReleaseFactory {
  public static CDAClient provideCmsClient$core_injection_neosRetailProductionRelease(
      CmsModule instance) {
    return Preconditions.checkNotNull(instance.provideCmsClient$core_injection_neosRetailProductionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
