/*
 * Shows the help screen for a newly installed device inside AddNewDeviceActivity, sharing that
 * activity's AddNewDeviceViewModel. Once the activity is created, it binds the layout, goes full
 * screen and inflates the view model's device-specific info layout. It then stores the installed
 * thing id and calls onDeviceInstalled. Observers mirror uiState onto the progress bar and, when
 * deviceAsThing emits a non-null value after prepareThing, open SenseDeviceActivity on the leak
 * sensor settings screen. Confirming sends a per-type analytics event and closes the activity.
 */
package uk.co.elnero.android.feature_add_device.ui.device_help_info

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.CustomTextView
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceHelpFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity

class DeviceSetupInfoFragment : Fragment() {

    /**
     * Obtained with the host activity as owner, so it is shared with the activity; stays null if
     * no activity is attached.
     */
    private var viewModel: AddNewDeviceViewModel? = null
    private lateinit var binding: DeviceHelpFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = activity?.let { ViewModelProvider(it).get(AddNewDeviceViewModel::class.java) }
        binding = DataBindingUtil.inflate(inflater, R.layout.device_help_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Casts the host to AddNewDeviceActivity, so hosting this fragment anywhere else throws
        // ClassCastException here.
        viewModel?.comp = (activity as AddNewDeviceActivity).comp
        binding.lifecycleOwner = this
        // Exposes this fragment to layout expressions alongside the view model.
        binding.view = this
        binding.viewModel = viewModel
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as AddNewDeviceActivity).supportActionBar?.hide()
        showContent()
        toggleSettingsButton()
        arguments?.let {
            // getString returns null when "THING_ID" is missing, so installedThingId is then
            // cleared to null.
            viewModel?.installedThingId = it.getString("THING_ID")
        }
        viewModel?.uiState?.postValue(UIState.Initialized)
        viewModel?.onDeviceInstalled()
        showLeakSettingsButton()
        initDataObservers()
        initUiStateObserver()
    }

    private fun showContent() {
        // The info layout is inflated without a parent, so its root layout params from XML are not
        // applied inside the FrameLayout.
        requireView().findViewById<FrameLayout>(R.id.mainScrollViewContent).addView(
                viewModel?.let {
                    layoutInflater.inflate(
                            it.getInfoViewId(),
                            null
                    )
                }
        )
        requireView().findViewById<CustomTextView>(R.id.confirm_button).setTypeface(null, Typeface.BOLD)
    }

    /**
     * Only water devices change visibility here; other types keep the layout's default.
     */
    private fun toggleSettingsButton() {
        when (viewModel?.selectedDevice?.value?.thing_type) {
            "neos.smartcam.water" -> binding.settingsButton.visibility = View.VISIBLE
        }
    }

    fun onOkPressed() {
        when (viewModel?.selectedDevice?.value?.thing_type) {
            "neos.smartcam.contact" -> viewModel?.comp?.analyticsManager()?.sendEvent("door_4_0_help_ok")
            "neos.smartcam.water" -> viewModel?.comp?.analyticsManager()?.sendEvent("leak_4_0_help_ok")
            "neos.smartcam.motion" -> viewModel?.comp?.analyticsManager()?.sendEvent("piv_3_0_help_ok")
        }
        // Finishes the whole host activity, ending the add-device flow rather than just popping
        // this fragment.
        activity?.finish()
    }

    fun onConfigureTempAndHumidityPressed() {
        viewModel?.prepareThing()
    }

    // Once the thing is prepared, continue with the leak sensor settings screen
    private fun initDataObservers() {
        // Null emissions are ignored; a non-null value that is not a Thing makes the cast throw.
        viewModel?.deviceAsThing?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val intent = Intent(requireContext(), SenseDeviceActivity::class.java)
                intent.putExtra("startScreen", "startLeakSensorSettings")
                intent.putExtra("thing.data", it as Thing)
                startActivity(intent)
                activity?.finish()
            }
        })
    }

    private fun initUiStateObserver() {
        viewModel?.uiState?.observe(viewLifecycleOwner, Observer {
            // Initialized and any other state fall through without touching the progress bar.
            when (it) {
                is UIState.InProgress -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is UIState.NotInProgress -> {
                    binding.progressBar.visibility = View.GONE
                }
                is UIState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    it.stateError.displayErrorMessage(requireContext())
                }
                else -> {}
            }
        })
    }

    private fun showLeakSettingsButton() {
        // Unlike toggleSettingsButton, this also hides the button for every non-water type, so it
        // sets the final visibility.
        binding.settingsButton.visibility = if (viewModel?.selectedDevice?.value?.thing_type == "neos.smartcam.water")
            View.VISIBLE
        else
            View.GONE
    }

    override fun onResume() {
        // Clears any spinner left showing when the screen returns to the foreground.
        viewModel?.uiState?.postValue(UIState.NotInProgress)
        super.onResume()
    }
}
