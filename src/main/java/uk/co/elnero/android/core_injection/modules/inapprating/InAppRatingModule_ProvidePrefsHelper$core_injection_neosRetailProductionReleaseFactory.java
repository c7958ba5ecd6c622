/*
 * Obtains a PrefsHelper from an InAppRatingModule for a given Context, and turns a null result
 * into a NullPointerException instead of returning it.
 */
package uk.co.elnero.android.core_injection.modules.inapprating;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public final class InAppRatingModule_ProvidePrefsHelper$core_injection_neosRetailProductionReleaseFactory {
    public static PrefsHelper providePrefsHelper$core_injection_neosRetailProductionRelease(InAppRatingModule inAppRatingModule, Context context) {
        // The module method runs on every call, so whether callers share one PrefsHelper depends
        // on that method alone.
        return (PrefsHelper) Preconditions.checkNotNull(inAppRatingModule.providePrefsHelper$core_injection_neosRetailProductionRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
