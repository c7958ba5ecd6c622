package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

/**
 * Section footer for the events list, exposing only its root view.
 */
public class EventFooterViewHolder extends SectioningAdapter.FooterViewHolder {

    @BindView
    public View mainView;

    public EventFooterViewHolder(View itemView) {
        super(itemView);
    }
}
