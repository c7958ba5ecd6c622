/*
 * Registers a device for a home, asks the device to scan for networks, and provisions it onto a
 * given network, all through the shared ApiService. Scan and provision commands are string maps in
 * which the cmd key picks the action and the cc key carries the tenant's installation country
 * code. Each chain sets its schedulers from the inherited SchedulersProvider and composes the base
 * class's token-refresh and error-response handlers. The country code is read once and shared by
 * both commands, while the environment code is fetched again on each provision.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.models.RoostDeviceConnectDataModel;
import com.brimelio.homeinsurance.models.RoostDeviceResultModel;
import com.brimelio.homeinsurance.models.RoostRegisterModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class RoostApiClient extends BaseApiClient {

    /**
     * Set once in the constructor from TenantManager, so a later tenant change is not seen by this
     * instance.
     */
    private String currentCountryCode = "";

    public RoostApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        currentCountryCode = getCurrentCountryCode();
    }

    private String getCurrentCountryCode() {
        return tenantManager.getRoostInstallationCountryCode();
    }

    /**
     * Unlike the country code, this is read from TenantManager every time it is needed.
     */
    private String getEnvironmentCode() {
        return tenantManager.getRoostInstallationEnvironmentCode();
    }

    public Observable<RoostRegisterModel> getRoostDeviceId(String deviceTypeId, String homeId) {
        HashMap<String, String> data = new HashMap<>();
        data.put("thing_type", deviceTypeId);
        data.put("home_id", homeId);

        return apiService.getRoostDeviceId(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<RoostRegisterModel>addRefreshTokenErrorHandler(new TypeToken<RoostRegisterModel>() {
                }.getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(t -> null);
    }

    public Observable<Response<ResponseBody>> getRoostDeviceNetworks() {
        // The scan request carries no device id; the map holds only the fixed command, the cached
        // country code and the "sct" value.
        HashMap<String, String> data = new HashMap<>();
        data.put("cmd", "scan");
        data.put("cc", currentCountryCode);
        data.put("sct", "0");

        return apiService.getRoostDeviceNetworks(data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<RoostDeviceResultModel> connectDeviceWithNetwork(RoostDeviceConnectDataModel data) {
        // Device values are combined with the fixed command, the cached country code and the
        // current environment code into one flat string map.
        HashMap<String, String> dataBody = new HashMap<>();
        dataBody.put("cmd", "provision");
        dataBody.put("cc", currentCountryCode);
        dataBody.put("ssid", data.getSsid());
        dataBody.put("obid", data.getObid());
        dataBody.put("clc", getEnvironmentCode());
        dataBody.put("sec", data.getSec());
        dataBody.put("enc", "0");
        // Values taken from data, including the password, go into the map as they are, and a null
        // getter result becomes a null entry.
        dataBody.put("pwd", data.getPwd());

        return apiService.connectDeviceWithNetwork(dataBody)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<RoostDeviceResultModel>addRefreshTokenErrorHandler(new TypeToken<RoostDeviceResultModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }
}
