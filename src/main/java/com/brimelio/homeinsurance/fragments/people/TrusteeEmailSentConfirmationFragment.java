/*
 * Shows a confirmation screen after a trustee email is sent, with a message built from a first and
 * last name passed in as fragment arguments. newInstance packs the two names into a Bundle. When
 * the base fragment reports the view is ready, onFragmentReady retitles the host's toolbar if the
 * host is an AddTrusteeActivity, then formats the message. The single button closes the host
 * activity.
 */
package com.brimelio.homeinsurance.fragments.people;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.people.AddTrusteeActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class TrusteeEmailSentConfirmationFragment extends BaseFragment {
    public static String TAG = TrusteeEmailSentConfirmationFragment.class.getName();
    public static String FIRST_NAME_KEY = "FIRST_NAME_KEY";
    public static String LAST_NAME_KEY = "LAST_NAME_KEY";
    @BindView(R.id.confirmation_message)
    CustomTextView confirmationMessage;

    /**
     * The names are stored under FIRST_NAME_KEY and LAST_NAME_KEY so that onFragmentReady can read
     * them back once the view exists.
     */
    public static TrusteeEmailSentConfirmationFragment newInstance(String firstName, String lastName) {
        Bundle args = new Bundle();
        args.putString(FIRST_NAME_KEY, firstName);
        args.putString(LAST_NAME_KEY, lastName);
        TrusteeEmailSentConfirmationFragment fragment = new TrusteeEmailSentConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_trustee_email_sent_confirmation;
    }

    @Override
    protected void onFragmentReady() {
        updateTopbar();
        // Arguments are absent when the fragment is created without newInstance; in that case the
        // message view keeps whatever text the layout gives it.
        if (getArguments() != null) {
            initConfirmationMessage(getArguments().getString(FIRST_NAME_KEY), getArguments().getString(LAST_NAME_KEY));
        }
    }

    @OnClick(R.id.confirmation_email_button)
    public void confirmationButtonOnClick() {
        // getActivity returns null once the fragment is detached, so a click that arrives late
        // does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void updateTopbar() {
        // Only an AddTrusteeActivity host gets the new title and hidden menu item; any other host
        // is left unchanged.
        if (getActivity() instanceof AddTrusteeActivity) {
            String activityName = getString(R.string.trustee_activity_add_emergencyContact);
            ((AddTrusteeActivity) getActivity()).setToolbarTitle(activityName);
            ((AddTrusteeActivity) getActivity()).hideMenuItem();
        }
    }

    private void initConfirmationMessage(String firstName, String lastName) {
        // Skips formatting if view binding has not filled the field.
        if (confirmationMessage != null) {
            // The string resource receives the first name and then the last name as its format
            // arguments, in that order.
            String message = getString(R.string.trustee_activity_add_confirmationInfo, firstName, lastName);
            confirmationMessage.setText(message);
        }
    }
}
