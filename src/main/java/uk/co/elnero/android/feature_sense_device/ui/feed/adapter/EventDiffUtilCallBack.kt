/*
 * DiffUtil pairs old and new events by id, then compares only matched pairs to decide whether a
 * row must be rebound. Changes to fields other than id, type and recorded leave the row as it is.
 */
package uk.co.elnero.android.feature_sense_device.ui.feed.adapter

import androidx.recyclerview.widget.DiffUtil
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event

/**
 * Events are the same item when their ids match, and unchanged when type and time match too.
 */
class EventDiffUtilCallBack : DiffUtil.ItemCallback<Event>() {
    override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean =
        oldItem.id == newItem.id && oldItem.type == newItem.type && oldItem.recorded == newItem.recorded
}
