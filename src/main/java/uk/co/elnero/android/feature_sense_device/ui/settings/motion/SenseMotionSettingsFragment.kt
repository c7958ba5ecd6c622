/*
 * Runs a settings screen for one device ("thing") that is read from the host activity's intent and
 * bound to a view model scoped to that activity. The view is inflated in onCreateView.
 * onActivityCreated then wires listeners, registers observers, seeds the view model from the
 * intent, the local database and the home repository, and finally starts initThing. All navigation
 * runs through UIState.NavigateTo keys, which the uiState observer maps to screens or to finishing
 * the activity. Dialogs open when dialogData or deleteDeviceDialog emit, and each is reset after
 * showing so it does not appear again.
 */
package uk.co.elnero.android.feature_sense_device.ui.settings.motion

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import uk.co.elnero.android.core_android.extension.hideKeyboard
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseMotionSettingsFragmentBinding
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity

class SenseMotionSettingsFragment : Fragment() {

    private lateinit var binding: SenseMotionSettingsFragmentBinding

    /**
     * Assigned only in onActivityCreated. The back callback below reads it later, when the user
     * presses back, by which time it is set.
     */
    private lateinit var viewModel: SenseMotionSettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sense_motion_settings_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with enabled set to true and tied to viewLifecycleOwner. It
        // replaces the default back behaviour while this view exists and is removed when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Changed settings are routed to saveNameAndLocation instead of leaving directly.
                // With no changes, posting "goBack" reaches the uiState observer, which performs
                // the actual navigation.
                if (viewModel.wasChangeInSettings()) {
                    viewModel.saveNameAndLocation()
                } else {
                    viewModel.uiState.postValue(UIState.NavigateTo("goBack"))
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // ViewModelProvider(activity) scopes the view model to the activity, so fragments of
            // the same activity that ask for this class share one instance.
            val viewModelFactory = ViewModelProvider(it)
            viewModel = viewModelFactory.get(SenseMotionSettingsViewModel::class.java)
            // Casts the host to SenseDeviceActivity. Any other host activity throws
            // ClassCastException here.
            viewModel.comp = (it as SenseDeviceActivity).comp
            viewModel.comp.analyticsManager().sendEvent("piv_7_0_settings")
            binding.lifecycleOwner = viewLifecycleOwner
            binding.view = this
            binding.viewModel = viewModel
            binding.item = viewModel.thing.value

            binding.root.findViewById<Button>(R.id.settingsDeviceEditName)
                    .setOnClickListener {
                        // Moves focus into the name field and puts the caret after the last
                        // character, so typing appends to the existing name.
                        binding.root.findViewById<EditText>(R.id.settingsDeviceName)
                                .requestFocus()

                        binding.root.findViewById<EditText>(R.id.settingsDeviceName)
                                .setSelection(
                                        binding.root.findViewById<EditText>(R.id.settingsDeviceName)
                                                .length()
                                )
                    }
            // Each toggle posts the new checked state to pushNotifications. Posting delivers it on
            // the main thread afterwards, not at once.
            binding.root.findViewById<SwitchMaterial>(R.id.motionDeviceNotificationsSwitch)
                .setOnCheckedChangeListener { _, isChecked ->
                    viewModel.pushNotifications.postValue(isChecked)
                }

            // Registered before thing is assigned below, so the thing observer runs on that
            // assignment and seeds the editable fields.
            initObservers()

            // The help text, its arrow and the fifth separator use the same tenant check, so the
            // three are shown or hidden together.
            requireView().findViewById<TextView>(R.id.helpAndFAQs).visibility =
                if (it.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE

            requireView().findViewById<ImageView>(R.id.helpAndFAQsArrow).visibility =
                if (it.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE

            requireView().findViewById<View>(R.id.separator_fifth).visibility =
                if (it.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE

            // The extra is read under "thing.data" and is null if absent. The camera lookup uses
            // its hubId and yields null when localDB is null.
            viewModel.thing.value = it.intent?.getParcelableExtra<Thing>("thing.data")
            viewModel.camera.value =
                it.comp.userManager().localDB?.getDeviceById(viewModel.thing.value?.hubId)
            viewModel.currentHome.value = it.comp.homeRepository().getCurrentHome()
            // Initialized is set just before initThing, after every input value has been seeded.
            viewModel.uiState.value = UIState.Initialized
            viewModel.initThing()

            viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    is UIState.InProgress -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE
                    }
                    is UIState.NotInProgress -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE
                    }
                    is UIState.NavigateTo -> {
                        // Unknown keys are ignored, so a new key needs its own branch here.
                        when (state.key) {
                            "goBack" -> {
                                hideKeyboard()
                                // With a previous back stack entry, name and location go back
                                // through that entry's savedStateHandle and the stack is popped.
                                // Otherwise the whole host activity finishes.
                                if (findNavController().previousBackStackEntry != null) {
                                    // Both values come from the on-screen text, not from the view
                                    // model, so the caller receives whatever is currently
                                    // displayed, including edits that have not been saved.
                                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                        "deviceDataToUpdate", mapOf(
                                            "sensorLocation" to requireView().findViewById<TextView>(
                                                R.id.locationTextMotion
                                            ).text.toString(),
                                            "sensorName" to requireView().findViewById<EditText>(
                                                R.id.settingsDeviceName
                                            ).text.toString()
                                        )
                                    )
                                    findNavController().navigateUp()
                                } else {
                                    it.finish()
                                }
                            }
                            "location" -> {
                                goToLocationPage()
                            }
                            "help" -> {
                                goToHelpPage()
                            }
                            "close" -> {
                                it.finish()
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    is UIState.Error -> {
                        // After the message is shown, NotInProgress is posted so the progress bar
                        // is hidden again.
                        context?.let { context -> state.stateError.displayErrorMessage(context) }
                        viewModel.uiState.postValue(UIState.NotInProgress)
                    }
                    else -> {}
                }
            })
        }
    }

    private fun initObservers() {
        // A null model is skipped. After showing, the value is reset to null so that a new
        // observer, for example after view recreation, does not show the dialog again.
        viewModel.dialogData.observe(
            viewLifecycleOwner,
            Observer { model ->
                model?.let {
                    val dialogView =
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.settings_info_dialog, null)
                    dialogView.findViewById<TextView>(R.id.settingsInfoBannerTitle)
                        .setText(model.title)
                    dialogView.findViewById<TextView>(R.id.settingsInfoBannerText)
                        .setText(model.text)
                    val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).show()
                    // Makes the window background transparent so that only the inflated layout's
                    // own background is visible.
                    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    dialog
                        .findViewById<Button>(R.id.settingsInfoBannerButton)
                        .setOnClickListener {
                            // Only the battery and signal titles send an analytics event. Any
                            // other title just dismisses.
                            when (model.title) {
                                R.string.settings_info_banner_battery_title -> {
                                    viewModel.comp.analyticsManager().sendEvent(
                                        "piv_8_2_i_battery_close"
                                    )
                                }
                                R.string.settings_info_banner_signal_title -> {
                                    viewModel.comp.analyticsManager().sendEvent(
                                        "piv_8_2_i_signal_close"
                                    )
                                }
                            }
                            dialog.dismiss()
                        }
                    viewModel.dialogData.postValue(null)
                }
            }
        )

        // Resetting to false after showing stops the dialog reappearing when the observer
        // re-attaches. The agree button calls deleteDevice without dismissing the dialog here.
        viewModel.deleteDeviceDialog.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                val dialogView =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.settings_delete_device_dialog, null)
                val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).show()
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.findViewById<Button>(R.id.settingsDeleteDeviceCancelButton)
                    .setOnClickListener {
                        dialog.dismiss()
                    }

                dialog.findViewById<Button>(R.id.settingsDeleteDeviceAgreeButton)
                    .setOnClickListener {
                        viewModel.deleteDevice()
                    }
                viewModel.deleteDeviceDialog.postValue(false)
            }
        })

        // The elvis-run checks fill name, location and notifications only while they are still
        // null, so a later thing emission keeps the user's edits. Connected-to and id are
        // overwritten on every emission, and getThingState runs each time.
        viewModel.thing.observe(viewLifecycleOwner, Observer {
            viewModel.deviceName.value ?: run {
                viewModel.deviceName.value = viewModel.thing.value?.name
            }
            viewModel.deviceLocation.value ?: run {
                viewModel.deviceLocation.value = viewModel.thing.value?.roomName
            }
            viewModel.pushNotifications.value ?: run {
                viewModel.pushNotifications.value = viewModel.thing.value?.notifications
            }
            viewModel.deviceConnectedTo.value = viewModel.camera.value?.name
            viewModel.deviceId.value = viewModel.thing.value?.hardwareId
            viewModel.getThingState()
        })
    }

    /**
     * Passes thingType, which is null when no thing is loaded, so the location screen knows which
     * device type it is serving.
     */
    fun goToLocationPage() {
        val bundle = bundleOf("thingType" to viewModel.thing.value?.thingType)
        findNavController().navigate(R.id.action_senseMotionSettingsFragment_to_deviceLocationFragment, bundle)
    }

    fun goToHelpPage() {
        // Saves name and location before opening help. The location page does not do this.
        viewModel.saveNameAndLocation()
        val bundle = bundleOf("thingType" to viewModel.thing.value?.thingType)
        findNavController().navigate(R.id.action_senseMotionSettingsFragment_to_senseDeviceSettingsHelpPageFragment, bundle)
    }

}
