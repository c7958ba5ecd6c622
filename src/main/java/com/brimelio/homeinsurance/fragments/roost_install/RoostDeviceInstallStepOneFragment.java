/*
 * Shows the first install step: text, an LED note and a photo, each chosen by the device type
 * taken from the host activity. It also sets listeners that lead either to the reset screen or to
 * the connect step. onFragmentReady reads the type first because formatText and setImage branch on
 * it, then records step 1 in analytics and on the host.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class RoostDeviceInstallStepOneFragment extends BaseFragment {

    public static String TAG = RoostDeviceInstallStepOneFragment.class.getSimpleName();

    public static RoostDeviceInstallStepOneFragment newInstance() {
        return new RoostDeviceInstallStepOneFragment();
    }

    @BindView(R.id.roost_first_step_text)
    TextView firstLineText;

    @BindView(R.id.roost_first_step_led_text)
    TextView ledInfoText;

    @BindView(R.id.roost_first_step_click_next_text)
    TextView clickNextText;

    @BindView(R.id.next_button)
    TextView nextButton;

    @BindView(R.id.image)
    ImageView image;

    /**
     * The empty default keeps the equals checks working when the host is not the install activity.
     * Types that match neither branch get the garage photo.
     */
    private String deviceInstallType = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_device_install_step_one;
    }

    @Override
    protected void onFragmentReady() {
        initData();
        formatText();
        setImage();
        initButtons();
        if (getActivity() instanceof RoostDeviceInstallActivity) {
            ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Step 1");
            ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 1");
        }
    }

    private void initData() {
        if (getActivity() instanceof RoostDeviceInstallActivity)
            deviceInstallType = ((RoostDeviceInstallActivity) getActivity()).getRoostType();
    }

    private void initButtons() {
        // Tapping the first line of text, not a separate button, opens the reset device screen.
        firstLineText.setOnClickListener(new OnSingleClickListener()  {
            @Override
            public void onSingleClick(View view) {
                openResetDeviceFragment();
            }
        });
        nextButton.setOnClickListener(new OnSingleClickListener()  {
            @Override
            public void onSingleClick(View view) {
                openNextFragment();
            }
        });
    }

    private void formatText() {
        // The theme color's int value is formatted into the HTML string resource, and
        // Html.fromHtml then renders the result as styled text.
        String text = String.format(getString(R.string.roost_flood_sensor_install_step_one_text), getResources().getColor(R.color.neosLogoColor));
        firstLineText.setText(Html.fromHtml(text));
        // The LED note is shown only for "roost.water". GONE removes it from the layout for every
        // other type.
        ledInfoText.setVisibility(deviceInstallType.equals("roost.water") ? View.VISIBLE : View.GONE);
        // The number formatted into the wait text is 3 for "roost.water" and 2 for every other
        // type.
        clickNextText.setText(String.format(
                getString(R.string.roost_install_first_fragment_wait_and_next_text),
                deviceInstallType.equals("roost.water") ? 3 : 2));
    }

    private void setImage() {
        // Skipped when the fragment has no context, since getDrawable needs one.
        if (getContext() != null) {
            if (deviceInstallType.equals("roost.water"))
                image.setImageDrawable(getContext().getDrawable(R.drawable.roost_flood_sensor_step_one_photo));
            else if (deviceInstallType.equals("roost.battery.smoke"))
                image.setImageDrawable(getContext().getDrawable(R.drawable.roost_smart_battery_step_one_photo));
            else image.setImageDrawable(getContext().getDrawable(R.drawable.roost_garage_sensor_step_one_photo));
        }
    }

    private void openResetDeviceFragment() {
        if (isAdded() && getActivity() != null)
            ((RoostDeviceInstallActivity) getActivity()).initResetDeviceFragment();
    }

    private void openNextFragment() {
        if (isAdded() && getActivity() != null) {
            // The progress indicator is shown before the host switches to the connect step, and it
            // is not hidden in this class.
            getProgressHelper().showProgress();
            ((RoostDeviceInstallActivity) getActivity()).initConnectDeviceFragment();
        }
    }

}
