/*
 * Shows the state of a hub update as a status line, a progress bar and a retry button. Callers
 * push text through updateTextStatus and failures through onError. An error that arrives before
 * the views are bound is stored and replayed in onFragmentReady. Retry restarts HubSetUpActivity
 * at the connection-progress step with the same set-up type.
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

public class StepUpdateHubFragment extends BaseFragment {

    public static String TAG = StepUpdateHubFragment.class.getSimpleName();

    @BindView(R.id.hub_step2_log)
    TextView hubLog;
    @BindView(R.id.hub_step2_progress)
    ProgressBar hubProgressBar;
    @BindView(R.id.hub_step2_try_again_button)
    View tryAgainButton;

    /**
     * Last error reported, kept for replay once views exist; errorCode -1 means none has been
     * reported.
     */
    String errorMessage;
    int errorCode = -1;

    private int setUpType;

    /**
     * setUpType is passed unchanged to the restart intent under "hub.set.up.data".
     */
    public static StepUpdateHubFragment newInstance(int setUpType) {
        StepUpdateHubFragment updateHubStepFragment = new StepUpdateHubFragment();
        updateHubStepFragment.setUpType = setUpType;
        return updateHubStepFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step2;
    }

    @Override
    protected void onFragmentReady() {
        initView();
        // Only a stored error with a code of zero or more is replayed.
        if (errorMessage != null && errorCode >= 0)
            onError(errorCode, errorMessage);
    }

    public void updateTextStatus(String updateText) {
        updateStatus(updateText);
    }

    /**
     * A negative code works as a reset: retry hidden, progress shown, log cleared. So onError(3,
     * "Timed out") shows the text with retry, while onError(-1, "x") shows the spinner and an
     * empty log.
     */
    public void onError(int code, String message) {
        errorCode = code;
        errorMessage = message;
        // Views are null when unbound, yet the values above are still kept for replay.
        if (tryAgainButton != null && hubLog != null) {
            tryAgainButton.setVisibility(code < 0 ? View.GONE : View.VISIBLE);
            hubProgressBar.setVisibility(code < 0 ? View.VISIBLE : View.INVISIBLE);
            hubLog.setText(code < 0 ? "" : message);
        }
    }

    private void restartActivity() {
        // The extras restart the activity at StepConnectionProgressFragment with the same set-up
        // type; CLEAR_TOP drops activities above an existing HubSetUpActivity in the task.
        Intent intent = new Intent(getContext(), HubSetUpActivity.class);
        intent.putExtra("hub.set.up.start_fragment", StepConnectionProgressFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("hub.set.up.data", setUpType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void updateStatus(String status) {
        // When views are unbound the text is dropped, not stored, unlike errors.
        if (hubLog != null)
            hubLog.setText(status);
    }

    private void initView() {
        tryAgainButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                restartActivity();
            }
        });
        // This runs before any replayed error, so a stored error replaces the checking message.
        // The retry button keeps its visibility.
        updateStatus(getString(R.string.hub_set_up_hub_update_state_checking));
    }
}
