/*
 * Backs the shipping address edit form: each field is held in LiveData, a non-blank flag per field
 * controls the save button, and saving sends the fields to the shop repository and then posts a
 * navigation state. When the screen was reached from the second home info destination, the form is
 * first filled from a suggested address. Set comp and previousDestinationId before calling
 * getSuggestedAddressDataIfNecessary or onSaveClicked, because reading the lateinit comp before it
 * is assigned throws.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.shipping_address.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Response
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CustomerAddress
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent

class ShippingAddressEditViewModel : BaseViewModel() {

	lateinit var comp: InappShopContentComponent
	/**
	 * At the default of -1 it does not equal the second home info id, so no prefill happens and
	 * saving posts the go-back destination.
	 */
	var         previousDestinationId: Int = -1

	val formName    = MutableLiveData<String>()
	val formAddress = MutableLiveData<String>()
	val formCity    = MutableLiveData<String>()
	val formState   = MutableLiveData<String>()
	val formZipCode = MutableLiveData<String>()
	val formPhone   = MutableLiveData<String>()

	// form fields validators' states
	val isZipCodeValid = MutableLiveData(true)
	/**
	 * These start true so no error shows until the field loses focus, whatever the field holds.
	 */
	val isPhoneValid   = MutableLiveData(true)

	// button save field validator
	val isSaveButtonEnabled = MutableLiveData(false)


	/**
	 * Every entry starts false, so save stays disabled until all six validators have each received
	 * non-blank text. Values set by the prefill count only once those validators are called for
	 * them.
	 */
	private val formValidityState = mutableMapOf(
		"name"    to false,
		"address" to false,
		"city"    to false,
		"state"   to false,
		"zipCode" to false,
		"phone"   to false)


	fun getSuggestedAddressDataIfNecessary() {

		// the suggested address is only prefilled when coming from the second home info screen
		if (previousDestinationId != R.id.shoppingForSecondHomeInfo) {
			return
		}

		// Progress is cleared only after the fetch and prefill finish. If the call throws,
		// exceptionHandler takes over and NotInProgress is not posted from here.
		viewModelScope.launch(exceptionHandler) {

			uiState.postValue(UIState.InProgress)

			val replyResult = comp.contentInterface().getSuggestedAddress()

			processSuggestedAddressResponse(replyResult)

			uiState.postValue(UIState.NotInProgress)
		}
	}

	private fun processSuggestedAddressResponse(replyResult: Response<CustomerAddress>?) {

		// A null response or a null body leaves every field unchanged.
		replyResult?.body()?.let { address ->

			formName.postValue(address.name)
			formAddress.postValue(prepareAddress(address))
			formCity   .postValue(address.city)
			formState  .postValue(address.state)
			formZipCode.postValue(address.zipcode)
			formPhone  .postValue(address.telephone)
		}
	}

	private fun prepareAddress(address: CustomerAddress): String? {
		return address.address.let { firstPart ->
			address.addressLine2?.let { secondPart ->
				"$firstPart $secondPart"
			} ?: firstPart
		}
	}

	fun onSaveClicked() {

		comp.analyticsManager().logEvent(
			AnalyticsManager.Page   .eCommerceAddress,
			AnalyticsManager.Action .buttonSave
		)

		updateShippingAddress()
	}

	private fun updateShippingAddress() {
		viewModelScope.launch(exceptionHandler) {

			uiState.postValue(UIState.InProgress)

			// Fields the user never set are passed as null.
			val replyResult = comp.shopRepository().updateDeliveryAddress(
				formName.value,
				formAddress.value,
				formCity.value,
				formState.value,
				formZipCode.value,
				formPhone.value
			)

			// With a null reply no navigation happens and the progress state is cleared.
			replyResult?.let {

				comp.shopRepository().setOrderResponse(replyResult)

				// Coming from second home info leads on to the summary page. Any other origin
				// returns to the previous screen.
				uiState.postValue(
					UIState.NavigateTo(
						if (previousDestinationId == R.id.shoppingForSecondHomeInfo) "summaryPage"
						else "goBackToPreviousDestination"
					)
				)
			} ?: uiState.postValue(UIState.NotInProgress)
		}
	}


	//----------< validation >----------------------------------------------------------------------------


	fun onZipCodeFieldFocusChanged(hasFocus: Boolean) {
		// The stored flag reflects the last text given to zipCodeValidator, so the error state
		// updates only on blur.
		if (!hasFocus) isZipCodeValid.setValue(formValidityState["zipCode"])
	}

	fun onPhoneFieldFocusChanged(hasFocus: Boolean) {
		if (!hasFocus) isPhoneValid.setValue(formValidityState["phone"])
	}

	fun nameValidator(chars: CharSequence) {
		formValidityState["name"] = !chars.isBlank()
		checkFormValidity()
	}

	fun addressValidator(chars: CharSequence) {
		formValidityState["address"] = !chars.isBlank()
		checkFormValidity()
	}

	fun cityValidator(chars: CharSequence) {
		formValidityState["city"] = !chars.isBlank()
		checkFormValidity()
	}

	fun stateValidator(chars: CharSequence) {
		formValidityState["state"] = !chars.isBlank()
		checkFormValidity()
	}

	fun zipCodeValidator(chars: CharSequence) {
		formValidityState["zipCode"] = !chars.isBlank()
		checkFormValidity()
	}

	fun phoneValidator(chars: CharSequence) {
		formValidityState["phone"] = !chars.isBlank()
		checkFormValidity()
	}

	private fun checkFormValidity() {
		// The first false entry disables save and returns. The button is enabled only when all six
		// entries are true.
		formValidityState.values.forEach {
			if (!it) {
				isSaveButtonEnabled.value = false
				return
			}
		}
		isSaveButtonEnabled.value = true
	}
}
