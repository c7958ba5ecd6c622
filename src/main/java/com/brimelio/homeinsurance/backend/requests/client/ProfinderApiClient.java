/*
 * Builds reactive calls that go through the ApiService GET and POST proxy methods, where the
 * remote address travels inside the request body rather than in the route. Each public method
 * starts an ApiService call and sets its observer and subscriber schedulers from the inherited
 * SchedulersProvider. It then composes the base class's token-refresh handler followed by its
 * error-response handler, in that order. Typed calls give the refresh handler a Gson TypeToken so
 * the body can be parsed into the model, while raw calls return the untouched Response. The class
 * keeps no state of its own beyond two constant target addresses.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.profinder.HomeAdvisorProxyRequestBodyGet;
import uk.co.elnero.android.core_data.backend.models.profinder.HomeAdvisorProxyRequestBodyPost;
import uk.co.elnero.android.core_data.backend.models.profinder.ProfinderAdditionalProsInfoResponse;
import uk.co.elnero.android.core_data.backend.models.profinder.ProfinderMatchResponse;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class ProfinderApiClient extends BaseApiClient {

    /**
     * Profile endpoint; the spId query parameter is appended per call by
     * prepareGetAdditionalProInfoListUrl and never stored here.
     */
    private static final String GET_ADDITIONAL_PRO_INFO_URL = "https://partner-portal.homeadvisor.com/profinder/profile";
    private static final String GET_HOME_ADVISOR_PRO_LIST_URL = "https://partner-portal.homeadvisor.com/profinder/match";

    public ProfinderApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    public Observable<Response<ResponseBody>> getHomeAdvisorCategoryMapping() {
        return apiService.getHomeAdvisorCategoryMapping()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<ProfinderMatchResponse> getHomeAdvisorProList(HomeAdvisorProxyRequestBodyPost data) {
        // Overwrites the request URL on the caller's own body object, so that object carries the
        // match address after this call.
        data.setRequestUrl(GET_HOME_ADVISOR_PRO_LIST_URL);
        return apiService.homeAdvisorPostRequest(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ProfinderMatchResponse>addRefreshTokenErrorHandler(new TypeToken<ProfinderMatchResponse>() {
                }.getType()))
                .compose(handleErrorResponse());

    }

    /**
     * Posts the body exactly as given; no request URL is set here, so whatever URL is already on
     * data decides the target.
     */
    public Observable<Response<ResponseBody>> contactProfessionalService(HomeAdvisorProxyRequestBodyPost data) {
        return apiService.homeAdvisorPostRequest(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<ProfinderAdditionalProsInfoResponse> getAdditionalProInfoList(int spId) {
        // A fresh GET body is built on each call, so separate calls never share request state.
        HomeAdvisorProxyRequestBodyGet data = new HomeAdvisorProxyRequestBodyGet();
        data.setRequestUrl(prepareGetAdditionalProInfoListUrl(spId));
        return apiService.homeAdvisorGetRequest(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ProfinderAdditionalProsInfoResponse>addRefreshTokenErrorHandler(new TypeToken<ProfinderAdditionalProsInfoResponse>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Example: spId 42 gives the profile address followed by "?spId=42"; a negative id is appended
     * with its minus sign.
     */
    private String prepareGetAdditionalProInfoListUrl(int spId) {
        return GET_ADDITIONAL_PRO_INFO_URL + "?spId=" + spId;
    }
}
