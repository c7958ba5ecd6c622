/*
 * Supplies a ServicesStateManager built from the Application, marked as a singleton for the
 * injector.
 */
package uk.co.elnero.android.core_injection.modules.servicesstate

import android.app.Application

import javax.inject.Singleton

class ServicesStateModule {

  @Singleton
  fun providesServicesStateManager(application: Application): ServicesStateManager =
          ServicesStateManager(application)

}
