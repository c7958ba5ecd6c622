/*
 * Holder for a log list header row that exposes a single title text view, bound by id.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class LogHeaderViewHolder extends BaseViewHolder {

    public LogHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.list_log_header_text)
    public TextView titleTextView;
}
