/*
 * Shows the hub-install page of the set-up pager and forwards its next and cancel buttons to a
 * HubSetUpPagerCallback. The callback must come through newInstance, because both click handlers
 * call it directly.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.HubSetUpPagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class HubInstallFragment extends BaseFragment
{
	public static String TAG = HubInstallFragment.class.getSimpleName();

	private HubSetUpPagerCallback buttonCallback;

	/**
	 * The callback is held in a plain field, not in the arguments bundle, so only an instance
	 * built here has it.
	 */
	public static HubInstallFragment newInstance(HubSetUpPagerCallback callback)
	{
		HubInstallFragment fragment = new HubInstallFragment();
		fragment.buttonCallback = callback;
		return fragment;
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_hub_install;
	}

	@Override
	protected void onFragmentReady()
	{

	}

	@OnClick(R.id.hub_install_next)
	void onNextClick()
	{
		buttonCallback.onNextClick();
	}

	@OnClick(R.id.hub_install_cancel)
	void onBackClick()
	{
		buttonCallback.onBackClick();
	}
}
