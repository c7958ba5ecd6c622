/*
 * Footer holder for a sectioned list that exposes its root footer view as mainView.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

import uk.co.elnero.retail.android.R;

public class EventFooterViewHolder extends SectioningAdapter.FooterViewHolder {

    /**
     * Plain View, so any view type with this id is accepted.
     */
    @BindView(R.id.footer_main_view)
    public View mainView;

    public EventFooterViewHolder(View itemView) {
        super(itemView);
    }
}
