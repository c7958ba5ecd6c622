/*
 * Runs the screen that shows how to connect a new device. It builds a DeviceBindingModel from the
 * fragment arguments, hands it to DeviceConnectInstructionsViewModel and fills the instruction
 * text according to the thing type. Navigation is driven by the view model's uiState: a NavigateTo
 * whose key matches one of the view model's key strings opens the connection screen or returns to
 * device selection, passing the state's bundle along. The view model's comp has to be set from the
 * host activity before anything reads it, so onActivityCreated does that first.
 */
package uk.co.elnero.android.feature_add_device.ui.connect_instructions

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectInstructionsFragmentBinding
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class DeviceConnectInstructionsFragment : Fragment() {

    private lateinit var binding: DeviceConnectInstructionsFragmentBinding
    private lateinit var viewModel: DeviceConnectInstructionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.device_connect_instructions_fragment, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DeviceConnectInstructionsViewModel::class.java)
        // The cast expects the host to be an AddNewDeviceActivity, and comp must be assigned here
        // before the analytics calls just below read it.
        viewModel.comp = (activity as AddNewDeviceActivity).comp
        // If there are no arguments, or the type is not one of these three, no analytics event is
        // sent.
        arguments?.getString("thing_type")?.let {
            when (it) {
                "neos.smartcam.motion" -> viewModel.comp.analyticsManager()
                    .sendEvent("piv_1_0_setup1")
                "neos.smartcam.water" -> viewModel.comp.analyticsManager()
                    .sendEvent("leak_1_2_setup2")
                "neos.smartcam.contact" -> viewModel.comp.analyticsManager()
                    .sendEvent("door_1_0_setup1")
                else -> {}
            }
        }

        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel

        // Reads the same keys that onConnectInstructionsImReadyPressed writes back, so the model
        // reaches the next screen unchanged. A missing battery flag defaults to false.
        val deviceBindingModel = DeviceBindingModel(
            arguments?.getString("thing_name"),
            arguments?.getString("thing_category"),
            arguments?.getString("thing_type"),
            arguments?.getBoolean("thing_battery_required") ?: false,
            arguments?.getString("camera_bridge_mac_address"),
            arguments?.getString("camera_bridge_thing_id"),
            arguments?.getString("camera_bridge_location")
        )
        // setPageInstructions reads this model, so it must be assigned before that call.
        viewModel.deviceBindingModel = deviceBindingModel

        // The observer is tied to viewLifecycleOwner, so it goes away with the view. States other
        // than NavigateTo are ignored.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UIState.NavigateTo -> {
                    // The key is matched against the view model's key strings, and an unknown key
                    // does nothing.
                    when (state.key) {
                        viewModel.deviceConnectionFragment -> {
                            findNavController().navigate(
                                R.id.action_deviceConnectInstructionsFragment_to_deviceConnectionFragment,
                                state.bundle
                            )
                        }
                        viewModel.addNewDeviceFragment -> {
                            findNavController().navigate(
                                R.id.action_deviceConnectInstructionsFragment_to_selectDeviceFragment,
                                state.bundle
                            )
                        }
                    }
                }
                else -> {}
            }
        })

        setPageInstructions()
    }

    /**
     * A null model or an unlisted type leaves whatever text the layout already has. The view!!
     * calls require the view to exist, which holds after onCreateView.
     */
    private fun setPageInstructions() {

        viewModel.deviceBindingModel?.let {
            when (it.thing_type) {
                "neos.smartcam.motion" -> {
                    view!!.findViewById<TextView>(R.id.tvInstructions).let { tvInstructions ->
                        val instruction =
                            getText(R.string.sense_pack_install_connect_instructions_motion)
                        tvInstructions.text = instruction
                    }
                }
                "neos.smartcam.contact" -> {
                    view!!.findViewById<TextView>(R.id.tvInstructions).let { tvInstructions ->
                        val instruction =
                            getText(R.string.sense_pack_install_connect_instructions_contact)
                        tvInstructions.text = instruction
                    }
                }
                "neos.smartcam.water" -> {
                    view!!.findViewById<TextView>(R.id.tvInstructions).let { tvInstructions ->

                        val text1 =
                            getText(R.string.sense_pack_install_connect_instructions_water_part1).toString() + " "
                        val text2 =
                            getText(R.string.sense_pack_install_connect_instructions_water_part2).toString() + " "
                        val text3 = getText(R.string.sense_pack_install_connect_instructions_water_part3).toString()

                        // the middle part of the instructions is shown in red
                        val spannable = SpannableString(text1 + text2 + text3)
                        // Colours only part2 plus its trailing space. For example, if text1 is 7
                        // characters with its space and text2 is 8, the span covers indices 7 to
                        // 15. The exclusive flags stop text inserted at either edge from taking
                        // the colour.
                        spannable.setSpan(ForegroundColorSpan(Color.RED), text1.length, text1.length + text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // SPANNABLE keeps the colour span on the text that is shown.
                        tvInstructions.setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the state stops a NavigateTo that was already handled from being delivered
        // again when the observer re-attaches, which would navigate a second time.
        viewModel.uiState.value = null
    }
}
