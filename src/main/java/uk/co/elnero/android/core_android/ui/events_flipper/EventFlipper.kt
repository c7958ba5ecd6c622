/*
 * Hosts a view flipper that cycles through event entries with fade animations. The init block
 * inflates the layout into this view and sets the in and out animations once. setEvents then
 * replaces the flipper's children with one LeakEventItem per LeakEventItemData, filling in its
 * image and description, and starts flipping only when there are at least two entries.
 */
package uk.co.elnero.android.core_android.ui.events_flipper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import uk.co.elnero.android.core_android.R
import uk.co.elnero.android.core_android.databinding.EventFlipperBinding

class EventFlipper(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    var binding: EventFlipperBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.event_flipper, this, true)
        binding.flipper.setInAnimation(context, R.anim.fade_in_flipper_anim)
        binding.flipper.setOutAnimation(context, R.anim.fade_out_flipper_anim)
    }

    fun setEvents(eventList: List<LeakEventItemData>){
        // Clearing first keeps repeated calls from stacking old entries onto new ones.
        binding.flipper.removeAllViews()
        eventList.forEach { leakEventItemData ->
            LeakEventItem(context).apply {
                this.binding.eventImage.setImageDrawable(leakEventItemData.eventResourceDrawable)
                this.binding.eventDescription.text = leakEventItemData.eventDescription
            }.also { binding.flipper.addView(it) }
        }
        // animate only if we have more than 1 item to be animated
        if (eventList.size > 1)
            binding.flipper.startFlipping()
    }

}
