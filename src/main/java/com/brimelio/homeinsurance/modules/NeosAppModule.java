/*
 * Dagger module that puts the Application given to its constructor into the graph, so every
 * consumer of Application receives that exact instance.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class NeosAppModule {

    private Application application;

    public NeosAppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return application;
    }
}
