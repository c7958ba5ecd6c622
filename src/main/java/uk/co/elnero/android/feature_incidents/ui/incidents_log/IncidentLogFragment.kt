/*
 * Shows the incident log screen: it inflates a data-bound layout, fills a vertical RecyclerView
 * from an activity-scoped view model, and reacts to that model's UI state with a progress bar,
 * error messages or a dismiss-incident dialog. The view model is not created in onCreateView. It
 * is created in the callback fired by the host activity's ON_CREATE, which onAttach subscribes to,
 * so that callback must run before onViewCreated reads viewModel and its comp. Once the view
 * exists, the adapter, binding and state observer are wired up and the log is requested from the
 * view model.
 */
package uk.co.elnero.android.feature_incidents.ui.incidents_log

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_incidents.R
import uk.co.elnero.android.feature_incidents.databinding.FragmentIncidentLogBinding
import uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.DismissIncidentDialog
import uk.co.elnero.android.feature_incidents.ui.IncidentActivity
import uk.co.elnero.android.feature_incidents.ui.incidents_log.adapter.IncidentLogAdapter
import uk.co.elnero.android.feature_incidents.ui.incidents_log.adapter.item_decorator.IncidentItemDecorator
import uk.co.elnero.android.feature_incidents.ui.incidents_log.view_model.IncidentLogFragmentViewModel

class IncidentLogFragment : Fragment(), LifecycleObserver {

    /**
     * Set only in onActivityCreated; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IncidentLogFragmentViewModel
    lateinit var binding: FragmentIncidentLogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_incident_log, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.incidentLogRv) {
            // Depends on comp, which onActivityCreated copies from the host activity into the view
            // model.
            val tm = viewModel.comp.tenantManager()
            adapter = IncidentLogAdapter(this@IncidentLogFragment, viewModel, tm)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(IncidentItemDecorator(requireContext()))
        }

        binding.apply {
            // Lets LiveData used in the layout's binding expressions update along with this
            // fragment's lifecycle.
            lifecycleOwner = this@IncidentLogFragment
            viewModel = this@IncidentLogFragment.viewModel
        }

        initUIStateObserver()

        // Asks the view model to load the log; rows reach the list through the adapter's observer
        // of incidentsData, and progress through the state observer above.
        viewModel.getIncidentLog()
    }

    override fun onAttach(context: Context) {
        // If the activity is already created when this runs, the lifecycle registry delivers
        // ON_CREATE to the new observer at once; otherwise it arrives when the activity reaches
        // that state.
        activity?.lifecycle?.addObserver(this)
        super.onAttach(context)
    }

    // Runs once the host activity is created, then sets up the activity-scoped view model
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreated() {
        // Unsubscribes first so the setup below runs only once for each subscription made in
        // onAttach.
        activity?.lifecycle?.removeObserver(this)
        activity?.let { activity ->
            viewModel =
                ViewModelProvider(activity).get(IncidentLogFragmentViewModel::class.java)
            // The cast requires the host to be IncidentActivity; any other host throws
            // ClassCastException here.
            viewModel.comp = (activity as IncidentActivity).comp
            viewModel.initIncidentStateListener()
            initViewModelData()
        }
    }

    private fun initViewModelData() {
        viewModel.todayLabel = getString(R.string.incidents_today_date)
    }

    private fun initUIStateObserver() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again for a new view.
        viewModel.uiState.observe(viewLifecycleOwner, { uiState ->
            when (uiState) {
                is UIState.InProgress -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is UIState.NotInProgress -> {
                    binding.progressBar.visibility = View.GONE
                }
                is UIState.Error -> {
                    uiState.stateError.displayErrorMessage(requireContext())
                }
                is UIState.NavigateTo -> {
                    // A NavigateTo state with a null key is ignored.
                    uiState.key?.let { handleNavigation(it) }
                }
                else -> {}
            }
        })
    }

    private fun handleNavigation(key: String) {
        // Only the view model's openIncidentDialog key leads anywhere; any other key does nothing.
        when (key) {
            viewModel.openIncidentDialog -> {
                // The dialog receives the id the view model stored for the incident that was
                // pressed.
                val dismissIncDialog = DismissIncidentDialog.newInstance(viewModel.pressedIncidentId)
                activity?.supportFragmentManager?.let { fm ->
                    dismissIncDialog.show(fm, DismissIncidentDialog::class.simpleName)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
