/*
 * Holds the two text views of one device attribute row, a name and its value, filled in by id
 * through the binding class.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class DeviceAttributesViewHolder extends BaseViewHolder {

    @BindView(R.id.device_details_attribute_name)
    public TextView attibuteName;
    @BindView(R.id.device_details_attribute_value)
    public TextView attibuteValue;

    public DeviceAttributesViewHolder(View itemView) {
        super(itemView);
    }

}
