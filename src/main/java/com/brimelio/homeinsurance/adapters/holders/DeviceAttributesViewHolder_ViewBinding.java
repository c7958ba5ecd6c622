/*
 * Binds the attribute name and value text views of a DeviceAttributesViewHolder from its row view,
 * and nulls them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class DeviceAttributesViewHolder_ViewBinding implements Unbinder {
    private DeviceAttributesViewHolder target;

    public DeviceAttributesViewHolder_ViewBinding(DeviceAttributesViewHolder target, View source) {
        this.target = target;

        // Both are required TextView lookups. The strings passed in name the field for the
        // exception message when the view is missing.
        target.attibuteName = Utils.findRequiredViewAsType(source, R.id.device_details_attribute_name, "field 'attibuteName'", TextView.class);
        target.attibuteValue = Utils.findRequiredViewAsType(source, R.id.device_details_attribute_value, "field 'attibuteValue'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceAttributesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Unbind may run only once per binding.
        this.target = null;

        target.attibuteName = null;
        target.attibuteValue = null;
    }
}
