/*
 * Builds and immediately shows platform AlertDialogs from a Fragment, each styled by a theme
 * resource and forwarding button taps to caller lambdas. Every helper calls requireContext, so
 * calling one before the fragment is attached throws.
 */
package uk.co.elnero.android.core_android.extension

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import uk.co.elnero.android.core_android.R

/**
 * Puts the title string in the dialog's message slot, not its title, and has no default theme, so
 * callers must pass one.
 */
fun Fragment.showConfirmationDialog(title: String, negativeButtonLabel: String, positiveButtonLabel: String,
                                    positiveButtonCallback: (di: DialogInterface, i: Int) -> Unit,
                                    negativeButtonCallback: (di: DialogInterface, i: Int) -> Unit,
                                    theme: Int) {
    val alertDialogBuilder = AlertDialog.Builder(requireContext(), theme)
    alertDialogBuilder.setMessage(title)
        .setPositiveButton(positiveButtonLabel) { di, i -> positiveButtonCallback(di, i) }
        .setNegativeButton(negativeButtonLabel) { di, i -> negativeButtonCallback(di, i) }
        .create().show()
}

/**
 * Unlike the confirmation dialog, this sets a real title above the message and defaults to the
 * PrimaryAlertDialog style.
 */
fun Fragment.showFullInfoDialog(title: String, message: String,
                                          negativeButtonLabel: String,
                                          positiveButtonLabel: String,
                                          positiveButtonCallback: (di: DialogInterface, i: Int) -> Unit,
                                          negativeButtonCallback: (di: DialogInterface, i: Int) -> Unit,
                                          theme:Int = R.style.PrimaryAlertDialog) {
    val alertDialogBuilder = AlertDialog.Builder(requireContext(), theme)
    alertDialogBuilder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonLabel, positiveButtonCallback)
        .setNegativeButton(negativeButtonLabel) { di, i -> negativeButtonCallback(di, i) }
        .create().show()
}

fun Fragment.showErrorDialog(
    title: String, message: String,
    positiveButtonLabel: String,
    positiveButtonCallback: (di: DialogInterface, i: Int) -> Unit,
    theme: Int = R.style.PrimaryAlertDialog) {
    // Shows only a positive button, and calling show() on the builder creates and displays the
    // dialog in one step.
    AlertDialog.Builder(requireContext(), theme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonLabel, positiveButtonCallback)
        .show()
}
