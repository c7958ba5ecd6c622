/*
 * Holds the two text views of a camera dropdown row, looked up once per inflated view, and links
 * the row's tap to a camera.
 */
package com.brimelio.homeinsurance.adapters.holders

import android.view.View
import android.widget.TextView

import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.retail.android.R

class DropdownCamerasViewHolder(view: View) : BaseViewHolder(view) {

    val cameraName: TextView = view.findViewById(R.id.camera_name_dropdown)
    val location: TextView = view.findViewById(R.id.location_dropdown)

    fun bind(camera: Thing, click: (Thing) -> Unit) {
        // Setting a listener replaces the earlier one, so a reused row reports only the camera
        // bound last.
        itemView.setOnClickListener {
            click(camera)
        }
    }
}
