/*
 * Shows an insurance information screen built from a data-bound layout. The fragment passes itself
 * to the binding as view, so the layout's click handlers can call its public OnClick methods. Each
 * of those methods opens a web address from string resources. After the activity is created, it
 * underlines the register label and puts an inline icon into the help text. onCreateView must set
 * the binding before onActivityCreated uses it.
 */
package com.brimelio.homeinsurance.fragments.insurance.avivaInsurance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.brimelio.homeinsurance.databinding.AvivaInsuranceFragmentBinding

import kotlinx.android.synthetic.main.aviva_insurance_fragment.*

import uk.co.elnero.retail.android.R

class AvivaInsuranceFragment : Fragment() {

    private lateinit var binding: AvivaInsuranceFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.aviva_insurance_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A lifecycle owner lets observable data in the layout refresh while this fragment is
        // active.
        binding.setLifecycleOwner(this)
        binding.view = this

        // The synthetic view references used by these helpers resolve against the fragment's view,
        // which exists only after onCreateView has returned.
        initLinkText()
        initHelpTextWithIcon()
    }

    private fun initLinkText() {
        val registerString = getString(R.string.register_here_aviva_insurance)

        val spannableString = SpannableString(registerString)

        // The span runs from 0 to the full length, so the whole label is underlined, and flags of
        // 0 apply the default span behaviour.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            0
        )

        registerHereButton.text = spannableString
    }

    private fun initHelpTextWithIcon() {
        // With no context attached, the help text keeps its layout value and gets no icon.
        context?.let {
            val imageSpan = ImageSpan(
                it,
                R.drawable.circle_question_mark_blue
            )

            val helpInfoString = getString(R.string.aviva_insurance_help_text)
            val spannableString = SpannableString(helpInfoString)

            // The icon replaces the text between "the" and "icon"
            spannableString.setSpan(
                imageSpan,
                helpInfoString.indexOf("the") + 3,
                helpInfoString.indexOf("icon"),
                0
            )

            helpInfoText.text = spannableString
        }
    }

    fun loginOnClick() =
        openWebPage(getString(R.string.insurance_page_login_link))

    fun registerOnClick() =
        openWebPage(getString(R.string.insurance_page_register_link))

    fun claimMyAvivaOnClick() =
        openWebPage(getString(R.string.insurance_page_claim_aviva_link))

    fun privacyPolicyOnClick() =
        openWebPage(getString(R.string.insurance_page_privacy_policy_link))

    fun termsAndConditionsOnClick() =
        openWebPage(getString(R.string.insurance_page_terms_conditions_link))

    fun contactUsOnClick() =
        openWebPage(getString(R.string.insurance_page_contact_us_link))

    private fun openWebPage(url: String) {
        // If no installed app handles ACTION_VIEW for this address, startActivity throws
        // ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

}
