/*
 * Looks up the device type image and name in a row view, stores them in a DeviceTypeViewHolder,
 * and clears both again on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class DeviceTypeViewHolder_ViewBinding implements Unbinder {
    private DeviceTypeViewHolder target;

    public DeviceTypeViewHolder_ViewBinding(DeviceTypeViewHolder target, View source) {
        this.target = target;

        // The image must be an ImageView and the name a CustomTextView, or construction throws.
        target.typeImage = Utils.findRequiredViewAsType(source, R.id.device_type_image, "field 'typeImage'", ImageView.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.device_type_name, "field 'typeName'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        DeviceTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind throw.
        this.target = null;

        target.typeImage = null;
        target.typeName = null;
    }
}
