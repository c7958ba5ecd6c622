/*
 * Connects a LeakbotInstallStepTwoSetWifiFragment to its inflated layout. The constructor looks up
 * each view by id, stores it in the fragment's fields and routes clicks on the connect view to
 * onConnectClick. unbind later clears all of those references so the views can be released.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepTwoSetWifiFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LeakbotInstallStepTwoSetWifiFragment target;

    /**
     * Holds the connect view separately so unbind can remove its click listener after the
     * fragment's fields are cleared.
     */
    private View view7f0a0717;

    public LeakbotInstallStepTwoSetWifiFragment_ViewBinding(final LeakbotInstallStepTwoSetWifiFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception when the id is missing or the view has another type,
        // and the message names the field.
        target.wifiNameInput = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_two_wifi_name_input_button, "field 'wifiNameInput'", Button.class);
        target.wifiNameInputEditText = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_two_wifi_name_input_edit_text, "field 'wifiNameInputEditText'", MaterialEditText.class);
        target.wifiPasswordInput = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_two_wifi_password_input, "field 'wifiPasswordInput'", MaterialEditText.class);
        target.showPassword = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_two_show_password, "field 'showPassword'", ImageView.class);
        view =  Utils.findRequiredView(source, R.id.leakbot_install_step_two_connect_button, "field 'connectButton' and method 'onConnectClick'");
        target.connectButton = Utils.castView(view, R.id.leakbot_install_step_two_connect_button, "field 'connectButton'", TextView.class);
        view7f0a0717 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so
        // onConnectClick is not triggered twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConnectClick();
            }
        });
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_two_wifi_refresh_networks, "field 'refreshView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LeakbotInstallStepTwoSetWifiFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiNameInput = null;
        target.wifiNameInputEditText = null;
        target.wifiPasswordInput = null;
        target.showPassword = null;
        target.connectButton = null;
        target.refreshView = null;

        view7f0a0717.setOnClickListener(null);
        view7f0a0717 = null;
    }
}
