/*
 * Wraps subscription purchase and subscription query calls on the shared ApiService in reactive
 * streams. Each method sets its schedulers from the inherited SchedulersProvider, then applies the
 * base class's token-refresh handler and error-response handler in that order. The purchase call
 * returns the raw Response. The two read calls pass a TypeToken so the refresh path can parse the
 * body into SubscriptionPromoText or SubscriptionsList.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.models.SubscriptionPromoText;
import com.brimelio.homeinsurance.models.SubscriptionsList;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class PurchaseApiClient extends BaseApiClient {

    public PurchaseApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    public Observable<Response<ResponseBody>> putSubscription(String homeId, String payloadJson, String price, String currencyCode) {
        // Packs the four arguments into a string map under snake_case keys; HashMap accepts null
        // values, so a null argument is sent on as a null entry rather than rejected here.
        HashMap<String, String> data = new HashMap<>();
        data.put("home_id", homeId);
        data.put("payload_json", payloadJson);
        data.put("price", price);
        data.put("currency_code", currencyCode);
        return apiService.putSubscription(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<SubscriptionPromoText> getSubsPromoText(String homeId) {
        // The home id goes straight to ApiService; the result type is fixed by the TypeToken
        // below.
        return apiService.getSubsPromoText(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<SubscriptionPromoText>addRefreshTokenErrorHandler(new TypeToken<SubscriptionPromoText>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<SubscriptionsList> getSubscriptionInformation(String homeId) {
        // Same chain as getSubsPromoText, but the body is parsed into SubscriptionsList.
        return apiService.getSubscriptionInformation(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<SubscriptionsList>addRefreshTokenErrorHandler(new TypeToken<SubscriptionsList>() {
                }.getType()))
                .compose(handleErrorResponse());
    }
}
