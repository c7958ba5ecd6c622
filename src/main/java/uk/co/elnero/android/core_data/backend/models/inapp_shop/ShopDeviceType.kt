/*
 * Three device categories; ShopItemModel parcels them by constant name.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

enum class ShopDeviceType {
  NORMAL, BASE_PACKAGE, BATTERY
}
