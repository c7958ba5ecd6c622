/*
 * Collects a first name, last name and e-mail address, checks them and posts them as a User to
 * apiClient.postInvitation, then closes the screen once the server answers. When the screen is
 * started with input_type 1, it opens the system e-mail picker at once, and onActivityResult fills
 * the three fields from the chosen contact before the user taps send. A failed request is recorded
 * in Crashlytics and shown as a general error dialog, and the fields stay filled so the user can
 * try again.
 */
package com.brimelio.homeinsurance.activities.people;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rengwuxian.materialedittext.MaterialEditText;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.retail.android.R;

/**
 * Invites a user to the current home by e-mail, typed in or picked from the phone's contacts
 * (extra "input_type" 1).
 */
public class InviteUserActivity extends BaseActivity {

    /**
     * Intent extra key. Any value other than 1, including an absent extra (read as 0), means the
     * user types the details in by hand.
     */
    public static final String INPUT_TYPE = "input_type";
    /**
     * Request code that lets onActivityResult tell the picker's result apart from other results.
     */
    private static final int PICK_CONTACT_REQUEST = 1;

    private MaterialEditText firstName;
    private MaterialEditText lastName;
    private MaterialEditText email;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_user;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        firstName = findViewById(R.id.invite_user_first_name);
        lastName = findViewById(R.id.invite_user_last_name);
        email = findViewById(R.id.invite_user_email);
        findViewById(R.id.invite_user_send_button).setOnClickListener(v -> sendInvitation());
        if (getIntent().getIntExtra(INPUT_TYPE, 0) == 1) {
            Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
            startActivityForResult(pick, PICK_CONTACT_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves the fields as they are for other requests, a cancelled picker, or a result that
        // carries no selected row.
        if (requestCode != PICK_CONTACT_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The projection order fixes the column indexes read below: 0 is the display name and 1 is
        // the address. Try-with-resources closes the cursor, and a null cursor is checked before
        // use.
        try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null) {
                    // Splits at the last space. "Mary Ann Smith" gives first "Mary Ann" and last
                    // "Smith". "Cher" (space -1), or a name whose only space is at index 0,
                    // becomes the whole first name with an empty last name.
                    int space = name.lastIndexOf(' ');
                    firstName.setText(space > 0 ? name.substring(0, space) : name);
                    lastName.setText(space > 0 ? name.substring(space + 1) : "");
                }
                email.setText(cursor.getString(1));
            }
        }
    }

    private void sendInvitation() {
        // Nothing is sent unless the e-mail and both names pass the helper's check.
        if (!FieldValidationHelper.isEmailAndAllRequiredFieldValid(email, firstName, lastName)) {
            return;
        }
        User invitation = new User();
        invitation.setFirstName(firstName.getText().toString());
        invitation.setLastName(lastName.getText().toString());
        invitation.setEmail(email.getText().toString());
        // The subscription is added to the activity's subscriptions list. The first emitted User
        // closes the screen; its content is not used.
        subscriptions.add(apiClient.postInvitation(invitation).subscribe(new Subscriber<User>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                DialogHelper.showGeneralErrorMessage(InviteUserActivity.this);
            }

            @Override
            public void onNext(User user) {
                finish();
            }
        }));
    }
}
