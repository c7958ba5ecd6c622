/*
 * Supplies one Application to the Dagger graph, and the @Singleton provider returns that same
 * constructor-given instance to every consumer in its component.
 */
package uk.co.elnero.android.core_injection.modules.application

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Hands the Application, given by the app when it builds the core component, to the graph.
 */
@Module
class ApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    internal fun provideApplicationContext(): Application = application
}
