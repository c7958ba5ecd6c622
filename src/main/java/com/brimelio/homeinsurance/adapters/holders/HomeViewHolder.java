/*
 * Draggable list item for a home, holding its root, container, drag handle, arrow, title,
 * subtitle, house icon, icon container and incident icon. The constructor binds every annotated
 * field from the passed view, so all nine are set once construction returns.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import uk.co.elnero.retail.android.R;

public class HomeViewHolder extends AbstractDraggableItemViewHolder {

    @BindView(R.id.root_view)
    public View rootView;

    @BindView(R.id.container)
    public RelativeLayout container;

    @BindView(uk.co.elnero.retail.android.R.id.drag_handle)
    public View dragHandle;

    @BindView(uk.co.elnero.retail.android.R.id.house_arrow)
    public View houseArrow;

    @BindView(uk.co.elnero.retail.android.R.id.home_title)
    public TextView title;

    @BindView(uk.co.elnero.retail.android.R.id.home_subtitle)
    public TextView subtitle;

    @BindView(uk.co.elnero.retail.android.R.id.house_icon)
    public ImageView houseIcon;

    @BindView(uk.co.elnero.retail.android.R.id.house_icon_container)
    public View houseIconContainer;

    @BindView(uk.co.elnero.retail.android.R.id.house_incident_type)
    public ImageView incidentIcon;

    public HomeViewHolder(View v) {
        super(v);
        // ButterKnife.bind finds the matching _ViewBinding class for this holder's runtime class
        // and runs its lookups; the returned Unbinder is dropped, so nothing here ever clears the
        // fields.
        ButterKnife.bind(this, v);
    }
}
