/*
 * Loads, creates and lists rooms through the shared ApiService. Each chain sets its schedulers
 * from the inherited SchedulersProvider, then runs the base class's token-refresh and
 * error-response handlers. The list calls use the array form of the refresh handler with a List
 * TypeToken. postNewRoom writes the created room into the local database through the inherited
 * DataManager before emitting it, and getRoomTypes reduces the type objects to their names.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.thing.Room;
import uk.co.elnero.android.core_data.backend.models.thing.RoomTypes;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class RoomApiClient extends BaseApiClient {

    public RoomApiClient(Context context, DataManager dataManager, TokenRepository tokenRepository, ApiService apiService, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(context, dataManager, tokenRepository, apiService, schedulersProvider, tenantManager);
    }

    public Observable<List<Room>> getRooms(String homeId) {
        return apiService.getRoomsObservable(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Room>addRefreshTokenErrorHandlerArray(new TypeToken<List<Room>>() {
                }.getType()))
                .compose(handleErrorResponse())
                .onErrorReturn(e -> null);
    }

    public Observable<Room> postNewRoom(String homeId, String roomName) {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", roomName);
        data.put("room_type", roomName);
        return apiService.postNewRoom(homeId, data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Room>addRefreshTokenErrorHandler(new TypeToken<Room>() {
                }.getType()))
                .compose(handleErrorResponse())
                .flatMap(t -> {
                    dataManager.getDataBaseManager().addRoom(t);
                    return Observable.just(t);
                });
    }

    public Observable<List<String>> getRoomTypes() {
        return apiService.getRoomsTypes()
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<RoomTypes>addRefreshTokenErrorHandlerArray(new TypeToken<List<RoomTypes>>() {
                }.getType()))
                .compose(handleErrorResponse())
                .flatMap(types -> {
                    // Drops null entries and entries with no name; for example [Kitchen, null,
                    // unnamed] gives ["Kitchen"], and an empty list gives an empty list.
                    List<String> result = new ArrayList<>();
                    for (RoomTypes type : types) {
                        if ((type != null) && (type.getName() != null)) {
                            result.add(type.getName());
                        }
                    }
                    return Observable.just(result);
                });
    }
}
