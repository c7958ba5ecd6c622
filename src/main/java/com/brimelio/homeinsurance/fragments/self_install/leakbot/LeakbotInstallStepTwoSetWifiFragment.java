/*
 * Second step of a self-install flow: the user picks a Wi-Fi network, types its password, and the
 * encoded network name plus the password go to a WifiCredentialsCallback. Network names arrive
 * Base64-encoded in a shared list field. The chooser dialog and the connect handler both decode
 * that list, and the list is replaced whenever the host LeakBotInstallActivity publishes a new
 * one. onFragmentReady runs setup in a fixed order: it records that installation started, wires
 * the show/hide toggle, prepares the fields and then subscribes to list updates.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotInstallActivity;
import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.SoftKeyboardHelper;
import com.brimelio.homeinsurance.helpers.ToastHelper;
import com.brimelio.homeinsurance.interfaces.WifiCredentialsCallback;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotNetworksDataModel;
import com.brimelio.homeinsurance.utils.TextEncodingHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.rxbinding2.view.RxView;
import com.mikepenz.materialdrawer.util.KeyboardUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepTwoSetWifiFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepTwoSetWifiFragment.class.getSimpleName();
    @BindView(R.id.leakbot_install_step_two_wifi_name_input_button)
    Button wifiNameInput;
    @BindView(R.id.leakbot_install_step_two_wifi_name_input_edit_text)
    MaterialEditText wifiNameInputEditText;
    @BindView(R.id.leakbot_install_step_two_wifi_password_input)
    MaterialEditText wifiPasswordInput;
    @BindView(R.id.leakbot_install_step_two_show_password)
    ImageView showPassword;
    @BindView(R.id.leakbot_install_step_two_connect_button)
    TextView connectButton;
    @BindView(R.id.leakbot_install_step_two_wifi_refresh_networks)
    ImageView refreshView;

    /**
     * Receives the chosen network and password in onConnectClick.
     */
    WifiCredentialsCallback wifiCredentialsCallback;
    /**
     * Holds networks whose SSIDs are Base64-encoded. It is set by newInstance and replaced on
     * every list update from the activity.
     */
    List<LeakbotNetworksDataModel> leakbotNetworkDataModels;

    /**
     * The callback and list are assigned straight to fields, not put in an arguments bundle.
     */
    public static LeakbotInstallStepTwoSetWifiFragment newInstance(FlowManagerCallback flowManagerCallback, WifiCredentialsCallback wifiCredentialsCallback, List<LeakbotNetworksDataModel> leakbotNetworkDataModels) {
        LeakbotInstallStepTwoSetWifiFragment fragment = new LeakbotInstallStepTwoSetWifiFragment();
        fragment.wifiCredentialsCallback = wifiCredentialsCallback;
        fragment.leakbotNetworkDataModels = leakbotNetworkDataModels;
        return fragment;

    }

    @Override
    protected void onFragmentReady() {
        // The list subscription comes last because each update it delivers calls initFields again.
        saveInstallationStarted();
        initListeners();
        initFields();
        initWifiChangeListener();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_two;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard that initFields opened for the password field.
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores a preference flag only while the fragment is attached, because PrefsHelper needs the
     * activity as its context.
     */
    private void saveInstallationStarted() {
        if (isAdded() && getActivity() != null) {
            PrefsHelper prefsHelper = new PrefsHelper(getActivity());
            prefsHelper.setBoolean("leakbot_installation_started", true);
        }
    }

    private void initListeners() {
        // A null transformation means the password is shown as plain text. The first branch masks
        // it again and the second reveals it, and each branch swaps the icon to match.
        compositeDisposable.add(RxView.clicks(showPassword)
                .subscribe(aVoid -> {

                    if (wifiPasswordInput.getTransformationMethod() == null) {
                        wifiPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
                        showPassword.setImageResource(R.drawable.password_show);
                    } else {
                        wifiPasswordInput.setTransformationMethod(null);
                        showPassword.setImageResource(R.drawable.password_hide);
                    }

                }, Throwable::printStackTrace));
    }

    /**
     * Besides the first call from onFragmentReady, this runs again on every list update. Each run
     * focuses and masks the password field again and reopens the keyboard.
     */
    private void initFields() {
        // Refreshing only works when the host is LeakBotInstallActivity; under any other activity
        // the click does nothing.
        refreshView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getActivity() instanceof LeakBotInstallActivity) {
                    ((LeakBotInstallActivity) getActivity()).refreshNetworkList();
                }
            }
        });

        // Show keyboard
        if (getActivity() == null || !isAdded()) {
            // Once the fragment is detached, the refresh listener stays set but the keyboard and
            // field setup is skipped.
            return;
        }
        getActivity().runOnUiThread(() -> {
            wifiPasswordInput.requestFocus();
            wifiPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
            new SoftKeyboardHelper().show(wifiPasswordInput);
            wifiPasswordInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Connect is enabled only while the password has at least one character,
                    // whitespace included. onConnectClick still checks the trimmed text.
                    connectButton.setEnabled(s.length() != 0);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            wifiNameInput.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ShowNetworkChooser();
                }
            });
        });
    }

    /**
     * Builds the dialog entries by decoding each SSID to UTF-8. An SSID that throws
     * IllegalStateException is reported to Crashlytics and left out, so a dialog position can stop
     * matching its index in the list.
     */
    private void ShowNetworkChooser() {
        final List<String> networkNames = new ArrayList<>();
        for (LeakbotNetworksDataModel leakbotNetworkDataModel : leakbotNetworkDataModels) {
            try {
                networkNames.add(new TextEncodingHelper().Base64ToUtf8(leakbotNetworkDataModel.getSsid()));
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        DialogHelper.showListDialog(getContext(), networkNames, (dialog, view, which, text) -> {
            // Only the decoded name text is kept. onConnectClick later matches it back to an
            // encoded SSID.
            wifiNameInputEditText.setText(text);

        });
    }

    /**
     * Listens only when hosted by LeakBotInstallActivity. Errors and completion are ignored, so
     * the last list received stays in use.
     */
    private void initWifiChangeListener() {
        if (getActivity() instanceof  LeakBotInstallActivity) {
            subscriptions.add(((LeakBotInstallActivity) getActivity())
                    .getLeakbotNetworkDataPublisher()
                    .subscribe(new Subscriber<List<LeakbotNetworksDataModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<LeakbotNetworksDataModel> leakbotNetworksDataModels) {
                            leakbotNetworkDataModels = leakbotNetworksDataModels;
                            initFields();
                        }
                    }));
        }
    }

    @OnClick(R.id.leakbot_install_step_two_connect_button)
    public void onConnectClick() {
        // Both fields must hold non-whitespace text. For example, a password of three spaces fails
        // the check and shows the error toast.
        if (wifiNameInputEditText.getText().toString().trim().length() > 0 &&
                wifiPasswordInput.getText().toString().trim().length() > 0) {

            String wifiName = wifiNameInputEditText.getText().toString();
            String ssidValue = "";

            // Matches the typed name against every decoded SSID, and the last match wins. If
            // nothing matches, ssidValue stays empty and is still passed on.
            for (LeakbotNetworksDataModel leakbotNetworkDataModel : leakbotNetworkDataModels) {
                try {
                    if (wifiName.equals(new TextEncodingHelper().Base64ToUtf8(leakbotNetworkDataModel.getSsid()))) {
                        ssidValue = leakbotNetworkDataModel.getSsid();
                    }
                } catch (IllegalStateException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // Sends the SSID in its encoded form and the password untrimmed, exactly as typed.
            wifiCredentialsCallback.onWifiCredentialSet(ssidValue,
                    wifiPasswordInput.getText().toString());
        } else {
            ToastHelper.showLong(getContext(), getString(R.string.leakbot_wifi_error));
        }
    }
}
