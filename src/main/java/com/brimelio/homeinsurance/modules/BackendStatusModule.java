/*
 * Dagger module binding BackendStatusManager as one instance per component, built from the graph's
 * ApiClient.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.managers.BackendStatusManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class BackendStatusModule {

    @Singleton
    @Provides
    public BackendStatusManager providesDataManager(ApiClient apiClient){
        return new BackendStatusManager(apiClient);
    }
}
