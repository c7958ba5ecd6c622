/*
 * Runs the card payment step of the shop checkout. A click either pays with a previously set card
 * id, or first turns the entered card into a Stripe payment method, stores it through the shop
 * repository and then pays with it. Each step reports through uiState and ends by navigating to
 * the payment status page, with an error message bundled when a step throws. comp and
 * unknownErrorMessage must be assigned before the first click.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent

class CardDetailsViewModel : BaseViewModel() {

    lateinit var comp: InappShopContentComponent
    lateinit var unknownErrorMessage: String
    /**
     * Null means no saved card was chosen, so onPayNowClicked builds a new payment method from the
     * entered card instead.
     */
    private var cardId: String? = null

    fun setCardId(cardId: String?) {
        this.cardId = cardId
    }

    fun onPayNowClicked(card: Card?) {
        uiState.postValue(UIState.InProgress)
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommercePayment,
            AnalyticsManager.Action.buttonPay
        )
        if (cardId == null) {
            createCardAndPerformPayment(card)
        } else {
            performPayment(cardId!!)
        }
    }

    private fun createCardAndPerformPayment(card: Card?) {
        viewModelScope.launch {
            // With a null card nothing further is posted, so uiState stays InProgress.
            if (card != null) {
                val params =
                    PaymentMethodCreateParams.create(card.toPaymentMethodParamsCard())
                // The synchronous Stripe call must run off the main thread
                withContext(Dispatchers.IO) {
                    try {
                        processPaymentMethodResponse(
                            comp.stripe().createPaymentMethodSynchronous(params)
                        )
                    } catch (e: Throwable) {
                        openErrorScreen(e.message)
                    }
                }
            }
        }
    }

    internal fun processPaymentMethodResponse(method: PaymentMethod?) {
        val id = method?.id
        // A response without an id ends the flow here without posting any further state.
        if (id != null) {
            viewModelScope.launch {
                try {
                    // The card is stored before paying, so if addCard throws no payment is
                    // attempted.
                    comp.shopRepository().addCard(id)
                    performPayment(id)
                } catch (e: Throwable) {
                    openErrorScreen(e.message)
                }
            }
        }
    }

    internal fun performPayment(paymentMethodId: String) {
        viewModelScope.launch {
            try {
                comp.shopRepository().createPayment(
                    comp.shopRepository().getOrderId(),
                    paymentMethodId
                )
                uiState.postValue(UIState.NavigateTo("goToPaymentStatusPage"))
            } catch (e: Throwable) {
                openErrorScreen(e.message)
            }
        }
    }

    internal fun openErrorScreen(s: String?) {
        // postValue lets this run from the IO dispatcher, where createCardAndPerformPayment calls
        // it.
        uiState.postValue(
            UIState.NavigateTo("goToPaymentStatusPage", Bundle().apply {
                // Both null and empty messages are replaced by unknownErrorMessage before reaching
                // the status page.
                putString("paymentError", s.takeUnless { it.isNullOrEmpty() } ?: unknownErrorMessage)
            })
        )
    }
}
