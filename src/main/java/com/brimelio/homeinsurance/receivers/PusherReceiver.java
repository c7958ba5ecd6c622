/*
 * Keeps a Pusher connection for the current home and turns its events into local data updates, API
 * refreshes and published messages. The constructor subscribes to internet, access-token and
 * home-change streams. Coming online triggers a connect, while a new token or home forces a
 * disconnect and then a connect. A connect builds a client from the home's key and cluster,
 * subscribes to the home's private channel through a bearer-token authorizer, then opens the
 * socket. handleEvent routes incoming events by name to handlers that patch the data container and
 * database, re-fetch from the API, or emit through PublisherManager and two exposed subjects.
 */
package com.brimelio.homeinsurance.receivers;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.data.ThingDownloader;
import com.brimelio.homeinsurance.models.PusherData;
import com.brimelio.homeinsurance.models.UserEventData;
import com.brimelio.homeinsurance.viewmodels.PeopleViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.deserializers.ThingStateCustomDeserializer;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.IncidentLog;
import uk.co.elnero.android.core_data.backend.models.IncidentState;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.helpers.InternetConnectionUtils;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;

/**
 * Class used for communication with Pusher service
 */
public class PusherReceiver {
    /**
     * Seconds that subscribePusherChannel waits for the channel subscription before its timeout
     * ends the wait.
     */
    private final int CONNECTION_TIMEOUT_IN_SEC = 5;
    /**
     * These names are bound on the home's private channel and also matched against incoming event
     * names in handleEvent. CHANEL_UPDATED and CHANEL_CHANGED_FIELDS are bound, but no branch
     * handles them, so those events are dropped.
     */
    private static final String CHANEL_THING_STATE = "thing-state";
    private static final String CHANEL_THING = "thing";
    private static final String CHANEL_EVENT = "event";
    private static final String CHANEL_INCIDENT = "incident";
    private static final String CHANEL_HOME = "home";
    private static final String CHANEL_USERS = "home_membership";
    private static final String CHANEL_INCIDENT_LOG_ENTRY = "incident_log_entry";
    private static final String CHANEL_UPDATED = "updated";
    private static final String CHANEL_CHANGED_FIELDS = "changed_fields";
    private static final String CHANEL_TRUSTEE = "trustee";
    /**
     * Type value in a thing event's payload that makes updateThing delete the thing locally
     * instead of re-fetching it.
     */
    private static final String EVENT_TYPE_DELETE = "deleted";
    /**
     * Null until the first connect, and set back to null on disconnect, so its users check for
     * null first.
     */
    private Pusher pusher;
    private TokenRepository tokenRepository;

    private DataManager dataManager;
    private ApiClient apiClient;

    private ServicesStateManager servicesStateManager;
    /**
     * Emits the incident id, as a string, for each incident log entry event that carries one.
     */
    private PublishSubject<String> incidentLogEntryObservable = PublishSubject.create();
    /**
     * Emits only CONNECTED or DISCONNECTED, and only for a state change that differs from the last
     * one seen.
     */
    private PublishSubject<ConnectionState> pusherStateChangeObservable = PublishSubject.create();
    private PublisherManager publisherManager;
    /**
     * The last distinct state change, used to drop callbacks that repeat the same previous and
     * current state.
     */
    private ConnectionStateChange lastConnectionStateChange;

    /**
     * Constructor for class.
     *
     * @param dataManager         instance provide data from local storage.
     * @param tokenRepository     instance for communication with api used for get Access token.
     * @param apiClient           instance for communication with api.
     * @param servicesStateManager instance for knowing Application state.
     */
    public PusherReceiver(DataManager dataManager, TokenRepository tokenRepository,
                          ApiClient apiClient, ServicesStateManager servicesStateManager, PublisherManager publisherManager) {
        this.dataManager = dataManager;
        this.tokenRepository = tokenRepository;
        this.apiClient = apiClient;
        this.servicesStateManager = servicesStateManager;
        this.publisherManager = publisherManager;
        // Observers are attached here, so building the receiver starts reacting to internet, token
        // and home changes straight away.
        initInternetStateObserver();
        initTokenObserver();
        initHomeObserver();
    }

