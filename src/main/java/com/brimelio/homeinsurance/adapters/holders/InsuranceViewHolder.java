/*
 * Holder for an insurance list row with an icon, title, description, status and status time, plus
 * the row's outer view. InsuranceViewHolder_ViewBinding assigns all six fields.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class InsuranceViewHolder extends BaseViewHolder {

    public InsuranceViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.list_insurance_imageView_icon)
    public ImageView imageView;

    @BindView(R.id.list_insurance_title)
    public TextView textViewTitle;

    @BindView(R.id.list_insurance_desc)
    public TextView textViewDesc;

    @BindView(R.id.list_insurance_status)
    public TextView textViewStatus;

    @BindView(R.id.list_insurance_status_time)
    public TextView textViewStatusTime;

    /**
     * Typed as plain View, so any view type at this id is accepted.
     */
    @BindView(R.id.insurance_main_view)
    public View mainView;
}
