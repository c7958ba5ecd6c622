/*
 * Binds the SSID fragment's settings link and Next button to their view ids, and clears both
 * fields on unbind.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotConnectToSSIDFragment_ViewBinding implements Unbinder {
    private LeakbotConnectToSSIDFragment target;

    public LeakbotConnectToSSIDFragment_ViewBinding(LeakbotConnectToSSIDFragment target, View source) {
        this.target = target;

        // Both lookups throw IllegalStateException if the layout lacks the id or holds a different
        // view type.
        target.showWifiSettings = Utils.findRequiredViewAsType(source, R.id.show_wifi_settings, "field 'showWifiSettings'", TextView.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
    }

    @Override
    public void unbind() {
        LeakbotConnectToSSIDFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind fail at the check above.
        this.target = null;

        target.showWifiSettings = null;
        target.nextButton = null;
    }
}
