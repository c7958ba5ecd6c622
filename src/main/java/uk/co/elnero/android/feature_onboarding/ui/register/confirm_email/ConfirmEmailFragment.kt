/*
 * Runs the email-verification step of onboarding. The user types a four-character code into four
 * boxes, and the code's state lives in the activity-scoped RegisterViewModel. onActivityCreated
 * gets that view model, seeds it with the email from the arguments, observes uiState to drive the
 * progress bar, errors, navigation and a resend confirmation, and marks registration as in
 * progress in the default shared preferences. Each box's watcher recolours the underlines, moves
 * focus and schedules a delayed check through onDigitCodeChange. That check colours every box and
 * cross-fades between the confirm and open-email buttons. Click listeners log analytics events,
 * show the help popup or launch an email app.
 */
package uk.co.elnero.android.feature_onboarding.ui.register.confirm_email

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import io.intercom.android.sdk.utilities.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager.Action
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager.Page
import uk.co.elnero.android.core_tenant.ui.CustomEditText
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.ConfirmEmailFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel

class ConfirmEmailFragment : Fragment() {

    companion object {
        /**
         * Argument key read in onActivityCreated. If the bundle holds a string under it, that
         * string is posted to viewModel.email.
         */
        val emailKey = "email"
    }

    /**
     * Milliseconds between an edit in any code box and the validation that edit schedules.
     */
    val delayTime = 1000L

    private lateinit var binding: ConfirmEmailFragmentBinding
    private lateinit var viewModel: RegisterViewModel

    /**
     * Milliseconds for each half of animateReplaceWithFade, so a full swap of two buttons takes
     * about 500 ms.
     */
    private val shortAnimationDuration: Int = 250

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false: the container is used only to resolve layout params, and the
        // fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.confirm_email_fragment, container, false)

