package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

/**
 * Draggable home row; unlike the other holders it binds its own views in the constructor.
 */
public class HomeViewHolder extends AbstractDraggableItemViewHolder {

    @BindView
    public View rootView;

    @BindView
    public RelativeLayout container;

    @BindView
    public View dragHandle;

    @BindView
    public View houseArrow;

    @BindView
    public TextView title;

    @BindView
    public TextView subtitle;

    @BindView
    public ImageView houseIcon;

    @BindView
    public View houseIconContainer;

    @BindView
    public ImageView incidentIcon;

    public HomeViewHolder(View v) {
        super(v);
        // Explicit bind after super so the fields are set before any caller reads them.
        ButterKnife.bind(this, v);
    }
}
