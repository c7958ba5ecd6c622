/*
 * Shows the first set-up step page and passes its next and back buttons to the
 * HubSetUpPagerCallback given to newInstance. The page keeps no other state.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.HubSetUpPagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class StepConnectToMainsFragment extends BaseFragment
{
	public static String TAG = StepConnectToMainsFragment.class.getSimpleName();

	/**
	 * This is set only by newInstance, and both click handlers use it.
	 */
	private HubSetUpPagerCallback buttonCallback;

	public static StepConnectToMainsFragment newInstance(HubSetUpPagerCallback callback)
	{
		StepConnectToMainsFragment fragment = new StepConnectToMainsFragment();
		fragment.buttonCallback = callback;
		return fragment;
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_step1;
	}

	@Override
	protected void onFragmentReady()
	{

	}

	@OnClick(R.id.hub_step1_next)
	void onNextClick()
	{
		buttonCallback.onNextClick();
	}

	@OnClick(R.id.hub_step1_back)
	void onBackClick()
	{
		buttonCallback.onBackClick();
	}
}
