/*
 * Loads the current home's incidents and turns each one into an IncidentInfo with a responded
 * flag. It then posts a list to incidentsData in which date headers sit between incidents sorted
 * newest first. The fragment must set comp before calling getIncidentLog or
 * initIncidentStateListener. uiState reports loading progress and asks for navigation to the
 * incident dialog, and that dialog's incident id is read from pressedIncidentId.
 */
package uk.co.elnero.android.feature_incidents.ui.incidents_log.view_model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.getDaySuffix
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_android.extension.isToday
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.Incident
import uk.co.elnero.android.feature_incidents.di.IncidentsContentComponent
import uk.co.elnero.android.feature_incidents.model.IncidentDateHeader
import uk.co.elnero.android.feature_incidents.model.IncidentInfo

class IncidentLogFragmentViewModel : BaseViewModel() {

    /**
     * Must be assigned before any loading method runs, or accessing the lateinit property throws.
     */
    lateinit var comp: IncidentsContentComponent

    val openIncidentDialog = "openIncidentDialog"

    private val acknowledgedIncidentState = "acknowledged"
    private val unconfirmedIncidentState = "unconfirmed"

    /**
     * Used as the header text for incidents created today, so it should be set before data loads.
     */
    var todayLabel = ""

    var pressedIncidentId = ""
        private set

    val incidentsData = MutableLiveData<List<Any>>()

    val incidentsWarningVisibility = MutableLiveData<Int>(View.GONE)

    fun getIncidentLog() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val home = comp.homeRepository().getCurrentHome()
            // With no current home, or a home without an id, nothing is fetched and uiState stays
            // InProgress.
            home?.id?.let {
                val response = comp.incidentRepository()
                    .getIncidents(it)

                proceedIncidentResponse(response)
            }
        }
    }

    private fun proceedIncidentResponse(response: List<Incident>?) {
        response?.run {
            // isResponded is true only when the lowercased state is neither "acknowledged" nor
            // "unconfirmed", so "Acknowledged" gives false.
            val list = this.map {
                IncidentInfo(
                    incidentId = it.id,
                    incidentDate = it.createdAt,
                    incidentUpdateDate = it.updatedAt,
                    incidentInfo = "tmp",
                    incidentStatus = it.humanState,
                    isResponded = (!it.state.lowercase()
                        .contentEquals(acknowledgedIncidentState) && !it.state.lowercase()
                        .contentEquals(unconfirmedIncidentState)),
                    humanName = it.human
                )
            }
            prepareDataToDisplay(list)
        }
    }

    private fun prepareDataToDisplay(respondedIncidents: List<IncidentInfo>) {
        // The warning is visible when at least one incident is not responded.
        val warningIndex = respondedIncidents.indexOfFirst { it.isResponded == false }
        incidentsWarningVisibility.postValue(if (warningIndex == -1) View.GONE else View.VISIBLE)

        val mList = mutableListOf<Any>()
        // A header is added only when the formatted date changes, so after sorting, consecutive
        // same-day incidents share one header; three incidents from one day give one header
        // followed by three items.
        var lastHeader = ""

        // Newest first, by creation time.
        respondedIncidents.sortedByDescending { it.incidentDate }.forEach {
            val formattedDate = formatDate(it.incidentDate ?: "")
            if (formattedDate != lastHeader) {
                mList.add(IncidentDateHeader(formattedDate))
                lastHeader = formattedDate
            }
            mList.add(it)
        }
        incidentsData.postValue(mList)
        uiState.postValue(UIState.NotInProgress)
    }

    private fun formatDate(date: String): String {
        return if (date.isToday("yyyy-MM-dd'T'HH:mm:ssXXX")) {
            todayLabel
        } else {
            // Headers for other days join the day name, the day number followed by getDaySuffix's
            // suffix, and the month name, each parsed with the same offset timestamp pattern.
            val dayName = date.getFormattedDate(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "EEEE",
                Locale.getDefault()
            ).capitalize(Locale.ROOT)
            val dayOfMonth = date.getFormattedDate(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "d",
                Locale.getDefault()
            )
            val dayOfMonthWithSuffix = dayOfMonth + dayOfMonth.getDaySuffix()
            val month = date.getFormattedDate(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "MMMM",
                Locale.getDefault()
            ).capitalize(Locale.ROOT)

            "${dayName} $dayOfMonthWithSuffix ${month}"
        }
    }

    fun initIncidentStateListener() {
        viewModelScope.launch {
            // Each emission triggers a full reload of the incident log.
            comp.publisherManager().incidentStatePublisher.asFlow().collect {
                getIncidentLog()
            }
        }
    }

    fun onRespondNowClicked(pressedIncidentId: String?) {
        // A null id is ignored, so no navigation is requested.
        if (pressedIncidentId == null)
            return
        this.pressedIncidentId = pressedIncidentId
        uiState.postValue(UIState.NavigateTo(openIncidentDialog))
    }
}
