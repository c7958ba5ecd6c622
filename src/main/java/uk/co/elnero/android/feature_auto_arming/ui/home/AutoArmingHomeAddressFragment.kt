/*
 * Collects a home address from four text fields, checks it and hands it to the view model shared
 * with the host activity, then reacts to that view model's UI state. onChangeSaveAddressCLicked
 * builds a RetailAppHomeModel from the trimmed field texts. It stops with a field error when the
 * postcode is blank; otherwise it shows the progress bar and calls saveAddress. The observer set
 * up in onActivityCreated hides the bar again on navigation or error, and returns to the home map
 * when the navigation key matches navigateToPreviousFragment.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.rengwuxian.materialedittext.MaterialEditText
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeAddressFragmentBinding

class AutoArmingHomeAddressFragment : Fragment() {

    private lateinit var binding: AutoArmingHomeAddressFragmentBinding

    private var viewModel: AutoArmingHomeViewModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.auto_arming_home_address_fragment,
                container,
                false
            )
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so AutoArmingHomeMapFragment in the same activity gets this same
        // instance; the value is null only if the fragment has no activity.
        viewModel = activity?.run {
            ViewModelProvider(this).get(AutoArmingHomeViewModel::class.java)
        }
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // AutoArmingHomeActivity.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp

        this.binding.lifecycleOwner = this
        this.binding.view = this
        this.binding.viewModel = viewModel
        initUiStateObserver()
    }

    override fun onPause() {
        super.onPause()
        // Clears the last UI state when leaving the screen, so a NavigateTo or Error already
        // handled here is not acted on again by an observer attached later.
        viewModel?.uiState?.value = null
    }

    fun onChangeSaveAddressCLicked() {

        val addressModel = RetailAppHomeModel()
        addressModel.addressline1 =
            requireView().findViewById<MaterialEditText>(R.id.etAutoArmingAddressLine1).text.toString()
                .trim()
        addressModel.addressline2 =
            requireView().findViewById<MaterialEditText>(R.id.etAutoArmingAddressLine2).text.toString()
                .trim()
        addressModel.city =
            requireView().findViewById<MaterialEditText>(R.id.etAutoArmingTown).text.toString()
                .trim()
        addressModel.postcode =
            requireView().findViewById<MaterialEditText>(R.id.etAutoArmingAddressPostcode).text.toString()
                .trim()

        // Only the postcode is required; the other three fields may be saved blank.
        if (addressModel.postcode.isNullOrBlank()) {
            requireView().findViewById<MaterialEditText>(R.id.etAutoArmingAddressPostcode).error =
                getString(
                    R.string.validation_field_required
                )
            return
        } else {
            // Removes an error left by an earlier attempt with a blank postcode.
            requireView().findViewById<MaterialEditText>(R.id.etAutoArmingAddressPostcode).error =
                null
        }
        // The bar stays visible until the observer sees NavigateTo or Error.
        requireView().findViewById<ProgressBar>(R.id.pbAutoArmingHomeAddress).visibility =
            View.VISIBLE
        viewModel?.saveAddress(addressModel)

    }

    private fun initUiStateObserver() {
        viewModel?.uiState?.observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {
                is UIState.InProgress -> binding.pbAutoArmingHomeAddress.visibility = View.VISIBLE
                is UIState.NavigateTo -> {
                    binding.pbAutoArmingHomeAddress.visibility = View.INVISIBLE
                    // A null key, or one that differs from navigateToPreviousFragment, only hides
                    // the bar.
                    uiState.key?.let { key ->
                        if (key == viewModel?.navigateToPreviousFragment) {
                            // Popping up to homeMapFragment inclusively removes the old map entry
                            // together with this address screen above it. The back stack then ends
                            // with one fresh map screen, and Back does not return to the form.
                            findNavController().navigate(
                                R.id.action_addressFragment_to_homeMapFragment,
                                null,
                                NavOptions.Builder().setPopUpTo(R.id.homeMapFragment, true).build()
                            )
                        }
                    }
                }
                is UIState.Error -> {
                    binding.pbAutoArmingHomeAddress.visibility = View.INVISIBLE
                    uiState.stateError.displayErrorMessage(requireContext())
                }
                else -> {}
            }
        })
    }
}
