/*
 * Null-safe, read-only view of a User's name, email, phone and marketing consent, used to prefill
 * form fields. Each getter returns "" (or false) when the user or that field is null. setField
 * copies the strings into whichever EditTexts are given.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.widget.EditText;

import uk.co.elnero.android.core_data.backend.models.User;

public class LoginWithHomeViewModel extends BaseViewModel {

    /**
     * The empty default is replaced by the constructor argument, which may be null. That is why
     * every getter checks userWithHomes itself.
     */
    private User userWithHomes = new User();

    public LoginWithHomeViewModel(User userWithHomes) {
        this.userWithHomes = userWithHomes;
    }

    public String getFirstName() {
        if (userWithHomes == null || userWithHomes.getFirstName() == null) {
            return "";
        }
        return userWithHomes.getFirstName();
    }

    public String getLastName() {
        if (userWithHomes == null || userWithHomes.getLastName() == null) {
            return "";
        }
        return userWithHomes.getLastName();
    }

    public String getEmail() {
        if (userWithHomes == null || userWithHomes.getEmail() == null) {
            return "";
        }
        return userWithHomes.getEmail();
    }

    public String getTel() {
        if (userWithHomes == null || userWithHomes.getTel() == null) {
            return "";
        }
        return userWithHomes.getTel();
    }

    public boolean isMarketingConsent() {
        if (userWithHomes == null || userWithHomes.getMarketingConsent() == null) {
            return false;
        }
        // The Boolean is unboxed only after the null check, so a missing consent reads as false.
        return userWithHomes.getMarketingConsent();
    }

    /**
     * Null EditTexts are skipped, so callers can pass only the fields their layout has.
     */
    public void setField(EditText firstName, EditText lastName, EditText email, EditText tel) {
        if (firstName != null) {
            firstName.setText(getFirstName());
        }
        if (lastName != null) {
            lastName.setText(getLastName());
        }
        if (email != null) {
            email.setText(getEmail());
        }
        if (tel != null) {
            tel.setText(getTel());
        }
    }
}
