package uk.co.elnero.android.feature_inapp_shop.model

import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel

/**
 * One shop section: its devices share the deviceType given here.
 */
data class ShopDeviceGroupModel(
    val title: String,
    val subTitle: String?,
    val devices: MutableList<ShopItemModel>,
    val deviceType: ShopDeviceType
)
