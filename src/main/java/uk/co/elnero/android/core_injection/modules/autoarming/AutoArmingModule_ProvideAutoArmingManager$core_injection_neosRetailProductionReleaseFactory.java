/*
 * Asks the given AutoArmingModule for an AutoArmingManager built from the context, throwing a
 * NullPointerException if the module returns null.
 */
package uk.co.elnero.android.core_injection.modules.autoarming;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoArmingModule_ProvideAutoArmingManager$core_injection_neosRetailProductionReleaseFactory {
  public static AutoArmingManager provideAutoArmingManager$core_injection_neosRetailProductionRelease(
      AutoArmingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAutoArmingManager$core_injection_neosRetailProductionRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
