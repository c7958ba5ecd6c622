/*
 * Shows the introduction page of the hub set-up pager. Its one next button passes straight to the
 * HubSetUpPagerCallback given to newInstance, and onFragmentReady does nothing, so the page keeps
 * no state of its own.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.HubSetUpPagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class IntroductionFragment extends BaseFragment
{
	public static String TAG = IntroductionFragment.class.getSimpleName();

	private HubSetUpPagerCallback buttonCallback;

	public static IntroductionFragment newInstance(HubSetUpPagerCallback callback)
	{
		IntroductionFragment fragment = new IntroductionFragment();
		fragment.buttonCallback = callback;
		return fragment;
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_introduction;
	}

	@Override
	protected void onFragmentReady()
	{

	}

	/**
	 * Relies on the callback from newInstance, since nothing else sets buttonCallback.
	 */
	@OnClick(R.id.hub_introduction_next_button)
	void onNextClick()
	{
		buttonCallback.onNextClick();
	}
}
