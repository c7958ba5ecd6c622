/*
 * Shows the first intro screen with sign-up and sign-in choices. It takes its view model from the
 * host activity's scope and passes it the activity's component. Button clicks call the view model,
 * which posts a NavigateTo state. The observer here maps that state to a navigation action and
 * then resets the state. The screen also shows an error layout once if a registration was left in
 * progress.
 */
package uk.co.elnero.android.feature_onboarding.ui.app_intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.AppIntroFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity

class AppIntroFragment : Fragment() {

    private lateinit var viewModel: AppIntroViewModel
    private lateinit var binding: AppIntroFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.app_intro_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OnboardingActivity)?.comp?.analyticsManager()
            ?.logEvent(AnalyticsManager.Page.signIn, AnalyticsManager.Action.pageLoaded)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = this
        binding.view = this
        (activity as? OnboardingActivity)?.let {
            viewModel = ViewModelProvider(it).get(AppIntroViewModel::class.java)
            binding.viewModel = viewModel
            viewModel.comp = it.comp
        }

        viewModel.uiState.postValue(UIState.Initialized)
        viewModel.uiState.observe(viewLifecycleOwner, androidx.lifecycle.Observer { state ->
            when (state) {
                is UIState.NavigateTo -> {
                    // Keys are compared with the view model's register and login strings. Any
                    // other key does not navigate.
                    when(state.key) {
                        viewModel.register -> findNavController().navigate(R.id.action_appIntroFragment_to_registerFragment)
                        viewModel.login -> findNavController().navigate(R.id.action_appIntroFragment_to_loginFragment)
                    }
                    // The state is reset after navigating, so the retained NavigateTo is not
                    // delivered again and does not navigate a second time when the user comes back
                    // to this screen.
                    viewModel.uiState.postValue(UIState.Initialized)
                }
                else -> {}
            }
        })

        // If the flag was set, the error layout is shown. INVISIBLE keeps its space in the layout
        // when hidden.
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val isRegisterInProgress = preferences.getBoolean("is_registration_in_progress", false)
        binding.errorMessageLayout.visibility = if(isRegisterInProgress) View.VISIBLE else View.INVISIBLE


        // The flag is cleared right after being read, so the error shows only on the first display
        // after an interrupted registration.
        val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
        editor.putBoolean("is_registration_in_progress", false)
        editor.apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
