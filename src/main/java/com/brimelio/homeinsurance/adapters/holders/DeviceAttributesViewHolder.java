package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Field names are spelled as shown and must match the names used by
 * DeviceAttributesViewHolder_ViewBinding.
 */
public class DeviceAttributesViewHolder extends BaseViewHolder {

    @BindView
    public TextView attibuteName;
    @BindView
    public TextView attibuteValue;

    public DeviceAttributesViewHolder(View itemView) {
        super(itemView);
    }

}
