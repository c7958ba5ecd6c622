/*
 * Wi-Fi step of the sensor install flow: the user picks a network from a scan the device returns,
 * types the password and starts the connection. The network list comes from
 * apiClient.getRoostDeviceNetworks and is parsed into RoostDeviceNetworksModel. The picked entry
 * supplies the network name and the security value. Connecting optionally stores name, password
 * and security in preferences, then places a RoostDeviceConnectDataModel carrying obid in
 * dataManager and hands over to the activity's progress screen. Saved values are loaded back on
 * start, and the connect button stays enabled only while both name and password are non-empty.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.models.RoostDeviceConnectDataModel;
import com.brimelio.homeinsurance.models.RoostDeviceNetworksModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectWithWiFiFragment extends BaseFragment {

    @BindView(R.id.wifi_chooser_name)
    TextView wifiName;
    @BindView(R.id.show_wifi_networks)
    LinearLayout showWifiNetworksButton;
    @BindView(R.id.wifi_password)
    EditText wifiPassword;
    @BindView(R.id.show_password)
    FrameLayout showPasswordButton;
    @BindView(R.id.show_password_image)
    ImageView showPasswordImage;
    @BindView(R.id.remember_password)
    CheckBox rememberPassword;
    @BindView(R.id.connect_button)
    TextView connectButton;

    public static String TAG = RoostDeviceConnectWithWiFiFragment.class.getSimpleName();

    private boolean isPasswordVisible = false;
    /**
     * Holds the scan list with empty-name entries removed. In each entry, index 0 is the network
     * name and index 2 is read as its security value.
     */
    private List<List<String>> roostNetworksList;
    /**
     * Set only through newInstance and passed on unchanged in the connect model.
     */
    private String obid;
    /**
     * Taken from the picked scan entry or from saved preferences. It stays null if neither
     * happened before connecting.
     */
    private String networkSecurity;

    public static RoostDeviceConnectWithWiFiFragment newInstance(String obid) {
        RoostDeviceConnectWithWiFiFragment roostDeviceConnectWithWiFiFragment = new RoostDeviceConnectWithWiFiFragment();
        roostDeviceConnectWithWiFiFragment.obid = obid;
        return roostDeviceConnectWithWiFiFragment;
    }

    @Override
    protected void onFragmentReady() {
        // Listeners are attached before getWifiData, so filling in the saved password fires the
        // text watcher and enables the connect button.
        initButtons();
        getWifiData();
        if (getActivity() instanceof RoostDeviceInstallActivity) {
            ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Step 3");
            ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 3");
        }
    }

    private void initButtons() {
        showWifiNetworksButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getWifiSsidName();
            }
        });

        // A plain listener rather than a single-click one, so the toggle reacts to every tap; the
        // flag decides which way it flips.
        showPasswordButton.setOnClickListener((v -> {
            if (isPasswordVisible) {
                hidePassword();
            } else {
                showPassword();
            }
        }));

        connectButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Step 4 is recorded on connect and step 5 on the network scan, so the recorded
                // steps follow the user's taps rather than numeric order.
                if (getActivity() instanceof RoostDeviceInstallActivity) {
                    ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 4");
                }

                connectDeviceWithWifi();
            }
        });

        wifiPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every password edit, including the setText call in getWifiData.
                enableConnectButton();
            }
        });
    }

    private void showPassword() {
        isPasswordVisible = true;
        // HideReturnsTransformationMethod shows the text in plain form, and the image swap keeps
        // the icon matched to isPasswordVisible.
        wifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        showPasswordImage.setImageResource(R.drawable.password_show_filled);
    }

    private void hidePassword() {
        isPasswordVisible = false;
        wifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        showPasswordImage.setImageResource(R.drawable.password_hide_filled);
    }

    private void getWifiSsidName() {
        if (getActivity() instanceof RoostDeviceInstallActivity) {
            ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 5");
        }

        subscriptions.add(apiClient.getRoostDeviceNetworks()
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the scan request, not only a lost connection, opens the
                        // no-internet screen.
                        if(getActivity() != null) {
                            ((RoostDeviceInstallActivity) getActivity()).initNoIntenetFragment();
                        }
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBody) {
                        try {
                            // Reads the whole body, strips CRLF pairs, checks that it parses as
                            // JSON, then maps it with Gson. A read or parse failure is only
                            // recorded, and no chooser appears.
                            String parsedResponse = new String(responseBody.body().bytes())
                                    .replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(parsedResponse);
                            RoostDeviceNetworksModel roostDeviceNetworksModel = new Gson().fromJson(jsonObject.toString(), RoostDeviceNetworksModel.class);
                            showNetworkChooser(roostDeviceNetworksModel.getScanList());
                        } catch (IOException | JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }
                }));
    }

    private void showNetworkChooser(List<List<String>> roostNetworksList) {
        List<String> wifiNames = new ArrayList<>();

        for (int i = 0; i < roostNetworksList.size(); i++) {
            List<String> roostNetworkData = roostNetworksList.get(i);
            // Entries with an empty name are dropped so that wifiNames and the list stay
            // index-aligned, which lets the dialog's which index select the right entry. Example:
            // with [["", ...], ["Home", "a", "s1"]], index 0 is removed, i goes to -1 and then 0,
            // "Home" is added, and picking it reads "s1".
            if (!roostNetworkData.get(0).isEmpty()) {
                wifiNames.add(roostNetworkData.get(0));
            } else {
                roostNetworksList.remove(i);
                // stay on the same index, the next entry has shifted into it
                i--;
            }
        }

        // The list is modified in place, so this field and the lambda's parameter refer to the
        // same trimmed list.
        this.roostNetworksList = roostNetworksList;
        DialogHelper.showListDialog(getContext(), wifiNames, (dialog, view, which, text) -> {
            wifiName.setText(text);
            // Index 2 of the chosen entry becomes the security value sent with the connect
            // request.
            networkSecurity = roostNetworksList.get(which).get(2);
            enableConnectButton();
        });
    }

    private void enableConnectButton() {
        // Both fields must be non-empty. This is called after a network pick and after every
        // password edit.
        connectButton.setEnabled(!wifiName.getText().toString().isEmpty() && !wifiPassword.getText().toString().isEmpty());
    }

    private void connectDeviceWithWifi() {
        // When the box is unchecked, all three keys are cleared to empty strings. getWifiData
        // needs a non-empty name and password, so nothing is restored next time.
        if (rememberPassword.isChecked()) {
            saveWifiData();
        } else {
            new PrefsHelper(getContext()).setString("roost_wifi_name", "");
            new PrefsHelper(getContext()).setString("roost_wifi_password", "");
            new PrefsHelper(getContext()).setString("roost_wifi_security", "");
        }

        RoostDeviceConnectDataModel roostDeviceConnectDataModel = new RoostDeviceConnectDataModel();
        roostDeviceConnectDataModel.setSsid(wifiName.getText().toString());
        roostDeviceConnectDataModel.setObid(obid);
        roostDeviceConnectDataModel.setSec(networkSecurity);
        roostDeviceConnectDataModel.setPwd(wifiPassword.getText().toString());
        // The connect model is shared through dataManager, and the success screen later reads
        // dataManager's connect model for the device id.
        dataManager.setRoostDeviceConnectDataModel(roostDeviceConnectDataModel);
        if (getActivity() != null) {
            ((RoostDeviceInstallActivity) getActivity()).initConnectProgressFragment();
        }
    }

    private void getWifiData() {
        String savedWifiName = new PrefsHelper(getContext()).getString("roost_wifi_name", "");
        String savedWifiPassword = new PrefsHelper(getContext()).getString("roost_wifi_password", "");

        // Restores values only when both name and password were saved. The remember box is ticked,
        // so a later connect keeps them stored.
        if (!savedWifiName.isEmpty() && !savedWifiPassword.isEmpty()) {
            wifiName.setText(savedWifiName);
            wifiPassword.setText(savedWifiPassword);
            networkSecurity = new PrefsHelper(getContext()).getString("roost_wifi_security", "");
            rememberPassword.setChecked(true);
        }
    }

    private void saveWifiData() {
        new PrefsHelper(getContext()).setString("roost_wifi_name", wifiName.getText().toString());
        new PrefsHelper(getContext()).setString("roost_wifi_password", wifiPassword.getText().toString());
        // Security is stored with the name and password, so a restored network can be connected
        // without a new scan.
        new PrefsHelper(getContext()).setString("roost_wifi_security", networkSecurity);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_device_connect_with_wifi;
    }
}
