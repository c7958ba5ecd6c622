/*
 * Hides or force-shows the soft keyboard through the system InputMethodManager, using the given
 * view's window or focus.
 */
package uk.co.elnero.android.core_android.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // Does nothing if the fragment has no view or no activity.
    view?.let { v -> activity?.hideKeyboard(v) }
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.requestFocusAndShowKeyboard(view: View) {
    view.isEnabled = true
    // Toggles the keyboard only when the focus request succeeds.
    if (view.requestFocus()) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
