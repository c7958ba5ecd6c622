/*
 * Shows the step-two layout while Wi-Fi details are changed, displays errors pushed in through
 * onError and sends the user onward from the try-again button. onError only updates bound views
 * and stores nothing, so an error reported before binding is dropped. The try-again click opens
 * HubUpdateWiFiCredentialsActivity when the hub is connected. Otherwise it opens HubSetUpActivity
 * at the connection progress step, in both cases with flow type 1, and then finishes the host
 * activity.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.activities.self_install.HubUpdateWiFiCredentialsActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class StepChangeWifiFragment extends BaseFragment
{
	public static String TAG = StepChangeWifiFragment.class.getSimpleName();
	@BindView(R.id.hub_step2_log)
	TextView hubLog;

	@BindView(R.id.hub_step2_progress_error)
	ProgressBar hubErrorProgressBar;

	@BindView(R.id.hub_step2_try_again_button)
	View tryAgainButton;

	private BroadcastReceiver connectionStatusesReceiver;

	public static StepChangeWifiFragment newInstance()
	{
		return new StepChangeWifiFragment();
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_step2;
	}

	@Override
	protected void onFragmentReady()
	{
		initView();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// getContext can be null once the fragment is detached, so the receiver is unregistered
		// only when both are present. Nulling it means a later call does not unregister it twice.
		if (connectionStatusesReceiver != null && getContext() != null)
		{
			getContext().unregisterReceiver(connectionStatusesReceiver);
			connectionStatusesReceiver = null;
		}
	}

	/**
	 * Show an error message to Self Installation screen by code
	 *
	 * @param errorCode    error code
	 * @param errorMessage error message
	 */
	public void onError(int errorCode, String errorMessage)
	{
		if (tryAgainButton == null || hubErrorProgressBar == null || hubLog == null)
		{
			return;
		}

		// Any code of zero or more counts as an error. For example, code 2 shows the button, the
		// error progress bar and the message, while -1 gives GONE, INVISIBLE and empty text.
		boolean hasError = errorCode >= 0;

		tryAgainButton.setVisibility(hasError ? View.VISIBLE : View.GONE);
		hubErrorProgressBar.setVisibility(hasError ? View.VISIBLE : View.INVISIBLE);
		hubLog.setText(hasError ? errorMessage : "");
	}

	private void initView()
	{
		tryAgainButton.setOnClickListener(new OnSingleClickListener()
		{
			@Override
			public void onSingleClick(View view)
			{
				if (getActivity() != null)
				{
					Intent intent;
					// Unlike the error screen, this path ignores internet state and always passes
					// 1 as the flow type.
					if (dataManager.getDataContainer().isHubConnected())
					{
						intent = new Intent(getContext(), HubUpdateWiFiCredentialsActivity.class);
					}
					else
					{
						intent = new Intent(getContext(), HubSetUpActivity.class);
						intent.putExtra("hub.set.up.start_fragment", StepConnectionProgressFragment.TAG);
					}
					intent.putExtra("hub.set.up.data", 1);
					startActivity(intent);
					getActivity().finish();
				}
			}
		});
	}
}
