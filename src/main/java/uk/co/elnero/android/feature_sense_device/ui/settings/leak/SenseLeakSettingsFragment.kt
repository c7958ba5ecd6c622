/*
 * Shows and edits the settings of one leak sensor: its name, location, notification switch,
 * battery and signal icons, and temperature and humidity alert ranges. It shares an
 * activity-scoped SenseLeakSettingsViewModel with the rest of SenseDeviceActivity, loads the
 * device from the activity intent into it, and then reacts to its LiveData. User input flows one
 * way into the view model (switch, seek bar drags), and changes flow back as observer callbacks
 * that redraw icons, move seek bar boundaries or open dialogs. Navigation is driven by
 * UIState.NavigateTo keys posted to uiState, which the fragment turns into back, location, help or
 * close actions.
 */
package uk.co.elnero.android.feature_sense_device.ui.settings.leak

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.math.roundToInt
import uk.co.elnero.android.core_android.extension.fahrenheitToCelsius
import uk.co.elnero.android.core_android.extension.hideKeyboard
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.rangeseekbar.RangeSeekBar
import uk.co.elnero.android.core_android.ui.rangeseekbar.RangeSeekBarListener
import uk.co.elnero.android.core_android.ui.rangeseekbar.ScrollEnableScrollView
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseLeakSettingsFragmentBinding
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity

class SenseLeakSettingsFragment : Fragment() {

    /**
     * Inflated in onCreateView and used by every later callback, so nothing here may run before
     * the view exists.
     */
    private lateinit var binding: SenseLeakSettingsFragmentBinding

