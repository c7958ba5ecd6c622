/*
 * Dagger module that provides unscoped PrefsHelper and InAppRatingManager instances; the manager
 * gets the PrefsHelper built here from the same Context.
 */
package uk.co.elnero.android.core_injection.modules.inapprating

import android.content.Context
import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper

@Module
class InAppRatingModule {
    @Provides
    internal fun providePrefsHelper(context: Context) = PrefsHelper(context)

    @Provides
    internal fun provideInAppRatingManager(context: Context, prefsHelper: PrefsHelper) = InAppRatingManager(context, prefsHelper)
}
