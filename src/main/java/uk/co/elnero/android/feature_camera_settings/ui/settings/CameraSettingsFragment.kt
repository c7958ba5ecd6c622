/*
 * Shows and edits one camera's settings through a data-binding layout that calls this fragment's
 * public methods and reads the activity-scoped CameraSettingsViewModel. onCreateView inflates the
 * binding; onActivityCreated then gets the view model, passes it the activity's comp and the
 * camera_id argument, and registers every observer, so the binding exists before any observer
 * touches it. Loading starts only when uiState reports Initialized. After that, LiveData from the
 * view model drives the progress bar, dialogs, button styles and closing of the activity. User
 * actions either go to the view model, move to another navigation destination, or start an
 * external activity.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.extension.hideKeyboard
import uk.co.elnero.android.core_android.extension.requestFocusAndShowKeyboard
import uk.co.elnero.android.core_android.extension.showErrorDialog
import uk.co.elnero.android.core_android.extension.showFullInfoDialog
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.CustomTextView
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.databinding.CameraSettingsFragmentBinding

class CameraSettingsFragment : Fragment() {

    /**
     * Nullable and scoped to the host activity, so any fragment that asks the same activity's
     * ViewModelProvider gets this same instance; every use goes through ?. because it stays null
     * until onActivityCreated.
     */
    var viewModel: CameraSettingsViewModel? = null
    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: CameraSettingsFragmentBinding

    /**
     * Opened in an external viewer by goToFaqForCamera when the view model says the camera FAQ
     * should be shown.
     */
    private val hedgeCamSupportUrl =
        "https://help.example/faqs/collections/camera-setup-and-troubleshooting"

    // Result codes 100 / 101 report that activity zones were switched on / off
    private val activityForResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        // postValue delivers the label on the main thread later; any result code other than 100 or
        // 101 leaves the activity zone state unchanged.
        when (it.resultCode) {
            100 -> {
                viewModel?.activityZoneState?.postValue(
                    getString(R.string.activity_zones_on)
                )
            }
            101 -> {
                viewModel?.activityZoneState?.postValue(
                    getString(R.string.activity_zones_off)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.camera_settings_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(activity) ties the view model to the activity, so its state survives
        // this fragment's view being recreated.
        viewModel = activity?.let { ViewModelProvider(it).get(CameraSettingsViewModel::class.java) }

        viewModel?.comp = (activity as CameraSettingsActivity).comp

        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel

        // Without a camera_id argument cameraId stays unset, and the actions that need it
        // (location, activity zone, firmware) do nothing or pass a null id.
        arguments?.let {
            viewModel?.cameraId = it.getString("camera_id")
        }

        // All observers are registered after the binding and view model are wired, because each
        // callback writes to binding views or reads the view model.
        getCameraLocation()
        handleOnBackPressed()
        initUiStateObserver()
        initDialogDataObserver()
        initDataObservers()
        initNightVisionButtonStateObserver()
        initImageQualityButtonStateObserver()
    }

    override fun onPause() {
        super.onPause()
        // LiveData hands its latest value to an observer again when it becomes active. Clearing
        // uiState here stops a stale NavigateTo or Error from being replayed on resume, and a null
        // value falls into the empty else branch.
        viewModel?.uiState?.value = null
        hideKeyboard()
    }

    private fun getCameraLocation() {
        // The value is removed right after it is applied, so the same location is not written into
        // the view again when the observer reattaches.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<HashMap<String, String>>("device_data_to_update")
            ?.observe(viewLifecycleOwner, { roomData ->
                binding.cameraSettingsLocationValue.text = roomData["device_data_to_update"]
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<HashMap<String, String>>("device_data_to_update")
            })
    }

    fun changeCameraLocation() {
        val args = Bundle()
        // The room name and camera id are only put in the bundle when roomName has a value;
        // otherwise the location screen opens with empty arguments.
        viewModel?.roomName?.value?.let {
            args.putString("camera_room_name", it)
            args.putString("camera_id", viewModel?.cameraId)
        }
        findNavController().navigate(R.id.action_cameraSettingsFragment_to_cameraLocationFragment, args)
    }

    private fun initUiStateObserver() {
        // InProgress and NotInProgress switch between VISIBLE and INVISIBLE, which keeps the bar's
        // layout space, while Error uses GONE and also shows the error message.
        viewModel?.uiState?.observe(viewLifecycleOwner, { uiState ->
            when (uiState) {
                UIState.Initialized -> {
                    initViewData()
                }
                UIState.InProgress -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                UIState.NotInProgress -> binding.progressBar.visibility = View.INVISIBLE
                is UIState.NavigateTo -> {
                    // The key is compared with the view model's own key properties. Results 3000
                    // and 3001 are set before finish so the launching activity gets them, and an
                    // unmatched key is ignored.
                    uiState.key?.let { key ->
                        if (key == viewModel?.closeCameraSettingsActivity) {
                            requireActivity().finish()
                        } else if (key == viewModel?.closeCameraSettingsActivityWithResult) {
                            requireActivity().setResult(3000)
                            requireActivity().finish()
                        } else if (key == viewModel?.closeCameraSettingsActivityWithDeleteResult) {
                            requireActivity().setResult(3001)
                            requireActivity().finish()
                        }
                    }
                }
                is UIState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    uiState.stateError.displayErrorMessage(requireContext())
                }
                else -> {}
            }
        })
    }

    private fun initViewData() {
        // The four labels are handed to the view model before getCameraSettingsData runs, so they
        // are already set when the settings data is requested.
        viewModel?.initActivityZonesSection()
        viewModel?.activityZonesOnLabel = getString(R.string.activity_zones_on)
        viewModel?.activityZonesOffLabel = getString(R.string.activity_zones_off)
        viewModel?.firmwareUpdateStatusAvailable = getString(R.string.camera_settings_firmware_update_available)
        viewModel?.firmwareUpdateStatusUpToDate = getString(R.string.camera_settings_firmware_up_to_date)
        viewModel?.getCameraSettingsData()
    }

    fun editName() {
        (activity as Context).requestFocusAndShowKeyboard(binding.cameraSettingsDeviceNameValue)
        // Places the cursor after the last character, so ten characters give setSelection(10); if
        // the text is null the cursor goes to 0.
        binding.cameraSettingsDeviceNameValue.text?.length?.let {
            binding.cameraSettingsDeviceNameValue.setSelection(it)
        }
            ?: binding.cameraSettingsDeviceNameValue.setSelection(0)
    }

    private fun handleOnBackPressed() {
        // Because the callback is registered with this fragment as owner, it is removed when the
        // fragment is destroyed. While it is enabled it takes over the back press, so back only
        // runs saveSettings and does not close the screen itself.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            viewModel?.saveSettings()
        }
    }

    fun selectActivityZone() {
        // Nothing happens without a camera id. The target activity is loaded by name at runtime,
        // and Class.forName throws ClassNotFoundException if that class is missing. Its result
        // comes back through activityForResultLauncher.
        viewModel?.cameraId?.let {
            val intent = Intent(requireContext(), Class.forName("com.brimelio.homeinsurance.activities.settings.SelectActivityZoneActivity"))
            val bundle = Bundle()
            bundle.putString("camera_key_id", it)
            intent.putExtras(bundle)
            activityForResultLauncher.launch(intent)
        }
    }

    private fun initDialogDataObserver() {
        // Each non-null value shows the overlay once and then resets the LiveData to null. That
        // null arrives later through postValue and is skipped by the let.
        viewModel?.infoDialogData?.observe(viewLifecycleOwner, {
            it?.let { data ->
                viewModel?.infoDialogData?.postValue(null)
                binding.cameraSettingsInfoDialog.findViewById<CustomTextView>(R.id.camera_settings_info_dialog_title).text = getString(data.dialogTitleResId)
                binding.cameraSettingsInfoDialog.findViewById<CustomTextView>(R.id.camera_settings_info_dialog_body).text = getString(data.dialogBodyResId)
                binding.cameraSettingsInfoDialog.findViewById<CustomTextView>(R.id.camera_settings_info_dialog_button).setOnClickListener {
                    binding.cameraSettingsInfoDialog.visibility = View.GONE
                }
                binding.cameraSettingsInfoDialog.visibility = View.VISIBLE
            }
        })

        viewModel?.showCameraConnectionProblemDialog?.observe(viewLifecycleOwner, {
            // The flag is reset to false so the dialog is not shown again on redelivery;
            // confirming it closes the whole activity.
            if (it) {
                viewModel?.showCameraConnectionProblemDialog?.postValue(false)
                showErrorDialog(
                    title = getString(R.string.device_settings_camera_connection_error_title),
                    message = getString(R.string.device_settings_camera_connection_error_message),
                    positiveButtonLabel = getString(R.string.device_settings_camera_connection_error_positive_button_label),
                    positiveButtonCallback = { _, _ ->
                        requireActivity().finish()
                    }
                )
            }
        })
    }

    private fun initNightVisionButtonStateObserver() {
        // Each of the three buttons (auto, on, off) takes a drawable resource id for its
        // background and a color resource id, which ContextCompat.getColor turns into a color int
        // for the text.
        viewModel?.nightVisionAutoButtonBackground?.observe(viewLifecycleOwner, {
            binding.cameraSettingsNightVisionSwitchAuto.setBackgroundResource(it)
        })

        viewModel?.nightVisionAutoButtonTextColor?.observe(
            viewLifecycleOwner, {
                binding.cameraSettingsNightVisionSwitchAuto.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it
                    )
                )
            })

        viewModel?.nightVisionOnButtonBackground?.observe(viewLifecycleOwner, {
            binding.cameraSettingsNightVisionSwitchOn.setBackgroundResource(it)
        })

        viewModel?.nightVisionOnButtonTextColor?.observe(viewLifecycleOwner, {
            binding.cameraSettingsNightVisionSwitchOn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    it
                )
            )
        })

        viewModel?.nightVisionOffButtonBackground?.observe(viewLifecycleOwner, {
            binding.cameraSettingsNightVisionSwitchOff.setBackgroundResource(it)
        })

        viewModel?.nightVisionOffButtonTextColor?.observe(
            viewLifecycleOwner, {
                binding.cameraSettingsNightVisionSwitchOff.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it
                    )
                )
            })
    }

    private fun initImageQualityButtonStateObserver() {
        // Works the same way as the night vision buttons, for the SD and HD image quality buttons.
        viewModel?.imageQualitySdButtonBackground?.observe(viewLifecycleOwner, {
            binding.cameraSettingsImageQualitySwitchSd.setBackgroundResource(it)
        })

        viewModel?.imageQualitySdButtonTextColor?.observe(
            viewLifecycleOwner, {
                binding.cameraSettingsImageQualitySwitchSd.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it
                    )
                )
            })

        viewModel?.imageQualityHdButtonBackground?.observe(viewLifecycleOwner, {
            binding.cameraSettingsImageQualitySwitchHd.setBackgroundResource(it)
        })

        viewModel?.imageQualityHdButtonTextColor?.observe(
            viewLifecycleOwner, {
                binding.cameraSettingsImageQualitySwitchHd.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        it
                    )
                )
            })
    }

    fun updateFirmware() {
        // Navigation only happens when a camera id is known; the id is passed on under camera_id.
        viewModel?.cameraId?.let { cameraId ->
            findNavController().navigate(
                R.id.action_cameraSettingsFragment_to_firmwareUpdateAvailableFragment,
                bundleOf("camera_id" to cameraId)
            )
        }
    }

    private fun initDataObservers() {
        // The camera name fills a placeholder in the toolbar title string; the safe cast leaves
        // the title alone under any other host activity.
        viewModel?.cameraName?.observe(viewLifecycleOwner, {
            (activity as? CameraSettingsActivity)?.supportActionBar?.title = getString(R.string.camera_settings_toolbar_title, it)
        })

        // Padding arrives in dp and is converted to pixels
        viewModel?.activityZonesHeaderPadding?.observe(viewLifecycleOwner, {
            // For example 16 dp on a density of 2.0 gives 32 px; toInt truncates, so 16 dp at 1.5
            // gives exactly 24 px while 15 dp at 1.5 becomes 22. Only the start padding changes;
            // the other three sides keep their current values.
            val scale = resources.displayMetrics.density
            val px: Int = (it * scale).toInt()
            binding.cameraSettingsMotionZoneHeader.setPadding(
                px,
                binding.cameraSettingsMotionZoneHeader.paddingTop,
                binding.cameraSettingsMotionZoneHeader.paddingRight,
                binding.cameraSettingsMotionZoneHeader.paddingBottom
            )
        })
    }

    fun onRebootClicked() {
        // The reboot request reaches the view model only through the positive button; cancel just
        // dismisses the dialog.
        showFullInfoDialog(
            title = getString(R.string.camera_settings_reboot_device_alert_title),
            message = getString(R.string.camera_settings_reboot_device_alert_message),
            negativeButtonLabel = getString(R.string.camera_settings_reboot_device_alert_cancel),
            positiveButtonLabel = getString(R.string.camera_settings_reboot_device_alert_reboot),
            positiveButtonCallback = { _, _ ->
                viewModel?.rebootDevice()
            },
            negativeButtonCallback = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    fun onRemoveClicked() {
        // The removal request reaches the view model only through the positive button. The later
        // closing with result 3001 depends on the view model posting the matching NavigateTo key.
        showFullInfoDialog(
            title = getString(R.string.camera_settings_remove_device_alert_title),
            message = getString(R.string.camera_settings_remove_device_alert_message),
            negativeButtonLabel = getString(R.string.camera_settings_remove_device_alert_cancel),
            positiveButtonLabel = getString(R.string.camera_settings_remove_device_alert_delete),
            positiveButtonCallback = { _, _ ->
                viewModel?.removeDevice()
            },
            negativeButtonCallback = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    fun onSmokeAlarmDetectionClicked(compoundButton: CompoundButton, isChecked: Boolean) {
        // isPressed is true only during a user touch, so changes made by the code or by binding
        // updates do not open the dialog. Turning the switch off by hand also skips both the
        // dialog and the view model.
        if (compoundButton.isPressed && isChecked) {
            showFullInfoDialog(
                title = getString(R.string.camera_settings_beta_feature_dialog_title),
                message = getString(R.string.camera_settings_beta_feature_dialog_body),
                negativeButtonLabel = getString(R.string.camera_settings_beta_feature_dialog_leave_off),
                positiveButtonLabel = getString(R.string.camera_settings_beta_feature_dialog_turn_on),
                positiveButtonCallback = { _, _ ->
                    viewModel?.onSmokeAlarmChanged(isChecked)
                },
                negativeButtonCallback = { dialog, _ ->
                    dialog.dismiss()
                    viewModel?.isSmokeAlarmSwitchChecked?.postValue(!isChecked)
                }
            )
        }
    }

    fun onCOAlarmDetectionClicked(compoundButton: CompoundButton, isChecked: Boolean) {
        // Follows the same rules as onSmokeAlarmDetectionClicked, applied to the CO alarm switch
        // and its own LiveData.
        if (compoundButton.isPressed && isChecked) {
            showFullInfoDialog(
                title = getString(R.string.camera_settings_beta_feature_dialog_title),
                message = getString(R.string.camera_settings_beta_feature_dialog_body),
                negativeButtonLabel = getString(R.string.camera_settings_beta_feature_dialog_leave_off),
                positiveButtonLabel = getString(R.string.camera_settings_beta_feature_dialog_turn_on),
                positiveButtonCallback = { _, _ ->
                    viewModel?.onCOAlarmChanged(isChecked)
                },
                negativeButtonCallback = { dialog, _ ->
                    dialog.dismiss()
                    viewModel?.isCOAlarmSwitchChecked?.postValue(!isChecked)
                }
            )
        }
    }

    fun goToAdvancedDiagnostics() {
        // The diagnostics request is started on the activity-scoped view model before the
        // navigation, so the call does not wait for a result before the screen changes.
        viewModel?.getAdvancedDiagnostics()
        findNavController().navigate(
            R.id.action_cameraSettingsFragment_to_cameraAdvancedDiagnosticsFragment
        )
    }

    fun goToFaqForCamera() {
        // Nothing opens while the view model is null. A false from shouldDisplayFaqForCamera opens
        // a help activity loaded by class name; true opens the support URL with ACTION_VIEW.
        viewModel?.let {
            if (!it.shouldDisplayFaqForCamera()) {
                startActivity(Intent(requireContext(), Class.forName("com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity")))
            } else {
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(hedgeCamSupportUrl)
                    }
                )
            }
        }
    }
}
