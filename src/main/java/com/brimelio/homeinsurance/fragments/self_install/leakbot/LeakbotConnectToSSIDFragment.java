/*
 * Screen shown with the Leakbot SSID layout that sends the user to the system Wi-Fi settings and
 * gates progress on that visit. newInstance stores the listener. Opening settings sets a flag that
 * makes onResume enable Next, and Next calls the listener's onConnected.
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

public class LeakbotConnectToSSIDFragment extends BaseFragment {

    public static String TAG = LeakbotConnectToSSIDFragment.class.getSimpleName();

    @BindView(R.id.show_wifi_settings)
    TextView showWifiSettings;

    @BindView(R.id.next_button)
    TextView nextButton;

    private LeakbotConnectListener listener;

    /**
     * Becomes true after the first trip to settings and stays true, so each later resume enables
     * Next.
     */
    private boolean isWiFiChanged = false;

    public LeakbotConnectToSSIDFragment() {
    }

    /**
     * Creates the fragment with its listener attached; built through the empty constructor alone,
     * the listener stays null until setListener is called.
     */
    public static LeakbotConnectToSSIDFragment newInstance(LeakbotConnectListener listener) {
        LeakbotConnectToSSIDFragment fragment = new LeakbotConnectToSSIDFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(LeakbotConnectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isWiFiChanged) {
            nextButton.setEnabled(true);
        }
    }

    private void initButtons() {
        showWifiSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                isWiFiChanged = true;
            }
        });

        nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener, Next is accepted but has no effect.
                if (listener != null) {
                    listener.onConnected();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_connect_to_leakbot_ssid;
    }

    public interface LeakbotConnectListener {
        void onConnected();
    }

}
