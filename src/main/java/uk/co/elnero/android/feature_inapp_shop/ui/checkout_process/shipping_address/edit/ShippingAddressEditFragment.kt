/*
 * Shows an editable shipping-address form, fills it from a CustomerInfoModel in the fragment
 * arguments, and follows UI-state and field-validity LiveData from a ViewModel held by the host
 * activity. onActivityCreated wires the ViewModel, records the previous back-stack destination and
 * posts Initialized before the observers are attached; that state makes the ViewModel fetch
 * suggested address data when it needs to. Navigation requests come as NavigateTo states with a
 * string key: one opens the summary screen, the other returns the typed form to the previous
 * screen through its SavedStateHandle and pops back. Zip and phone validity recolour their label
 * and field.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import uk.co.elnero.android.core_android.extension.hideKeyboard
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentShippingAddressEditBinding
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

class ShippingAddressEditFragment : Fragment() {
    /**
     * Assigned only inside activity?.let below; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ShippingAddressEditViewModel
    lateinit var binding: FragmentShippingAddressEditBinding
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_shipping_address_edit,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The ViewModel belongs to the activity, so it outlives this view and uiState keeps
            // its last value; LiveData replays that value to each new observer.
            viewModel = ViewModelProvider(it).get(ShippingAddressEditViewModel::class.java)
            binding.viewModel = viewModel
            // The cast throws ClassCastException if the host is not an InappShopActivity.
            viewModel.comp = (it as InappShopActivity).comp
            binding.lifecycleOwner = viewLifecycleOwner
        }

        navController = findNavController()
        // With no previous back-stack entry, previousDestinationId keeps whatever value the
        // ViewModel already held.
        navController.previousBackStackEntry?.destination?.id?.let { viewModel.previousDestinationId = it }
        // postValue is delivered later on the main thread, so the observer registered on the next
        // line still receives Initialized.
        viewModel.uiState.postValue(UIState.Initialized)
        initUiStateObserver()
        initFormValidityObserver()
        // Fields are filled only when arguments exist. A missing parcelable makes each setText
        // receive null, which leaves the field empty. The action-bar title is also set only in
        // this branch.
        arguments?.let {
            val customerAddressData =
                it.getParcelable<CustomerInfoModel>("customerAddressDataToEdit")

            binding.nameEditText.setText(customerAddressData?.name)
            binding.addressEditText.setText(customerAddressData?.address)
            binding.cityEditText.setText(customerAddressData?.city)
            binding.stateEditText.setText(customerAddressData?.state)
            binding.zipcodeEditText.setText(customerAddressData?.zipCode)
            binding.phoneEditText.setText(customerAddressData?.phone)

            setFragmentLabel()
        }
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<UIState?> {
            override fun onChanged(it: UIState?) {
                when (it) {
                    is UIState.Initialized -> {
                        viewModel.getSuggestedAddressDataIfNecessary()
                    }

                    is UIState.NavigateTo -> {
                        // A NavigateTo with a null key is ignored.
                        it.key?.let { value ->
                            handleExternalNavigation(
                                value,
                                it.bundle
                            )
                        }
                    }

                    is UIState.InProgress -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is UIState.NotInProgress -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    is UIState.Error -> {
                        binding.progressBar.visibility = View.GONE
                        // The progress bar is hidden before the error message is shown, so a
                        // failure never leaves the spinner running.
                        it.stateError.displayErrorMessage(requireContext())
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Keys other than these two do nothing.
     */
    private fun handleExternalNavigation(key: String, data: Bundle?) {
        when (key) {
            "summaryPage" -> {
                hideKeyboard()
                navController.navigate(R.id.action_shippingAddressEditFragment_to_summaryFragment)
                // Clearing uiState stops the replayed NavigateTo from navigating again when this
                // view is observed anew.
                viewModel.uiState.postValue(null)
            }

            "goBackToPreviousDestination" -> {
                hideKeyboard()
                viewModel.uiState.postValue(null)
                // The form data is stored on the previous entry before navigateUp, so it is
                // already there when that screen resumes. Without a previous entry the data is
                // dropped, but navigateUp still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "customerAddressData",
                    prepareUserData()
                )
                navController.navigateUp()
            }
        }
    }

    /**
     * Text is taken exactly as typed, without trimming, so empty fields yield empty strings.
     */
    private fun prepareUserData(): CustomerInfoModel {
        val name = binding.nameEditText.text.toString()
        val address = binding.addressEditText.text.toString()
        val city = binding.cityEditText.text.toString()
        val state = binding.stateEditText.text.toString()
        val zipCode = binding.zipcodeEditText.text.toString()
        val phoneNumber = binding.phoneEditText.text.toString()
        return CustomerInfoModel(name, address, city, state, zipCode, phoneNumber)
    }

    private fun initFormValidityObserver() {
        // Example: isValid = false turns both the zip label and its field loginErrorColor; true
        // restores form_label_color on the label and header_text_color on the field.
        viewModel.isZipCodeValid.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isValid: Boolean) {
                binding.zipcodeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), if (isValid) R.color.form_label_color else R.color.loginErrorColor
                    )
                )
                binding.zipcodeEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (isValid) R.color.header_text_color else R.color.loginErrorColor
                    )
                )
            }
        })
        // Same colour rule as the zip code, applied to the phone label and field.
        viewModel.isPhoneValid.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isValid: Boolean) {
                binding.phoneLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), if (isValid) R.color.form_label_color else R.color.loginErrorColor
                    )
                )
                binding.phoneEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (isValid) R.color.header_text_color else R.color.loginErrorColor
                    )
                )
            }
        })
    }

    /**
     * The as? cast leaves the title unchanged when the host is not an InappShopActivity or has no
     * support action bar.
     */
    private fun setFragmentLabel() {
        (activity as? InappShopActivity)?.supportActionBar?.title =
            this@ShippingAddressEditFragment.getString(R.string.e_commerce_shipping_address_edit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
