/*
 * Shows the splash layout, then lets SplashViewModel choose where the user goes next. Once the
 * activity exists, it gets the view model scoped to OnboardingActivity, gives it the activity's
 * component and a PrefsHelper, and observes its uiState. After a short delay it calls
 * refreshQuery. Each NavigateTo key picks a navigation action or opens the dashboard. Each Error
 * shows a dialog whose button calls refreshQuery again.
 */
package uk.co.elnero.android.feature_onboarding.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.model.UIStateError
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper
import uk.co.elnero.android.core_data.backend.APIMultiRequestState
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.SplashFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity

class SplashFragment : Fragment() {

    /**
     * Delay in milliseconds before the first routing check, so the splash stays visible for at
     * least half a second.
     */
    private val splashScreenTime = 500L

    private lateinit var viewModel: SplashViewModel

    private lateinit var binding: SplashFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.splash_fragment, container, false
        )

        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets LiveData-backed bindings in the layout update, and hands the fragment to the layout
        // as its view variable.
        binding.setLifecycleOwner(this)
        binding.view = this

        (activity as? OnboardingActivity)?.apply {

            // Scoped to the activity, so the same SplashViewModel outlives recreation of this
            // fragment's view.
            viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

            // comp and prefsHelper must be set before refreshQuery runs. If the host is not an
            // OnboardingActivity, this block is skipped and the viewModel access below throws.
            viewModel.comp = this.comp
            viewModel.prefsHelper = PrefsHelper(context)
        }

        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->

            when (uiState) {
                is UIState.Error -> {

                    // Any other error type falls through this when and shows nothing.
                    when (uiState.stateError) {
                        UIStateError.NoInternet -> {
                            showNoInternetErrorMessage()
                        }
                        SplashViewModel.NoHomesError -> {
                            showNoHomesErrorMessage()
                        }
                    }
                }
                is UIState.NavigateTo -> {

                    // Keys are the view model's plain strings, matched by equality, so an
                    // unrecognised key does nothing.
                    when (uiState.key) {
                        viewModel.onboarding -> {
                            findNavController().navigate(R.id.action_splashFragment_to_onboardingTipsFragment)
                        }
                        viewModel.login -> {
                            findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
                        }
                        viewModel.appIntro -> {
                            findNavController().navigate(R.id.action_splashFragment_to_appIntroFragment)
                        }
                        // Leaves the navigation graph: the activity opens the dashboard with the
                        // bundle that showDashboard posted.
                        viewModel.dashboard -> {

                            (activity as? OnboardingActivity)?.openDashboard(uiState.bundle)
                        }
                    }
                }
                else -> {}
            }
        })

        // Keep the splash screen visible briefly before deciding where to go
        Handler().postDelayed({
            // Starts the routing decision, whose results arrive through the observer above.
            viewModel.refreshQuery()
        }, splashScreenTime)
    }

    private fun showNoInternetErrorMessage() {

        context?.apply {

            // The button retries the whole check, so the dialog reappears while the device stays
            // offline.
            DialogHelper.showInfoMessage(this,
                getString(R.string.splash_error_no_internet_title),
                getString(R.string.splash_error_no_internet_message),
                MaterialDialog.SingleButtonCallback { _, _ ->

                    viewModel.refreshQuery()
                }
            )
        }
    }

    private fun showNoHomesErrorMessage() {

        context?.apply {

            // The message embeds the get-homes error code from APIMultiRequestState.
            DialogHelper.showInfoMessage(this,
                getString(R.string.general_error_title),
                String.format(getString(R.string.general_error_problem_with_get_user_data),
                    APIMultiRequestState.API_ERROR_GET_HOMES.stringSateCode),
                MaterialDialog.SingleButtonCallback { _, _ ->

                    viewModel.refreshQuery()
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
