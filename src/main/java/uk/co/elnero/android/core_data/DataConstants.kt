/*
 * Shared regexes for validating email and password text.
 */
package uk.co.elnero.android.core_data

class DataConstants {
    class Regex {
        companion object {
            val emailPattern = kotlin.text.Regex("^[\\w\\.+-]+@([\\w\\-]+\\.)+[a-z]{2,255}$")

            /**
             * Needs a letter, a non-word character or underscore, and at least eight characters in
             * total.
             */
            val passwordPatter = kotlin.text.Regex("^(?=.*?[A-Za-z])(?=.*?[\\W_])[\\w\\W]{8,}$")
        }

    }
}
