/*
 * Shows a subscription failure screen with an optional server message and a button that closes the
 * host activity. onFragmentReady fills the text from the "message" argument, parsed as JSON into
 * Error, and then wires the close button.
 */
package com.brimelio.homeinsurance.fragments.subscription;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.google.gson.Gson;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

/**
 * Subscription error fragment.
 */

public class SubscriptionViewFailFragment extends BaseFragment {

    public static String TAG = SubscriptionViewFailFragment.class.getSimpleName();
    @BindView(R.id.subscription_fail_message)
    protected TextView message;
    @BindView(io.intercom.android.R.id.close_button)
    protected TextView closeButton;

    public static SubscriptionViewFailFragment newInstance(String errorMessage) {
        Fragment fragmentClose = new SubscriptionViewFailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("message", errorMessage);
        fragmentClose.setArguments(arguments);
        return new SubscriptionViewFailFragment();
    }

    @Override
    protected void onFragmentReady() {
        initMessage();
        initButton();
    }

    private void initMessage () {
        if (getArguments() != null) {
            String messageString = getArguments().getString("message", "");
            // An empty or missing message leaves the layout's text as it is.
            if(!messageString.isEmpty()) {
                Gson gson = new Gson();
                // The message must be a JSON object: {"error":"Card declined"} sets the text to
                // Card declined. Gson throws a JsonSyntaxException for text that is not valid
                // JSON.
                Error error = gson.fromJson(messageString, Error.class);
                message.setText(error.getError());
            }
        }
    }

    private void initButton() {
        closeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // getActivity returns null once the fragment is detached, so in that case the
                // click does nothing.
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_subscription_failed;
    }

}
