/*
 * Shows progress and errors while the hub is registered, using the same step-two layout as the
 * connection step. Callers push in status text and errors. An error that arrives before the views
 * are bound is kept in errorCode and errorMessage and shown from onFragmentReady. Try again
 * relaunches HubSetUpActivity at the connection progress step rather than at this one, passing the
 * saved set-up type.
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

public class StepRegisterHubFragment extends BaseFragment
{
	public static String TAG = StepRegisterHubFragment.class.getSimpleName();
	@BindView(R.id.hub_step2_log)
	TextView hubLog;

	@BindView(R.id.hub_step2_progress)
	ProgressBar hubProgressBar;

	@BindView(R.id.hub_step2_try_again_button)
	View tryAgainButton;

	private int setUpType;
	/**
	 * These are package-visible. errorCode defaults to -1, meaning no error, and codes of zero or
	 * more are errors.
	 */
	int errorCode = -1;
	String errorMessage;

	public static StepRegisterHubFragment newInstance(int setUpType)
	{
		StepRegisterHubFragment fragment = new StepRegisterHubFragment();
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
		if (errorMessage != null && errorCode >= 0)
		{
			onError(errorCode, errorMessage);
		}
		initView();
	}

	/**
	 * Update a status of current registration attempt
	 *
	 * @param status message
	 */
	public void updateTextStatus(String status)
	{
		updateStatus(status);
	}

	/**
	 * Show an error message by error code
	 *
	 * @param errorCode    error code
	 * @param errorMessage error message
	 */
	public void onError(int errorCode, String errorMessage)
	{
		// The error is kept before the binding check so that a call made early is not lost.
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;

		if (tryAgainButton == null || hubLog == null)
		{
			return;
		}

		boolean hasError = errorCode >= 0;

		// With an error the button shows and the progress bar hides. A negative code reverses both
		// and empties the log.
		tryAgainButton.setVisibility(hasError ? View.VISIBLE : View.GONE);
		hubProgressBar.setVisibility(hasError ? View.INVISIBLE : View.VISIBLE);
		hubLog.setText(hasError ? errorMessage : "");
	}

	/**
	 * Restart activity process
	 */
	private void restartActivity()
	{
		Intent intent = new Intent(getContext(), HubSetUpActivity.class);
		// The start fragment is StepConnectionProgressFragment, so a retry begins again from
		// connecting. CLEAR_TOP closes activities above an existing HubSetUpActivity in its task.
		intent.putExtra("hub.set.up.start_fragment", StepConnectionProgressFragment.TAG);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("hub.set.up.data", setUpType);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void updateStatus(String status)
	{
		if (hubLog != null)
		{
			hubLog.setText(status);
		}
	}

	private void initView()
	{
		tryAgainButton.setOnClickListener(new OnSingleClickListener()
		{
			@Override
			public void onSingleClick(View view)
			{
				restartActivity();
			}
		});
	}
}
