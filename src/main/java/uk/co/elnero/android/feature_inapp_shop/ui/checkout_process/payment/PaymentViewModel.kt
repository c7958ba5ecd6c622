/*
 * Loads the user's saved cards through the content interface from comp and publishes them through
 * cardsData, while signalling progress and navigation through the inherited uiState. comp is
 * lateinit, so it must be assigned before getAvailableCards is called.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Response
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent

class PaymentViewModel : BaseViewModel() {

    lateinit var comp: InappShopContentComponent
    val cardsData = MutableLiveData<List<Card>>()

    fun getAvailableCards() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val naci = comp.contentInterface()
            val response = naci.getCards()
            processCardResponse(response)

            uiState.postValue(UIState.NotInProgress)
        }
    }

    private fun processCardResponse(response: Response<List<Card>>) {
        // An unsuccessful response or a null body leaves cardsData unchanged, and no error is
        // signalled.
        if (response.isSuccessful) {
            response.body()?.let {
                cardsData.postValue(it)
            }
        }
    }

    fun onAddPaymentCardClick() {
        uiState.postValue(UIState.NavigateTo("cardDetailsPage"))
    }

    fun onCardClick(item: Card) {
        // Adding a card and opening a card lead to the same destination; only the bundle differs,
        // which is null for add and carries the Parcelable card under "cardDetails" here.
        val bundle = Bundle()
        bundle.putParcelable("cardDetails", item)
        uiState.postValue(UIState.NavigateTo("cardDetailsPage", bundle))
    }


}
