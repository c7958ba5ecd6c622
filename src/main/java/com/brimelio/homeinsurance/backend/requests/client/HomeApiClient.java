/*
 * Wraps the home endpoints of ApiService as RxJava 1 Observables for reading homes and occupants,
 * editing a home's name, details, test mode and feature flags, managing scheduled arming
 * configurations and posting camera stream events. Each method builds its request and sets the
 * observe and subscribe schedulers from schedulersProvider. It then composes transformers
 * inherited from BaseApiClient: a token-refresh handler, typed by a Gson TypeToken when the body
 * is parsed, and then handleErrorResponse. The list reads turn errors into empty lists, and
 * getHomesWithThings relies on this. It fetches homes, stores them through dataManager when any is
 * active, and then hands over to thingApiClient to download things.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.home.HomeEventData;
import uk.co.elnero.android.core_data.backend.models.home.HomeOccupation;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

/*
 * Home API methods
 */
public class HomeApiClient extends BaseApiClient {
    /**
     * Used only by getHomesWithThings, which continues into its thing download once the homes have
     * been checked.
     */
    private ThingApiClient thingApiClient;

    /**
     * Package-private, so only classes in this package can build the client; the shared
     * dependencies go to BaseApiClient, which exposes apiService, schedulersProvider and
     * dataManager to the methods below.
     */
    HomeApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository,
                  ApiService apiService, ThingApiClient thingApiClient,
                  SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
        this.thingApiClient = thingApiClient;
    }

    /**
     * Has no onErrorReturn, so a failure that gets past the refresh and error handlers reaches the
     * subscriber as onError.
     */
    public Observable<Home> getHome(final String homeId) {
        return apiService.getHome(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Home>addRefreshTokenErrorHandler(
                        (new TypeToken<Home>() {
                        }).getType()))
                .compose(handleErrorResponse());
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument List<Home> at runtime, which a
     * plain class literal would lose to erasure. Any error left after the two handlers becomes an
     * empty list, so a caller can't tell a failed request from an account with no homes.
     */
    Observable<List<Home>> getHomes() {
        return apiService.getHomes()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Home>addRefreshTokenErrorHandlerArray(
                        (new TypeToken<List<Home>>() {
                        }).getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(t -> new ArrayList<>());
    }

    /**
     * Follows the same pattern as getHomes: a typed array handler, then error handling, and any
     * remaining failure becomes an empty list of users.
     */
    Observable<List<User>> getHomeOccupants(final String homeId) {
        return apiService.getHomeOccupants(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<User>addRefreshTokenErrorHandlerArray(
                        (new TypeToken<List<User>>() {
                        }).getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(t -> new ArrayList<>());
    }

    /**
     * Sends a HomeOccupation body that wraps the flag and emits the Home parsed from the reply;
     * errors are not swallowed.
     */
    public Observable<Home> updateHomeOccupation(final String homeId, final boolean occupied) {
        return apiService.updateHomeOccupation(homeId, new HomeOccupation(occupied))
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Home>addRefreshTokenErrorHandler(
                        (new TypeToken<Home>() {
                        }).getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Maps the home list to one state. An empty list gives API_ERROR_GET_HOMES, and a non-empty
     * list with no active home gives API_ERROR_ALL_HOMES_DISABLED. Otherwise the result is
     * whatever thingApiClient.downloadThingList emits. For example, [inactive, active] is stored
     * and leads to the download.
     */
    Observable<APIMultiRequestState> getHomesWithThings() {
        return getHomes()
                .flatMap(homes -> {
                    // The list is also empty when getHomes failed, because of its onErrorReturn,
                    // so a network error ends here as API_ERROR_GET_HOMES.
                    if (homes.size() > 0) {
                        if(isAtLeastOneHomeEnabled(homes)) {
                            // The whole list, inactive homes included, is saved before the thing
                            // download is subscribed; in both error branches the database is left
                            // unchanged.
                            dataManager.getDataBaseManager().setHomesList(homes);
                            return thingApiClient.downloadThingList();
                        } else {
                            return Observable.just(APIMultiRequestState.API_ERROR_ALL_HOMES_DISABLED);
                        }
                    } else {
                        return Observable.just(APIMultiRequestState.API_ERROR_GET_HOMES);
                    }
                });
    }

    /**
     * Nulls are skipped rather than dereferenced, and an empty list returns false. Example: [null,
     * inactive, active] stops at the third entry with true.
     */
    boolean isAtLeastOneHomeEnabled(List<Home> homes) {
        for(Home h: homes) {
            if(h != null && h.isActive()) return true;
        }
        return false;
    }

    /**
     * The body is a single-entry map with the key "name"; the raw response is emitted unparsed,
     * hence the untyped refresh handler.
     */
    public Observable<Response<ResponseBody>> updateHome(final String homeId, final String nick) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", nick);
        return apiService.updateHome(homeId, params)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Passes nickname as an argument of putHomesNick and sends userId in the body under the key
     * "nickname".
     */
    Observable<Response<ResponseBody>> setHomeNick(final String homeId,
                                                   final String nickname,
                                                   final String userId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", userId);
        return apiService.putHomesNick(homeId, nickname, params)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    Observable<Response<ResponseBody>> setHomeDetails(final String homeId,
                                                      final String nickname,
                                                      final String addressLine1,
                                                      final String addressLine2,
                                                      final String city,
                                                      final String postcode) {
        // HashMap accepts null values, so a null argument is still put under its key; how it is
        // then serialized depends on ApiService's converter.
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("addressline1", addressLine1);
        params.put("addressline2", addressLine2);
        params.put("city", city);
        params.put("postcode", postcode);
        return apiService.putHomesDetails(homeId, params)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Uses a Boolean map, so the flag goes as a boolean value under "test_mode" rather than as a
     * string.
     */
    Observable<Response<ResponseBody>> changeHomeTestMode(final String homeId, boolean tm) {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("test_mode", tm);
        return apiService.changeTestMode(homeId, params)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Composes the untyped refresh handler and then the typed array handler before error handling.
     * Any error left after these becomes an empty list, as in getHomes.
     */
    Observable<List<ScheduledArmingConfigurationModel>> getScheduledArmingConfiguration(final String homeId) {
        return apiService.getScheduledArmingConfigurations(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(this.<ScheduledArmingConfigurationModel>addRefreshTokenErrorHandlerArray(new TypeToken<List<ScheduledArmingConfigurationModel>>() {
                }.getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(t -> new ArrayList<>());
    }

    Observable<Response<ResponseBody>> putScheduledArmingConfiguration(final String homeId,
                                                                       final String startTime,
                                                                       final String endTime,
                                                                       final String days) {
        // The arm_mode value is always the string "true" here; days and the times are passed
        // through unchanged, with no format check.
        HashMap<String, String> params = new HashMap<>();
        params.put("days", days);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("arm_mode", "true");
        return apiService.putScheduledArmingConfiguration(homeId, params)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Sends the same four keys as putScheduledArmingConfiguration but targets an existing
     * configuration through scheduledConfigId.
     */
    Observable<Response<ResponseBody>> editScheduledArmingConfiguration(String homeId, String scheduledConfigId, String startTime, String endTime, String days) {
        HashMap<String, String> params = new HashMap<>();
        params.put("days", days);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("arm_mode", "true");

        return apiService.editScheduledArmingConfiguration(homeId, scheduledConfigId, params)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }


    /**
     * Has no body; the raw response is emitted, and errors reach the subscriber.
     */
    Observable<Response<ResponseBody>> deleteScheduledArmingConfiguration(String homeId, String scheduledConfigId) {
        return apiService.deleteScheduledArmingConfigurations(homeId, scheduledConfigId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    public Observable<Response<ResponseBody>> postCameraStreamEvent(String homeId, Thing thing, User user,
                                                                    boolean isWebRtcStream, String NotificationStatusStart,
                                                                    String NotificationReasonStart) {
        // The thing, user, stream type and the two notification strings are bundled into one
        // HomeEventData body posted to the home.
        HomeEventData homeEventData = new HomeEventData(thing, user, isWebRtcStream, NotificationStatusStart, NotificationReasonStart);
        return apiService.postEventToHome(homeId, homeEventData)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Passes uri straight through as the second argument of putHomeFeatureFlag, with no body map.
     */
    Observable<Response<ResponseBody>> putHomeFeatureFlag(final String homeId, String uri) {
        return apiService.putHomeFeatureFlag(homeId, uri)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }
}
