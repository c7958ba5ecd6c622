package com.brimelio.homeinsurance.adapters.holders;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Has no item view of its own; the constructor passes null to the superclass.
 */
public class IncidentLogViewHolder extends BaseViewHolder {

    @BindView
    public TextView textViewTime;
    @BindView
    public TextView textViewAuthor;
    @BindView
    public TextView textViewContent;

    /**
     * Protected, so only subclasses or package code can create it.
     */
    protected IncidentLogViewHolder() {
        super(null);
    }
}
