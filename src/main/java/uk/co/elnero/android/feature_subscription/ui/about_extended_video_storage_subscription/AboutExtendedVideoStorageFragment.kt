/*
 * Shows a subscription offer with its price, privacy and terms links, a pay button and a cancel
 * button that finishes the host activity. It runs a Play Billing purchase, acknowledges it, and
 * then asks the view model to confirm the subscription with the backend. The order of setup
 * matters: onAttach hooks the activity lifecycle so the view model and its comp are set on the
 * activity's ON_CREATE, before onViewCreated builds the BillingManager, whose SKU lookup reads
 * viewModel.comp. From then on, UIState LiveData drives the progress bar and navigation to the
 * payment status screen, while billing results arrive through the SubscriptionPriceInterface
 * callbacks.
 */
package uk.co.elnero.android.feature_subscription.ui.about_extended_video_storage_subscription

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.Properties
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_subscription.R
import uk.co.elnero.android.feature_subscription.billing.BillingManager
import uk.co.elnero.android.feature_subscription.billing.SubscriptionPriceInterface
import uk.co.elnero.android.feature_subscription.constants.BundleKeys
import uk.co.elnero.android.feature_subscription.databinding.FragmentAboutExtendedVideoStorageBinding
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity
import uk.co.elnero.android.feature_subscription.ui.view_model.ExtendedVideoPackSubscriptionViewModel

class AboutExtendedVideoStorageFragment : Fragment(), SubscriptionPriceInterface, LifecycleObserver {

