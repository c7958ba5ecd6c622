/*
 * Rx client for thing endpoints of a home: reading things, their states, motion zones and DMS
 * version, and updating thing names, rooms and camera settings. Most calls share one pipeline: the
 * ApiService observable is observed and subscribed on schedulers from SchedulersProvider, then
 * composed with a refresh-token handler variant given the type to parse and with
 * handleErrorResponse, both from BaseApiClient; the two state PUTs use handleGenericErrorResponse
 * instead. downloadThingList ties the pieces together: it fetches rooms through RoomApiClient,
 * zips things with their states, and writes the results into DataManager, whose stored room list
 * updateThingAndAddRoomIfNeeded later reads.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.models.POJOState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.deserializers.ThingStateCustomDeserializer;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.self_install.DMSVersion;
import uk.co.elnero.android.core_data.backend.models.thing.Room;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public class ThingApiClient extends BaseApiClient {

    private String homeId;
    private RoomApiClient roomApiClient;

    ThingApiClient(Context app, DataManager dataManager, TokenRepository tokenRepository, ApiService service, RoomApiClient roomApiClient,
                   CameraApiClient cameraApiClient, SchedulersProvider schedulersProvider, TenantManager tenantManager) {
        super(app, dataManager, tokenRepository, service, schedulersProvider, tenantManager);
        this.roomApiClient = roomApiClient;
    }

    Observable<Thing> getThing(String id, String thingId) {
        return apiService.thing(id, thingId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Thing>addRefreshTokenErrorHandler(new TypeToken<Thing>() {}.getType()))
                .compose(handleErrorResponse())
                .compose(getCameraState(thingId));
    }

    /**
     * Resolves the current home from the database, then runs two requests in sequence: rooms
     * first, saved before things are fetched, then things merged with their states. Each outcome
     * becomes one APIMultiRequestState: a null room list gives API_ERROR_GET_ROOMS without
     * requesting things, a null thing list gives API_ERROR_GET_THINGS while the new rooms stay
     * stored, and success puts the things in the in-memory container and overwrites the home's
     * devices in the database before emitting API_NO_ERROR.
     */
    public Observable<APIMultiRequestState> downloadThingList() {
        String homeId = dataManager.getDataBaseManager().getCurrentHome().getId();
        return roomApiClient.getRooms(homeId).flatMap(rooms -> {
            if (rooms == null) {
                return Observable.just(APIMultiRequestState.API_ERROR_GET_ROOMS);
            } else {
                dataManager.getDataBaseManager().setRoomList(rooms);
                return getThings(homeId).flatMap(things -> {
                    if (things == null) {
                        return Observable.just(APIMultiRequestState.API_ERROR_GET_THINGS);
                    } else {
                        dataManager.getDataContainer().setThingList(things);
                        dataManager.getDataBaseManager().overwriteDevicesForHome(things, homeId);
                        return Observable.just(APIMultiRequestState.API_NO_ERROR);
                    }
                });
            }
        });
    }

    /**
     * Zip emits only once both the thing request and the state request have produced a value, and
     * margeThingsAndState attaches states to things. The merged list is flattened so
     * getCameraState runs per thing, then regathered with toList. onErrorReturn turns any failure
     * along the chain into a null list instead of an error, which is what downloadThingList checks
     * for.
     */
    public Observable<List<Thing>> getThings(String homeId) {
        return Observable.zip(getThingsObservable(homeId), getAllThingsState(homeId), this::margeThingsAndState)
                .flatMapIterable(thingList -> thingList)
                .compose(getCameraState(homeId))
                .toList()
                .onErrorReturn(throwable -> null);
    }

    /**
     * Mutates the things in place and returns the same list; if either list is null the thing list
     * comes back untouched, and that may itself be null. Each thing takes the first state whose
     * thingId equals its id, and a thing with no match keeps whatever state it had. Example:
     * things [A, B] with states [stateB, stateA]: A skips stateB and takes stateA, while B takes
     * stateB on its first comparison.
     */
    public List<Thing> margeThingsAndState(List<Thing> thingList, List<ThingState> thingStateList ) {
        if (thingList == null || thingStateList == null) {
            return thingList;
        }
        boolean continueSearch;
        for (Thing tmpThing : thingList) {
            continueSearch = true;
            for (ThingState tmpThingState : thingStateList) {
                // The assignment records whether the ids differ: on a mismatch continueSearch
                // stays true and the loop moves on, while on a match it becomes false, so the
                // state is set and the inner loop breaks. It is reset to true for every thing.
                if (continueSearch && (continueSearch = !(tmpThing.getId().equals(tmpThingState.getThingId())))) {
                    continue;
                }
                tmpThing.setThingState(tmpThingState);
                break;
            }
        }
        return thingList;
    }

    private Observable<List<Thing>> getThingsObservable(String homeId) {
        return apiService.thingsObservable(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Thing>addRefreshTokenErrorHandlerArray(new TypeToken<List<Thing>>() {}.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Registers ThingStateCustomDeserializer for ThingState through the array variant of the
     * stream-deserializer handler, with List<ThingState> as the parse type; getThingsState does
     * the same for a single state.
     */
    private Observable<List<ThingState>> getAllThingsState(String homeId) {
        return apiService.getAllThingState(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerStreamDeserializerArray(ThingState.class, new ThingStateCustomDeserializer(),
                        new TypeToken<List<ThingState>>() {}.getType()))
                .compose(handleErrorResponse());
    }

    Observable<ThingState> getThingsState(String homeId, String thingId) {
        return apiService.getThingState(homeId, thingId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerStreamDeserializer(ThingState.class, new ThingStateCustomDeserializer(),
                        new TypeToken<ThingState>() {}.getType()))
                .compose(handleErrorResponse());
    }



    /**
     * Composes only handleGenericErrorResponse, with no refresh-token handler, as
     * putThingStateCameraSettings also does.
     */
    public Observable<Void> putThingState(String homeId, String thingId, POJOState thingState) {
        return apiService.putThingState(homeId, thingId, thingState)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(handleGenericErrorResponse());
    }

    Observable<Thing> thingPut(HashMap<String, String> data, String homeId, String id) {
        return apiService.putThing(homeId, id, data)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Thing>addRefreshTokenErrorHandler(new TypeToken<Thing>() {}.getType()))
                .compose(handleErrorResponse());
    }

    Observable<Response<ResponseBody>> deleteThing(String homeId, String id) {
        return apiService.deleteThing(homeId, id)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Only a non-null thing with isCamera true is sent on, using its id and name together with
     * roomName; every other case, including a null thing, emits an Exception with the message
     * "Thing has not changed".
     */
    Observable<Thing> updateThingData(String homeId, Thing newThingToUpdate, String roomName, boolean isCamera, boolean smartPlug) {
        if (newThingToUpdate != null && isCamera) {
            return updateThingAndAddRoomIfNeeded(homeId, newThingToUpdate.getId(), roomName, newThingToUpdate.getName()).flatMap(Observable::just);
        }
        return Observable.error(new Exception("Thing has not changed"));
    }

    /**
     * Looks the room up by name in the room list stored in the database manager, which
     * downloadThingList fills; getRoomIdByName must return a non-null id, and an empty one means
     * no match. A match is PUT directly with the thing's name and room_id. With no match, the room
     * is first created through RoomApiClient.postNewRoom, and the PUT uses the id returned for the
     * new room, so it runs only after that creation succeeds.
     */
    Observable<Thing> updateThingAndAddRoomIfNeeded(String homeId, String thingId, String selectedRoomName, String thingName) {
        String selectedRoomId = PrepareDataHelper.getRoomIdByName(selectedRoomName,
                homeId, dataManager.getDataBaseManager().getRoomList());
        if (selectedRoomId.length() > 0) {
            HashMap<String, String> data = new HashMap<>();
            data.put("name", thingName);
            data.put("room_id", selectedRoomId);
            return thingPut(data, homeId, thingId);
        } else {
            return roomApiClient.postNewRoom(homeId, selectedRoomName)
                    .flatMap((Room newRoom) -> {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("name", thingName);
                        data.put("room_id", newRoom.getId());
                        return thingPut(data, homeId, thingId);
                    });
        }
    }

    Observable<DMSVersion> getDMSVersion(String homeId) {
        return apiService.getDMSVersion(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<DMSVersion>addRefreshTokenErrorHandler(new TypeToken<DMSVersion>() {}.getType()))
                .compose(handleErrorResponse());
    }

    private Observable.Transformer<Thing, Thing> getCameraState(String homeId) {
        return thingObservable -> thingObservable.flatMap(thing -> {
            if (CameraDataHelper.isCameraThing(thing) && !CameraDataHelper.isNetatmoCamera(thing)) {
                return Observable.just(thing);
            }
            return Observable.just(thing);
        });
    }

    Observable<List<Thing>> getAllThings(String homeId) {
        return apiService.getThings(homeId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<Thing>addRefreshTokenErrorHandlerArray(new TypeToken<List<Thing>>() {
                }.getType()))
                .compose(handleErrorResponse());
    }

    /**
     * Builds the body {"state": {"services": {...}}}, where each of four services maps to an
     * object {"value": flag}: both sound keys take soundEnab and both motion keys take pirEnab.
     * Example: pirEnab true and soundEnab false give motion_detection and
     * auto_enable_motion_detection the value true, and sound_detection and
     * auto_enable_sound_detection the value false.
     */
    public Observable<Void> putThingStateCameraSettings(String homeId, String thingId, boolean pirEnab, boolean soundEnab) {
        JsonObject completeObject = new JsonObject();
        Map<String, Object> stateMap = new HashMap<>();

        Map<String,Object> mapValue;

        Map<String, Object> map = new HashMap<>();
        // A fresh map is created before each put; reusing one map would leave all four keys
        // pointing at the same object, so every service would serialize the last value written.
        mapValue = new HashMap<>();
        mapValue.put("value", soundEnab);
        map.put("auto_enable_sound_detection", mapValue);
        mapValue = new HashMap<>();
        mapValue.put("value", pirEnab);
        map.put("auto_enable_motion_detection", mapValue);
        mapValue = new HashMap<>();
        mapValue.put("value", soundEnab);
        map.put("sound_detection", mapValue);
        mapValue = new HashMap<>();
        mapValue.put("value", pirEnab);
        map.put("motion_detection", mapValue);

        stateMap.put("services", map);

        JsonElement jsonElement = new Gson().toJsonTree(stateMap);
        completeObject.add("state", jsonElement);
        return apiService.putThingStateCameraSettings(homeId, thingId, completeObject)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(handleGenericErrorResponse());
    }

    /**
     * Sends the zones keyed by string exactly as given; the reply is returned as a raw Response
     * and goes through the WithoutParseObject handler variant, so no body type is parsed.
     */
    Observable<Response<ResponseBody>> putMotionZones(String homeId, String thingId, HashMap<String, MotionStateModel> motionState) {
        return apiService.putMotionZones(homeId, thingId, motionState)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(addRefreshTokenErrorHandlerWithoutParseObject())
                .compose(handleErrorResponse());
    }

    /**
     * Motion zones come back parsed as a ThingState with the plain type-token handler, not with
     * the custom deserializer that getThingsState uses.
     */
    Observable<ThingState> getMotionZones(String homeId, String thingId) {
        return apiService.getMotionZones(homeId, thingId)
                .observeOn(schedulersProvider.provideObserverScheduler())
                .subscribeOn(schedulersProvider.provideSubscriberScheduler())
                .compose(this.<ThingState>addRefreshTokenErrorHandler(new TypeToken<ThingState>() {}.getType()))
                .compose(handleErrorResponse());
    }
}
