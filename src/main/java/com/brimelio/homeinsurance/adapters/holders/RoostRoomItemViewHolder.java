/*
 * Holds a row's name TextView, circle ImageView and item LinearLayout.
 * RoostRoomItemViewHolder_ViewBinding fills these public fields from the item view and nulls them
 * again on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class RoostRoomItemViewHolder extends BaseViewHolder {

    @BindView(R.id.roost_room_name)
    public TextView roomName;

    @BindView(R.id.roost_room_circle)
    public ImageView roomCircle;

    @BindView(R.id.roost_room_item)
    public LinearLayout roomItem;

    public RoostRoomItemViewHolder(View itemView) {
        super(itemView);
    }
}
