/*
 * Model for one row in the people list. The constructor used sets type: 0 for the current user's
 * profile, 1 for an invited user, 2 for a trustee. type decides whether the title goes through the
 * profile format string and which id getDataId returns. For trustee rows, status is worked out
 * from the trustee's confirmed and expired flags, not taken from the caller.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.TrusteeToPut;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.retail.android.R;

public class PeopleSectionItemViewModel extends BaseViewModel {

    private String name;
    private String status;
    /**
     * Row kind: 0 is the profile, 1 an invitation, 2 a trustee. It is set only by the
     * constructors.
     */
    private int type;
    private User invitation = new User();
    private Trustee trustee = new Trustee();

    PeopleSectionItemViewModel(Context context, String name, String status) {
        super(context);
        this.name = name != null ? name : "";
        this.status = status != null ? status : "";
        this.type = 0;
    }

    PeopleSectionItemViewModel(Context context, String name, String status, User invitation) {
        super(context);
        this.name = name != null ? name : "";
        this.status = status != null ? status : "";
        this.type = 1;
        if (invitation != null) {
            this.invitation = invitation;
        }
    }

    PeopleSectionItemViewModel(Context context, String name, String status, Trustee trustee) {
        super(context);
        this.name = name != null ? name : "";
        // No status argument is used for trustees. It is filled in below once the trustee is
        // stored.
        this.type = 2;
        if (trustee != null) {
            this.trustee = trustee;
        }
        // Must come after the trustee is assigned, because the status is read from that field.
        this.status = getTrusteeInvitationStatus(context);
    }

    /**
     * Both flags must be non-null, or the result is "". Confirmed gives "". Unconfirmed and not
     * expired gives the pending text. Unconfirmed and expired gives the expired text.
     */
    private String getTrusteeInvitationStatus(Context context) {
        if (trustee.getExpired() != null && trustee.getConfirmed() != null) {
            if (trustee.getConfirmed()) {
                return "";//no status necessary
            } else if (!trustee.getConfirmed() && !trustee.getExpired()) {
                return context.getString(R.string.trustee_invitation_pending);
            } else if (!trustee.getConfirmed() && trustee.getExpired()) {
                return context.getString(R.string.trustee_invitation_expired);
            }
        }
        return "";
    }

    public String getTitleText() {
        if (type == 0) {
            // Only the profile row puts the name into the profile format string. Other rows show
            // the name as it is.
            return String.format(context.getString(R.string.people_list_my_profile_item), name);
        }
        return name;
    }

    public User getInvitationData() {
        return invitation;
    }

    /**
     * Copies the editable trustee fields into a TrusteeToPut. The trustee id is not copied. For
     * non-trustee rows this copies from the empty default Trustee.
     */
    public TrusteeToPut getThingToPut() {
        if (trustee != null) {
            TrusteeToPut trusteeToPut = new TrusteeToPut();
            trusteeToPut.setFirstName(trustee.getFirstName());
            trusteeToPut.setLastName(trustee.getLastName());
            trusteeToPut.setTel(trustee.getTel());
            trusteeToPut.setRelationship(trustee.getRelationship());
            trusteeToPut.setNotes(trustee.getNotes());
            trusteeToPut.setEmail(trustee.getEmail());
            return trusteeToPut;
        }
        return null;
    }

    /**
     * Profile rows return "". Invitation and trustee rows return their model's id, which may be
     * null.
     */
    public String getDataId() {
        if (2 == type) {
            return trustee.getId();
        } else if (1 == type) {
            return invitation.getId();
        }
        return "";
    }

    public String getStatus() {
        return status;
    }

    public boolean isStatusVisible() {
        // A null or empty status hides the status view.
        return status != null && status.length() > 0;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the boxed flag as it is, so it may be null.
     */
    public Boolean getTrusteeStatus() {
        return trustee.getConfirmed();
    }

    public Trustee getTrustee() {
        return trustee;
    }
}
