/*
 * Shows the general camera install failure screen. When ready, it wires the restart button back to
 * the first install step. If the tenant manager allows it, it also makes part of the help text a
 * link to a troubleshooting guide. Last, it sends a smartcam_installation_failure analytics event.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class CameraInstallErrorFragment extends BaseFragment {

    public static final String TAG = CameraInstallErrorFragment.class.getSimpleName();

    @BindView(R.id.camera_install_error_restart_button) CustomTextView tryAgainButton;
    @BindView(R.id.camera_installation_help) CustomTextView cameraInstallationHelp;

    public static CameraInstallErrorFragment newInstance() {
        Bundle args = new Bundle();
        CameraInstallErrorFragment fragment = new CameraInstallErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
        // When this returns false, the help view keeps its layout text and has no link.
        if (tenantManager.shouldDisplayCameraTroubleshootingGuide()) {
            initHelpText();
        }

        // Sent each time onFragmentReady runs.
        sendAnalyticsDataEventContainsUserData("smartcam_installation_failure");
    }

    private void initListeners() {
        tryAgainButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Taps after the fragment is detached are ignored. The cast needs the host to be a
                // CameraInstallActivity.
                if (isAdded() && getActivity() != null) {
                    ((CameraInstallActivity) getActivity()).showStepOne();
                }
            }
        });
    }

    private void initHelpText() {
        final String helpText = getString(R.string.camera_installation_trouble_help_text);
        // The span below covers characters 48 through 77, because its end index of 78 is
        // exclusive. The help string must therefore be at least 78 characters long, or setSpan
        // throws IndexOutOfBoundsException. Rewording the string moves the link onto other words.
        final SpannableString spannableHelpText = new SpannableString(helpText);

        // Makes the fixed character range of the help text open the troubleshooting guide
        spannableHelpText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read from resources when the link is tapped. An ACTION_VIEW intent
                // passes it to whichever app handles it.
                final String cameraTroubleshootGuideUrl = getString(R.string.camera_troubleshoot_guide_url);
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(cameraTroubleshootGuideUrl));
                // If no installed app can open the URL, startActivity throws
                // ActivityNotFoundException.
                startActivity(intent);
            }
        }, 48, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would do nothing.
        cameraInstallationHelp.setMovementMethod(LinkMovementMethod.getInstance());
        cameraInstallationHelp.setText(spannableHelpText);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_error;
    }

}
