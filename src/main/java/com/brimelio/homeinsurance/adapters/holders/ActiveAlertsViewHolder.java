package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

/**
 * Fields are public and non-final so ActiveAlertsViewHolder_ViewBinding can assign them and unbind
 * can reset them to null.
 */
public class ActiveAlertsViewHolder extends BaseViewHolder {

    @BindView
    public ConstraintLayout activeAlertHeader;
    @BindView
    public TextView incidentTime;
    @BindView
    public TextView incidentInfo;
    @BindView
    public TextView respondNowButton;


    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public ActiveAlertsViewHolder(View itemView) {
        super(itemView);
    }
}
