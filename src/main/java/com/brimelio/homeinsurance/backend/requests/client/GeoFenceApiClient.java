/*
 * Fetches geofences and stores only those whose home has the "geofencing" feature enabled in the
 * DataManager's geofence data. The state-taking overload fits into a chain of requests that pass
 * an APIMultiRequestState along: it runs only when the incoming state is API_NO_ERROR and swallows
 * fetch failures so that the chain continues.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class GeoFenceApiClient extends BaseApiClient {

    public GeoFenceApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    /**
     * Any other incoming state is passed on without a request; after a fetch the result is
     * API_NO_ERROR, even when the fetch failed.
     */
    public Observable<APIMultiRequestState> getGeoFencePoints(APIMultiRequestState state) {
        if (state == APIMultiRequestState.API_NO_ERROR) {
            return getGeoFencePoints()
                    .onErrorReturn(throwable -> null)
                    .flatMap(geoFences -> {
                        // Null comes from onErrorReturn after a failed fetch, or from a null body;
                        // in both cases the stored geofences are left as they were.
                        if (geoFences == null) {
                            return Observable.just(APIMultiRequestState.API_NO_ERROR);
                        } else {
                            dataManager.getGeoFenceData().setGeoFences(filterGeoFenceList(geoFences));
                            return Observable.just(APIMultiRequestState.API_NO_ERROR);
                        }
                    });
        } else {
            return Observable.just(state);
        }
    }

    /**
     * Returns a new list that keeps the input order, checking each fence's home id against the
     * "geofencing" feature flag; an empty input gives an empty list.
     */
    private List<GeoFence> filterGeoFenceList(List<GeoFence> geoFences) {
        List<GeoFence> filterList = new ArrayList<>();

        for (GeoFence geoFence : geoFences) {
            if (dataManager.getDataContainer().isFeatureEnable(geoFence.getHomeId(), "geofencing")) {
                filterList.add(geoFence);
            }
        }
        return filterList;

    }

    /**
     * Unlike the overload above, errors reach the subscriber, and the list is returned unfiltered
     * and not stored.
     */
    public Observable<List<GeoFence>> getGeoFencePoints() {

        return apiService.getGeoFences()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<GeoFence>addRefreshTokenErrorHandlerArray(new TypeToken<List<GeoFence>>() {
                }.getType()))
                .compose(handleErrorResponse());


    }
}
