/*
 * Drives the dismiss-incident dialog: it fetches incident responses, turns them into display rows
 * with a trailing close row, and reacts to taps. A tapped response posts its action to the
 * repository and may dismiss, dial, or open a browser. The dialog toggles between a main state
 * listing every response and a confirmation state listing only a back row, and the info text
 * switches between dialogMainInfo and dialogConfirmationInfo to match. Navigation is signalled as
 * UIState.NavigateTo with one of the string keys, and the number or address to use is left in
 * contactNumberUri or urlToOpen. comp and the label strings must be set before initData runs.
 */
package uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.IncidentResponse
import uk.co.elnero.android.feature_incidents.R
import uk.co.elnero.android.feature_incidents.di.IncidentsContentComponent
import uk.co.elnero.android.feature_incidents.model.IncidentResponseModel

class DismissIncidentDialogViewModel : BaseViewModel() {

    lateinit var comp: IncidentsContentComponent
    /**
     * This is assigned only when a fetch returns non-null. resetState and onOptionClick read it,
     * so calling either before a successful load throws UninitializedPropertyAccessException.
     */
    lateinit var incidentResponse: List<IncidentResponse>
    /**
     * Set to true after the first close tap; prepareDataToDisplay then shows the back row instead
     * of the responses.
     */
    private var isConfirmationState = false
    val dismissDialog = "dismissDialog"
    val openTelephone = "openTelephone"
    val openBrowser = "openBrowser"
    val showPermissionRationale = "permissionRationale"
    var contactNumberUri: String = ""
        private set
    var urlToOpen: String = ""
        private set
    private val hedgeSupportNumber = "(555)010-0199"
    /**
     * closeLabel and backToResponseOptionsLabel also serve as click identifiers in
     * handleNormalResponses. A response whose label equals one of them would trigger both the
     * response handling and that row's handling.
     */
    var backToResponseOptionsLabel: String = ""
    var closeLabel: String = ""
    var dialogMainInfo: String = ""
    var dialogConfirmationInfo: String = ""
    var incidentId: String? = "12"
    val incidentsResponsesLiveData = MutableLiveData<List<IncidentResponseModel>>()
    val incidentDialogInfoLiveData = MutableLiveData<String>()
    /**
     * Stays null until a fetch fails with an HTTP error, then holds the status code as text, e.g.
     * "404".
     */
    val httpErrorLiveData = MutableLiveData<String>(null)

    fun initData() {
        uiState.postValue(UIState.InProgress)
        incidentDialogInfoLiveData.postValue(dialogMainInfo)
        viewModelScope.launch(exceptionHandler) {
            try {
                val responses = comp.incidentRepository().getIncidentResponses()
                proceedIncidentResponsesList(responses)
            } catch (e: HttpException) {
                // Only HttpException is caught here; any other throwable reaches the
                // exceptionHandler passed to launch.
                httpErrorLiveData.postValue(e.code().toString())
            }
        }
    }

    fun resetState() {
        uiState.postValue(UIState.NotInProgress)
        incidentDialogInfoLiveData.postValue(dialogMainInfo)
        isConfirmationState = false
        prepareDataToDisplay()
    }

    /**
     * A null result leaves the list untouched, and uiState remains InProgress.
     */
    private fun proceedIncidentResponsesList(incidentResponse: List<IncidentResponse>?) {
        if (incidentResponse != null) {
            this.incidentResponse = incidentResponse
            prepareDataToDisplay()
        }
    }


    /**
     * For responses A and B the main state yields [A, B, close], while the confirmation state
     * yields [back, close]. Only the close row is colored bsp_red.
     */
    private fun prepareDataToDisplay() {
        val listToDisplay = mutableListOf<IncidentResponseModel>()
        listToDisplay += if (isConfirmationState) {
            listOf(IncidentResponseModel(backToResponseOptionsLabel, R.color.header_text_color))
        } else {
            incidentResponse.map {
                IncidentResponseModel(it.label, R.color.header_text_color)
            }
        }
        listToDisplay += IncidentResponseModel(closeLabel, R.color.bsp_red)
        // postValue may be called off the main thread; if several values are posted before the
        // main thread runs, only the last is delivered.
        incidentsResponsesLiveData.postValue(listToDisplay)
        uiState.postValue(UIState.NotInProgress)
    }

    /**
     * Example: the first close tap matches no response, so handleNormalResponses switches to
     * confirmation; a second close tap posts the dismiss key. handleNormalResponses runs after
     * every tap, even when a response matched.
     */
    fun onOptionClick(label: String) {
        uiState.postValue(UIState.InProgress)
        val response = incidentResponse.firstOrNull {
            it.label == label
        }
        response?.let {
            if (it.target == null) {
                uiState.postValue(UIState.NavigateTo(dismissDialog))
            }
            viewModelScope.launch(exceptionHandler) {
                // If there is no current home or incidentId is null, !! throws inside the
                // coroutine, and the error goes to exceptionHandler.
                comp.incidentRepository().postIncident(comp.homeRepository().getCurrentHome()?.id!!, incidentId!!, it.action)
            }
            it.target?.let { target -> handleTarget(target) }
        }
        handleNormalResponses(label)
    }

    // Targets are routed by keyword: "tel" dials the target, "url" opens the stripped address, "tab" dials support
    private fun handleTarget(contactNumberUri: String) {
        // The checks run in order, so a target containing both "tel" and "url" is treated as a
        // phone number. A target matching none of the keywords leaves uiState at InProgress.
        when {
            contactNumberUri.contains("tel") -> {
                this.contactNumberUri = contactNumberUri
                uiState.postValue(UIState.NavigateTo(openTelephone))
            }
            contactNumberUri.contains("url") -> {
                // replace strips every occurrence of "url", e.g. "urlpage" becomes "page".
                urlToOpen = contactNumberUri.replace("url", "")
                uiState.postValue(UIState.NavigateTo(openBrowser))
            }
            contactNumberUri.contains("tab") -> {
                // The target's own text is discarded; the fixed support number is dialled instead.
                this.contactNumberUri = "tel:$hedgeSupportNumber"
                uiState.postValue(UIState.NavigateTo(openTelephone))
            }
        }
    }

    /**
     * Labels matching neither closeLabel nor backToResponseOptionsLabel leave the state unchanged.
     */
    private fun handleNormalResponses(label: String) {
        when (label) {
            closeLabel -> {
                if (isConfirmationState) {
                    uiState.postValue(UIState.NavigateTo(dismissDialog))
                } else {
                    isConfirmationState = true
                    incidentDialogInfoLiveData.postValue(dialogConfirmationInfo)
                    prepareDataToDisplay()
                }
            }
            backToResponseOptionsLabel -> {
                isConfirmationState = false
                incidentDialogInfoLiveData.postValue(dialogMainInfo)
                prepareDataToDisplay()
            }
        }
    }
}
