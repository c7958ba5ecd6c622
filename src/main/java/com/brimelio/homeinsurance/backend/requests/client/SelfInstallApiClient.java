/*
 * Registers a new hub for a home and updates a hub's Wi-Fi credentials through the shared
 * ApiService. Both calls set their schedulers from the inherited SchedulersProvider, then compose
 * the base class's token-refresh handler and error-response handler in that order. Both return the
 * raw Response without parsing a body.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.self_install.HubRequest;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.WiFiCredentialsData;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class SelfInstallApiClient extends BaseApiClient {

    public SelfInstallApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    public Observable<Response<ResponseBody>> addNewHub(String homeId, String hubId) {
        // The hub id is wrapped in a HubRequest body, while the home id is passed to ApiService
        // separately.
        return apiService.postNewHub(homeId, new HubRequest(hubId))
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> changeWifiPassword(String homeId, String hubId, WiFiCredentialsData wifiCredentials) {
        // The credentials object is passed through unchanged, and the home and hub ids select the
        // target hub.
        return apiService.changeWiFiCredentials(homeId, hubId, wifiCredentials)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }
}
