/*
 * Names the two ways a device amount can change: adding or removing.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.helpers

enum class ChangeDeviceAmountAction {
    ADD,
    REMOVE
}
