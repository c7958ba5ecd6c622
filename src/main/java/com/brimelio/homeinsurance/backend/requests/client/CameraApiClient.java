/*
 * Camera endpoints exposed as Observables of parsed models. Each call makes the ApiService request
 * on the provided schedulers, parses the body into the model type given by a TypeToken, and then
 * applies handleErrorResponse, which repeats the request on authorization errors and translates
 * kill-switch and DNS failures. The delete and timezone calls return the raw response instead of a
 * parsed model. updateSmartCamThumbnailURL chains the thumbnail request onto a Thing and mutates
 * that Thing in place.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationResponseData;
import uk.co.elnero.android.core_data.backend.models.camera.ClipDatesResponseModel;
import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.android.core_data.backend.models.camera.ClipsResponseModel;
import uk.co.elnero.android.core_data.backend.models.camera.LatestFirmwareVersionResponseModel;
import uk.co.elnero.android.core_data.backend.models.camera.ThumbnailResponse;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class CameraApiClient extends BaseApiClient {

    public CameraApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }


    /**
     * Always emits the given thing, and never an error. An empty URL leaves it unchanged, and any
     * failure, including a null URL throwing inside flatMap, ends at onErrorReturn with the thing
     * as it was.
     */
    public Observable<Thing> updateSmartCamThumbnailURL(Thing thing) {
        return getLatestSmartCamThumbnail(thing.getId())
                .flatMap(thumbnailResponse -> {
                    if (!thumbnailResponse.getThumbnailUrl().isEmpty()) {
                        CameraDataHelper.updateCameraThumbnail(thing, thumbnailResponse.getThumbnailUrl());
                    }

                    return Observable.just(thing);
                })
                .onErrorReturn(throwable -> thing);
    }

    private Observable<ThumbnailResponse> getLatestSmartCamThumbnail(String thingID) {
        // The parsing transformer is composed before handleErrorResponse so that the
        // RetrofitExceptions it creates reach retryWhen, and a retry resubscribes to
        // apiService.getLatestThumbnail itself. The anonymous TypeToken subclass keeps the generic
        // type available at runtime for Gson.
        return apiService.getLatestThumbnail(thingID)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ThumbnailResponse>addRefreshTokenErrorHandler(new TypeToken<ThumbnailResponse>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<CameraRegistrationResponseData> registerCamera(String thingId, String name, String room, String token) {
        // The four arguments are sent as the request body unchanged, with no validation.
        CameraRegistrationData cameraRegistrationData = new CameraRegistrationData(thingId, name, room, token);
        return apiService.registerCamera(cameraRegistrationData)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<CameraRegistrationResponseData>addRefreshTokenErrorHandler(new TypeToken<CameraRegistrationResponseData>() {
                }.getType()))
                .compose(handleErrorResponse());

    }


    public Observable<CameraRegistrationData> getCameraMetadata(String homeId, String cameraSerialNumber) {

        // The serial number goes to the service as given, and the reply is parsed into the same
        // CameraRegistrationData class used as the registration request body.
        return apiService.getCamerasMetadata(homeId, cameraSerialNumber)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<CameraRegistrationData>addRefreshTokenErrorHandler(new TypeToken<CameraRegistrationData>() {
                }.getType()))
                .compose(handleErrorResponse());
    }


    public Observable<ClipsResponseModel> getClips(String homeId, String sn) {
        return apiService.getClips(homeId, sn)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ClipsResponseModel>addRefreshTokenErrorHandler(new TypeToken<ClipsResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * The same pipeline as getClips; the date string is forwarded untouched, so its format must
     * match what the service accepts.
     */
    public Observable<ClipsResponseModel> getClipsWithDate(String homeId, String sn, String date) {
        return apiService.getClipsWithDate(homeId, sn, date)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ClipsResponseModel>addRefreshTokenErrorHandler(new TypeToken<ClipsResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Unlike the clip list calls, no home id is sent; the camera is identified only by its serial
     * number.
     */
    public Observable<ClipDatesResponseModel> getClipDates(String sn) {
        return apiService.getClipDates(sn)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ClipDatesResponseModel>addRefreshTokenErrorHandler(new TypeToken<ClipDatesResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<LatestFirmwareVersionResponseModel> getLatestFirmwareVersion(String sn) {
        return apiService.getLatestFirmwareVersion(sn)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<LatestFirmwareVersionResponseModel>addRefreshTokenErrorHandler(new TypeToken<LatestFirmwareVersionResponseModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    public Observable<ClipModel> getClip(String clipId) {
        return apiService.getClip(clipId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ClipModel>addRefreshTokenErrorHandler(new TypeToken<ClipModel>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * On success the raw response is emitted with its body unread; failures go through
     * prepareErrorException, so a 401 is retried and a 402 is broadcast as a kill switch.
     */
    public Observable<Response<ResponseBody>> deleteCameraEventWithClipId(String clipId) {
        return apiService.deleteCameraEventWithClipId(clipId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * The params map is passed to the service as is, and nothing in the response is parsed.
     */
    public Observable<Response<ResponseBody>> setTimezone(HashMap<String, String> params) {
        return apiService.setTimezone(params)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }
}
