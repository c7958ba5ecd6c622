/*
 * Takes a snapshot of an invitation's first name, last name and email, with nulls replaced by "".
 * It also gives a title built by PrepareDataHelper and the invitation id, or "" when there is
 * none.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.PrepareDataHelper;

import uk.co.elnero.android.core_data.backend.models.User;

public class ManageUserViewModel extends BaseViewModel {

    private String firstName;
    private String lastName;
    private String email;
    private User invitation = new User();


    public ManageUserViewModel(Context context, User invitation) {
        super(context);
        if (invitation != null) {
            this.invitation = invitation;
        }
        // Passes the field, not the parameter, so a null argument falls back to the empty User.
        prepareData(this.invitation);
    }

    public String getTitle() {
        return PrepareDataHelper.prepareTitleFromInvitations(context, invitation);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getInvitationId() {
        if ( invitation.getId() == null) {
            return "";
        }
        return invitation.getId();
    }

    /**
     * The values are copied once. Later changes to the User object are not seen by the getters.
     */
    private void prepareData(User invitation) {
        firstName = invitation.getFirstName() == null ? "" : invitation.getFirstName();
        lastName = invitation.getLastName() == null ? "" : invitation.getLastName();
        email = invitation.getEmail() == null ? "" : invitation.getEmail();
    }
}
