/*
 * Shows a modal error message from a fragment. It inflates the basket error layout, sets the text,
 * and shows it as an AlertDialog with a transparent window background. It then wires the layout's
 * button to run the optional callback and close the dialog.
 */
package uk.co.elnero.android.feature_inapp_shop.extensions

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import uk.co.elnero.android.feature_inapp_shop.R

fun Fragment.showErrorInfoDialog(errorText: String, onCloseClick: (() -> Unit)? = null) {
    LayoutInflater.from(context).inflate(R.layout.dialog_basket_error, null).apply {
        findViewById<TextView>(R.id.infoText).text = errorText
        AlertDialog.Builder(context)
            .setView(this)
            .show()
            ?.apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                findViewById<Button>(R.id.infoButton).setOnClickListener {
                    onCloseClick?.invoke()
                    // The callback runs before dismiss, so it executes while the dialog is still
                    // showing.
                    dismiss()
                }
            }
    }
}
