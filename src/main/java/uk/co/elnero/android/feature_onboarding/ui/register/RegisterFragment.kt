/*
 * Runs a sign-up screen. It inflates a data-bound layout and takes a RegisterViewModel scoped to
 * the hosting OnboardingActivity. It observes the view model's uiState LiveData to toggle a
 * progress indicator, show errors, or navigate to the previous screen, the terms web view or email
 * confirmation. TextWatchers on the first name, last name, email and password recolour each field
 * as the user types. The continue button checks field validity, then the terms checkbox, then
 * connectivity, before calling signUpClick, and writes the first failure into one shared error
 * TextView.
 */
package uk.co.elnero.android.feature_onboarding.ui.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.intercom.android.sdk.utilities.KeyboardUtils
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.WebViewFragment
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.RegisterFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity

class RegisterFragment : Fragment() {
    private lateinit var binding: RegisterFragmentBinding
    /**
     * Assigned only when the host is an OnboardingActivity; with any other host, the first read in
     * onActivityCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RegisterViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false)
        return binding.root
    }

    /**
     * Logs a page-loaded event each time the view is created; the ?. chain logs nothing if the
     * host is not an OnboardingActivity or comp is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OnboardingActivity)?.comp?.analyticsManager()?.logEvent(AnalyticsManager.Page.signUpFilled, AnalyticsManager.Action.pageLoaded)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting a lifecycle owner lets the layout's bindings observe LiveData such as
        // pbVisibility and update on change.
        binding.lifecycleOwner = this
        binding.view = this

        (activity as? OnboardingActivity)?.let {
            // Scoped to the activity, so any fragment asking the same activity for
            // RegisterViewModel receives this same instance and its current uiState.
            viewModel = ViewModelProvider(it).get(RegisterViewModel::class.java)
            viewModel.comp = it.comp
            binding.viewModel = viewModel
        }

        // Resets the activity-scoped state before observing, so a NavigateTo or Error left from an
        // earlier visit is not replayed to the new observer.
        viewModel.uiState.value = UIState.Initialized
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<UIState> {
            override fun onChanged(state: UIState?) {
                // Hidden first for every state, so only InProgress leaves the progress bar
                // visible.
                viewModel.pbVisibility.value = View.INVISIBLE
                when (state) {
                    is UIState.InProgress -> {
                        viewModel.pbVisibility.value = View.VISIBLE
                    }
                    is UIState.Error -> {
                        context?.let{
                            state.stateError.displayErrorMessage(it)
                        }
                    }
                    is UIState.NavigateTo -> {

                        // Keys are matched by equality against the view model's goBack,
                        // termsAndConditions and verifyEmail values; an unmatched key navigates
                        // nowhere but the state is still reset below.
                        when (state.key) {
                            viewModel.goBack -> findNavController().navigateUp()
                            viewModel.termsAndConditions -> {
                                val bundle = Bundle()
                                // The web view reads its address from the bundle under
                                // WebViewFragment.urlKey, taken from the tenant manager at the
                                // moment of navigation.
                                bundle.putString(WebViewFragment.urlKey, viewModel.comp.tenantManager().getTermsAndConditionUrl())
                                findNavController().navigate(R.id.action_registerFragment_to_webViewFragment, bundle)
                            }
                            viewModel.verifyEmail -> findNavController().navigate(R.id.action_registerFragment_to_confirmEmailFragment)
                        }

                        // Returning to Initialized stops the same navigation firing again when
                        // this fragment is shown later; postValue queues the change, so it is
                        // delivered after this callback returns.
                        viewModel.uiState.postValue(UIState.Initialized)
                    }
                    else -> {}
                }
            }
        })

        setupListeners()

        binding.signUpNext.setOnClickListener {
            viewModel.comp.analyticsManager().logEvent(AnalyticsManager.Page.signUpFilled, AnalyticsManager.Action.buttonContinue)

            KeyboardUtils.hideKeyboard(view)

            // Checks run in order and only the first failure is reported: with all fields valid
            // but terms unchecked, the terms error shows; with no connection, the connectivity
            // error shows.
            if (!viewModel.validateAll()) {
                // An invalid password goes through checkPassword, which recolours the field and
                // picks between the password and general messages; any other invalid field gets
                // the general data error.
                if (!viewModel.validatePassword(binding.password.text.toString())) {
                    checkPassword(binding.password.text.toString())
                } else {
                    showErrorMessage(getString(R.string.retail_app_all_data_error))
                }
            } else if (!binding.termsConditions.isChecked) {
                showErrorMessage(getString(R.string.retail_app_terms_error))
            } else if (!NetworkConnectionHelper.checkForInternetConnection(context)) {
                showErrorMessage(getString(R.string.retail_app_internet_connection_error))
            } else {
                // Clears an earlier message before the request starts; later errors arrive through
                // the uiState observer instead.
                binding.retailAppErrorMessage.visibility = View.GONE

                viewModel.signUpClick()
            }
        }
    }

    /**
     * Each watcher revalidates only in afterTextChanged, when the full edited text is available;
     * the other two callbacks are empty because the TextWatcher interface requires them.
     */
    private fun setupListeners() {
        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    val valid = viewModel.validateName(it.toString())
                    updateView(valid, binding.firstNameTitle, binding.firstName, binding.firstNameUnderline)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.lastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    val valid = viewModel.validateName(it.toString())
                    updateView(valid, binding.lastNameTitle, binding.lastName, binding.lastNameUnderline)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    val valid = viewModel.validateEmail(it.toString())
                    updateView(valid, binding.emailTitle, binding.email, binding.emailUnderline)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    val valid = viewModel.validatePassword(it.toString())
                    updateView(valid, binding.passwordTitle, binding.password, binding.passwordUnderline)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Does nothing once the fragment has no activity.
     */
    private fun checkPassword(password: String) {
        if (activity != null) {
            val valid = viewModel.validatePassword(password)
            updateView(valid, binding.passwordTitle, binding.password, binding.passwordUnderline)
            allCheck()
        }
    }

    /**
     * Hides the shared message when everything validates; otherwise it picks which message to
     * show.
     */
    private fun allCheck() {
        if (activity != null) {
            if (viewModel.validateAll()) {
                binding.retailAppErrorMessage.visibility = View.GONE
            } else {
                // A non-empty password that fails validation, such as one that is too short, gets
                // the password-specific message; an empty password gets the general message,
                // because it counts as missing data.
                if (!viewModel.validatePassword(binding.password.text.toString()) && binding.password.text.toString().isNotEmpty()) {
                    showErrorMessage(getString(R.string.retail_app_all_password_error))
                } else {
                    showErrorMessage(getString(R.string.retail_app_all_data_error))
                }
            }
        }
    }

    /**
     * All errors share this one TextView, so each call replaces the previous message.
     */
    private fun showErrorMessage(errorMessage: String) {
        with(binding.retailAppErrorMessage) {
            visibility = View.VISIBLE
            text = errorMessage
        }
    }

    /**
     * Valid fields use the hint and text colours and invalid ones use red. The password's own text
     * colour is never changed, only its title and underline. Nothing happens without a context.
     */
    private fun updateView(valid: Boolean, title: TextView, text: EditText, underline: View) {
        context?.let {
            if (valid) {
                title.setTextColor(ContextCompat.getColor(it, R.color.retail_app_hint_color))
                if (text != binding.password) {
                    text.setTextColor(ContextCompat.getColor(it, R.color.retail_app_text_color))
                }
                underline.setBackgroundColor(ContextCompat.getColor(it, R.color.retail_app_hint_color))
            } else {
                title.setTextColor(ContextCompat.getColor(it, R.color.menuRedColor))
                if (text != binding.password) {
                    text.setTextColor(ContextCompat.getColor(it, R.color.menuRedColor))
                }
                underline.setBackgroundColor(ContextCompat.getColor(it, R.color.menuRedColor))
            }
        }
    }

}
