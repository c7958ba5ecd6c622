/*
 * Dagger module binding one PusherReceiver per component, built from the graph's DataManager,
 * TokenRepository, ApiClient, ServicesStateManager and PublisherManager. ApiClient and
 * ServicesStateManager are also singletons in their own modules, so within one component the
 * receiver uses the same instances as other consumers.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

@Module
public class PusherModule {

    @Singleton
    @Provides
    public PusherReceiver providesPusher(DataManager dataManager, TokenRepository tokenRepository,
                                         ApiClient apiClient, ServicesStateManager servicesStateManager,
                                         PublisherManager publisherManager){
        return new PusherReceiver(dataManager, tokenRepository, apiClient, servicesStateManager, publisherManager);
    }
}
