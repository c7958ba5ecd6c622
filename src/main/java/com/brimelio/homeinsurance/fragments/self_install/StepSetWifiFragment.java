/*
 * Collects the Wi-Fi network name and password for the hub and passes them to a
 * CredentialSetListener. The network list comes from a factory argument. If none was given, it
 * comes from the hosting HubSetUpActivity, which also supplies the phone's current network to
 * preselect. Tapping the name field opens WiFiChooserFragment, and its selection callback writes
 * the chosen name back here before leaving the chooser. Next validates both fields, asks for
 * confirmation when a hub SSID is already stored, then passes the credentials on.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.self_install.CredentialSetListener;
import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.adapters.callbacks.HubSetUpPagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.helpers.SoftKeyboardHelper;
import com.brimelio.homeinsurance.helpers.ViewUpdateHelper;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;
import uk.co.elnero.retail.android.R;

public class StepSetWifiFragment extends BaseFragment {

    public static String TAG = StepSetWifiFragment.class.getSimpleName();

    @BindView(R.id.hub_step3_ssid)
    MaterialEditText ssidInput;
    @BindView(R.id.hub_step3_wifi_password)
    MaterialEditText wifiPassword;
    @BindView(R.id.hub_step3_next)
    View nextButton;
    @BindView(R.id.hub_step3_wifi_show_password)
    ImageView shoePassImage;

    /**
     * Networks offered in the chooser and matched against the chosen name to decide whether a
     * password is needed; null until the factory or onFragmentReady supplies it.
     */
    private List<SSIDData> wifiNetworks;
    /**
     * Receives the chooser-opened notice and the final name and password; only the factories set
     * it.
     */
    private CredentialSetListener credentialSetCallback;

    /**
     * Leaves wifiNetworks null, so onFragmentReady fetches the list from HubSetUpActivity and
     * tries to preselect the current network.
     */
    public static StepSetWifiFragment newInstance(HubSetUpPagerCallback hubSetUpPagerCallback,
                                                  CredentialSetListener credentialSetCallback) {
        StepSetWifiFragment ssidPasswordFragment = new StepSetWifiFragment();
        ssidPasswordFragment.credentialSetCallback = credentialSetCallback;
        return ssidPasswordFragment;
    }

    /**
     * A supplied list skips the activity lookup in onFragmentReady, so no network is preselected
     * and the name starts empty.
     */
    public static StepSetWifiFragment newInstance(List<SSIDData> wifiNetworks, HubSetUpPagerCallback hubSetUpPagerCallback,
                                                  CredentialSetListener credentialSetCallback) {
        StepSetWifiFragment ssidPasswordFragment = new StepSetWifiFragment();
        ssidPasswordFragment.wifiNetworks = wifiNetworks;
        ssidPasswordFragment.credentialSetCallback = credentialSetCallback;
        return ssidPasswordFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step3;
    }

    @Override
    protected void onFragmentReady() {
        initView();
        // The default is filled in only when the list came from the activity; if the host is not a
        // HubSetUpActivity the list stays null.
        if (wifiNetworks == null && getActivity() instanceof HubSetUpActivity) {
            wifiNetworks = ((HubSetUpActivity) getActivity()).getWiFiNetworks();
            setDefaultWifi();
        }
    }

    @OnClick(R.id.hub_step3_wifi_show_password)
    void onShowPasswordClick() {
        // A null transformation means the password is shown in clear text, so this branch masks
        // it; the icon is switched to match the new state each time.
        if (wifiPassword.getTransformationMethod() == null) {
            wifiPassword.setTransformationMethod(new PasswordTransformationMethod());
            shoePassImage.setImageResource(R.drawable.password_show);
        } else {
            wifiPassword.setTransformationMethod(null);
            shoePassImage.setImageResource(R.drawable.password_hide);
        }
    }

    private void initView() {
        // Tells the listener first, hides the keyboard, then shows the chooser; the callback from
        // initItemSelected writes the pick back into this field.
        ssidInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                credentialSetCallback.onCredentialsChooserOpened();
                new SoftKeyboardHelper().hide(v);
                showFragment(WiFiChooserFragment.newInstance(wifiNetworks, initItemSelected()), WiFiChooserFragment.TAG, true);
            }
        });
        // Enabled so it still takes clicks, but not focusable so it cannot be typed into; the name
        // comes only from the chooser or setDefaultWifi.
        ViewUpdateHelper.updateEnableState(true, ssidInput);
        ViewUpdateHelper.updateFocusableState(false, ssidInput);
        ssidInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled exactly when a name is present; setText from the chooser or
                // setDefaultWifi also lands here, so setting "Home" enables it.
                nextButton.setEnabled(s.length() > 0);
            }
        });

        nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (validFields()) {
                    showConfirmationMessageIfNeeded();
                }
            }
        });
    }

    private void showConfirmationMessageIfNeeded() {
        // A non-empty stored hub SSID opens a confirmation dialog whose action sends the
        // credentials; an empty one sends them at once.
        if (dataManager.getDataContainer().getWifiHubSSID().length() > 0) {
            DialogHelper.showConfirmationMessage(getContext(), getString(R.string.hub_set_up_step3_change_wifi_popup_title),
                    getString(R.string.hub_set_up_step3_change_wifi_popup_message),
                    (dialog, action) -> StepSetWifiFragment.this.sendCredentialsToHub());
        } else {
            sendCredentialsToHub();
        }
    }

    private void sendCredentialsToHub() {
        updateWifiCredential();
    }

    private void updateWifiCredential() {
        // Sends the raw text of both fields; the password may be empty when the chosen network is
        // not encrypted.
        credentialSetCallback.onCredentialsSet(ssidInput.getText().toString(), wifiPassword.getText().toString());
    }

    private void setDefaultWifi() {
        // Matching ignores case but writes the list's own spelling, so current "home" shows
        // "Home"; if several entries match, the last one written wins.
        String currentSSID = ((HubSetUpActivity) getActivity()).getCurrentSSID();
        for (SSIDData ssidData : wifiNetworks) {
            if (ssidData.getSsid().equalsIgnoreCase(currentSSID))
                ssidInput.setText(ssidData.getSsid());
        }
    }

    private boolean validFields() {
        boolean isSsid = ssidInput.length() > 0;
        // A password is demanded only for an encrypted network, so an open network passes with an
        // empty password field.
        boolean isPasswordValid = !isPasswordRequired() || wifiPassword.length() > 0;
        // Both helpers run before the combined result is returned, so each field shows or clears
        // its own message on every tap.
        FieldValidationHelper.showValidationRequiredMessage(wifiPassword, isPasswordValid);
        FieldValidationHelper.isAllRequiredFieldValid(ssidInput);
        return isSsid && isPasswordValid;
    }

    private boolean isPasswordRequired() {
        // With no name, no password is demanded; the missing name is reported by validFields
        // instead.
        if (ssidInput.length() < 1)
            return false;
        for (SSIDData ssidData : wifiNetworks) {
            // Case-insensitive; the first matching encrypted entry decides, and an unencrypted
            // entry with the same name does not end the search.
            if (ssidInput.getText().toString().equalsIgnoreCase(ssidData.getSsid()) && ssidData.getmEncryption())
                return true;
        }
        return false;
    }

    private ItemSelectedCallback initItemSelected() {
        // A negative position leaves the field unchanged; either way the activity's back press is
        // invoked to leave the chooser.
        return (position, value) -> {
            if (position >= 0)
                ssidInput.setText(value);
            getActivity().onBackPressed();
        };
    }
}