        return binding.root
    }

    /**
     * The as? cast means nothing is logged when the host is not an OnboardingActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OnboardingActivity)?.comp?.analyticsManager()?.logEvent(Page.signUpEntercode, Action.pageLoaded)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // lifecycleOwner lets LiveData bound in the layout update the views. binding.view exposes
        // this fragment's public members to layout expressions.
        binding.lifecycleOwner = this
        binding.view = this
        // Activity's ViewModel
        (activity as? OnboardingActivity)?.let {
            // The provider is scoped to the activity, so the view model outlives this fragment,
            // and every fragment asking through the same activity gets this instance. The host
            // must be an OnboardingActivity; otherwise viewModel is never assigned and its first
            // use below throws.
            viewModel = ViewModelProvider(it).get(RegisterViewModel::class.java)
            // comp is copied from the activity before anything reads it, because later code calls
            // viewModel.comp.analyticsManager() and tenantManager().
            viewModel.comp = it.comp
            arguments?.getString(emailKey)?.let {
                // postValue applies the email on a later main-thread pass, not immediately.
                viewModel.email.postValue(it)
            }
            binding.viewModel = viewModel
        }
        // Observe UI events
        viewModel.uiState.value = UIState.Initialized
        // uiState is reset before observing, so the observer's first delivery is Initialized
        // rather than a state left over from an earlier visit.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->
            viewModel.pbVisibility.value = View.INVISIBLE
            // The progress bar is hidden on every state and only InProgress shows it again, so any
            // other state ends the spinner.
            when (uiState) {
                is UIState.InProgress -> viewModel.pbVisibility.value = View.VISIBLE
                is UIState.Error -> context?.let { uiState.stateError.displayErrorMessage(it) }
                is UIState.NavigateTo -> {
                    // The key is compared with the view model's key values. A key that matches
                    // none does nothing, but the state is still reset below.
                    when (uiState.key) {
                        viewModel.goBack -> {
                            findNavController().navigateUp()
                        }
                        viewModel.emailVerified -> {
                            findNavController().navigate(R.id.action_confirmEmailFragment_to_emailConfirmedFragment)
                        }
                        viewModel.codeResent -> {
                            viewModel.resendPopupVisibility.postValue(View.GONE)
                            activity?.let {
                                DialogHelper.showInfoMessage(
                                        it,
                                        getString(R.string.success_title),
                                        getString(R.string.resent_code_message),
                                        null)
                            }
                        }
                    }
                    // Resetting makes each NavigateTo a one-shot event. Without it, a recreated
                    // view would receive the same state again and repeat the navigation or the
                    // dialog.
                    viewModel.uiState.postValue(UIState.Initialized)
                }
                else -> {}
            }
        })

        // Mark the registration as in progress
        PreferenceManager.getDefaultSharedPreferences(activity).edit().run {
            // apply() writes the flag to disk asynchronously, but the in-memory preferences see it
            // at once.
            putBoolean("is_registration_in_progress", true)
            apply()
        }

        // Set listeners
        setEmailOnClick()
        // These listeners read viewModel, so they must be set after the view model is assigned
        // above.
        setResendEmailOnClick()
        setListeners()

        // Set "Got it" button for help
        binding.gotIt.setOnClickListener {
            viewModel.comp.analyticsManager().logEvent(Page.signUpHelp, Action.buttonGotIt)
            // Hides the help popup that the resend button makes visible.
            viewModel.resendPopupVisibility.postValue(View.GONE)
        }

        // Show the tenant's contact email
        binding.contactUsEmail.text = getString(R.string.contact_us, viewModel.comp.tenantManager().getContactEmail())
    }

    private fun setListeners() {

        // true is treated as a one-shot request: the value is reset to false before the keyboard
        // is hidden, so a later redelivery of false does nothing.
        viewModel.hideKeyboard.observe(viewLifecycleOwner, Observer { hideKeyboard ->
            if (hideKeyboard) {
                viewModel.hideKeyboard.postValue(false)
                KeyboardUtils.hideKeyboard(view)
            }
        })

        // Uses the same one-shot pattern as hideKeyboard, so the wrong-code dialog appears once
        // for each true that is posted.
        viewModel.showWrongCodePopup.observe(viewLifecycleOwner, Observer { showWrongCodeError ->
            if (showWrongCodeError) {
                viewModel.showWrongCodePopup.postValue(false)
                DialogHelper.showInfoMessage(
                        context,
                        getString(R.string.general_error_title),
                        getString(R.string.wrong_code_error_message))
            }
        })

        // Code text change listeners
        setCodeTextChangeListeners()
    }

    private fun setCodeTextChangeListeners() {
        // Each code box is paired with its own underline, so the watcher can highlight the one
        // being edited.
        setSpecificListener(binding.firstCodeCharacter, binding.firstCodeCharacterUndeline)
        setSpecificListener(binding.secondCodeCharacter, binding.secondCodeCharacterUndeline)
        setSpecificListener(binding.thirdCodeCharacter, binding.thirdCodeCharacterUndeline)
        setSpecificListener(binding.fourthCodeCharacter, binding.fourthCodeCharacterUndeline)
    }

    private fun setSpecificListener(text: CustomEditText, view: View) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // All four underlines go back to the hint colour and then the edited box's underline
            // is highlighted, so at most one underline is highlighted at a time.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                context?.run {
                    binding.firstCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(this, R.color.retail_app_hint_color))
                    binding.secondCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(this, R.color.retail_app_hint_color))
                    binding.thirdCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(this, R.color.retail_app_hint_color))
                    binding.fourthCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(this, R.color.retail_app_hint_color))
                    view.setBackgroundColor(ContextCompat.getColor(this, R.color.neosLogoColor))
                }
            }

            override fun afterTextChanged(s: Editable) {

                // A four-character string is spread across the boxes. For example, "1234" in one
                // box becomes "1", "2", "3" and "4". Each setText fires that box's own watcher
                // with a single character, which moves focus right and schedules another check.
                if (s.toString().length == 4) {
                    s.toString().let {
                        binding.firstCodeCharacter.setText(it.substring(0, 1))
                        binding.secondCodeCharacter.setText(it.substring(1, 2))
                        binding.thirdCodeCharacter.setText(it.substring(2, 3))
                        binding.fourthCodeCharacter.setText(it.substring(3))
                    }
                }
                else if (s.toString().isNotBlank()) {
                            // A non-blank box moves focus to the next box on the right.
                            // focusSearch can return null, in which case focus stays put.
                            text.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                        }
                        else if (s.toString().isBlank()) {
                            // A cleared box moves focus left, so repeated deletes step back
                            // through the code.
                            text.focusSearch(View.FOCUS_LEFT)?.requestFocus()
                        }
                         // Every edit schedules a check delayTime ms later. The check reads
                         // viewModel.getCode() when it runs, not s, so it sees the code as it stands
                         // after the latest edit. Earlier checks are not cancelled and also run.
                         viewLifecycleOwner.lifecycleScope.launch {
                            delay(delayTime)
                            onDigitCodeChange(viewModel.getCode())
                         }

            }
        })
    }

    /**
     * Does nothing for a null code or once the fragment has no context. A valid code gives normal
     * colours on all boxes and fades the confirm button in over open-email. An invalid code turns
     * every box red and swaps back to open-email.
     */
    fun onDigitCodeChange(code: String?) {
        context?.let {
            if (code != null) {
                if (viewModel.validateDigitCode(code)) {
                    binding.firstCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.retail_app_text_color))
                    binding.firstCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.retail_app_hint_color))
                    binding.secondCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.retail_app_text_color))
                    binding.secondCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.retail_app_hint_color))
                    binding.thirdCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.retail_app_text_color))
                    binding.thirdCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.retail_app_hint_color))
                    binding.fourthCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.retail_app_text_color))
                    binding.fourthCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.retail_app_hint_color))
                    animateReplaceWithFade(binding.retailAppConfirmAndContinue, binding.retailAppOpenEmail)
                } else {
                    binding.firstCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    binding.firstCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    binding.secondCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    binding.secondCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    binding.thirdCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    binding.thirdCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    binding.fourthCodeCharacter.setTextColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    binding.fourthCodeCharacterUndeline.setBackgroundColor(ContextCompat.getColor(it, R.color.menuRedColor))
                    animateReplaceWithFade(binding.retailAppOpenEmail, binding.retailAppConfirmAndContinue)
                }
            }
        }
    }

    /**
     * Fades disappearing to alpha 0, then in onAnimationEnd swaps visibility and fades appearing
     * to alpha 1. setListener(null) clears any listener left on appearing's animator, because
     * ViewPropertyAnimator keeps listeners across animations.
     */
    private fun animateReplaceWithFade(appearing: View, disappearing: View) {

        disappearing.animate()
                .alpha(0f)
                .setDuration(shortAnimationDuration.toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        // INVISIBLE keeps the button's layout space, so the surrounding views do
                        // not jump during the swap.
                        disappearing.visibility = View.INVISIBLE
                        appearing.visibility = View.VISIBLE
                        appearing.animate()
                                .alpha(1f)
                                .setDuration(shortAnimationDuration.toLong())
                                .setListener(null)
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
                })
    }

    private fun setResendEmailOnClick() {
        binding.retailAppResendEmail.setOnClickListener {
            viewModel.comp.analyticsManager().logEvent(Page.signUpEntercode, Action.buttonHelp)
            viewModel.comp.analyticsManager().logEvent(Page.signUpHelp, Action.pageLoaded)
            // Shows the help popup, which the Got it button and a codeResent navigation hide
            // again.
            viewModel.resendPopupVisibility.postValue(View.VISIBLE)
            // The not-received message is shown only while no code has been entered, as judged by
            // isCodeEntered.
            if (viewModel.isCodeEntered()) binding.codeNotRecived.visibility = View.GONE else binding.codeNotRecived.visibility = View.VISIBLE
        }
    }

    private fun setEmailOnClick() {
        binding.retailAppOpenEmail.setOnClickListener {
            viewModel.comp.analyticsManager().logEvent(Page.signUpEntercode, Action.buttonOpenEmail)
            try {
                // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen rather than
                // a compose screen. NEW_TASK starts it in its own task.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            catch (e: ActivityNotFoundException) {
                context?.run {
                    DialogHelper.showGeneralErrorMessage(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
