/*
 * Shows the auto-arming intro step of registration and routes the user onward according to the
 * shared registration view model. onCreateView inflates the data-binding layout. Once the activity
 * exists, onActivityCreated fetches the activity-scoped RegisterViewModel, gives it the onboarding
 * activity's comp, binds it to the layout and starts observing uiState. Navigation keys from the
 * view model lead back, on to the home info screen, or out to the dashboard after the
 * registration-in-progress preference is cleared.
 */
package uk.co.elnero.android.feature_onboarding.ui.register.auto_arming_intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.AutoArmingIntroFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel

class AutoArmingIntroFragment : Fragment() {

    /**
     * Scoped to the activity, so this instance and its uiState are shared with other fragments of
     * the same OnboardingActivity; assigned in onActivityCreated, and the code after that block
     * relies on the assignment having run.
     */
    private lateinit var viewModel: RegisterViewModel

    private lateinit var binding: AutoArmingIntroFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.auto_arming_intro_fragment, container, false)

        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets LiveData used in the layout's binding expressions refresh while this fragment is
        // active, and exposes the fragment to the layout as its view variable.
        binding.lifecycleOwner = this
        binding.view = this

        activity?.let {
            activity as? OnboardingActivity
        }?.let {
            // Passing the activity as the owner is what keeps one view model alive across the
            // registration screens instead of one per fragment.
            viewModel = ViewModelProvider(it).get(RegisterViewModel::class.java)
            viewModel.comp = it.comp
            binding.viewModel = viewModel
        }
        // Reset the ui state, then react to errors and navigation requests.
        viewModel.uiState.value = UIState.Initialized
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UIState.Error -> context?.let { c -> it.stateError.displayErrorMessage(c) }
                is UIState.NavigateTo -> {
                    when (it.key) {
                        viewModel.goBack -> {
                            val navController = findNavController()
                            navController.navigateUp()
                        }
                        viewModel.dashboard -> {
                            // Marks registration as no longer in progress in the default shared
                            // preferences; apply() writes asynchronously, so the dashboard opens
                            // without waiting for the disk write.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putBoolean("is_registration_in_progress", false)
                                .apply()

                            (activity as? OnboardingActivity)?.openDashboard()
                        }
                        viewModel.homeInfo -> {
                            val navController = findNavController()
                            navController.navigate(R.id.action_autoArmingIntroFragment_to_homeInfoFragment)
                        }
                    }
                    // Resets after any NavigateTo, including a key matching none of the branches,
                    // so the LiveData does not redeliver the same navigation to an observer
                    // registered later.
                    viewModel.uiState.postValue(UIState.Initialized)
                }
                else -> {}
            }
        })

        binding.autoArmingConfirmationButton.setOnClickListener {
            // Runs only while the fragment has a context, which is passed on to acceptAutoArming.
            context?.let(viewModel::acceptAutoArming)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