    lateinit var binding: FragmentAboutExtendedVideoStorageBinding
    lateinit var viewModel: ExtendedVideoPackSubscriptionViewModel
    lateinit var navController: NavController
    lateinit var billingManager: BillingManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_extended_video_storage, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.view = this
        // getSkuName reads viewModel.comp, so this relies on onActivityCreated having already run.
        // This fragment is passed as the callback target for price and purchase results.
        billingManager = BillingManager(requireContext(), requireActivity(), getSkuName(), this)
        prepareSpannableLinkText()
        navController = findNavController()
        observeUiState()

    }

    private fun observeUiState() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view. A null state, which
        // openPaymentStatusFragment posts, falls into the empty else branch.
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<UIState> {
            override fun onChanged(uiState: UIState?) {
                when (uiState) {
                    is UIState.Error -> {
                        openPaymentStatusFragment(true)
                    }
                    is UIState.InProgress -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UIState.NotInProgress -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is UIState.NavigateTo -> {
                        // A NavigateTo without a key is ignored.
                        uiState.key?.let {
                            handleExternalNavigation(it)
                        }
                    }
                    else -> {}
                }

            }
        })
    }

    fun payButtonOnClick() {
        viewModel.logPurchaseButtonOnClick()
        billingManager.showSubscription()
    }

    /**
     * Looks up the tenant's SKU id as a key in the bundled properties asset and returns the value
     * mapped to it.
     */
    private fun getSkuName(): String {
        // load a properties file
        val prop = Properties()
        val inputStream = requireContext().assets.open("hedge.properties")
        prop.load(inputStream)

        prop.getProperty(viewModel.comp.tenantManager().getSkuId()).also {
            return it
        }
    }

    override fun onAttach(context: Context) {
        // Registered before super.onAttach so the activity's ON_CREATE reaches onActivityCreated.
        // If the activity is already created, adding the observer replays that event at once.
        activity?.lifecycle?.addObserver(this)
        super.onAttach(context)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreated() {
        // Removed first so the setup below runs only once per attach.
        activity?.lifecycle?.removeObserver(this)
        activity?.let {
            viewModel = ViewModelProvider(it).get(ExtendedVideoPackSubscriptionViewModel::class.java)
            // The host must be a SubscriptionActivity, or this cast throws.
            viewModel.comp = (activity as SubscriptionActivity).comp
            viewModel.logOnPageLoad()
        }
    }

    private fun handleExternalNavigation(key: String) {
        when (key) {
            // Only the payment status key leads anywhere, and it opens that screen in the
            // non-error state. Any other key is ignored.
            viewModel.paymentStatusScreen -> {
                openPaymentStatusFragment(false)
            }
        }
    }

    fun onCancelClicked() {
        activity?.finish()

    }

    private fun prepareSpannableLinkText() {

        // Calling super first keeps the default link styling, such as the underline. Then the
        // colour is overridden with header_text_color.
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.hedge_privacy_policy_link)))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.header_text_color)
            }
        }

        val termsOfUseClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.hedge_terms_of_use_link)))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.header_text_color)
            }
        }

        val termsAndConditions5Spannable = SpannableString(getString(R.string.about_video_pack_terms_and_conditions_5))

        // Each span covers the first occurrence of its helper text inside the sentence, so the
        // helper string must appear in it. For example, a helper of length 14 found at index 10
        // gives a span from 10 to 24.
        termsAndConditions5Spannable.setSpan(privacyPolicyClickableSpan,
            termsAndConditions5Spannable.indexOf(getString(R.string.privacy_policy_spannable_helper)),
            termsAndConditions5Spannable.indexOf(getString(R.string.privacy_policy_spannable_helper)) +
                    getString(R.string.privacy_policy_spannable_helper).length
            ,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        termsAndConditions5Spannable.setSpan(termsOfUseClickableSpan,
            termsAndConditions5Spannable.indexOf(getString(R.string.terms_of_use_spannable_helper)),
            termsAndConditions5Spannable.indexOf(getString(R.string.terms_of_use_spannable_helper)) +
                    getString(R.string.terms_of_use_spannable_helper).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.termsAndConditions5.text = termsAndConditions5Spannable
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
        binding.termsAndConditions5.movementMethod = LinkMovementMethod.getInstance()

    }

    @SuppressLint("SetTextI18n")
    override fun setSubscriptionPrice(price: String?) {
        // Removes every whitespace character, so "£ 4.99" becomes "£4.99". A null price sets the
        // text to null.
        binding.costPrice.text = price?.replace("\\s".toRegex(), "")
    }

    override fun onBillingClientReady(billingClient: BillingClient) {
    }

    /**
     * A null billing result is dropped.
     */
    override fun getResponseCode(billingResult: BillingResult?, purchases: List<Purchase>?) {
        billingResult?.let {
            val result: BillingResult = it
            handleBillingResponse(result, purchases)
        }
    }

    private fun handleBillingResponse(result: BillingResult, purchases: List<Purchase>?) {
        // OK acknowledges only the first purchase in the list, and an empty or null list does
        // nothing. A cancel is silent. An already owned item disables the pay button. Every other
        // code sends the user to the payment status screen as an error.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let { list ->
                    if (list.isNotEmpty()) confirmPurchase(list[0])
                }

            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {

            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                binding.payButton.text = getString(R.string.subscription_payment_item_already_owned)
                binding.payButton.isClickable = false
            }
            else -> {
                openPaymentStatusFragment(true)
            }

        }
    }

    private fun confirmPurchase(purchase: Purchase) {
        // Only the PURCHASED state is acknowledged, so pending or unspecified purchases stop here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // The listener ignores the acknowledgement's own result. The backend check runs with
            // the SKU details and the purchase JSON once the acknowledgement call answers.
            val responseListener = AcknowledgePurchaseResponseListener {
                viewModel.checkSubscriptionOnBackend(billingManager.getSkuDetailsItem(), purchase.originalJson)
            }

            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setDeveloperPayload(purchase.developerPayload)
                    .setPurchaseToken(purchase.purchaseToken).build()
            billingManager.getBillingClient().acknowledgePurchase(
                acknowledgePurchaseParams,
                responseListener
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openPaymentStatusFragment(isError: Boolean) {
        // Clears the state so that LiveData does not replay the last Error or NavigateTo to a new
        // observer. Without this, returning to this screen would navigate again. postValue applies
        // asynchronously on the main thread.
        viewModel.uiState.postValue(null)
        val bundle = Bundle()
        bundle.putBoolean(
            BundleKeys.subscriptionPaymentErrorKey,
            isError
        )
        // The bundle carries the error flag that the payment status screen reads.
        navController.navigate(R.id.action_aboutExtendedVideoStorageFragment_to_paymentStatusFragment, bundle)
    }
}
