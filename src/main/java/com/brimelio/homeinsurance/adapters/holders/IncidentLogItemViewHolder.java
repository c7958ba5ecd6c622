/*
 * Holds the time, author, content and top timeline line views of one incident log entry.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class IncidentLogItemViewHolder extends BaseViewHolder {

    @BindView(R.id.list_incident_log_time)
    public TextView textViewTime;
    @BindView(R.id.list_incident_log_author)
    public TextView textViewAuthor;
    @BindView(R.id.list_incident_content)
    public TextView textViewContent;
    /**
     * Plain View, so the layout may use any view type for the top line piece.
     */
    @BindView(R.id.list_incident_timeline_top_decorator_line)
    public View topLinePiece;

    public IncidentLogItemViewHolder(View itemView) {
        super(itemView);
    }
}