    /**
     * Only a move to the foreground triggers a connect. Going to the background leaves the socket
     * as it is.
     */
    public void changeApplicationState(boolean isBackground) {
        if (!isBackground) {
            connectPusher();
        }
    }

    private void initInternetStateObserver() {
        servicesStateManager
                .getInternetStateChangeObservable()
                .subscribe(hasConnection -> {
                    // Losing the connection does nothing here, and connectPusher skips its work
                    // when a client is not disconnected.
                    if (hasConnection) {
                        connectPusher();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                });
    }

    private void initHomeObserver() {
        dataManager
                .getDataContainer()
                .getHomePusherObservable()
                .subscribe(selectedHome -> {
                    // Disconnecting first drops pusher, so the next connect, which runs only from
                    // the DISCONNECTED state, builds a client for the newly selected home's key
                    // and channel.
                    disconnectPusher();
                    connectPusher();
                }, throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                });
    }

    private void initTokenObserver() {
        tokenRepository
                .getAccessTokenChangeObservable()
                .subscribe(s -> {
                    // The authorizer's bearer header is fixed when the client is built, so a new
                    // token needs a fresh client.
                    disconnectPusher();
                    connectPusher();
                }, throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                });
    }

    /**
     * A PublishSubject, so subscribers receive only the log-entry ids emitted after they
     * subscribe.
     */
    public PublishSubject<String> getIncidentLogEntryObservable() {
        return incidentLogEntryObservable;
    }

    /**
     * Also a PublishSubject, so late subscribers do not receive the current state.
     */
    public PublishSubject<ConnectionState> getPusherStateChangeObservable() {
        return pusherStateChangeObservable;
    }

    public void connectPusher() {
        final Home currentHome = dataManager.getDataBaseManager().getCurrentHome();
        // If there is no home, or its Pusher key is null or empty, no connection is attempted.
        if (currentHome != null && currentHome.getPusherKey() != null && !currentHome.getPusherKey().isEmpty()) {
            // Runs a connectivity check through execute() and passes the result to this callback.
            // Only a true result goes on.
            new InternetConnectionUtils(result -> {
                if (result) {
                    try {
                        // The state guard keeps an existing or in-progress connection from being
                        // replaced. The channel subscription is set up before connect so its
                        // listener is in place when the socket opens. Exceptions here are ignored.
                        if (getCurrentPusherState() == ConnectionState.DISCONNECTED) {
                            initPusher(currentHome);
                            subscribePusherChannel();
                            connectToPusher();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }).execute();
        }
    }

    public void disconnectPusher() {
        try {
            // Nothing is done when already disconnected. pusher is set to null so that the next
            // connect builds a new client.
            if (getCurrentPusherState() != ConnectionState.DISCONNECTED && pusher != null) {
                unsubscribePusherChannel();
                pusher.disconnect();
                pusher = null;
            }
        } catch (Exception ignored) {
        }
    }

    private void unsubscribePusherChannel() {
        final Home currentHome = dataManager.getDataBaseManager().getCurrentHome();
        // Unsubscribes the channel named by whichever home the database holds as current at the
        // time of the call.
        if (pusher != null && currentHome.getPusherChannel() != null) {
            pusher.unsubscribe(currentHome.getPusherChannel());
        }
    }

    private void initPusher(Home home) {
        // Built from the home's key and cluster. connectPusher, the only caller, has already
        // checked that the key is not empty.
        pusher = new Pusher(home.getPusherKey(), getPusherOptions(home.getPusherCluster()));
    }

    private PusherOptions getPusherOptions(final String pusherCluster) {
        final PusherOptions options = new PusherOptions();
        options.setAuthorizer(getPusherHttpAuthorization());
        options.setCluster(pusherCluster);
        // Limits automatic reconnects to two attempts, with at most three seconds between them.
        options.setMaxReconnectionAttempts(2);
        options.setMaxReconnectGapInSeconds(3);
        // A setting (-Dpusher.host, -Dpusher.port) points the client at another server; without it, the cluster's.
        if (System.getProperty("pusher.host") != null) {
            // The override port defaults to 80, and TLS is turned off for that host.
            options.setHost(System.getProperty("pusher.host")).setWsPort(Integer.getInteger("pusher.port", 80)).setUseTLS(false);
        }
        return options;
    }

    private void connectToPusher() {
        if (pusher != null) {
            pusher.connect(new ConnectionEventListener() {
                @Override
                public void onConnectionStateChange(ConnectionStateChange change) {
                    // A change is acted on only when its current or previous state differs from
                    // the stored one. For example, CONNECTING to CONNECTED reported twice in a row
                    // publishes CONNECTED once.
                    if (lastConnectionStateChange == null ||
                            lastConnectionStateChange.getCurrentState() != change.getCurrentState() ||
                            lastConnectionStateChange.getPreviousState() != change.getPreviousState()) {
                        lastConnectionStateChange = change;
                        // On disconnect, the channel is unsubscribed before subscribers hear
                        // DISCONNECTED. Other states, such as CONNECTING, are stored but not
                        // published.
                        if (change.getCurrentState() == ConnectionState.DISCONNECTED) {
                            unsubscribePusherChannel();
                            pusherStateChangeObservable.onNext(ConnectionState.DISCONNECTED);
                        } else if (change.getCurrentState() == ConnectionState.CONNECTED) {
                            pusherStateChangeObservable.onNext(ConnectionState.CONNECTED);
                        }
                    }
                }

                // Connection errors are ignored; only state changes drive the published state.
                @Override
                public void onError(String message, String code, Exception e) {
                }
            });
        }
    }

    private void subscribePusherChannel() {
        // The subscription outcome is only awaited, up to the timeout, and then dropped. Success,
        // authentication failure and timeout each end the wait, and nothing is retried.
        subscribePusherObservable()
                .timeout(CONNECTION_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
                .subscribe(new Subscriber<ConnectionState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                    }

                    @Override
                    public void onNext(ConnectionState connectionState) {
                        unsubscribe();
                    }
                });
    }

    private Observable<ConnectionState> subscribePusherObservable() {
        // A BehaviorSubject keeps the outcome, so an error signalled before subscribePusherChannel
        // subscribes, as in the no-client branch, still reaches it.
        final BehaviorSubject subject = BehaviorSubject.create();
        Home currentHome = dataManager.getDataBaseManager().getCurrentHome();
        if (pusher != null) {
            // The private channel is authorized through the HttpAuthorizer from getPusherOptions,
            // and the listener is bound to every listed event name.
            pusher.subscribePrivate(currentHome.getPusherChannel(), new PrivateChannelEventListener() {
                        @Override
                        public void onAuthenticationFailure(String message, Exception e) {
                            // An authentication failure becomes an error, which ends the wait in
                            // subscribePusherChannel.
                            subject.onError(new Exception());
                        }

                        @Override
                        public void onSubscriptionSucceeded(String channelName) {
                            subject.onNext(ConnectionState.CONNECTED);
                        }

                        public void onUsersInformationReceived(String channelName, Set<User> users) {
                        }

                        public void userSubscribed(String channelName, User user) {
                        }

                        public void userUnsubscribed(String channelName, User user) {
                        }

                        @Override
                        public void onEvent(PusherEvent event) {
                            handleEvent(event);
                        }
                    },
                    CHANEL_USERS, CHANEL_THING_STATE, CHANEL_HOME, CHANEL_INCIDENT_LOG_ENTRY,
                    CHANEL_USERS, CHANEL_EVENT, CHANEL_THING, CHANEL_INCIDENT, CHANEL_UPDATED,
                    CHANEL_CHANGED_FIELDS, CHANEL_TRUSTEE);
        } else {
            // Without a client, the observable fails at once.
            subject.onError(new Exception());
        }
        return subject;
    }

    private void handleEvent(PusherEvent event) {
        if (event == null) {
            return;
        }

        // Routing uses the event name and ignores case. The first match wins, and names with no
        // branch are ignored.
        String chanelName = event.getEventName();
        if (CHANEL_THING_STATE.equalsIgnoreCase(chanelName)) {
            updateThingState(event);
        } else if (CHANEL_THING.equalsIgnoreCase(chanelName)) {
            updateThing(event);
        } else if (CHANEL_EVENT.equalsIgnoreCase(chanelName)) {
            updateEvents(event);
        } else if (CHANEL_INCIDENT.equalsIgnoreCase(chanelName)) {
            updateIncidents(event);
        } else if (CHANEL_INCIDENT_LOG_ENTRY.equalsIgnoreCase(chanelName)) {
            updateIncidentLogEntry(event);
        } else if (CHANEL_HOME.equalsIgnoreCase(chanelName)) {
            updateHome(event);
        } else if (CHANEL_USERS.equalsIgnoreCase(chanelName)) {
            updateUser(event);
        } else if (CHANEL_TRUSTEE.equalsIgnoreCase(chanelName)) {
            // No data from the event is used; the people list is fetched again instead.
            updatePeople();
        }
    }

    private ConnectionState getCurrentPusherState() {
        try {
            // A missing client or connection, a missing state, or any exception counts as
            // DISCONNECTED. This is what lets connectPusher build a client when none exists.
            if (pusher != null && pusher.getConnection() != null && pusher.getConnection().getState() != null) {
                return pusher.getConnection().getState();
            }
        } catch (Exception ignored) {
        }
        return ConnectionState.DISCONNECTED;
    }

    private HttpAuthorizer getPusherHttpAuthorization() {
        // The auth endpoint is the tenant base URL followed by the Pusher path. The bearer header
        // holds the token stored at the moment of the call.
        HttpAuthorizer authorizer = new HttpAuthorizer(KeyUtils.INSTANCE.getBaseUrl() + KeyUtils.INSTANCE.getPusherURL());
        final Map<String, String> headers = new TreeMap<>();
        headers.put("Authorization", "Bearer " + tokenRepository.getStoredToken().getAccess_token());
        authorizer.setHeaders(headers);
        return authorizer;
    }

    private void updateThingState(PusherEvent event) {
        try {
            JSONObject json = new JSONObject(event.getData());
            // Events without a state field are ignored, and a malformed payload is printed and
            // dropped.
            if (json.has("state")) {
                String stateJson =  json.getString("state");
                GsonBuilder gsonBuilder = new GsonBuilder();
                // The custom deserializer is registered for the whole ThingState type hierarchy,
                // so any subtype in the payload is built through it.
                gsonBuilder.registerTypeHierarchyAdapter(ThingState.class,  new ThingStateCustomDeserializer());
                final ThingState thingState =  gsonBuilder.create().fromJson(stateJson, new TypeToken<ThingState>() {
                }.getType());
                // For things that the camera-type check flags, the state is re-fetched from the
                // API by thing id. All other things are patched locally with the pushed state.
                if (!ThingDownloader.isNetatmoCameraType(thingState.getThingId(), dataManager.getDataContainer())) {
                    ThingDownloader.updateThingsState(thingState, dataManager.getDataContainer(), dataManager, publisherManager);
                } else {
                    ThingDownloader.updateThingState(apiClient, dataManager.getDataContainer(), thingState.getThingId(), dataManager, publisherManager);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateThing(PusherEvent event) {
        final PusherData pusherData = new PusherData(event.getData());
        // A deleted thing is removed from both the in-memory container and the database. Any other
        // type re-fetches that thing through ThingDownloader.
        if (EVENT_TYPE_DELETE.equalsIgnoreCase(pusherData.getType())) {
            dataManager.getDataContainer().removeThingById(pusherData.getId());
            dataManager.getDataBaseManager().removeThing(pusherData.getId());
        } else {
            ThingDownloader.updateThing(pusherData.getId(), apiClient, dataManager.getDataContainer(), dataManager, publisherManager);
        }
    }

    private void updatePeople() {
        // The fetched people model is not read. On success, the home observable is re-emitted with
        // the result of getMyHome().
        apiClient.getPeople(dataManager.getDataContainer().getSelectedHome(), true).subscribe(new Subscriber<PeopleViewModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
            }

            @Override
            public void onNext(PeopleViewModel peopleViewModel) {
                unsubscribe();
                dataManager.getDataContainer().getHomeObservable().onNext(dataManager.getMyHome());
            }
        });
    }

    private void updateIncidents(PusherEvent event) {
        // Publishes the pushed incident state first, then reloads the active incident list from
        // the API.
        sendIncidentsStateUpdate(event);
        getNewIncidents();
    }

    private void updateEvents(PusherEvent event) {
        // Only the id from the payload is used; the full event is fetched from the API.
        getNewEvent(new PusherData(event.getData()).getId(), publisherManager);
    }

    private void updateIncidentLogEntry(PusherEvent event) {
        // Gson gives null for an empty payload. A null result or an entry without an incident id
        // emits nothing.
        final IncidentLog incidentLog = new Gson().fromJson(event.getData(), IncidentLog.class);
        if (incidentLog != null && incidentLog.getIncidentId() != null) {
            incidentLogEntryObservable.onNext(String.valueOf(incidentLog.getIncidentId()));
        }
    }

    private void getNewIncidents() {
        // Fetches incidents for the database's current home and replaces the container's active
        // incidents with the result. On failure, the old list stays.
        apiClient.getIncidents(dataManager.getDataBaseManager().getCurrentHome().getId(), true).subscribe(new Subscriber<List<Incident>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
            }

            @Override
            public void onNext(List<Incident> incidents) {
                unsubscribe();
                dataManager.getDataContainer().setActiveIncidents(incidents);
            }
        });
    }

    private void updateHome(final PusherEvent event) {
        final PusherData pusherData = new PusherData(event.getData());
        // Only events about the current home trigger a reload, with ids compared ignoring case.
        // Events about other homes are dropped.
        if (dataManager.getDataBaseManager().getCurrentHome() != null && dataManager.getDataBaseManager().getCurrentHome().getId().equalsIgnoreCase(pusherData.getId())) {
            getNewHomeData(pusherData.getId());
        }
    }

    private void updateUser(final PusherEvent event) {
        final UserEventData userEventData = new Gson().fromJson(event.getData(), UserEventData.class);
        // Unlike updateHome, the home id is not compared with the current home. The fetched home
        // becomes both the selected and the current home.
        getNewHomeData(userEventData.getHomeId());
    }

    private void getNewHomeData(String homeId) {
        // Geofence points are fetched first and their result discarded. flatMap then requests the
        // home, so the home loads only after the geofence call emits.
        apiClient.getGeoFenceApiClient().getGeoFencePoints(APIMultiRequestState.API_NO_ERROR).flatMap(o -> apiClient.getHomeApiClient().getHome(homeId)).subscribe(new Subscriber<Home>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                unsubscribe();
            }

            @Override
            public void onNext(Home result) {
                unsubscribe();
                dataManager.getDataContainer().setSelectedHome(result);
                // The same result replaces both the container's selected home and the database's
                // current home.
                dataManager.getDataBaseManager().setCurrentHome(result);
            }
        });
    }

    private void getNewEvent(String eventId, final PublisherManager publisherManager) {
        // Without a current home, the event is not fetched.
        if (dataManager.getDataBaseManager().getCurrentHome() != null) {
            apiClient.getEvent(dataManager.getDataBaseManager().getCurrentHome().getId(), eventId).subscribe(new Subscriber<Event>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    unsubscribe();
                }

                @Override
                public void onNext(Event result) {
                    unsubscribe();
                    // The event is added to the container and also published under the Event
                    // class's simple name.
                    dataManager.getDataContainer().addEvents(result);
                    publisherManager.send(Event.class.getSimpleName(), result);
                }
            });
        }
    }

    private void sendIncidentsStateUpdate(final PusherEvent event) {
        final IncidentState incidentState = new Gson().fromJson(event.getData(), IncidentState.class);
        // The parsed state is published with IncidentState's simple name as the key.
        publisherManager.send(IncidentState.class.getSimpleName(), incidentState);
    }
}
