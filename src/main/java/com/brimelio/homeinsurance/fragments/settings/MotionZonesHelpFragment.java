/*
 * Help screen for motion zones that shows a description with one fixed range of characters tinted
 * in the logo color. Its got-it button closes the screen through the activity's back handling.
 */
package com.brimelio.homeinsurance.fragments.settings;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class MotionZonesHelpFragment extends BaseFragment {

    @BindView(R.id.got_it_button)
    TextView gotIt;
    @BindView(R.id.motion_zone_description_text)
    TextView motionZoneInfo;

    public static String TAG = MotionZonesHelpFragment.class.getSimpleName();

    public static MotionZonesHelpFragment newInstance() {
        return new MotionZonesHelpFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_motion_zone_help;
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
        decorateText();
    }

    private void initButtons() {
        gotIt.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Goes through onBackPressed, so it behaves exactly like the system back button.
                closeFragment();
            }
        });
    }

    public void closeFragment() {
        getActivity().onBackPressed();
    }

    private void decorateText() {
        // String.format with no arguments still parses the text, so "%%" becomes "%" and a lone
        // "%" throws.
        Spannable span = new SpannableString(String.format(getString(R.string.motion_zone_description_text)));
        // Tints characters 10 to 19, because the end index 20 is exclusive. The text must be at
        // least 20 characters long, or setSpan throws.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neosLogoColor)), 10,
                20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        motionZoneInfo.setText(span, TextView.BufferType.SPANNABLE);
    }

}
