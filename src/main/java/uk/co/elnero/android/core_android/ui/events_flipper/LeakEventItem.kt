/*
 * Inflates the leak event layout into itself through data binding and attaches it as a child. It
 * exposes the binding so a caller such as EventFlipper can fill in the image and description after
 * construction.
 */
package uk.co.elnero.android.core_android.ui.events_flipper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import uk.co.elnero.android.core_android.R
import uk.co.elnero.android.core_android.databinding.LeakEventItemBinding

class LeakEventItem(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    val binding: LeakEventItemBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.leak_event_item, this, true)
    }
}
