/*
 * Wraps home creation, home editing, home location, user authentication and verification-code
 * calls on the shared ApiService. Every method sets its schedulers from the inherited
 * SchedulersProvider. Only addRetailAppHome also composes the base class's token-refresh and
 * error-response handlers; the other methods hand ApiService errors straight to the subscriber.
 * Request bodies are either plain maps built here or model objects passed through.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Completable;
import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel;
import uk.co.elnero.android.core_data.backend.models.TokenResponse;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class RetailAppApiClient extends BaseApiClient {

    public RetailAppApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    /**
     * The only call in this class that goes through the refresh and error handlers, parsing the
     * created Home through a TypeToken.
     */
    public Observable<Home> addRetailAppHome(RetailAppHomeModel model) {
        return apiService.addRetailAppHome(model)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Home>addRefreshTokenErrorHandler(new TypeToken<Home>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> editHome(String homeId, RetailAppHomeModel model) {
        // With no handler steps, a failed edit reaches the subscriber as the raw ApiService error,
        // and a success returns the Response unparsed.
        return apiService.editHome(homeId, model)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    public Observable<TokenResponse> authRetailAppUser(String clientId, String clientSecret, String username, String token) {
        // Client credentials, username and token are sent together as one string map; no refresh
        // or error handler is composed, so failures surface directly.
        HashMap<String, String> data = new HashMap<>();
        data.put("client_id", clientId);
        data.put("client_secret", clientSecret);
        data.put("username", username);
        data.put("token", token);
        return apiService.authRetailAppUser(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    public Observable<Response<ResponseBody>> addHomeLocation(String homeId, double latitude, double longitude) {
        // The coordinates are kept as Double values in the map rather than being turned into
        // strings.
        HashMap<String, Double> data = new HashMap<>();
        data.put("latitude", latitude);
        data.put("longitude", longitude);
        return apiService.addHomeLocation(homeId, data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    /**
     * Returns a Completable, so callers see only completion or an error, never a body.
     */
    public Completable resendVerificationCode(String email) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", email);
        return apiService.resendVerificationCode(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }
}