    /**
     * Assigned only in onActivityCreated; the back-press callback registered in onViewCreated
     * reads it, so it assumes onActivityCreated has run before any back press.
     */
    private lateinit var viewModel: SenseLeakSettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sense_leak_settings_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pending edit is saved instead of leaving. Only when nothing changed is "goBack"
        // posted, which the uiState observer turns into real navigation.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.wasChangeInSettings()) {
                    viewModel.saveNameAndLocation()
                } else {
                    viewModel.uiState.postValue(UIState.NavigateTo("goBack"))
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed and stops catching back presses for other screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity: FragmentActivity? = this.activity
        activity?.let { fragmentActivity ->

            viewModel = ViewModelProvider(fragmentActivity).get(SenseLeakSettingsViewModel::class.java)
            // Throws ClassCastException if the fragment is hosted by any other activity.
            val mainActivity = fragmentActivity as SenseDeviceActivity
            viewModel.comp = mainActivity.comp
            viewModel.comp.analyticsManager().sendEvent("leak_7_0_settings")

            binding.lifecycleOwner = viewLifecycleOwner
            binding.view = this
            binding.viewModel = viewModel
            binding.item = viewModel.thing.value

            // Focuses the name field and puts the cursor after the last character so the user can
            // append to the current name.
            binding.root.findViewById<Button>(R.id.settingsDeviceEditName).setOnClickListener { _ ->
                binding.root.findViewById<EditText>(R.id.settingsDeviceName).requestFocus()
                binding.root.findViewById<EditText>(R.id.settingsDeviceName).setSelection(
                    binding.root.findViewById<EditText>(R.id.settingsDeviceName).text.length
                )
            }

            // postValue delivers the new switch state on the main thread later, not immediately.
            binding.root.findViewById<SwitchMaterial>(R.id.deviceNotificationSwitch)
                .setOnCheckedChangeListener { _, isChecked ->
                    viewModel.pushNotifications.postValue(isChecked)
                }

            viewModel.batteryStatus.observe(viewLifecycleOwner, Observer {
                binding.root.findViewById<ImageView>(R.id.deviceBatteryStatusIcon).setImageDrawable(it)
            })

            viewModel.wifiStatus.observe(viewLifecycleOwner, Observer {
                binding.root.findViewById<ImageView>(R.id.deviceSignalStatusIcon).setImageDrawable(it)
            })

            initObservers()

            initRangeSeekBar()

            // The help link, its arrow and the separator above them share one tenant flag, so all
            // three are shown or hidden together.
            requireView().findViewById<TextView>(R.id.helpAndFAQs).visibility =
                if (mainActivity.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE

            requireView().findViewById<ImageView>(R.id.helpAndFAQsArrow).visibility =
                if (mainActivity.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE

            requireView().findViewById<View>(R.id.separator_fifth).visibility =
                if (mainActivity.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE

            // The symbol is set from a resource string rather than chosen per user setting.
            viewModel.temperatureFormat.value = getString(R.string.fahrenheit_symbol)
            // The device arrives as a parcelable extra of the hosting activity; if it is missing,
            // thing becomes null and the fields it fills stay empty.
            viewModel.thing.value = mainActivity.intent?.getParcelableExtra("thing.data")
            // The hub the sensor is linked to is looked up by hubId in the local database. localDB
            // may be null, which leaves camera null and the "connected to" name empty.
            viewModel.camera.value = mainActivity.comp.userManager().localDB?.getDeviceById(viewModel.thing.value?.hubId)
            viewModel.currentHome.value = mainActivity.comp.homeRepository().getCurrentHome()
            // Set before the observer below is added, so the observer first sees Initialized,
            // which falls into the empty else branch.
            viewModel.uiState.value = UIState.Initialized
            // Runs after thing, camera and currentHome are filled in, since it comes after those
            // assignments.
            viewModel.initThing()

            viewModel.uiState.observe(
                viewLifecycleOwner,
                Observer { uiState ->
                    when (uiState) {
                        is UIState.InProgress -> {
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = ProgressBar.VISIBLE
                        }
                        is UIState.NotInProgress -> {
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = ProgressBar.INVISIBLE
                        }
                        is UIState.NavigateTo -> {
                            // Keys with no branch below are ignored.
                            uiState.key?.let {
                                when (it) {
                                    "goBack" -> {
                                        this@SenseLeakSettingsFragment.hideKeyboard()
                                        // The edited name and location are handed back through the
                                        // previous entry's SavedStateHandle under
                                        // "deviceDataToUpdate". When this is the first screen of
                                        // the graph there is no previous entry, so the activity is
                                        // closed instead.
                                        if (findNavController().previousBackStackEntry != null) {
                                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                                "deviceDataToUpdate",
                                                mapOf(
                                                    "sensorLocation" to requireView().findViewById<TextView>(R.id.locationTextLeak).text.toString(),
                                                    "sensorName" to requireView().findViewById<EditText>(R.id.settingsDeviceName).text.toString()

                                                )
                                            )
                                            findNavController().navigateUp()
                                        } else {
                                            fragmentActivity.finish()
                                        }
                                    }
                                    "location" -> goToLocationPage()
                                    "help" -> goToHelpPage()
                                    "close" -> fragmentActivity.finish()
                                }
                            }
                        }
                        is UIState.Error -> {
                            // After the message is shown, NotInProgress is posted so the progress
                            // bar is hidden even though the failed call did not clear it.
                            context?.let { uiState.stateError.displayErrorMessage(it) }
                            viewModel.uiState.postValue(UIState.NotInProgress)
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    /**
     * Both bars follow the same pattern: set bounds, track width and step, then a listener, then a
     * deferred initial position. The track width is max minus min plus 20; for humidity that gives
     * 100 - 0 + 20 = 120.
     */
    private fun initRangeSeekBar() {
        // Bounds are given in Fahrenheit and converted, so the bar itself works in Celsius units.
        requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).min = fahrenheitToCelsius(13)
        requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).max = fahrenheitToCelsius(122)
        requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).range =
            requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).max -
            requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).min + 20
        requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).step = 1
        requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar)
            .listener = object : RangeSeekBarListener {
                // Scrolling of the parent ScrollEnableScrollView is paused while a thumb is
                // dragged so vertical scrolling does not take over the gesture, and it is turned
                // back on when the change completes.
                override fun onRangeSeekBarDragStarted() {
                    requireView().findViewById<ScrollEnableScrollView>(R.id.scroll_view).scrollingEnabled = false
                }

                override fun onRangeSeekBarChanged(min: Int, max: Int, step: Int) {
                    requireView().findViewById<ScrollEnableScrollView>(R.id.scroll_view).scrollingEnabled = true
                }

                // Writing both values triggers the temperatureMinValue and temperatureMaxValue
                // observers, which recompute the range and reset the bar boundaries.
                override fun onRangeSeekBarDragged(min: Int, max: Int) {
                    viewModel.temperatureMinValue.value = min.toDouble()
                    viewModel.temperatureMaxValue.value = max.toDouble()
                }

            }
        // Posted to the view's message queue, so the initial thumbs are placed only after the
        // current setup finishes, using whatever the view model holds at that moment. Null values
        // are passed on as null.
        view?.post {
            requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).initializeView(
                viewModel.temperatureMinValue.value?.roundToInt(),
                viewModel.temperatureMaxValue.value?.roundToInt()
            )
        }

        requireView().findViewById<RangeSeekBar>(R.id.humiditySeekBar).min = 0
        requireView().findViewById<RangeSeekBar>(R.id.humiditySeekBar).max = 100
        requireView().findViewById<RangeSeekBar>(R.id.humiditySeekBar).range = 120
        // Thumbs move in steps of 5 percent across 0 to 100.
        requireView().findViewById<RangeSeekBar>(R.id.humiditySeekBar).step = 5
        requireView().findViewById<RangeSeekBar>(R.id.humiditySeekBar)
            .listener = object : RangeSeekBarListener {
                override fun onRangeSeekBarDragStarted() {
                    requireView().findViewById<ScrollEnableScrollView>(R.id.scroll_view).scrollingEnabled = false
                }

                override fun onRangeSeekBarChanged(min: Int, max: Int, step: Int) {
                    requireView().findViewById<ScrollEnableScrollView>(R.id.scroll_view).scrollingEnabled = true
                }

                override fun onRangeSeekBarDragged(min: Int, max: Int) {
                    viewModel.humidityMinValue.value = min.toDouble()
                    viewModel.humidityMaxValue.value = max.toDouble()
                }

            }
        view?.post {
            requireView().findViewById<RangeSeekBar>(R.id.humiditySeekBar).initializeView(
                viewModel.humidityMinValue.value?.roundToInt(),
                viewModel.humidityMaxValue.value?.roundToInt()
            )
        }
    }

    /**
     * Each observer below is bound to viewLifecycleOwner and is removed with the view.
     */
    private fun initObservers() {
        // dialogData acts as a one-shot event: a non-null value opens the dialog, and null is
        // posted right after so the dialog is not shown again when the observer is re-attached.
        viewModel.dialogData.observe(viewLifecycleOwner, {
            it?.let { dialogData ->
                val dialogLayout = LayoutInflater.from(requireContext()).inflate(
                    R.layout.settings_info_dialog,
                    null
                )
                val dialog = AlertDialog.Builder(requireContext())
                    .setView(dialogLayout).show()
                // A transparent window background lets the custom layout's own shape show instead
                // of the default dialog frame.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<Button>(R.id.settingsInfoBannerButton).setOnClickListener {
                    // The analytics event for closing depends on which info banner was opened,
                    // identified by its title resource id. Other titles send nothing but still
                    // dismiss.
                    when (dialogData.title) {
                        R.string.settings_info_banner_battery_title -> {
                            viewModel.comp.analyticsManager().sendEvent("leak_8_2_i_battery_close")
                        }
                        R.string.settings_info_banner_signal_title -> {
                            viewModel.comp.analyticsManager().sendEvent("leak_8_2_i_signal_close")
                        }
                        R.string.settings_info_banner_temperature_title -> {
                            viewModel.comp.analyticsManager().sendEvent("leak_8_0_i_temp_close")
                        }
                        R.string.settings_info_banner_humidity_title -> {
                            viewModel.comp.analyticsManager().sendEvent("leak_8_1_i_humidity_close")
                        }
                    }
                    dialog.dismiss()
                }
                // These views exist only after show() has inflated the dialog content, which is
                // why they are looked up here.
                dialog.findViewById<TextView>(R.id.settingsInfoBannerTitle).setText(dialogData.title)
                dialog.findViewById<TextView>(R.id.settingsInfoBannerText).setText(dialogData.text)
                viewModel.dialogData.postValue(null)
            }
        })

        // Same one-shot pattern as dialogData: true opens the confirmation dialog and false is
        // posted straight away.
        viewModel.deleteDeviceDialog.observe(viewLifecycleOwner, {
            if (it) {
                val dialogLayout = LayoutInflater.from(requireContext()).inflate(
                    R.layout.settings_delete_device_dialog,
                    null
                )
                val dialog = AlertDialog.Builder(requireContext())
                    .setView(dialogLayout).show()
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<Button>(R.id.settingsDeleteDeviceCancelButton).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.findViewById<Button>(R.id.settingsDeleteDeviceAgreeButton).setOnClickListener {
                    viewModel.deleteDevice()
                }
                viewModel.deleteDeviceDialog.postValue(false)
            }
        })

        viewModel.thing.observe(viewLifecycleOwner, {
            viewModel.run {
                // Name, location and notification flag are only filled while still null, so later
                // emissions of thing do not overwrite what the user has already changed. The
                // connected hub and hardware id are refreshed on every emission.
                if (deviceName.value == null) deviceName.value = thing.value?.name
                if (deviceLocation.value == null) deviceLocation.value = thing.value?.roomName
                if (pushNotifications.value == null) pushNotifications.value = thing.value?.notifications
                deviceConnectedTo.value = camera.value?.name
                deviceId.value = thing.value?.hardwareId
                getThingState()
                setCelsiusDegree()
            }
        })

        // A change to the minimum only recomputes the range. The seek bar boundaries are reset
        // from the maximum's observer, which a drag also triggers because onRangeSeekBarDragged
        // writes both values.
        viewModel.temperatureMinValue.observe(viewLifecycleOwner, {
            viewModel.updateTemperatureRange()
        })

        viewModel.temperatureMaxValue.observe(viewLifecycleOwner, {
            viewModel.updateTemperatureRange()
            // Boundaries are pushed only when both ends are known, since setBoundaries takes
            // non-null ints.
            if (viewModel.temperatureMinValue.value?.roundToInt() != null && viewModel.temperatureMaxValue.value?.roundToInt() != null) {
                requireView().findViewById<RangeSeekBar>(R.id.temperatureSeekBar).setBoundaries(
                    viewModel.temperatureMinValue.value!!.roundToInt(),
                    viewModel.temperatureMaxValue.value!!.roundToInt()
                )
            }
        })

        viewModel.humidityMinValue.observe(viewLifecycleOwner, {
            viewModel.updateHumidityRange()
        })

        viewModel.humidityMaxValue.observe(viewLifecycleOwner, {
            viewModel.updateHumidityRange()
            if (viewModel.humidityMinValue.value?.roundToInt() != null && viewModel.humidityMaxValue.value?.roundToInt() != null) {
                requireView().findViewById<RangeSeekBar>(R.id.humiditySeekBar).setBoundaries(
                    viewModel.humidityMinValue.value!!.roundToInt(),
                    viewModel.humidityMaxValue.value!!.roundToInt()
                )
            }
        })

    }

    /**
     * The device's thingType is passed so the location screen knows which kind of device it is
     * for. The current name and location are not saved first, unlike goToHelpPage.
     */
    fun goToLocationPage() {
        val bundle = bundleOf("thingType" to viewModel.thing.value?.thingType)
        findNavController().navigate(R.id.action_senseLeakSettingsFragment_to_deviceLocationFragment, bundle)
    }

    fun goToHelpPage() {
        // Saves name and location before leaving for the help page so edits made so far are
        // stored.
        viewModel.saveNameAndLocation()
        val bundle = bundleOf("thingType" to viewModel.thing.value?.thingType)
        findNavController().navigate(R.id.action_senseLeakSettingsFragment_to_senseDeviceSettingsHelpPageFragment, bundle)
    }

}
