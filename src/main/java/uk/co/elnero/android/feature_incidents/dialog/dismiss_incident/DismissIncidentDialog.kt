/*
 * A dialog fragment that inflates its layout, then gives its view model a freshly built component,
 * the incident id and four resolved label strings. It attaches a RecyclerView adapter that reads
 * the same view model. Three LiveData streams are observed: the info text, HTTP error codes and a
 * UI state. The UI state drives the progress bar, error messages and navigation, where the view
 * model's key properties decide between dismissing, dialling and opening a page. Loading starts
 * only once all of this is wired.
 */
package uk.co.elnero.android.feature_incidents.dialog.dismiss_incident

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.model.UIStateError
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.feature_incidents.R
import uk.co.elnero.android.feature_incidents.di.DaggerIncidentsContentComponent
import uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.adapter.DismissIncidentDialogAdapter
import uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.view_model.DismissIncidentDialogViewModel

/**
 * Lists the responses the backend offers for an incident; choosing one posts it, and a response
 * with a target dials a number or opens a page. Shown from the incident log and from the
 * dashboard's alert cards, so it builds its own component instead of reading the host's.
 */
class DismissIncidentDialog : DialogFragment() {

    companion object {
        private const val INCIDENT_ID = "incident_id"

        /**
         * The id travels in the fragment arguments so it is still there after the fragment is
         * recreated. A null id is stored and passed on unchanged.
         */
        fun newInstance(incidentId: String?): DismissIncidentDialog =
            DismissIncidentDialog().apply { arguments = bundleOf(INCIDENT_ID to incidentId) }
    }

    private lateinit var viewModel: DismissIncidentDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_dismiss_incident, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance returns after recreation.
        // Everything assigned below is set again each time the view is created.
        viewModel = ViewModelProvider(this).get(DismissIncidentDialogViewModel::class.java)
        viewModel.comp = DaggerIncidentsContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(requireContext().applicationContext))
            .chatModule(ChatModule(requireActivity().application))
            .build()
        // Gives null when there are no arguments or the key is absent.
        viewModel.incidentId = arguments?.getString(INCIDENT_ID)
        // The strings are resolved here with the fragment's resources and handed to the view model
        // as plain values.
        viewModel.closeLabel = getString(R.string.incident_dialog_close)
        viewModel.backToResponseOptionsLabel = getString(R.string.incident_dialog_back_to_options)
        viewModel.dialogMainInfo = getString(R.string.incident_dialog_info)
        viewModel.dialogConfirmationInfo = getString(R.string.incident_dialog_confirmation_info)

        view.findViewById<RecyclerView>(R.id.incident_dialog_options).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DismissIncidentDialogAdapter(this@DismissIncidentDialog, viewModel)
        }
        val info = view.findViewById<TextView>(R.id.incident_dialog_info)
        viewModel.incidentDialogInfoLiveData.observe(viewLifecycleOwner, Observer { info.text = it })
        // Any non-null code shows the same generic unknown-error message, and the code's value is
        // never displayed. A null code does nothing.
        viewModel.httpErrorLiveData.observe(viewLifecycleOwner, Observer { code ->
            code?.let { UIStateError.UnknownError.displayErrorMessage(requireContext()) }
        })
        val progress = view.findViewById<ProgressBar>(R.id.incident_dialog_progress)
        // InProgress and NotInProgress toggle the progress bar, and Error shows its own message.
        // Any other state, or a NavigateTo key that matches none of the branches below, is
        // ignored.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UIState.InProgress -> progress.visibility = View.VISIBLE
                is UIState.NotInProgress -> progress.visibility = View.GONE
                is UIState.Error -> state.stateError.displayErrorMessage(requireContext())
                is UIState.NavigateTo -> when (state.key) {
                    // The key is compared by equality with the view model's key properties, and
                    // the first branch that matches wins.
                    viewModel.dismissDialog -> dismiss()
                    // ACTION_DIAL opens the dialer with the number filled in and places no call.
                    viewModel.openTelephone -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(viewModel.contactNumberUri)))
                    viewModel.openBrowser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.urlToOpen)))
                }
                else -> {}
            }
        })
        // Called last, so every value it publishes reaches observers that are already registered.
        viewModel.initData()
    }
}
