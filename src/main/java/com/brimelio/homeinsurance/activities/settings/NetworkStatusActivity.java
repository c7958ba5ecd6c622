/*
 * Shows the hub's Wi-Fi and cable connection state and offers troubleshooting, Wi-Fi setup and
 * support chat. initView reads both states from the data container and refreshes the texts and
 * checkboxes. It runs when the activity is ready, on every resume, and on each update from the
 * thing observable subscribed in initObservable. The Wi-Fi button opens either the credentials
 * update screen or the hub setup flow, depending on whether the hub is connected.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.activities.self_install.HubUpdateWiFiCredentialsActivity;
import com.brimelio.homeinsurance.fragments.self_install.StepConnectionProgressFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Subscription;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

public class NetworkStatusActivity extends BaseActivity {

    @BindView(R.id.settings_network_status_cable_status)
    TextView cableStatus;
    @BindView(R.id.settings_network_status_cable_checkbox)
    CheckBox calbleCheckbox;
    @BindView(R.id.settings_network_status_wifi_checkbox)
    CheckBox wifiCheckbox;
    @BindView(R.id.settings_network_status_wifi_ssid)
    TextView wifiStatus;

    @Override
    protected int getLayout() {
        return R.layout.activity_network_status;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        initView();

        initObservable();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on return from the Wi-Fi screens, which may have changed the hub's state.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the chat action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_chat) {
            supportChat.showChat();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.settings_network_status_troubleshooting_button)
    void onTroubleshootingButtonClicked() {
        DialogHelper.showInfoMessage(this,
                getString(R.string.network_status_troubleshooting_title),
                getString(R.string.network_status_troubleshooting_message));
    }

    @OnClick(R.id.settings_network_status_wifi_button)
    void onWifiButtonClicked() {
        Intent intent;
        // A connected hub only needs new Wi-Fi credentials; otherwise the setup flow starts at the
        // connection progress step.
        if (dataManager.getDataContainer().isHubConnected()) {
            intent = new Intent(this, HubUpdateWiFiCredentialsActivity.class);
        } else {
            intent = new Intent(this, HubSetUpActivity.class);
            intent.putExtra("hub.set.up.start_fragment", StepConnectionProgressFragment.TAG);
        }
        // Both target screens receive the same hub.set.up.data value of 1.
        intent.putExtra("hub.set.up.data", 1);
        startActivity(intent);
    }

    private void initView() {
        // Posted to the UI thread because initView is also called from the observable's callback,
        // which may not run on the main thread.
        runOnUiThread(() -> {
            String ssid = dataManager.getDataContainer().getWifiHubSSID();

            // An empty SSID counts as not connected: the text falls back to the not-connected
            // string and the checkbox is cleared.
            wifiStatus.setText(ssid.length() > 0 ? ssid : getString(R.string.network_status_not_connected));
            wifiCheckbox.setChecked(ssid.length() > 0);

            final boolean hubCableConnected = dataManager.getDataContainer().isHubCableConnected();
            cableStatus.setText(getString(hubCableConnected ? R.string.network_status_connected
                    : R.string.network_status_not_connected));
            calbleCheckbox.setChecked(hubCableConnected);

        });
    }

    private void initObservable() {
        Subscription subscription = dataManager.getDataContainer().getThingUpdateObservable()
                .subscribe(thing -> initView(), FirebaseCrashlytics.getInstance()::recordException);
        subscriptions.add(subscription);
    }
}
