/*
 * Holder for an insurance provider list row that exposes one text view, assigned by
 * ProvideItemViewHolder_ViewBinding.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class ProvideItemViewHolder extends BaseViewHolder {

    public ProvideItemViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.insurance_provider_item_text)
    public TextView itemText;
}
