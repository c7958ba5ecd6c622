/*
 * Groups the current user with their invitations and trustees; two of the getters substitute fresh
 * empty objects for null instead of returning null.
 */
package com.brimelio.homeinsurance.models;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.User;

public class PeopleDataModel {

    private List<User> invitations = new ArrayList<>();
    private List<Trustee> trustees = new ArrayList<>();
    private User currentUser;

    public PeopleDataModel() {
    }

    /**
     * Stores the given lists as they are, so a null invitation list is returned as null by its
     * getter.
     */
    public PeopleDataModel(User user, List<User> invitationList, List<Trustee> trusteeList) {
        this.currentUser = user;
        this.invitations = invitationList;
        this.trustees = trusteeList;
    }

    public List<User> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<User> invitations) {
        this.invitations = invitations;
    }

    /**
     * A new empty list is returned when unset, so adding to it stores nothing in this model.
     */
    public List<Trustee> getTrustees() {
        if (trustees == null)
            return new ArrayList<>();
        else
            return trustees;
    }

    public void setTrustees(List<Trustee> trustees) {
        this.trustees = trustees;
    }

    /**
     * A null current user yields a new default User on each call, not a stored one.
     */
    public User getCurrentUser() {
        if (currentUser == null)
            return new User();
        else
            return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

}
