/*
 * Lets the user pick a device type to install, using an AddNewDeviceViewModel scoped to the host
 * activity so that other screens of that activity share it. onActivityCreated wires up everything
 * in order: it gives the view model its component and current home, binds this fragment and the
 * view model to the layout, and registers the observers. The install LiveData fields send each
 * device type to the navigator with its own request code. uiState drives the four indicator fields
 * below and moves through the navigation graph. reloadDevices runs last, after every observer is
 * in place.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.SelectDeviceFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.android.feature_sense_device.R as SenseDeviceR

class SelectDeviceFragment : Fragment() {

    private lateinit var binding: SelectDeviceFragmentBinding

    /**
     * Comes from the activity's ViewModelProvider, so the same instance lives across this
     * fragment's view recreations. It stays null only when no activity is attached.
     */
    private var viewModel: AddNewDeviceViewModel? = null
    private var resultsAdapter: DeviceCategoriesAdapter? = null

    /**
     * These four fields are public so that the layout can read them through the binding's view
     * variable. The uiState observer is the only code here that writes them.
     */
    val srlRefreshing = MutableLiveData<Boolean>(false)
    val pbVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val rvVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val noResultsVisibility = MutableLiveData<Int>(View.INVISIBLE)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.select_device_fragment, container, false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = activity?.run {
            ViewModelProvider(this).get(AddNewDeviceViewModel::class.java)
        }

        viewModel?.let {
            // The host must be an AddNewDeviceActivity, because this cast and the ones below throw
            // for any other activity.
            it.comp = (activity as AddNewDeviceActivity).comp
        }

        viewModel?.let {
            // If currentHome itself is null, the safe call skips the assignment and the home is
            // never stored.
            it.currentHome?.value = (activity as AddNewDeviceActivity).comp.homeRepository().getCurrentHome()
        }

        binding.apply {

            // The binding needs a lifecycle owner so that LiveData expressions in the layout
            // update while the fragment is active.
            lifecycleOwner = this@SelectDeviceFragment
            view = this@SelectDeviceFragment
            viewModel = this@SelectDeviceFragment.viewModel
        }

        disableFullscreenMode()

        // A device type passed in the arguments starts its installation process once.
        arguments?.let {

            // A string stored under this argument key names the device type to install straight
            // away.
            val route = it.getString("deviceToInstall")

            route?.let { deviceType ->
                triggerDeviceInstallation(deviceType)
                // Removing the key means a later onActivityCreated with the same arguments, such
                // as after the view is rebuilt, does not start the installation again.
                it.remove("deviceToInstall")
            }
        }

        viewModel?.leakSensorInfoDescription = getString(R.string.leak_sensor_dms_info)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setColorSchemeResources(
            SenseDeviceR.color.colorAccent2_00,
            SenseDeviceR.color.colorAccent2_30,
            SenseDeviceR.color.colorAccent2_60,
            SenseDeviceR.color.colorAccent2_90
        )

        // Every observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
        // registered again on the next onActivityCreated. A value of true opens the smartcam flow
        // with request code 500 and logs an analytics event. A value of false or null does
        // nothing.
        viewModel?.installSmartCam?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                if (it == true) {
                    // Show smartcam installation strategy.
                    (activity as AddNewDeviceActivity)
                        .comp.navigator()
                        .selectDeviceToSmartCamInstallation(activity, 500)

                    (activity as AddNewDeviceActivity).comp.analyticsManager().sendEvent("install_device_select_smartcam")
                }
            }
        })

        viewModel?.installRoostDevice?.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Each known type calls the same navigator method with its own request code:
                // leakbot 501, water 502, smoke 503 and garage 504. Any other string, or null, is
                // ignored.
                when (it) {

                    "homeserve.leakbot_wifi" -> {
                        // Start Leak Sensor installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 501)
                    }
                    "roost.battery.smoke" -> {
                        // Start Roost Smoke Sensor installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 503)
                    }
                    "roost.water" -> {
                        // Start Roost Water Detector installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 502)
                    }
                    "roost.garage" -> {
                        // Start Roost Garage Door Sensor installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 504)
                    }
                }
            }
        })

        viewModel?.installFibaroDevice?.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // The Fibaro types map to codes 510, 511 and 512. Unknown values and null fall
                // through with no action.
                when (it) {

                    "noon.fibaro_flood_sensor" -> {
                        // Start Fibaro Flood Sensor installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToFibaroDeviceInstallation(activity, 510)
                    }
                    "noon.fibaro_motion_sensor" -> {
                        // Start Fibaro Motion Sensor installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToFibaroDeviceInstallation(activity, 511)
                    }
                    "noon.fibaro_smoke_sensor" -> {
                        // Start Fibaro Smoke Sensor installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToFibaroDeviceInstallation(activity, 512)
                    }
                }
            }
        })

        viewModel?.installOtherDevice?.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Only the Aeotec switch is handled here, with code 520. Any other value is
                // ignored.
                when (it) {

                    "noon.aeotec_smart_switch_6" -> {
                        // Start Aeotec Smart Switch 6 installation flow.
                        (activity as AddNewDeviceActivity)
                            .comp.navigator()
                            .selectDeviceToOtherDeviceInstallation(activity, 520)
                    }
                }
            }
        })

        viewModel?.uiState?.observe(viewLifecycleOwner, Observer { state ->

            srlRefreshing.value = false
            pbVisibility.value = View.INVISIBLE
            noResultsVisibility.value = View.INVISIBLE

            when (state) {

                is UIState.Initialized -> {
                    resultsAdapter?.resetData()
                }

                is UIState.Refreshing -> {
                    srlRefreshing.value = true
                }

                is UIState.InProgress -> {
                    pbVisibility.value = View.VISIBLE
                }

                is UIState.OnResults -> {
                    rvVisibility.value = View.VISIBLE
                }

                is UIState.NoResults -> {
                    noResultsVisibility.value = View.VISIBLE
                }

                is UIState.Error -> {

                    noResultsVisibility.value = View.VISIBLE
                    // The error message is shown only while a context is attached. The no-results
                    // view is shown either way.
                    context?.let { state.stateError.displayErrorMessage(it) }
                }

                is UIState.NavigateTo -> {

                    // The key is compared in turn with the view model's destination keys, and a
                    // key that matches none of them does nothing. The last two destinations
                    // navigate without passing state.bundle.
                    when (state.key) {

                        viewModel?.smartcamBridgeInstructionsFragment -> {
                            findNavController().navigate(R.id.action_selectDeviceFragment_to_smartcamBridgeInstructionsFragment, state.bundle)
                        }

                        viewModel?.deviceBatteryInstructionsFragment -> {
                            findNavController().navigate(R.id.action_selectDeviceFragment_to_deviceBatteryInstructionsFragment, state.bundle)
                        }

                        viewModel?.selectSmartcamBridgeFragment -> {
                            findNavController().navigate(R.id.action_selectDeviceFragment_to_selectSmartcamBridgeFragment, state.bundle)
                        }

                        viewModel?.smartcamInstallationTip -> {
                            findNavController().navigate(R.id.action_selectDeviceFragment_to_smartcamInstallationTipFragment)
                        }
                        viewModel?.leakSensorInstallationTips -> {
                            findNavController().navigate(SelectDeviceFragmentDirections.actionSelectDeviceFragmentToLeakSensorInstallationTipOne().actionId)
                        }
                    }
                }
                else -> {}
            }
        })

        // If viewModel is null the adapter stays null, and every later resultsAdapter call becomes
        // a no-op.
        resultsAdapter = viewModel?.let {
            DeviceCategoriesAdapter(
                it,
                this,
                arrayListOf()
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rvSelectDeviceResults).apply {

            layoutManager = LinearLayoutManager(activity)
            adapter = resultsAdapter
        }

        // Each emission redraws the whole list, whatever part of it changed.
        viewModel?.devicesResults?.observe(viewLifecycleOwner, Observer {
            resultsAdapter?.notifyDataSetChanged()
        })

        // This call comes after all observers are registered, so the states and results it
        // produces reach the handlers above.
        viewModel?.reloadDevices()
    }

    override fun onResume() {
        super.onResume()

        // The selection is cleared each time the screen resumes, for example after returning from
        // an installation flow.
        viewModel?.selectedDevice?.value = null
    }

    override fun onPause() {
        super.onPause()

        // LiveData replays its last value to new observers. Clearing uiState therefore keeps an
        // already handled NavigateTo from firing again when the view's observers re-attach. The
        // null value falls into the else branch after the indicators are reset.
        viewModel?.uiState?.value = null
    }

    private fun disableFullscreenMode() {

        // Leaves fullscreen and shows the action bar, which relies on the host being an
        // AddNewDeviceActivity.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as AddNewDeviceActivity).supportActionBar?.show()
    }

    private fun triggerDeviceInstallation(deviceType: String) {

        // Waits for the device list before triggering, then stops observing so it runs only once.
        // The empty list held before the devices arrive is skipped.
        viewModel?.devicesResults?.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                // The safe cast treats a non-list value like an empty list, so only a non-empty
                // device list gets past this check.
                if ((it as? List<*>).isNullOrEmpty()) return
                // The observer removes itself before triggering the installation, so the
                // installation runs once even if devicesResults emits again.
                viewModel?.devicesResults?.removeObserver(this)
                viewModel?.triggerDeviceInstallationProcess(deviceType)
            }
        })
    }
}
