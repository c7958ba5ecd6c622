/*
 * Supplies the texts and identity fields for a screen that manages one invitation. The title,
 * information message and resend success message all use the name built by
 * PrepareDataHelper.prepareTitleFromInvitations, put into string resources.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.PrepareDataHelper;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.retail.android.R;

public class ManageInvitationViewModel extends BaseViewModel {

    private User invitation = new User();

    public ManageInvitationViewModel(Context context, User invitation) {
        super(context);
        // A null argument keeps the empty User, so the getters can call methods on invitation
        // without a null check.
        if (invitation != null) {
            this.invitation = invitation;
        }
    }

    public String getTitle() {
        return PrepareDataHelper.prepareTitleFromInvitations(context, invitation);
    }

    public String getInformationMessage() {
        String userName = PrepareDataHelper.prepareTitleFromInvitations(context, invitation);
        // An empty name falls back to a default name resource for the information message.
        // getSuccessMessage does not use this fallback.
        if (userName.isEmpty()) {
            userName = context.getString(R.string.invitation_manage_default_user_name);
        }
        // The resource string is used as a format pattern, with userName as its only argument.
        return String.format(context.getString(R.string.invitation_manage_information_text), userName);
    }

    public String getSuccessMessage() {
        return String.format(context.getString(R.string.invitation_manage_resend_success_message),
                PrepareDataHelper.prepareTitleFromInvitations(context, invitation));
    }

    public String getId() {
        if (invitation.getId() != null) {
            return invitation.getId();
        }
        return "";
    }

    /**
     * Unlike getId, these return the User's values unchanged, so they can be null.
     */
    public String getFirstName() {
        return invitation.getFirstName();
    }

    public String getLastName() {
        return invitation.getLastName();
    }

    public String getEmail() {
        return invitation.getEmail();
    }
}
