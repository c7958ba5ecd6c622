/*
 * Shows a closing layout with no set-up work of its own. Its one button finishes the hosting
 * activity, ending the whole flow instead of moving to another page.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class StepSuccessFragment extends BaseFragment {

    public static String TAG = StepSuccessFragment.class.getSimpleName();

    public static StepSuccessFragment newInstance() {
        StepSuccessFragment hubDeviceSyncStepFragment = new StepSuccessFragment();
        return hubDeviceSyncStepFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step5;
    }

    @Override
    protected void onFragmentReady() {

    }

    @OnClick(R.id.hub_introduction_next_button)
    void onNextClick() {
        getActivity().finish();
    }
}
