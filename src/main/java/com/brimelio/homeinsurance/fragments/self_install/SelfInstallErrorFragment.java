/*
 * Shows an error text passed to newInstance and offers a try-again button that leaves this screen
 * for a new activity. The target is chosen at click time: when the hub is connected and internet
 * is up, it opens HubUpdateWiFiCredentialsActivity. Otherwise it opens HubSetUpActivity at the
 * connection progress step, and the flow type is passed along in both cases.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.activities.self_install.HubUpdateWiFiCredentialsActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class SelfInstallErrorFragment extends BaseFragment
{
	public static String TAG = SelfInstallErrorFragment.class.getSimpleName();

	@BindView(R.id.hub_step2_log)
	TextView hubLog;

	private String errorMessage;
	private int flowType;

	public static SelfInstallErrorFragment newInstance(String errorMessage, int flowType)
	{
		SelfInstallErrorFragment fragment = new SelfInstallErrorFragment();
		fragment.errorMessage = errorMessage;
		fragment.flowType = flowType;
		return fragment;
	}

	@OnClick(R.id.hub_step2_try_again_button)
	void onTryAgainButtonClicked()
	{
		Intent intent;
		// Both conditions must hold for the credentials path; for example, a connected hub with no
		// internet still goes to HubSetUpActivity.
		if (dataManager.getDataContainer().isHubConnected() && servicesStateManager.isInternetConnected())
		{
			intent = new Intent(getContext(), HubUpdateWiFiCredentialsActivity.class);
		}
		else
		{
			intent = new Intent(getContext(), HubSetUpActivity.class);
			intent.putExtra("hub.set.up.start_fragment", StepConnectionProgressFragment.TAG);
		}
		intent.putExtra("hub.set.up.data", flowType);
		startActivity(intent);
		// The current activity finishes after the start so it does not remain behind the new one.
		getActivity().finish();
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_self_install_error;
	}

	@Override
	protected void onFragmentReady()
	{
		// hubLog is bound only by this point, so the message stored by newInstance is applied
		// here.
		hubLog.setText(errorMessage);
	}
}
