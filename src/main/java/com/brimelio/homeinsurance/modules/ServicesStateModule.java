/*
 * Dagger module binding one ServicesStateManager per component, constructed from the Application
 * the graph provides.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

@Module
public class ServicesStateModule {

    @Singleton
    @Provides
    public ServicesStateManager providesInternetStateManager(Application application){
        return new ServicesStateManager(application);
    }
}
