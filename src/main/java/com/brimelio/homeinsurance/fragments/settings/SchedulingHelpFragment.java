/*
 * Help screen for scheduling that tints part of the auto-arming description in the logo color,
 * from the geo-fence state phrase to the end of the text. The got-it button pops the fragment back
 * stack to close it.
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

public class SchedulingHelpFragment extends BaseFragment {

    public static String TAG = SchedulingHelpFragment.class.getSimpleName();
    @BindView(R.id.got_it_button)
    TextView gotIt;
    @BindView(R.id.subscription_help_auto_arming_info)
    TextView autoArmingInfo;

    public static SchedulingHelpFragment newInstance() {
        return new SchedulingHelpFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_scheduling_help;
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
                closeFragment();
            }
        });
    }

    public void closeFragment() {
        // Pops the top back-stack entry, so this screen must have been added to the back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void decorateText() {
        Spannable span = new SpannableString(String.format(getString(R.string.scheduled_help_auto_arming_info)));
        // Finds the first occurrence of the geo-fence phrase. When the phrase is absent, indexOf
        // gives -1 and Math.max turns it into 0, so the whole text is tinted.
        int startIndex = Math.max(getString(R.string.scheduled_help_auto_arming_info).indexOf(getString(R.string.settings_geo_fence_state)), 0);
        // Indices are measured on the raw resource text and must match the formatted span's
        // length. For example, in a 40-character text with the phrase at 25, characters 25 to 39
        // are tinted.
        int endIndex = getString(R.string.scheduled_help_auto_arming_info).length();
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neosLogoColor)), startIndex,
                endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        autoArmingInfo.setText(span, TextView.BufferType.SPANNABLE);
    }
}
