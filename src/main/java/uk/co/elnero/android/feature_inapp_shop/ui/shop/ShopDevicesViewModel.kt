/*
 * Backs the in-app shop devices screen. It loads shop items from the repository, sorts them into
 * three fixed groups (normal devices, base packages, batteries) and publishes them through
 * LiveData. It also turns plus/minus taps into basket writes with analytics, and keeps item
 * counters in step with the basket through a forever-observer. The comp field and label texts must
 * be set before any call, and initBasketItemsObserver must run before onCleared. A failed quantity
 * change is remembered so that sendQuantityErrorAnalyticsEvent can report it later.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.model.ShopDeviceGroupModel
import uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction

class ShopDevicesViewModel : BaseViewModel() {

    /**
     * Any method that uses comp before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var comp: InappShopContentComponent
    /**
     * These four texts become the group titles and subtitle in prepareFinalDevicesList, so they
     * must be set before the list is loaded.
     */
    lateinit var devicesLabelText: String
    lateinit var devicesSubtitleText: String
    lateinit var packagesLabelText: String
    lateinit var batteryLabelText: String

    /**
     * The instance is kept so that onCleared removes the same observer that was registered with
     * observeForever.
     */
    lateinit var basketManagerItemsObserver: Observer<List<BasketItemModel>>
    val shopDevicesList = MutableLiveData<List<ShopDeviceGroupModel>>()
    val infoDialogData = MutableLiveData<String>()

    /**
     * These are set only in the catch block of updateItemQuantity. They hold the last failure's
     * values until the next failure and stay empty if nothing fails.
     */
    private var errorDeviceId = ""
    private var errorDeviceName = ""

    fun getShopDevicesList() {
        uiState.postValue(UIState.InProgress)

        // Run async

        viewModelScope.launch(exceptionHandler) {
            val shopRepository = comp.shopRepository()

            // A null result from the repository posts no list and clears the progress state.
            shopRepository.getAllDevicesList()?.let {
                prepareFinalDevicesList(it)
            } ?: uiState.postValue(UIState.NotInProgress)
        }
    }

    /**
     * The group order is fixed: index 0 is NORMAL, index 1 is BASE_PACKAGE and index 2 is BATTERY.
     * The sorting below depends on these indices.
     */
    private fun prepareFinalDevicesList(itemsList: List<ShopItemModel>) {
        viewModelScope.launch(exceptionHandler) {
            val finalList = mutableListOf<ShopDeviceGroupModel>()

            // Create pre-configured list
            val groupDevices = ShopDeviceGroupModel(
                title = devicesLabelText,
                subTitle = devicesSubtitleText,
                devices = mutableListOf(),
                deviceType = ShopDeviceType.NORMAL
            )
            val groupPackages = ShopDeviceGroupModel(
                title = packagesLabelText,
                subTitle = null,
                devices = mutableListOf(),
                deviceType = ShopDeviceType.BASE_PACKAGE
            )
            val groupBattery = ShopDeviceGroupModel(
                title = batteryLabelText,
                subTitle = null,
                devices = mutableListOf(),
                deviceType = ShopDeviceType.BATTERY
            )

            finalList.add(groupDevices)
            finalList.add(groupPackages)
            finalList.add(groupBattery)

            // Sort items into their groups
            itemsList.forEach {
                // Items of any other type are dropped. For example, two NORMAL items and one
                // BATTERY item give groups of sizes 2, 0 and 1, and the empty group is still
                // published.
                when (it.deviceType) {
                    ShopDeviceType.NORMAL -> finalList[0].devices.add(it)
                    ShopDeviceType.BASE_PACKAGE -> finalList[1].devices.add(it)
                    ShopDeviceType.BATTERY -> finalList[2].devices.add(it)
                    else -> {
                    }
                }
            }

            // The list is posted before OnResults so observers reacting to the state can already
            // read it.
            shopDevicesList.postValue(finalList)
            uiState.postValue(UIState.OnResults)
        }
    }

    fun itemOnClick(item: ShopItemModel) {
        val bundle = Bundle()
        // The tapped item travels as a Parcelable under "deviceDetails" inside the NavigateTo
        // state.
        bundle.putParcelable("deviceDetails", item)

        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(
                UIState.NavigateTo(
                    "detailsPage",
                    bundle
                )
            )
        }
    }

    /**
     * The analytics event is logged first, whether or not the basket update that follows succeeds.
     */
    fun onChangeAmount(
        actionType: ChangeDeviceAmountAction,
        shopItemModel: ShopItemModel
    ) {
        // Send analytics event
        sendAmountChangedAnalyticsEvent(
            actionType,
            shopItemModel
        )

        // Change quantity
        updateItemQuantity(
            actionType,
            shopItemModel
        )
    }

    private fun updateItemQuantity(
        actionType: ChangeDeviceAmountAction,
        deviceModel: ShopItemModel
    ) {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)

            try {
                val shopRepository = comp.shopRepository()

                val newItem = BasketItemModel(
                    deviceId = deviceModel.id,
                    deviceAmount = when (actionType) {
                        // With counter 3, ADD sends 4. Any other action sends 2.
                        ChangeDeviceAmountAction.ADD -> deviceModel.counter + 1
                        else -> deviceModel.counter - 1
                    }
                )

                // The device's own counter is not changed here. Counters change only in
                // updateItemsList, when the basket LiveData emits.
                shopRepository.addOrUpdateItem(newItem)
            } catch (e: Throwable) {
                errorDeviceId = deviceModel.id.toString()
                errorDeviceName = deviceModel.itemName ?: ""

                infoDialogData.postValue(e.message ?: "")
            }

            // This runs on both the success and the failure path, so the progress state is always
            // cleared.
            uiState.postValue(UIState.NotInProgress)
        }
    }

    private fun sendAmountChangedAnalyticsEvent(
        actionType: ChangeDeviceAmountAction,
        deviceModel: ShopItemModel
    ) {
        // itemName can be null, in which case a null value goes into the metadata map.
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShopMain,
            if (actionType == ChangeDeviceAmountAction.ADD)
                AnalyticsManager.Action.eCommercePlusButton
            else
                AnalyticsManager.Action.eCommerceMinusButton,
            mapOf(
                Pair(
                    AnalyticsManager.MetadataKeys.eCommerceProductId,
                    deviceModel.id.toString()
                ),
                Pair(
                    AnalyticsManager.MetadataKeys.eCommerceProductName,
                    deviceModel.itemName
                )
            )
        )
    }

    fun onBasketButtonClick() {
        uiState.postValue(UIState.NavigateTo("basketPage"))
    }

    fun onShoppingForSecondHomeClick() {
        comp.analyticsManager().sendEvent(
            AnalyticsManager.Page.eCommerceShopMain,
            AnalyticsManager.Action.eCommerceSecondHomeInfoButton
        )

        val bundle = Bundle().apply {
            // This flag is the only argument passed to the second-home info page.
            putBoolean("primaryUserInfoSectionVisibility", true)
        }

        uiState.postValue(
            UIState.NavigateTo(
                "shoppingForSecondHomeInfoPage",
                bundle
            )
        )
    }

    fun initBasketItemsObserver() {
        // observeForever is not lifecycle-bound, so the observer stays until onCleared removes it.
        // Calling this twice would overwrite the field and leave the first observer registered.
        basketManagerItemsObserver = Observer { items -> updateItemsList(items) }

        comp.shopRepository().getItemsLiveData().observeForever(basketManagerItemsObserver)
    }

    /**
     * Counters are updated in place on the existing group objects, and the same list is posted
     * again. Devices absent from the basket keep their old counter. For example, a basket entry
     * with deviceId 5 and amount 2 sets device 5's counter to 2. If the list has not loaded yet,
     * the update is skipped.
     */
    private fun updateItemsList(itemsList: List<BasketItemModel>) {
        val groups = shopDevicesList.value

        groups?.let {
            it.forEach { group ->
                group.devices.forEach { device ->
                    val itemInBasket =
                        itemsList.firstOrNull { basketItemModel -> basketItemModel.deviceId == device.id }

                    if (itemInBasket != null) {
                        device.counter = itemInBasket.deviceAmount
                    }
                }
            }

            shopDevicesList.postValue(it)
        }
    }

    /**
     * This reports whichever device last failed in updateItemQuantity.
     */
    fun sendQuantityErrorAnalyticsEvent() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShoppingErrorPopup,
            AnalyticsManager.Action.eCommerceErrorPopupClose,
            mapOf(
                Pair(
                    AnalyticsManager.MetadataKeys.eCommerceProductId,
                    errorDeviceId
                ),
                Pair(
                    AnalyticsManager.MetadataKeys.eCommerceProductName,
                    errorDeviceName
                )
            )
        )
    }

    override fun onCleared() {
        super.onCleared()

        // This throws if initBasketItemsObserver was never called, because the lateinit observer
        // is still unset.
        comp.shopRepository().getItemsLiveData().removeObserver(basketManagerItemsObserver)
    }
}
