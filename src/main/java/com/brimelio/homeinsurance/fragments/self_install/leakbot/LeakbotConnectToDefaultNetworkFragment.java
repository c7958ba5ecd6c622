/*
 * Screen that sends the user to the system Wi-Fi settings and then lets them continue. Tapping the
 * settings link opens the settings activity and sets a flag. When the fragment resumes after that,
 * the Next button is enabled. Tapping Next reports onConnected to the listener, if one is held.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class LeakbotConnectToDefaultNetworkFragment extends BaseFragment {

    @BindView(R.id.show_wifi_settings)
    TextView showWifiSettings;

    @BindView(R.id.next_button)
    TextView nextButton;

    private DefaultWifiConnectListener listener;

    /**
     * Set once the settings screen has been launched and never cleared, so every later resume
     * re-enables Next.
     */
    private boolean isWiFiChanged = false;

    public LeakbotConnectToDefaultNetworkFragment() {
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked here because coming back from the settings activity resumes this fragment.
        if (isWiFiChanged) {
            nextButton.setEnabled(true);
        }
    }

    private void initButtons() {
        showWifiSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                // startActivity only queues the launch, so the flag is already true when onResume
                // runs on the way back.
                isWiFiChanged = true;
            }
        });

        nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener, tapping Next is accepted but does nothing.
                if (listener != null) {
                    listener.onConnected();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_connect_to_default_wifi;
    }

    public interface DefaultWifiConnectListener {
        void onConnected();
    }

}
