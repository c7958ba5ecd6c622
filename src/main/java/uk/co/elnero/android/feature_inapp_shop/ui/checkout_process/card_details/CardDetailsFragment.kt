/*
 * Card payment step of checkout. It uses a view model scoped to the activity and injects the
 * activity's component and a fallback error message into it. A saved Card in the arguments is
 * shown read-only and its id goes to the view model. Without one, the Stripe card input is shown
 * and Pay Now is enabled only while that input is valid. Pay Now sends the entered card to the
 * view model and disables itself. The uiState observer then switches the progress bar, shows
 * errors and re-enables the button, or opens the payment status page.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.stripe.android.view.CardValidCallback
import java.util.Locale
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentCardDetailsBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.toggleState
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

class CardDetailsFragment : Fragment() {

    lateinit var binding: FragmentCardDetailsBinding
    lateinit var navController: NavController
    lateinit var viewModel: CardDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_card_details, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Scoped to the activity, so every fragment of this activity that asks the provider
            // for CardDetailsViewModel gets the same instance.
            viewModel = ViewModelProvider(it).get(CardDetailsViewModel::class.java).apply {
                comp = (activity as InappShopActivity).comp
                unknownErrorMessage = getString(R.string.e_commerce_stripe_unknown_error)
            }
        }
        // viewModel is lateinit, so it must be assigned above before the binding or the observers
        // use it.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        navController = findNavController()

        arguments?.getParcelable<Card>("cardDetails")?.let { card ->
            // if there's no card details it means that it's a new card and collect it from the UI elements
            initCardFields(card)
            viewModel.setCardId(card.id)
        }

        viewModel.comp
            .analyticsManager()
            .logEvent(AnalyticsManager.Page.eCommercePayment, AnalyticsManager.Action.pageLoaded)

        initUiStateObserver()
        initPayNowButton()

        // The same argument decides which input is shown; with a saved card the Stripe input stays
        // hidden and has no validity listener.
        val hasCard = arguments?.getParcelable<Card>("cardDetails") != null
        if (!hasCard) initCardInputValidityListener()
        toggleCardInputs(hasCard)
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UIState.NavigateTo -> {
                    // Only a NavigateTo with a non-null key is acted on; the bundle is passed on
                    // unchanged.
                    it.key?.let { key -> handleExternalNavigation(key, it.bundle) }
                }
                is UIState.InProgress -> binding.progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                is UIState.Error -> {
                    it.stateError.displayErrorMessage(requireContext())
                    // Replacing Error with NotInProgress hides the progress bar. It also stops
                    // LiveData from sending the same error again when the observer re-attaches,
                    // because LiveData sends its latest value to a new observer.
                    viewModel.uiState.postValue(UIState.NotInProgress)
                    toggleState(binding.payNow, true)
                }
                else -> {}
            }
        })
    }

    private fun handleExternalNavigation(key: String, bundle: Bundle?) {
        when (key) {
            "goToPaymentStatusPage" -> {
                navController.navigate(R.id.action_cardDetailsFragmentDestination_to_paymentStatusFragment, bundle)
                // Clearing the state stops the navigation from firing again when this view comes
                // back. A null value matches no `is` branch, so it falls through to else.
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initPayNowButton() {
        binding.payNow.setOnClickListener {
            viewModel.onPayNowClicked(binding.cardInput.card)
            // Disabling the button blocks repeat taps until an Error state or valid input enables
            // it again.
            toggleState(binding.payNow, false)
        }
    }

    private fun initCardFields(card: Card) {
        binding.cardNumber.text = card.lastDigits
        val expires = card.expires?.getFormattedDate(
            "MM/yyyy", "MM/yy", Locale.US
        )
        // A null expiry sets the text to null, which leaves the field empty.
        binding.cardExpiryDate.text = expires
    }

    private fun initCardInputValidityListener() {
        binding.cardInput.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                // Runs on every edit, so Pay Now is enabled only while all card fields are valid.
                toggleState(binding.payNow, isValid)
            }
        })
    }

    private fun toggleCardInputs(cardExist: Boolean) {
        // Exactly one of the two card views is visible at a time.
        binding.cardInput.visibility = if (cardExist) View.GONE else View.VISIBLE
        binding.cardInfo.visibility = if (cardExist) View.VISIBLE else View.GONE
    }
}
