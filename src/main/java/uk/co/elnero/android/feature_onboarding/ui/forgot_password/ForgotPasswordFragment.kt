/*
 * Runs the forgot-password screen: it binds its layout to an onboarding view model shared with the
 * hosting activity and reacts to that model's UI state. onCreateView only inflates the binding.
 * onActivityCreated then attaches the view model, reads the setting-mode argument and observes
 * uiState. Through that observer, the state toggles the progress bar, shows a confirmation dialog,
 * goes back or shows an error. Confirming the dialog posts a NavigateTo with goBackText, which the
 * same observer turns into a back press.
 */
package uk.co.elnero.android.feature_onboarding.ui.forgot_password

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.ForgotPasswordFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel

class ForgotPasswordFragment : Fragment() {


    /**
     * Taken from the activity's ViewModelProvider, so it is one instance shared with the other
     * onboarding screens.
     */
    private lateinit var viewModel: OnboardingSharedViewModel
    private lateinit var binding: ForgotPasswordFragmentBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.forgot_password_fragment, container, false)
        return binding.root
    }


    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.view = this


        activity?.let {
            viewModel = ViewModelProvider(it).get(OnboardingSharedViewModel::class.java)
            binding.viewModel = viewModel
        }

        // Resets the flag on the shared model so a value from an earlier screen does not carry
        // over; only an arguments bundle can set it true.
        viewModel.forgotPasswordOpenedInSettingMode = false

        arguments?.let {
            val isFirstTimeLoginIssue = it.getBoolean("is_first_time_login_issue", false)
            binding.forgotPassword.text = getString(R.string.set_a_password)
            viewModel.forgotPasswordOpenedInSettingMode = isFirstTimeLoginIssue
        }

        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UIState.InProgress -> view!!.findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.VISIBLE
                is UIState.NotInProgress -> view!!.findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE
                is UIState.NavigateTo -> when (it.key) {

                    // Keys are matched by equality against the model's own strings; a key matching
                    // none of them does nothing.
                    viewModel.dialogBoxText -> showDialogBox()

                    viewModel.goBackText -> activity?.onBackPressed()

                    viewModel.invalidEmailText -> DialogHelper.showInfoMessage(context,
                        getString(R.string.general_error_title), getString(R.string.login_incorrect_login_or_password))
                }
                else -> {}
            }
        })
        // Replaces the state last left in the shared model with Initialized, which the observer
        // ignores, so an old NavigateTo is not acted on again.
        viewModel.uiState.postValue(UIState.Initialized)

        prepareClickableSpan()
    }

    private fun showDialogBox() {
        val confirmationDialogView = AlertDialog.Builder(context)
        confirmationDialogView.setTitle(getString(
            if(viewModel.forgotPasswordOpenedInSettingMode)
                R.string.set_a_password_confirmation_title
            else
                R.string.reset_password
        ))

        // The string template turns a null email into the text "null" rather than failing.
        confirmationDialogView.setMessage(viewModel.comp.tenantManager().getResetPasswordConfirmationMessage(
            getString(R.string.my_profile_reset_password_confirmation_message),
            "${viewModel.email.value}"
        ))
        // The yes button does not close the screen directly; it routes through uiState so the
        // observer performs the back press.
        confirmationDialogView.setPositiveButton(android.R.string.yes, DialogInterface.OnClickListener { _, _ ->
            viewModel.uiState.postValue(UIState.NavigateTo(viewModel.goBackText))
        })
        confirmationDialogView.show()
    }


    private fun prepareClickableSpan() {
        val text = getString(R.string.reset_hint_text)
        val readMoreText = getString(R.string.password_hint_hyperlink_text)
        // indexOf gives -1 when the link text is absent. For example, for a hint "Need help? Read
        // more" and link text "Read more", start is 11 and end is 20.
        val start = text.indexOf(readMoreText)
        val end = start + readMoreText.length
        // Only link the hint when the hyperlink text occurs in it
        if (start >= 0 && end != 0) {
            val spannableString = SpannableString(text)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A tap opens hedgeSupportUrl with ACTION_VIEW, leaving the choice of handling
                    // app to the system.
                    val openLink = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.hedgeSupportUrl))
                    activity?.startActivity(openLink)
                }
            }
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            binding.forgotPasswordHint.movementMethod = LinkMovementMethod.getInstance()
            binding.forgotPasswordHint.text = spannableString
        }
    }
}
