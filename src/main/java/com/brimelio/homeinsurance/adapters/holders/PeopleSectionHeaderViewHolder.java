/*
 * Section header holder for the people list with a title text and an info icon.
 * PeopleSectionHeaderViewHolder_ViewBinding assigns both.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class PeopleSectionHeaderViewHolder extends BaseSectionHeaderViewHolder {

    public PeopleSectionHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.list_header_text)
    public TextView titleTextView;

    @BindView(R.id.info_icon)
    public ImageView infoIcon;
}
