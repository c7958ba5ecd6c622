/*
 * Shows and edits the settings of a contact sensor, backed by a view model that is shared with the
 * hosting activity. onCreateView inflates the data-bound layout. onViewCreated registers a back
 * handler. onActivityCreated gets the view model, fills it from the activity intent and data
 * stores, and then drives the screen from its uiState LiveData. Navigation is requested by setting
 * UIState.NavigateTo with a string key ("goBack", "close", "help", "location"), which the uiState
 * observer maps to navigateUp, finish or a navigation action. Dialog requests in dialogData and
 * deleteDeviceDialog are reset as soon as a dialog is shown, so each request produces one dialog.
 */
package uk.co.elnero.android.feature_sense_device.ui.settings.contact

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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import uk.co.elnero.android.core_android.extension.hideKeyboard
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseContactSettingsFragmentBinding
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity

class SenseContactSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by every later callback, so it must not be used before the
     * view exists.
     */
    private lateinit var binding: SenseContactSettingsFragmentBinding
    /**
     * Only assigned in onActivityCreated, so any code that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SenseContactSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sense_contact_settings_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed with the view; it is created
        // enabled, so it replaces the default back behaviour while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With changed settings, back only triggers the save, and this branch posts no
                    // navigation itself; with no changes it posts "goBack" for the uiState
                    // observer to handle.
                    if(viewModel.wasChangeInSettings()) {
                        viewModel.saveNameAndLocation()
                    }else{
                        viewModel.uiState.postValue(UIState.NavigateTo("goBack"))
                    }
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Skipped entirely if the fragment has no activity, which leaves viewModel unassigned.
        activity?.let { parentActivity ->

            viewModel = ViewModelProvider(parentActivity).get(SenseContactSettingsViewModel::class.java)
            // The cast throws ClassCastException if the fragment is hosted by any other activity
            // type.
            with(parentActivity as SenseDeviceActivity) {
                viewModel.comp = this.comp
            }
            viewModel.comp.analyticsManager().sendEvent("door_7_0_settings")
            binding.lifecycleOwner = viewLifecycleOwner
            binding.view = this
            binding.viewModel = viewModel
            binding.item = viewModel.thing.value

            // The edit button only focuses the name field and puts the cursor after its last
            // character; the text is taken from the field when leaving through "goBack".
            binding.root.findViewById<Button>(R.id.settingsDeviceEditName).setOnClickListener {
                binding.root.findViewById<EditText>(R.id.settingsDeviceName).requestFocus()
                binding.root.findViewById<EditText>(R.id.settingsDeviceName).setSelection(binding.root.findViewById<EditText>(R.id.settingsDeviceName).text.length)
            }

            // Each toggle updates pushNotifications, which wasChangeInSettings can then compare
            // when back is pressed.
            binding.root.findViewById<SwitchMaterial>(R.id.contactSensorNotificationSwitch).setOnCheckedChangeListener { _, isChecked ->
                viewModel.pushNotifications.postValue(isChecked)
            }
            viewModel.batteryStatus.observe(viewLifecycleOwner) { res ->
                binding.root.findViewById<ImageView>(R.id.deviceBatteryStatusIcon).setImageDrawable(res)
            }
            viewModel.wifiStatus.observe(viewLifecycleOwner) { res ->
                binding.root.findViewById<ImageView>(R.id.deviceSignalStatusIcon).setImageDrawable(res)
            }
            initObservers()
            // The same tenant check controls the help text, its arrow and the separator, so the
            // three are shown or hidden together.
            requireView().findViewById<TextView>(R.id.helpAndFAQs).setVisibility(if(parentActivity.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE)
            requireView().findViewById<ImageView>(R.id.helpAndFAQsArrow).setVisibility(if(parentActivity.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE)
            requireView().findViewById<View>(R.id.separator_fifth).setVisibility(if(parentActivity.comp.tenantManager().isIntercomHelpArticlesAvailable()) View.VISIBLE else View.GONE)
            // Reads the parcelable "thing.data" from the activity intent; if it is missing, thing
            // becomes null and every later thing-derived value is null too.
            viewModel.thing.value = parentActivity.intent?.getParcelableExtra("thing.data")
            // Looks up the hub device by the thing's hubId; a null localDB or a missing hub leaves
            // camera null, which later makes deviceConnectedTo null.
            viewModel.camera.value =
                parentActivity.comp.userManager().localDB?.getDeviceById(viewModel.thing.value?.hubId)
            viewModel.currentHome.value = parentActivity.comp.homeRepository().getCurrentHome()
            viewModel.initThing()
            // Set before the lifecycle is started, so both uiState observers receive Initialized
            // once it starts. The observer from initObservers seeds the fields, and the one below
            // ignores Initialized.
            viewModel.uiState.value = UIState.Initialized
            // A second observer on the same LiveData that handles progress, navigation and errors;
            // both observers see every state.
            viewModel.uiState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UIState.InProgress -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE
                    }
                    is UIState.NotInProgress -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE
                    }
                    is UIState.Initialized -> {}
                    is UIState.NavigateTo -> {
                        // A null key, or any key other than the four below, does nothing.
                        state.key?.let { key ->
                            when (key) {
                                "goBack" -> {
                                    hideKeyboard()
                                    // With no earlier back stack entry this fragment is the first
                                    // destination, so the activity is finished instead of
                                    // navigating up.
                                    if (findNavController().previousBackStackEntry !== null) {
                                        // Hand the edited name and location back to the previous screen
                                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                            "deviceDataToUpdate",
                                            mapOf(
                                                "sensorLocation" to requireView().findViewById<TextView>(
                                                    R.id.locationText
                                                ).text.toString(),
                                                "sensorName" to requireView().findViewById<EditText>(
                                                    R.id.settingsDeviceName
                                                ).text.toString()
                                            )
                                        )
                                        findNavController().navigateUp()
                                    } else {
                                        parentActivity.finish()
                                    }
                                }
                                "close" -> {
                                    parentActivity.finish()
                                }
                                "help" -> {
                                    goToHelpPage()
                                }
                                "location" -> {
                                    goToLocationPage()
                                }
                            }
                        }
                    }
                    is UIState.Error -> {
                        // The error message is skipped when the fragment has no context. Posting
                        // NotInProgress afterwards hides the progress bar in either case.
                        context?.let { context ->
                            state.stateError.displayErrorMessage(context)
                        }
                        viewModel.uiState.postValue(UIState.NotInProgress)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initObservers() {
        // Null means there is no pending dialog; after showing one, the value is reset to null so
        // observers attached later do not show it again.
        viewModel.dialogData.observe(viewLifecycleOwner) { model ->
            if (model != null) {
                val dialogView: View =
                    LayoutInflater
                        .from(context)
                        .inflate(R.layout.settings_info_dialog, null)
                dialogView.findViewById<TextView>(R.id.settingsInfoBannerTitle).setText(model.title)
                dialogView.findViewById<TextView>(R.id.settingsInfoBannerText).setText(model.text)
                val dialog: AlertDialog =
                    AlertDialog
                        .Builder(context)
                        .setView(dialogView)
                        .show()
                // A transparent window background lets the inflated layout's own background be the
                // visible dialog shape.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<Button>(R.id.settingsInfoBannerButton).setOnClickListener {
                    // The analytics event is chosen by comparing the title's string resource id,
                    // so dialogs with other titles close without an event.
                    if(model.title == R.string.settings_info_banner_battery_title){
                        viewModel.comp.analyticsManager().sendEvent("door_8_2_i_battery_close")
                    }else if(model.title == R.string.settings_info_banner_signal_title){
                        viewModel.comp.analyticsManager().sendEvent("door_8_2_i_signal_close")
                    }
                    dialog.dismiss()
                }
                viewModel.dialogData.postValue(null)
            }
        }
        viewModel.deleteDeviceDialog.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                val dialogView: View =
                    LayoutInflater
                        .from(context)
                        .inflate(R.layout.settings_delete_device_dialog, null)
                val dialog: AlertDialog =
                    AlertDialog
                        .Builder(context)
                        .setView(dialogView)
                        .show()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<Button>(R.id.settingsDeleteDeviceCancelButton).setOnClickListener {
                    dialog.dismiss()
                }
                // Agree only calls deleteDevice and does not dismiss the dialog here.
                dialog.findViewById<Button>(R.id.settingsDeleteDeviceAgreeButton).setOnClickListener {
                    viewModel.deleteDevice()
                }
                // Reset to false so the delete prompt shows once per request.
                viewModel.deleteDeviceDialog.postValue(false)
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Initialized -> {
                    // Name, location and notifications are seeded only while null, so values
                    // already held by the activity-scoped view model are kept. For example, a name
                    // typed before the view was recreated survives.
                    if (viewModel.deviceName.value == null)
                        viewModel.deviceName.value = viewModel.thing.value?.name
                    if (viewModel.deviceLocation.value == null)
                        viewModel.deviceLocation.value = viewModel.thing.value?.roomName
                    if (viewModel.pushNotifications.value == null)
                        viewModel.pushNotifications.value = viewModel.thing.value?.notifications
                    // These two are overwritten on every Initialized state because the user cannot
                    // edit them.
                    viewModel.deviceConnectedTo.value = viewModel.camera.value?.name
                    viewModel.deviceId.value = viewModel.thing.value?.hardwareId
                    viewModel.getThingState()
                }
                else -> {}
            }
        }
    }

    internal fun goToLocationPage() {
        // The thing type is passed as a bundle argument and is null when no thing was loaded.
        val bundle = bundleOf("thingType" to viewModel.thing.value?.thingType)
        findNavController().navigate(R.id.action_senseContactSettingsFragment_to_deviceLocationFragment, bundle)
    }

    internal fun goToHelpPage() {
        // Saves name and location before leaving, so edits made so far are not held only in this
        // screen's fields.
        viewModel.saveNameAndLocation()
        val bundle = bundleOf("thingType" to viewModel.thing.value?.thingType)
        findNavController().navigate(R.id.action_senseContactSettingsFragment_to_senseDeviceSettingsHelpPageFragment, bundle)
    }

}
