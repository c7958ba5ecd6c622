/*
 * Static helpers that fetch a device or its state from the API client and apply the result in a
 * fixed order: first the in-memory data container, then the database manager, then the publisher
 * manager. The publisher manager sends the model under its simple class name. The network helpers
 * subscribe and return at once, and the updates happen later in onNext. Errors are printed and
 * recorded in Crashlytics without changing any data.
 */
package com.brimelio.homeinsurance.data;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;

public class ThingDownloader {
    public static void updateThingsState(ThingState thingState, final DataContainer dataContainer, DataManager dataManager, PublisherManager publisherManager){
        // State is applied only while the container has a home id; with none, the update is
        // dropped everywhere, including the publish.
        if (dataContainer.getHomeId() != null) {
            dataContainer.updateThingsState(thingState);
            dataManager.getDataBaseManager().updateDeviceState(thingState);
            publisherManager.send(ThingState.class.getSimpleName(), thingState);
        }
    }


    public static void updateThingState(ApiClient apiClient, final DataContainer dataContainer, String thingId, DataManager dataManager, PublisherManager publisherManager) {
        // take(1) limits the stream to its first state, and onNext also unsubscribes, so each call
        // applies at most one update.
        apiClient.getThingsState(dataContainer.getHomeId(), thingId).take(1)
                .subscribe(new Subscriber<ThingState>() {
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
                    public void onNext(ThingState thingState) {
                        unsubscribe();
                        // Going through updateThingsState means the home-id check still applies to
                        // the fetched state.
                        updateThingsState(thingState, dataContainer, dataManager, publisherManager);
                    }
                });
    }

    public static boolean isNetatmoCameraType(String thingType, DataContainer dataContainer) {
        return dataContainer.isNetatmoCameraType(thingType);
    }

    public static void updateThing(String thingId, ApiClient apiClient, final DataContainer dataContainer, DataManager dataManager, PublisherManager publisherManager) {
        apiClient.getThing(thingId, dataContainer.getHomeId())
                .subscribe(new Subscriber<Thing>() {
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
                    public void onNext(Thing thing) {
                        unsubscribe();
                        // A null thing changes nothing; otherwise the container updates the thing
                        // without touching its state, and the database and subscribers follow in
                        // that order.
                        if (thing != null) {
                            dataContainer.updateThingWithoutStateChange(thing);
                            dataManager.getDataBaseManager().updateDevice(thing);
                            publisherManager.send(Thing.class.getSimpleName(), thing);
                        }
                    }
                });
    }
}
