package uk.co.elnero.android.core_android.model

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import uk.co.elnero.android.core_android.R

/**
 * Error classification
 * @property NoInternet There is no interner connection.
 * @property ServerUnreachable server might be down or connection is not available
 * @property HttpCallFailure An specific error(code/message) from a http Call
 */
open class UIStateError {

    object NoInternet : UIStateError()

    object ServerUnreachable : UIStateError()

    object EmailUsedError : UIStateError()

    object UnknownError : UIStateError()

    data class HttpCallFailure(private val code: Int, private val message: String?) : UIStateError()

    /**
     * Only EmailUsedError and the NoInternet, ServerUnreachable, UnknownError group show a dialog;
     * HttpCallFailure and any subclass match no branch and show nothing.
     */
    fun displayErrorMessage(context: Context) {
        /**
         * Context must be able to host an AlertDialog, since show() is called immediately.
         */
        when (this) {
            is EmailUsedError -> AlertDialog.Builder(context)
                .setTitle(R.string.email_used_title)
                .setMessage(R.string.email_used_message)
                .setNeutralButton(R.string.general_error_confirm) { di: DialogInterface,
                    _: Int ->
                    di.dismiss()
                }
                .show()
            is NoInternet, ServerUnreachable, UnknownError -> AlertDialog.Builder(context)
                .setTitle(R.string.general_error_title)
                .setMessage(R.string.general_error_message)
                .setNeutralButton(R.string.general_error_confirm) { di: DialogInterface,
                    _: Int ->
                    di.dismiss()
                }
                .show()
        }
    }
}
