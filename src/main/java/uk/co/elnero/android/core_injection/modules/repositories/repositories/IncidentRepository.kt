/*
 * Fetches incident responses and a home's incidents, and posts new incidents, calling only the API
 * client. All three methods follow one pattern: a successful response gives its body, which may be
 * null. A non-success response throws HttpException, and a null response throws a plain Exception.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

import uk.co.elnero.android.core_data.backend.models.Incident
import uk.co.elnero.android.core_data.backend.models.IncidentResponse
import uk.co.elnero.android.core_data.backend.models.IncidentResponseObject
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

class IncidentRepository(
    localDB: RealmLocalDB,
    private val apiClient: NeosApiClientInterface
) {

    // region Incident Responses
    suspend fun getIncidentResponses(): List<IncidentResponse>? {
        val incidentResponsesServerResponse: Response<IncidentResponseObject>? = apiClient.getIncidentResponses()

        var incidentResponses: IncidentResponseObject? = null
        if (incidentResponsesServerResponse != null && incidentResponsesServerResponse.isSuccessful) {
            incidentResponses = incidentResponsesServerResponse.body()
        } else {
            incidentResponsesServerResponse?.let { throw HttpException(it) } ?: throw  Exception()
        }
        // Unwraps the list field, so an empty body yields null rather than an empty list.
        return incidentResponses?.incidentResponseList
    }

    // region Incidents

    suspend fun postIncident(homeId: String, incidentType: String, token: String): ResponseBody? {

        // Returns the raw OkHttp body, which holds its connection until the caller reads or closes
        // it.
        val incidentServerResponse: Response<ResponseBody>? = apiClient.postIncident(homeId, incidentType, token)

        if (incidentServerResponse != null && incidentServerResponse.isSuccessful)
            return incidentServerResponse.body()
        else {
            incidentServerResponse?.let { throw HttpException(it) } ?: throw  Exception()
        }
    }

    suspend fun getIncidents(homeId: String): List<Incident>? {

        // Left unassigned here; the return below compiles because the else branch always throws,
        // its elvis expression having type Nothing.
        val incidents: List<Incident>?
        val incidentResponse: Response<List<Incident>>? = apiClient.getIncidents(homeId)

        if (incidentResponse != null && incidentResponse.isSuccessful) {
            incidents = incidentResponse.body()
        } else {
            incidentResponse?.let { throw HttpException(it) } ?: throw  Exception()
        }
        return incidents
    }
    // endregion
}
