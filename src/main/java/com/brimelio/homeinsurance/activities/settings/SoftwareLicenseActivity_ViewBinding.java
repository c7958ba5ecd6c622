/*
 * Binds the licence list RecyclerView by id into SoftwareLicenseActivity, requiring it to exist
 * with that type, and nulls it on unbind; the one-argument constructor searches the window's decor
 * view.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class SoftwareLicenseActivity_ViewBinding implements Unbinder {
    private SoftwareLicenseActivity target;

    public SoftwareLicenseActivity_ViewBinding(SoftwareLicenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SoftwareLicenseActivity_ViewBinding(SoftwareLicenseActivity target, View source) {
        this.target = target;

        target.licensesList = Utils.findRequiredViewAsType(source, R.id.licenses_list, "field 'licensesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SoftwareLicenseActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.licensesList = null;
    }
}
