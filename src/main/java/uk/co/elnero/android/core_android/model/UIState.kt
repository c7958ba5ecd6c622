package uk.co.elnero.android.core_android.model

import android.os.Bundle
import androidx.navigation.Navigator

/**
 * Base state for UI elements
 * @property NoResults hide or don't show the gui where there's not data to represent
 * @property Error when an error occurom we can use this class
 */
sealed class UIState {

    object Initialized : UIState()

    object Refreshing : UIState()

    object InProgress : UIState()

    object NotInProgress : UIState()

    object OnResults : UIState()

    object NoResults : UIState()

    data class Error(val stateError: UIStateError) : UIState() {

        /**
         * Secondary constructor wraps an HTTP code and optional message into HttpCallFailure, so
         * callers need not build the error themselves.
         */
        constructor(code: Int, message: String?) : this(UIStateError.HttpCallFailure(code, message))
    }

    /**
     * Null key is allowed; bundle and extras default to null, and extras is private so it stays
     * out of the public API.
     */
    data class NavigateTo(val key: String?, val bundle: Bundle? = null, private val extras: Navigator.Extras? = null): UIState()
}
