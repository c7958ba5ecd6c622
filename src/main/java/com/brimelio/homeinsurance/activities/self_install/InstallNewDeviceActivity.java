/*
 * Loads the device-install page with JavaScript and DOM storage on. First, JavaScriptService
 * exposes three objects: the user's token data and home id, an event bridge back to this activity,
 * and a network object. Page events arrive through ExposedMethodsCallbacks and are posted to the
 * UI thread with runOnUiThread. The header state the page sets decides whether back navigates
 * inside the page or leaves the activity. An install request opens the matching native activity,
 * with a type string for RoostDeviceInstallActivity.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotInstallActivity;
import com.brimelio.homeinsurance.managers.device_install.EnumBackArrowState;
import com.brimelio.homeinsurance.managers.device_install.JavaScriptEvents;
import com.brimelio.homeinsurance.managers.device_install.JavaScriptExposedNetwork;
import com.brimelio.homeinsurance.managers.device_install.JavaScriptExposedUser;
import com.brimelio.homeinsurance.services.self_install.JavaScriptService;

import uk.co.elnero.android.core_data.backend.models.TokenResponse;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;
import uk.co.elnero.retail.android.R;

/**
 * Installs a Z-Wave device through the hub in the device-install web page (extra
 * "device.install.intent.data" names the device). The page reads the signed-in user and home and
 * the phone's Wi-Fi through exposed objects, and calls back to close, retitle the screen or start
 * another install flow.
 */
public class InstallNewDeviceActivity extends BaseActivity implements ExposedMethodsCallbacks {

    /**
     * Optional intent extra. When it is absent, the page loads without a device query parameter.
     */
    public static final String DEVICE_KEY = "device.install.intent.data";

    private WebView webView;
    /**
     * Starts as BACK, so the system back key walks the page's history until the page reports
     * another state.
     */
    private EnumBackArrowState backArrowState = EnumBackArrowState.BACK;

    @Override
    protected int getLayout() {
        return R.layout.activity_install_new_device;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        webView = findViewById(R.id.install_new_device_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());

        // The objects are exposed before loadUrl so the page's scripts can reach them on the first
        // load.
        JavaScriptService javaScriptService = new JavaScriptService(webView);
        javaScriptService.exposeModel(exposedUser());
        javaScriptService.exposeEvents(new JavaScriptEvents(supportChat, this));
        javaScriptService.exposeNetwork(new JavaScriptExposedNetwork(this));

        // The base URL comes from the tenant keys. A device extra of "hub" would load the base URL
        // with "?device=hub" appended.
        Uri.Builder url = Uri.parse(KeyUtils.INSTANCE.getDeviceInstallURL()).buildUpon();
        String device = getIntent().getStringExtra(DEVICE_KEY);
        if (device != null) {
            url.appendQueryParameter("device", device);
        }
        webView.loadUrl(url.build().toString());
    }

    private JavaScriptExposedUser exposedUser() {
        JavaScriptExposedUser user = new JavaScriptExposedUser();
        TokenResponse token = tokenRepository.getStoredToken();
        // Without a stored token the four token fields stay unset, while the client and home ids
        // are still filled in.
        if (token != null) {
            user.setAuthToken(token.getAccess_token());
            user.setRefreshToken(token.getRefresh_token());
            // The expiry and creation values are passed to the page as strings.
            user.setExpiresIn(String.valueOf(token.getExpires_in()));
            user.setCreatedAt(String.valueOf(token.getCreated_at()));
        }
        user.setClientId(KeyUtils.INSTANCE.getClientId());
        user.setClientSecret(KeyUtils.INSTANCE.getClientSecret());
        // Requires a current home; its id is read without a null check.
        user.setCurrentHomeId(dataManager.getDataBaseManager().getCurrentHome().getId());
        return user;
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history only while the state is BACK and history exists; otherwise
        // the activity handles it.
        if (backArrowState == EnumBackArrowState.BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDeviceInstallClose() {
        // Bridge calls may come off the main thread, so finishing is posted to it.
        runOnUiThread(this::finish);
    }

    @Override
    public void onHeaderChange(String title, EnumBackArrowState backArrowState) {
        // The stored state is what onBackPressed checks later. NONE hides the up arrow, and the
        // toolbar's navigation runs through onBackPressed so it follows the same rule.
        runOnUiThread(() -> {
            this.backArrowState = backArrowState;
            setToolbarTitle(title);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(backArrowState != EnumBackArrowState.NONE);
            }
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
        });
    }

    /**
     * A Bundle is built only when a type string is given, so the hub, camera and LeakBot installs
     * start with null extras.
     */
    private void startInstall(Class<?> activity, String roostType) {
        Bundle bundle = null;
        if (roostType != null) {
            bundle = new Bundle();
            bundle.putString(RoostDeviceInstallActivity.ROOST_TYPE, roostType);
        }
        runActivity(activity, bundle);
    }

    @Override
    public void startHubInstall() {
        startInstall(HubSetUpActivity.class, null);
    }

    @Override
    public void startSmartCamInstall() {
        startInstall(CameraInstallActivity.class, null);
    }

    @Override
    public void startLeakbotInstall() {
        startInstall(LeakBotInstallActivity.class, null);
    }

    @Override
    public void startRoostFloodSensorInstall() {
        // RoostDeviceInstallActivity reads this type string and the two below under its ROOST_TYPE
        // key.
        startInstall(RoostDeviceInstallActivity.class, "roost.water");
    }

    @Override
    public void startRoostGarageSensorInstall() {
        startInstall(RoostDeviceInstallActivity.class, "roost.garage");
    }

    @Override
    public void startRoostSmartBatteryInstall() {
        startInstall(RoostDeviceInstallActivity.class, "roost.battery.smoke");
    }
}
