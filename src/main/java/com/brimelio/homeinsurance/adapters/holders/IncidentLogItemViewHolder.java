package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Incident log row with time, author, content and the top timeline line.
 */
public class IncidentLogItemViewHolder extends BaseViewHolder {

    @BindView
    public TextView textViewTime;
    @BindView
    public TextView textViewAuthor;
    @BindView
    public TextView textViewContent;
    @BindView
    public View topLinePiece;

    public IncidentLogItemViewHolder(View itemView) {
        super(itemView);
    }
}
