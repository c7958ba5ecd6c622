package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

/**
 * Fields are public and non-final so ActiveAlertsViewHolder_ViewBinding can assign them and unbind
 * can reset them to null.
 */
public class ActiveAlertsViewHolder extends BaseViewHolder {

    @BindView(R.id.active_alert_header)
    public ConstraintLayout activeAlertHeader;
    @BindView(R.id.incident_time)
    public TextView incidentTime;
    @BindView(R.id.incident_info)
    public TextView incidentInfo;
    @BindView(R.id.respond_now_button)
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
