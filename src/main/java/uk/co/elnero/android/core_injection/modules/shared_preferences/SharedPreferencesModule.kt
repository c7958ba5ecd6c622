/*
 * Builds a SharedPreferencesManager from the Application and exposes it only through its
 * interface.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences

import android.app.Application

class SharedPreferencesModule {

  fun provideSharedPreferencesManager(context: Application): SharedPreferencesInterface =
          SharedPreferencesManager(context)

}
