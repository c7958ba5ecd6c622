/*
 * Base activity whose subclasses must report button clicks as named analytics events.
 */
package uk.co.elnero.android.core_android.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    abstract fun sendButtonClickAnalyticsEvent(eventName: String)
}
