/*
 * Holds the time, author and content text views of an incident log entry.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class IncidentLogViewHolder extends BaseViewHolder {

    @BindView(R.id.list_incident_log_time)
    public TextView textViewTime;
    @BindView(R.id.list_incident_log_author)
    public TextView textViewAuthor;
    @BindView(R.id.list_incident_content)
    public TextView textViewContent;

    /**
     * Protected, so only subclasses or this package can create one, and it hands BaseViewHolder a
     * null item view.
     */
    protected IncidentLogViewHolder() {
        super(null);
    }
}
