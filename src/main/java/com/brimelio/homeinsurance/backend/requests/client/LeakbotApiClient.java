/*
 * Wraps the ApiService requests that set up a device: pinging it, listing the networks it reports,
 * sending a network name and password to pair it, checking its status and login, and registering
 * it with an email and location. Every call runs on the subscriber scheduler and delivers on the
 * observer scheduler. The two plain reads add no error transformers. The rest compose the
 * refresh-token handler with a TypeToken for their response model, followed by
 * handleErrorResponse.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;
import android.net.Uri;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotNetworkListModel;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotOnConnectResponseModel;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotStatusResponseModel;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.leakbot.LeakbotRegistrationData;
import uk.co.elnero.android.core_data.backend.models.leakbot.LeakbotRegistrationResponseData;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class LeakbotApiClient extends BaseApiClient {

    public LeakbotApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    /**
     * Errors from this call and from getLeakbotNetList reach the subscriber without passing
     * through BaseApiClient's transformers.
     */
    public Observable<Response<ResponseBody>> pingDeviceLeakbot() {
        return apiService.pingDeviceLeakbot()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    public Observable<LeakbotNetworkListModel> getLeakbotNetList() {
        return apiService.getLeakbotNetList()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler());
    }

    public Observable<LeakbotOnConnectResponseModel> pairLeakbotToWifi(String netName, String password) {
        // Both values go into the query string, so each is percent-encoded with Uri.encode; a
        // network name of Home Net&2 is sent as Home%20Net%262, which keeps the & from splitting
        // the parameters.
        String url = String.format("http://192.168.7.1/Pair?ssid=%s&password=%s", Uri.encode(netName), Uri.encode(password));
        // The complete URL built above is passed to ApiService rather than separate parameters.
        return apiService.pairLeakbotToWifi(url)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<LeakbotOnConnectResponseModel>addRefreshTokenErrorHandler(new TypeToken<LeakbotOnConnectResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Parses the reply into LeakbotStatusResponseModel; loginLeakbot and checkLoginStatus share
     * this model and the same transformer chain.
     */
    public Observable<LeakbotStatusResponseModel> pingLeakbotConnection() {
        return apiService.pingLeakbotConnection()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<LeakbotStatusResponseModel>addRefreshTokenErrorHandler(new TypeToken<LeakbotStatusResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<LeakbotStatusResponseModel> loginLeakbot() {
        return apiService.loginLeakbot()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<LeakbotStatusResponseModel>addRefreshTokenErrorHandler(new TypeToken<LeakbotStatusResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Same chain as loginLeakbot against the status-check request, so both emit the same model
     * type.
     */
    public Observable<LeakbotStatusResponseModel> checkLoginStatus() {
        return apiService.checkLoginStatus()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<LeakbotStatusResponseModel>addRefreshTokenErrorHandler(new TypeToken<LeakbotStatusResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<LeakbotRegistrationResponseData> registerLeakbot(String email, String location) {
        // The email and location are wrapped in a LeakbotRegistrationData body; the reply is
        // parsed into LeakbotRegistrationResponseData.
        LeakbotRegistrationData data = new LeakbotRegistrationData(email, location);
        return apiService.registerLeakbot(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<LeakbotRegistrationResponseData>addRefreshTokenErrorHandler(new TypeToken<LeakbotRegistrationResponseData>() {
                }.getType()))
                .compose(handleErrorResponse());
    }


}
