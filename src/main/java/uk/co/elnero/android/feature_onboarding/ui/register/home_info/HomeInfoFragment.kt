/*
 * Collects a home address in three text fields and passes it to a register view model shared with
 * the onboarding activity. Once the activity exists, the fragment binds the layout, gets that view
 * model and observes its UI state to show the progress bar, display errors and navigate back or on
 * to the home location screen. A shared text watcher enables the next button only while every
 * field has text. A click runs the view model's own address check before asking it to send the
 * address.
 */
package uk.co.elnero.android.feature_onboarding.ui.register.home_info

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.HomeInfoFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel

class HomeInfoFragment : Fragment() {

    private lateinit var binding: HomeInfoFragmentBinding
    private lateinit var viewModel: RegisterViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.home_info_fragment, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.view = this

        (activity as? OnboardingActivity)?.let {
            // Scoping the provider to the activity returns the same RegisterViewModel instance
            // that other fragments of this activity get.
            viewModel = ViewModelProvider(it).get(RegisterViewModel::class.java)
            viewModel.comp = it.comp
            binding.viewModel = viewModel
        }
        // LiveData hands its current value to a new observer straight away. Resetting to
        // Initialized first stops a leftover NavigateTo from an earlier screen from firing
        // navigation again.
        viewModel.uiState.value = UIState.Initialized
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            viewModel.pbVisibility.value = View.INVISIBLE
            when (state) {
                is UIState.InProgress -> {
                    viewModel.pbVisibility.value = View.VISIBLE
                }
                is UIState.Error -> {
                    context?.let {
                        state.stateError.displayErrorMessage(it)
                    }
                }
                is UIState.NavigateTo -> {
                    // Keys are compared with the view model's goBack and homeLocation values. Any
                    // other key causes no navigation, but the state is still reset below.
                    when (state.key) {
                        viewModel.goBack -> {
                            findNavController().navigateUp()
                        }
                        viewModel.homeLocation -> {
                            findNavController().navigate(R.id.action_homeInfoFragment_to_homeLocationFragment)
                        }
                    }
                    // Posting Initialized clears the consumed NavigateTo, so re-observing after
                    // coming back to this screen does not navigate again.
                    viewModel.uiState.postValue(UIState.Initialized)
                }
                else -> {}
            }
        })

        initToolbar()
        initInputFields()

        binding.homeInfoNextButton.setOnClickListener {
            // A failed check shows the error and disables the button. Only a later edit in one of
            // the fields enables it again, through the text watcher.
            if (!viewModel.homeAddressValid()) {
                binding.homeInfoErrorMessage.visibility = View.VISIBLE
                binding.homeInfoNextButton.isEnabled = false
            } else {
                viewModel.prepareAndSendHome()
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.home_info_title)
    }

    private fun initInputFields() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The watcher re-reads all three fields on every edit. For example, first line and
                // town filled with an empty postcode gives false, so the error shows and the
                // button is disabled.
                val enableButton = binding.homeInfoAddressFirstLine.text.toString().isNotEmpty() &&
                        binding.homeInfoAddressTown.text.toString().isNotEmpty() &&
                        binding.homeInfoAddressPostcode.text.toString().isNotEmpty()

                if (enableButton) {
                    binding.homeInfoErrorMessage.visibility = View.GONE
                } else {
                    binding.homeInfoErrorMessage.visibility = View.VISIBLE
                }
                binding.homeInfoNextButton.isEnabled = enableButton
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

        }
        binding.homeInfoAddressFirstLine.addTextChangedListener(textWatcher)
        binding.homeInfoAddressTown.addTextChangedListener(textWatcher)
        binding.homeInfoAddressPostcode.addTextChangedListener(textWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
