/*
 * Lists the camera bridges a device can be added through and moves on to the next setup screen
 * when the view model asks. onActivityCreated wires the view model to the host activity's
 * component, the current home and the device details taken from the arguments. It then observes
 * uiState to drive four LiveData fields that the layout binds for the refresh spinner, progress
 * bar, list and empty message. onResume clears the current results and fetches bridges again, and
 * onPause sets uiState to null.
 */
package uk.co.elnero.android.feature_add_device.ui.camera_bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.thing.CameraBridge
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.SelectSmartcamBridgeFragmentBinding
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.android.feature_sense_device.R as SenseR

class SelectSmartcamBridgeFragment : Fragment() {
    /**
     * The layout reads these through its view variable. The last three hold View visibility
     * constants.
     */
    val srlRefreshing = MutableLiveData(false)
    val pbVisibility = MutableLiveData(View.INVISIBLE)
    val rvVisibility = MutableLiveData(View.INVISIBLE)
    val noResultsVisibility = MutableLiveData(View.INVISIBLE)

    private lateinit var binding: SelectSmartcamBridgeFragmentBinding
    private lateinit var viewModel: SelectSmartcamBridgeViewModel
    private lateinit var resultsAdapter: CamerasResultsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.select_smartcam_bridge_fragment, container, false)

        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the view model survives while the fragment does.
        viewModel = ViewModelProvider(this).get(SelectSmartcamBridgeViewModel::class.java)
        (activity as AddNewDeviceActivity).comp.apply {
            viewModel.comp = this
            this.analyticsManager().logEvent(AnalyticsManager.Page.deviceSelectBridge, AnalyticsManager.Action.pageLoaded)
            viewModel.currentHome.value = this.homeRepository().getCurrentHome()
        }

        val deviceName = arguments?.getString("thing_name")
        val deviceCategory = arguments?.getString("thing_category")
        val deviceType = arguments?.getString("thing_type")
        // Missing arguments or a missing key both give false.
        val batteryRequired = arguments?.getBoolean("thing_battery_required", false) ?: false
        viewModel.setDeviceBindingModel(DeviceBindingModel(deviceName, deviceCategory, deviceType, batteryRequired))

        binding.apply {
            // Needed so the layout observes the LiveData fields and the view model.
            lifecycleOwner = this@SelectSmartcamBridgeFragment
            view = this@SelectSmartcamBridgeFragment
            viewModel = this@SelectSmartcamBridgeFragment.viewModel
        }

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        swipeRefreshLayout.setColorSchemeResources(SenseR.color.colorAccent2_00, SenseR.color.colorAccent2_30, SenseR.color.colorAccent2_60, SenseR.color.colorAccent2_90)


        // Each state first hides the refresh spinner, progress bar and empty message, then shows
        // only its own indicator. rvVisibility is never reset here, so after OnResults an
        // InProgress state shows the progress bar with the list still visible.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            srlRefreshing.value = false
            pbVisibility.value = View.INVISIBLE
            noResultsVisibility.value = View.INVISIBLE
            when (it) {
                is UIState.Initialized -> resultsAdapter.resetData()
                is UIState.Refreshing -> srlRefreshing.value = true
                is UIState.InProgress -> pbVisibility.value = View.VISIBLE
                is UIState.OnResults -> rvVisibility.value = View.VISIBLE
                is UIState.NoResults -> noResultsVisibility.value = View.VISIBLE
                is UIState.Error -> {
                    noResultsVisibility.value = View.VISIBLE
                    // When the fragment is detached, no context exists and the message is skipped.
                    context?.let { ctx -> it.stateError.displayErrorMessage(ctx) }
                }
                is UIState.NavigateTo -> {
                    // Keys that match neither of the view model's fragment keys leave the screen
                    // where it is.
                    when (it.key) {
                        viewModel.smartcamBridgeInstructionsFragment -> findNavController().navigate(R.id.action_selectSmartcamBridgeFragment_to_smartcamBridgeInstructionsFragment, it.bundle)
                        viewModel.deviceBatteryInstructionsFragment -> findNavController().navigate(R.id.action_selectSmartcamBridgeFragment_to_deviceBatteryInstructionsFragment, it.bundle)
                    }
                }
                else -> {}
            }
        })

        // Handed to the adapter, which fills this same list from cameraBridgesResults.
        val cameraBridges = ArrayList<CameraBridge>()

        // Init results recycler view
        resultsAdapter = CamerasResultsAdapter(viewModel, this, cameraBridges)
        val results = requireView().findViewById<RecyclerView>(R.id.rvSmartcamBridgesResults)
        results.layoutManager = LinearLayoutManager(activity)
        results.adapter = resultsAdapter

        viewModel.cameraBridgesResults.observe(viewLifecycleOwner, Observer {
            resultsAdapter.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()
        (viewModel.cameraBridgesResults.value as ArrayList<CameraBridge>?)?.clear()
        viewModel.getCameraBridges()
    }

    override fun onPause() {
        super.onPause()
        // A null value falls to the else branch and only resets the indicators. An observer
        // registered later, for example on a recreated view, then gets null instead of a stale
        // NavigateTo or Error.
        viewModel.uiState.value = null
    }
}
