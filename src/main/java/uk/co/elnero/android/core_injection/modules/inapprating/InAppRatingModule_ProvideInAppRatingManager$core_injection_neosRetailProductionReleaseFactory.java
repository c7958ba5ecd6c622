/*
 * Asks an InAppRatingModule for an InAppRatingManager built from a Context and a PrefsHelper, and
 * rejects a null result with a NullPointerException carrying the fixed message.
 */
package uk.co.elnero.android.core_injection.modules.inapprating;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public final class InAppRatingModule_ProvideInAppRatingManager$core_injection_neosRetailProductionReleaseFactory {
    public static InAppRatingManager provideInAppRatingManager$core_injection_neosRetailProductionRelease(InAppRatingModule inAppRatingModule, Context context, PrefsHelper prefsHelper) {
        // Both arguments go to the module as given, and a null inAppRatingModule throws before the
        // null check is reached.
        return (InAppRatingManager) Preconditions.checkNotNull(inAppRatingModule.provideInAppRatingManager$core_injection_neosRetailProductionRelease(context, prefsHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
