/*
 * Shows the sign-up email-confirmed step, records its page view and reacts to error and navigation
 * states from the shared registration view model. onCreateView inflates the data-binding layout,
 * and onViewCreated sends a page-loaded analytics event through the onboarding activity's comp.
 * onActivityCreated then fetches the activity-scoped RegisterViewModel, binds it and starts
 * observing uiState. A back request pops the navigation stack, while a dashboard request clears
 * the registration-in-progress preference before handing control to the activity; errors are shown
 * using the current context.
 */
package uk.co.elnero.android.feature_onboarding.ui.register.email_confirmed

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
import io.intercom.android.sdk.utilities.KeyboardUtils
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.EmailConfirmedFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel

class EmailConfirmedFragment : Fragment() {

    /**
     * Shared with other fragments of the same OnboardingActivity through activity scoping;
     * assigned in onActivityCreated and used unconditionally after that.
     */
    private lateinit var viewModel: RegisterViewModel

    private lateinit var binding: EmailConfirmedFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.email_confirmed_fragment, container, false)

        return binding.root
    }

    /**
     * The analytics call is made through a null-safe chain, so nothing is logged when the host is
     * not an OnboardingActivity or its comp is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OnboardingActivity)?.comp?.analyticsManager()?.logEvent(
            AnalyticsManager.Page.signUpEmailConfirmed,
            AnalyticsManager.Action.pageLoaded
        )
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets LiveData in the layout's binding expressions update while the fragment is active,
        // and exposes the fragment to the layout.
        binding.lifecycleOwner = this
        binding.view = this

        activity?.let {
            activity as? OnboardingActivity
        }?.let {
            // Using the activity as the owner returns the same RegisterViewModel instance the
            // other registration fragments obtained.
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
                            // Clears the in-progress flag with an asynchronous apply() before the
                            // activity switches to the dashboard.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putBoolean("is_registration_in_progress", false)
                                .apply()

                            (activity as? OnboardingActivity)?.openDashboard()
                        }
                    }
                    // Resets after handling a NavigateTo, so the LiveData does not redeliver that
                    // key to a later observer and repeat the navigation; postValue queues the
                    // change instead of setting it during the current dispatch.
                    viewModel.uiState.postValue(UIState.Initialized)
                }
                else -> {}
            }
        })

        // Hides the soft keyboard for the fragment's root view once the screen is set up.
        KeyboardUtils.hideKeyboard(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
