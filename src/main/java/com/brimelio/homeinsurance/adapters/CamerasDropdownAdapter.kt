/*
 * Adapts a list of Thing objects into dropdown rows. Each row reuses a recycled view through a
 * holder kept in the view's tag, shows the camera name and room name, and sends taps to the click
 * callback.
 */
package com.brimelio.homeinsurance.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.brimelio.homeinsurance.adapters.holders.DropdownCamerasViewHolder

import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.retail.android.R

class CamerasDropdownAdapter(private val cameras: List<Thing>, private val clickListener: (Thing) -> Unit) : BaseAdapter() {

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItem(position: Int): Thing {
        return cameras[position]
    }

    override fun getCount(): Int {
        return cameras.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var mView: View? = null
        var viewHolder: DropdownCamerasViewHolder? = null
        when {
            convertView != null -> {
                mView = convertView
                // This cast relies on the tag set at inflation below, so any recycled view passed
                // in must come from this adapter.
                viewHolder = convertView.tag as DropdownCamerasViewHolder
            }
            // If both convertView and parent are null, no view is made, binding is skipped through
            // the safe calls, and null is returned.
            parent != null -> {
                mView = LayoutInflater.from(parent!!.context).inflate(R.layout.item_camera_dropdown_menu, parent, false)
                viewHolder = DropdownCamerasViewHolder(mView)
                mView.tag = viewHolder
            }
        }

        viewHolder?.cameraName?.text = cameras[position].name
        viewHolder?.location?.text = cameras[position].roomName

        // Binding on every call rewires a recycled row, so the tap reports the camera at this
        // position and not the one the row showed before.
        viewHolder?.bind(cameras[position], clickListener)

        return mView
    }
}
