/*
 * Carries two Int resource IDs for an info dialog's title and body. Nothing checks that they are
 * valid.
 */
package uk.co.elnero.android.feature_camera_settings.models

data class InfoDialogData(
    val dialogTitleResId: Int,
    val dialogBodyResId: Int,
)
