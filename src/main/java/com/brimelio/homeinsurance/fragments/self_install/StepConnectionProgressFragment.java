/*
 * Drives the connection-progress screen of hub set-up. Once the view is ready, it asks the host
 * HubSetUpActivity to check permissions and start hub communication, shows a looking-for status,
 * and then displays status or error updates pushed in by callers. An error reported before the
 * views exist is kept in errorCode and errorMessage and replayed from onFragmentReady. Try again
 * relaunches HubSetUpActivity at this same step with the saved set-up type.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class StepConnectionProgressFragment extends BaseFragment
{
	public static String TAG = StepConnectionProgressFragment.class.getSimpleName();
	@BindView(R.id.hub_step2_log)
	TextView hubLog;

	@BindView(R.id.hub_step2_progress)
	ProgressBar hubProgressBar;

	@BindView(R.id.hub_step2_try_again_button)
	View tryAgainButton;

	/**
	 * -1 means no error; onError treats any code of zero or more as an error.
	 */
	private int errorCode = -1;
	private String errorMessage;
	private int setUpType;

	public static StepConnectionProgressFragment newInstance(int setUpType)
	{
		StepConnectionProgressFragment fragment = new StepConnectionProgressFragment();
		fragment.setUpType = setUpType;
		return fragment;
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_step2;
	}

	@Override
	protected void onFragmentReady()
	{
		// The scan starts before a stored error is replayed, so a pending error message replaces
		// the looking-for status.
		startScan();
		if (errorMessage != null && errorCode >= 0)
		{
			onError(errorCode, errorMessage);
		}
		initView();
	}

	/**
	 * Start HUB device scanning
	 */
	private void startScan()
	{
		if (getActivity() != null)
		{
			((HubSetUpActivity) getActivity()).checkPermissionsAndStartHubCommunication();
			updateStatus(getString(R.string.hub_set_up_step2_status_looking_for));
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
		// These are stored even when the views are unbound, so that onFragmentReady can show them
		// later.
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;

		if (tryAgainButton == null || hubLog == null)
		{
			return;
		}

		// For example, code 0 shows the button, hides the progress bar and shows the message,
		// while -1 hides the button, shows the bar and empties the log.
		boolean hasError = errorCode >= 0;

		tryAgainButton.setVisibility(hasError ? View.VISIBLE : View.GONE);
		hubProgressBar.setVisibility(hasError ? View.INVISIBLE : View.VISIBLE);
		hubLog.setText(hasError ? errorMessage : "");
	}

	/**
	 * Update a status of current Installing step
	 *
	 * @param status message
	 */
	public void updateTextStatus(String status)
	{
		updateStatus(status);
	}

	/**
	 * Restart self installation activity
	 */
	private void restartActivity()
	{
		Intent intent = new Intent(getContext(), HubSetUpActivity.class);
		// CLEAR_TOP closes activities above an existing HubSetUpActivity in its task. The
		// start-fragment extra names this class, so set-up returns to this step.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("hub.set.up.data", setUpType);
		intent.putExtra("hub.set.up.start_fragment", TAG);
		startActivity(intent);
	}

	private void updateStatus(String status)
	{
		// Ignored while the views are not bound.
		if (hubLog == null)
		{
			return;
		}
		hubLog.setText(status);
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
					restartActivity();
				}
			}
		});
	}
}
