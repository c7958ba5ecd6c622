/*
 * Moves home data between the remote API, a local database and a stored preference holding the
 * selected home id. The id is saved under "home_id" and restored into the local database when the
 * repository is built, so setCurrentHome keeps the two in step. Create and update calls save the
 * returned home locally before returning it. The home list comes from the local store unless a
 * refresh is forced. A failed request raises HttpException, or a plain Exception when no response
 * arrived, except in the tech-support update.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import java.util.ArrayList
import java.util.HashMap

import retrofit2.HttpException
import retrofit2.Response

import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessHomeModel
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager

class HomeRepository(
		private val localDB: RealmLocalDB,
		private val apiClient: NeosApiClientInterface,
		private val prefsHelper: PrefsHelper,
		publisherManager: PublisherManager
) {

	init {
		// Restores the last selected home at construction; if the key was never written, nothing
		// is set.
		prefsHelper.getString("home_id", null)?.let {
			localDB.setCurrentHome(it)
		}
	}

	suspend fun createHome(model: RetailAppHomeModel): Home?{
		val response: Response<Home>? = apiClient.createHome(model)
		// A success with an empty body falls through to return null and leaves the local store as
		// it was; a non-success throws HttpException carrying the response.
		if (response != null && response.isSuccessful) {
			response.body()?.let {
				updateHome(it)
				return it
			}
		} else {
			response?.let { throw HttpException(it) } ?: throw  Exception()
		}
		return null
	}

	suspend fun updateHome(homeId: String, model: RetailAppHomeModel): Home?{
		val response: Response<Home>? = apiClient.updateHome(homeId, model)
		if (response != null && response.isSuccessful) {
			response.body()?.let {
				updateHome(it)
				return it
			}
		} else {
			response?.let { throw HttpException(it) } ?: throw  Exception()
		}
		return null
	}

	// Failures are only logged, never propagated to the caller
	suspend fun updateHomeTechSupport(homeId:String, model: TechSupportAccessHomeModel){
		try {
			val response: Response<Home>? = apiClient.updateHomeTechSupport(homeId, model)
			if (response != null && response.isSuccessful) {
				// The returned body is discarded, so the local copy of the home is not refreshed
				// by this call.
				response.body()
			} else {
				response?.let { throw HttpException(it) } ?: throw  Exception()
			}
		}catch (e:Exception){
			e.printStackTrace()
		}
	}

	fun updateHome(home: Home) { localDB.updateHome(home) }
	fun getCurrentHome(): Home? = localDB.getCurrentHome()
	/**
	 * Writing both stores lets the init block restore this choice on the next construction.
	 */
	fun setCurrentHome(homeId: String) {
		localDB.setCurrentHome(homeId)
		prefsHelper.setString("home_id", homeId)
	}

	/**
	 * Gives false when no current home is set, as well as when the feature is absent.
	 */
	fun isFeatureEnabled(feature: String): Boolean = getCurrentHome()?.let { home ->
		home.activeFeatures.contains(feature)
	} ?: false


	suspend fun getHomesList(forceRefresh: Boolean = false): List<Home>? {

		return if (!forceRefresh) {
			localDB.getHomesList()
		} else {
			// Only the forced path calls the API, and it never checks isSuccessful; Retrofit gives
			// a null body for error responses, so a failed or missing response passes null to
			// setHomesList and returns null.
			val res: Response<ArrayList<Home>>? = apiClient.getHomes()

			val data = res?.body()
			localDB.setHomesList(data)
			data
		}
	}

	suspend fun getRoomsAvailableForHome(homeType: String): List<RoomModel>? {
		val roomsServerResponse: Response<List<RoomModel>>? = apiClient.getRoomsTypes()

		var roomsList: List<RoomModel>? = null
		if (roomsServerResponse != null && roomsServerResponse.isSuccessful) {
			roomsList = roomsServerResponse.body()
		} else {
			roomsServerResponse?.let { throw HttpException(it) } ?: throw  Exception()
		}
		return roomsList

	}


	suspend fun postNewRoom(homeId: String, room: HashMap<String, String>): RoomModel? {
		val roomsServerResponse: Response<RoomModel>? = apiClient.postNewRoom(homeId, room)

		var roomModel: RoomModel? = null
		if (roomsServerResponse != null && roomsServerResponse.isSuccessful) {
			roomModel = roomsServerResponse.body()
		} else {
			roomsServerResponse?.let { throw HttpException(it) } ?: throw  Exception()
		}
		return roomModel
	}



}
