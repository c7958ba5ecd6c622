/*
 * Shows the login screen and drives it from a UIState LiveData held in a view model shared with
 * the hosting activity. The fragment inflates a data-bound layout and logs a page-loaded analytics
 * event. It then binds the shared view model and observes its state: Initialized sets up the
 * status check, the first-time-login button and the terms text, the progress states toggle a
 * spinner, and NavigateTo dispatches on a key to navigation actions, browser intents, the
 * dashboard or a help dialog. That dialog's text carries a clickable span that opens a support
 * URL.
 */
package uk.co.elnero.android.feature_onboarding.ui.login

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_tenant.keys.KeyUtils
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.LoginFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel
import uk.co.elnero.android.feature_onboarding.ui.register.confirm_email.ConfirmEmailFragment

class LoginFragment : Fragment() {
    /**
     * Scoped to the activity, so its state is shared with other onboarding fragments; it is only
     * assigned when activity is non-null, and the reads below assume that assignment happened.
     */
    private lateinit var viewModel: OnboardingSharedViewModel
    private lateinit var binding: LoginFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OnboardingActivity)?.comp?.analyticsManager()?.logEvent(
            AnalyticsManager.Page.login,
            AnalyticsManager.Action.pageLoaded
        )
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle owner lets LiveData used in layout expressions refresh the views, and
        // exposing the fragment as view lets the layout call into it.
        binding.lifecycleOwner = this
        binding.view = this
        activity?.let { fragmentActivity ->
            viewModel = ViewModelProvider(fragmentActivity).get(OnboardingSharedViewModel::class.java)
            binding.viewModel = viewModel
        }

        // The activity-scoped LiveData can still hold a state from an earlier visit, so
        // Initialized is queued as a reset that the observer below receives once attached.
        viewModel.uiState.postValue(UIState.Initialized)
        // Tied to the view lifecycle, so the current value is delivered again whenever a new view
        // starts observing.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UIState.Initialized -> {
                    // Runs again each time Initialized is posted, not just once per fragment.
                    viewModel.checkBackendStatus()
                    if (viewModel.comp.tenantManager().shouldShowFirstTimeLoginIssueButton()) {
                        viewModel.firstTimeLoginIssuedVisibility.postValue(View.VISIBLE)
                    }
                    if (viewModel.comp.tenantManager().shouldAppDisplayTermsAndPolicyInfo()) {
                        view!!.findViewById<TextView>(R.id.termsAndPrivacy).apply {
                            visibility = View.VISIBLE
                            // Needed so the clickable spans in the terms text react to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                            val termsAndPolicy = viewModel.setTermsAndPolicyUrls(requireContext().applicationContext)
                            text = termsAndPolicy
                        }
                    } else {
                        view!!.findViewById<TextView>(R.id.termsAndPrivacy).visibility = View.GONE
                    }
                }
                is UIState.InProgress -> {
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                }
                is UIState.NotInProgress -> {
                    // INVISIBLE rather than GONE keeps the bar's space so the layout does not
                    // shift.
                    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                }
                is UIState.NavigateTo -> {
                    // The key is compared with the view model's own key properties; a key matching
                    // none of them does nothing.
                    when (it.key) {
                        viewModel.forgotPasswordText -> {
                            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment, it.bundle)
                        }
                        viewModel.openWebText -> {
                            // Falls back to the tenant's backend status URL while no status page
                            // URL has been loaded.
                            Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.statusPageUrl.value ?: KeyUtils.backendStatusURL)).apply {
                                startActivity(this)
                            }
                        }
                        viewModel.privacyText -> {
                            Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.hedgePrivacyUrl)).apply {
                                startActivity(this)
                            }
                        }
                        viewModel.termsText -> {
                            Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.hedgeTermsUrl)).apply {
                                startActivity(this)
                            }
                        }
                        viewModel.dashboardText -> {
                            (activity as? OnboardingActivity)?.openDashboard(it.bundle)
                        }
                        viewModel.autoArming -> {
                            findNavController().navigate(R.id.autoArmingIntroFragment)
                        }
                        viewModel.verifyEmail -> {
                            val bundle = Bundle()
                            // If no email has been entered, the confirm screen gets an empty
                            // bundle.
                            viewModel.email.value?.also { email ->
                                bundle.putString(ConfirmEmailFragment.emailKey, email)
                            }
                            findNavController().navigate(R.id.action_loginFragment_to_confirmEmailFragment, bundle)
                        }
                        viewModel.firstTimeLoginIssueDialog -> {
                            // Clears the state first so that a redelivered NavigateTo, for example
                            // after the view is recreated, does not reopen the dialog; null
                            // reaches the else branch.
                            viewModel.uiState.postValue(null)
                            showFirstTimeLoginIssueDialog()
                        }
                    }
                }
                else -> {}
            }
        })
    }

    private fun showFirstTimeLoginIssueDialog() {
        val title = getString(R.string.login_first_time_issues_hint_title)
        // Inflated without a parent because the dialog becomes its host.
        val layout =
            LayoutInflater.from(context).inflate(R.layout.info_dialog, null)
        layout.findViewById<TextView>(R.id.infoTitle).apply {
            setText(title)
        }
        layout.findViewById<TextView>(R.id.infoContent).apply {
            text = prepareClickableSpanForDialog()
        }
        layout.findViewById<TextView>(R.id.infoContent).movementMethod =
            LinkMovementMethod.getInstance()
        layout.findViewById<Button>(R.id.infoButton).text = getText(R.string.leak_setup_button_text)
        val dialog = AlertDialog.Builder(context)
            .setView(layout)
            .show()
        // Clears the default dialog frame so that only the layout's own background shows; this is
        // done after show(), which creates the window.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set after the dialog exists because the listener needs the dialog reference to dismiss
        // it.
        layout.findViewById<Button>(R.id.infoButton).setOnClickListener { dialog.dismiss() }
    }

    private fun prepareClickableSpanForDialog(): SpannableString {
        val fullMessage = getString(R.string.login_first_time_issues_hint)
        val linkText = getString(R.string.password_hint_hyperlink_text)
        val mSpannableString = SpannableString(fullMessage)
        // The span covers the first occurrence of the link text. For example, in "Need help?
        // Contact support" with link "Contact support", start is 11 and end is 11 + 15 = 26.
        val startPosition = fullMessage.indexOf(linkText)
        val endPosition = startPosition + linkText.length
        // An inclusive-inclusive span would also grow to cover text inserted at its edges.
        mSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opened through the hosting activity; does nothing if the fragment is detached.
                Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.hedgeSupportUrl)).apply {
                    activity?.startActivity(this)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // The base call applies the standard link colour and underline, and the link
                // colour is then replaced with white.
                super.updateDrawState(ds)
                context?.getColor(R.color.white)?.let { ds.color = it }
            }
        }, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        return mSpannableString
    }
}
