/*
 * Builds the sections of the people screen from a PeopleDataModel. The first is a users section:
 * the current user's own row, then other people's invitations whose status is pending or accepted.
 * A trustee section follows, either filled, as an empty header for one app flavour, or left out.
 * Everything is built once in the constructor, and nothing is built when the context or data is
 * null. Status labels read "primary user" when an id matches homeOwnerId, and otherwise come from
 * the invitation's status.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.models.PeopleDataModel;

import java.util.ArrayList;

import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.retail.android.R;

public class PeopleViewModel extends BaseViewModel {

    private PeopleDataModel peopleData = new PeopleDataModel();
    private ArrayList<HeaderData<PeopleSectionItemViewModel>> sectionActions = new ArrayList<>();
    private boolean isTrusteeSectionVisible;
    Integer homeOwnerId;

    public PeopleViewModel(Context context, PeopleDataModel peopleData, boolean isTrusteeSectionVisible, Integer homeOwnerId) {
        super(context);
        // Both are needed. Otherwise the defaults are kept and getSectionActions returns an empty
        // list.
        if (context != null && peopleData != null) {
            this.isTrusteeSectionVisible = isTrusteeSectionVisible;
            this.peopleData = peopleData;
            this.homeOwnerId = homeOwnerId;
            prepareSections();
        }
    }

    private void prepareSections() {
        // Clearing first means sections are rebuilt rather than added again on a second call.
        sectionActions.clear();
        preparePeopleSections();
        prepareTrusteeSections();
    }

    private void preparePeopleSections() {
        HeaderData<PeopleSectionItemViewModel> section = new HeaderData<>();
        section.titleText = context.getString(R.string.people_list_section_user_title);

        // Uses the three-argument constructor, so this row is type 0 (the profile).
        section.itemData.add(new PeopleSectionItemViewModel(context,
                getMyProfileName(),
                getUserTitleString(peopleData.getCurrentUser())));
        for (User invitation : peopleData.getInvitations()) {
            if (shouldUserBeDisplayedOnList(invitation, peopleData.getCurrentUser())) {
                section.itemData.add(new PeopleSectionItemViewModel(context,
                        prepareTitleFromInvitations(invitation),
                        getUserTitleString(invitation), invitation));
            }
        }

        sectionActions.add(section);
    }

    private String getMyProfileName() {
        String firstName = peopleData.getCurrentUser().getFirstName() != null
                ? peopleData.getCurrentUser().getFirstName() : "";
        String lastName = peopleData.getCurrentUser().getLastName() != null
                ? peopleData.getCurrentUser().getLastName() : "";
        // Adds a space only when the first name is non-empty. "Ann"+"Lee" gives "Ann Lee",
        // null+"Lee" gives "Lee", "Ann"+null gives "Ann", and null+null gives "".
        return firstName + (firstName.length() > 0 ? " " : "") + lastName;
    }

    private void prepareTrusteeSections() {
        if (isTrusteeSectionVisible) {
            HeaderData<PeopleSectionItemViewModel> section = new HeaderData<>();
            section.titleText = context.getString(R.string.people_list_section_trustee_title);
            // Each trustee becomes a type 2 row. The name is first and last name joined by a
            // space. The empty status passed in is replaced by the row's own trustee status.
            for (Trustee trustee : peopleData.getTrustees()) {
                section.itemData.add(new PeopleSectionItemViewModel(context,
                        trustee.getFirstName() + " " + trustee.getLastName(),
                        "",
                        trustee));
            }
            sectionActions.add(section);
        } else if (FlavorsUtils.INSTANCE.isANWBAppVariant()) {
            HeaderData<PeopleSectionItemViewModel> section = new HeaderData<>();
            section.titleText = context.getString(R.string.people_list_section_trustee_title);
            sectionActions.add(section);
        }
    }

    public ArrayList<HeaderData<PeopleSectionItemViewModel>> getSectionActions() {
        return sectionActions;
    }

    /**
     * Case-insensitive. "pending" gives the pending label. "accepted", null and any other value
     * give the user label.
     */
    String prepareStatusForInvitations(String status) {
        if (status != null) {
            if ("pending".equalsIgnoreCase(status)) {
                return context.getString(R.string.people_list_status_pending);
            } else if ("accepted".equalsIgnoreCase(status)) {
                return context.getString(R.string.people_list_status_user);
            }
        }
        return context.getString(R.string.people_list_status_user);
    }

    String prepareTitleFromInvitations(User invitation) {
        return PrepareDataHelper.prepareTitleFromInvitations(context, invitation);
    }

    private boolean shouldUserBeDisplayedOnList(User invitation, User currentUser) {
        return ("pending".equalsIgnoreCase(invitation.getStatus()) || "accepted".equalsIgnoreCase(invitation.getStatus()))
                && currentUser.getEmail() != null
                && !currentUser.getEmail().equalsIgnoreCase(invitation.getEmail());
    }

    private String getUserTitleString(User invitation) {
        // The id is parsed as an int and compared with homeOwnerId. Id "42" with homeOwnerId 42
        // gets the primary-user label, which beats any status.
        if (invitation.getId() != null && homeOwnerId.equals(Integer.parseInt(invitation.getId()))) {
            return context.getString(R.string.people_list_status_primary_user);
        }
        return prepareStatusForInvitations(invitation.getStatus());
    }
}
