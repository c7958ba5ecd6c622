/*
 * ButterKnife view binding that fills the fragment's two button fields from the inflated view.
 * unbind clears them so the fragment stops holding the views.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotConnectToDefaultNetworkFragment_ViewBinding implements Unbinder {
    private LeakbotConnectToDefaultNetworkFragment target;

    public LeakbotConnectToDefaultNetworkFragment_ViewBinding(LeakbotConnectToDefaultNetworkFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view is not a TextView.
        target.showWifiSettings = Utils.findRequiredViewAsType(source, R.id.show_wifi_settings, "field 'showWifiSettings'", TextView.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
    }

    @Override
    public void unbind() {
        LeakbotConnectToDefaultNetworkFragment target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showWifiSettings = null;
        target.nextButton = null;
    }
}
