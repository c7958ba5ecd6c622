/*
 * Fronts a local Realm store and a remote API for the things in a home. Reads come from the local
 * store unless a backend fetch is requested; that fetch merges things with their states by thing
 * id and writes the result into the local store. Writes go to the API first. A failed response
 * throws HttpException and a null response throws a plain Exception. Several calls take the home
 * id from the local store's current home.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import com.google.gson.JsonObject
import retrofit2.HttpException
import retrofit2.Response
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_data.backend.models.thing.ThingState
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

class ThingRepository(private val localDB: RealmLocalDB, private val apiClient: NeosApiClientInterface) {

    suspend fun getThingsList(homeId: String, onlyFromBackend: Boolean = false): List<Thing> {
        return if (!onlyFromBackend) {
            localDB.getDevicesForHome(homeId)
        } else {
            // Things and states are fetched one after the other. The nested loop compares every
            // thing with every state, so if two states share a thing id, the later one wins.
            val things = apiClient.getThings(homeId)
            val states = apiClient.getAllThingState(homeId)
            return if (things != null && things.body() != null) {
                val thingsList = things.body()!!
                // If the states response or its body is missing, the things are returned without
                // states and the local store is not updated.
                if (states != null && states.body() != null) {
                    for (thing in thingsList) {
                        for (state in states.body()!!) {
                            if (state.getThingId() == thing.id) {
                                thing.thingState = state
                            }
                        }
                    }
                    localDB.updateDevices(thingsList)
                }
                thingsList
            } else {
                // A missing things response or body gives an empty list here instead of an
                // exception.
                ArrayList()
            }
        }
    }

    suspend fun updateThing(homeId: String, thingId: String, body: HashMap<String, Any?>): Thing? {
        val result = apiClient.putThing(homeId, thingId, body)
        // A successful response with no body returns null.
        if (result != null && result.isSuccessful) {
            return result.body()
        } else {
            if (result != null) {
                throw HttpException(result)
            } else {
                throw Exception()
            }
        }
    }

    /**
     * Reads only the local store and makes no network call.
     */
    fun getDeviceById(thingId: String): Thing? {
        return localDB.getDeviceById(thingId)
    }

    suspend fun getThingWithStateById(thingId: String): Thing? {
        val result = apiClient.getThingById(thingId, localDB.getCurrentHome().id)
        // The state request is sent even when the thing request has failed. The thing's error is
        // checked first and is the one thrown.
        val stateResult = apiClient.getThingStateById(thingId, localDB.getCurrentHome().id)
        if (result != null && result.isSuccessful) {
            if (stateResult != null && stateResult.isSuccessful) {
                val thing = result.body()
                // A null thing body returns null, and the fetched state is dropped.
                thing?.thingState = stateResult.body()
                return thing
            } else {
                if (stateResult != null) {
                    throw HttpException(stateResult)
                } else {
                    throw Exception()
                }
            }
        } else {
            if (result != null) {
                throw HttpException(result)
            } else {
                throw Exception()
            }
        }
    }

    suspend fun updateThingState(thingId: String, body: JsonObject) {
        val result = apiClient.updateThingState(localDB.getCurrentHome().id, thingId, body)
        // Success changes nothing locally, so the cached state may differ from the backend until
        // the next backend fetch.
        if (result != null && result.isSuccessful) {
            // nothing to do
        } else {
            if (result != null) {
                throw HttpException(result)
            } else {
                throw Exception()
            }
        }
    }

    suspend fun removeDevice(thingId: String) {
        val result = apiClient.deleteThings(localDB.getCurrentHome().id, thingId)
        if (result != null && result.isSuccessful) {
            // The local copy is removed only after the backend confirms the delete and is kept
            // when the request fails.
            localDB.removeThing(thingId)
        } else {
            if (result != null) {
                throw HttpException(result)
            } else {
                throw Exception()
            }
        }
    }

}
