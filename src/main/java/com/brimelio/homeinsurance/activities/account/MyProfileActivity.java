/*
 * Shows the signed-in user's profile and lets it be edited before leaving the screen. Once the
 * activity is ready, it makes the toolbar's navigation button save, requests the user from
 * apiClient, and hides the phone input when the tenant has no telephone info. When the user
 * arrives, the view model writes the four inputs and initFields sets which ones are editable and
 * attaches validators. Leaving through the toolbar or the back button calls updateProfile, which
 * sends an update only if the inputs validate and the tenant allows editing, and finishes the
 * activity either way.
 */
package com.brimelio.homeinsurance.activities.account;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.backend.requests.APICallback;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.viewmodels.LoginWithHomeViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.UserRepositoryExtensionKt;
import uk.co.elnero.retail.android.R;

public class MyProfileActivity extends BaseActivity {

    /**
     * The four inputs are set by MyProfileActivity_ViewBinding, so they must not be private, and
     * they are null again after unbind.
     */
    @BindView(R.id.myProfile_first_name)
    MaterialEditText firstNameInput;

    @BindView(R.id.myProfile_last_name)
    MaterialEditText lastNameInput;

    @BindView(R.id.myProfile_email_hint)
    MaterialEditText emailInput;

    @BindView(R.id.myProfile_phone)
    MaterialEditText phoneInput;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // loadUser is asynchronous, so initFields runs later from its onNext.
        // setFormFieldsVisibility, by contrast, acts immediately on the still-empty inputs.
        initToolBar();
        loadUser();
        setFormFieldsVisibility();
    }

    private void initToolBar() {
        // With no toolbar in the layout, the back button is the only path that calls
        // updateProfile.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> {
                updateProfile();
            });

        }
    }

    private void setFormFieldsVisibility() {
        // The phone input is only hidden, not cleared, so updateProfile still sends its text as
        // tel.
        if (!tenantManager.isTelephoneInfoAvailable()) {
            phoneInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        updateProfile();
    }

    /**
     * Called only after setField has written the loaded values, so each setSelection puts the
     * cursor at the end of the loaded text. Email is always read-only.
     */
    private void initFields() {
        emailInput.setEnabled(false);
        firstNameInput.setEnabled(true);
        lastNameInput.setEnabled(true);
        phoneInput.setEnabled(true);

        FieldValidationHelper.validFirstNameField(firstNameInput);
        firstNameInput.setSelection(firstNameInput.getText().length());

        FieldValidationHelper.validLastNameField(lastNameInput);
        lastNameInput.setSelection(lastNameInput.getText().length());

        FieldValidationHelper.validEmailField(emailInput);
        phoneInput.setSelection(phoneInput.getText().length());

        // Name and phone are locked only when editing is disallowed and the user owns at least one
        // home. If editing is disallowed but the user owns none, the fields stay enabled, yet
        // updateProfile still skips sending because it also checks isUserInfoEditable.
        if (!tenantManager.isUserInfoEditable() && isCurrentUserOwnerOfAnyHome()) {
            firstNameInput.setEnabled(false);
            lastNameInput.setEnabled(false);
            phoneInput.setEnabled(false);
        }

    }


    /**
     * Builds a new User from the four inputs' current text and sends it through the updateUser
     * extension. The screen finishes on onNext and on onError alike, so it closes whether or not
     * the save succeeds. The subscription is held in the inherited subscriptions collection.
     */
    private void updateProfile() {
        if (FieldValidationHelper.isEmailAndAllRequiredFieldValid(emailInput, firstNameInput, lastNameInput)
                    && tenantManager.isUserInfoEditable()) {

                // prepare the user object
                User user = new User();
                user.setFirstName(firstNameInput.getText().toString());
                user.setLastName(lastNameInput.getText().toString());
                user.setTel(phoneInput.getText().toString());
                user.setEmail(emailInput.getText().toString());

                // observeOn moves the subscriber callbacks, and therefore the finish calls, onto
                // the Android main thread.
                subscriptions.add(UserRepositoryExtensionKt.updateUser(userRepository, user)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                MyProfileActivity.this.finish();
                            }

                            @Override
                            public void onNext(User s) {
                                MyProfileActivity.this.finish();
                            }
                        }));

            } else {
                // When validation fails or editing is disallowed, nothing is sent and the screen
                // closes at once.
                MyProfileActivity.this.finish();
            }
        }


    /**
     * Builds a callback that shows the reset-password confirmation dialog on success and the
     * general error dialog on any error code.
     */
    private APICallback<Boolean> apiCallback() {
        return new APICallback<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                DialogHelper.showInfoMessage(MyProfileActivity.this, getString(R.string.my_profile_reset_password_text), getString(R.string.my_profile_reset_password_confirmation_message));
            }

            @Override
            public void onError(int code, String message) {
                DialogHelper.showGeneralErrorMessage(MyProfileActivity.this);
            }
        };
    }

    private void loadUser() {
        subscriptions.add(apiClient.getUser()
                .subscribe(new Subscriber<LoginWithHomeViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only an error dialog appears: setField and initFields never
                        // run, so the inputs keep their layout defaults.
                        showErrorMessage();
                    }

                    @Override
                    public void onNext(LoginWithHomeViewModel loginWithHomeViewModel) {
                        loginWithHomeViewModel.setField(firstNameInput, lastNameInput, emailInput, phoneInput);
                        initFields();
                    }
                })
        );
    }

    private void showErrorMessage() {
        DialogHelper.showGeneralErrorMessage(this);
    }

    /**
     * Scans every home without stopping early, and an empty list yields false. The owner id is
     * turned into a String by concatenating it with "" and compared with String.equals. For
     * example, owner id 42 becomes "42", which matches only if getCurrentUser().getId() returns an
     * equal String.
     */
    private boolean isCurrentUserOwnerOfAnyHome() {
        boolean isCurrentUserOwner = false;
        for (Home home : dataManager.getDataContainer().getHomesList()) {
            if (("" + home.getOwnerId()).equals(dataManager.getCurrentUser().getId())) {
                isCurrentUserOwner = true;
            }

        }

        return isCurrentUserOwner;
    }
}
