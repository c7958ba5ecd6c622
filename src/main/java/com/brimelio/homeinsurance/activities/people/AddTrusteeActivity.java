/*
 * Collects a trustee's name, email, phone, relation and notes, checks the required ones and posts
 * them for the current home. Opened with input type 1, it first launches the contacts picker, and
 * the chosen contact fills in the name and phone. After a successful post the tenant manager
 * decides between showing the email-sent confirmation and closing the screen.
 */
package com.brimelio.homeinsurance.activities.people;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.people.TrusteeEmailSentConfirmationFragment;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rengwuxian.materialedittext.MaterialEditText;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.TrusteeToPut;
import uk.co.elnero.retail.android.R;

/**
 * Adds an emergency contact (trustee) to the current home, typed in or picked from the phone's
 * contacts (extra "trustee_input_type" 1).
 */
public class AddTrusteeActivity extends BaseActivity {

    public static final String INPUT_TYPE = "trustee_input_type";
    /**
     * Matched in onActivityResult so that other results are ignored.
     */
    private static final int PICK_CONTACT_REQUEST = 1;

    private MaterialEditText firstName;
    private MaterialEditText lastName;
    private MaterialEditText email;
    private MaterialEditText phone;
    private MaterialEditText relation;
    private MaterialEditText notes;
    private View saveButton;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_trustee;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.add_trustee_fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        firstName = findViewById(R.id.add_trustee_first_name);
        lastName = findViewById(R.id.add_trustee_last_name);
        email = findViewById(R.id.add_trustee_email);
        phone = findViewById(R.id.add_trustee_phone);
        relation = findViewById(R.id.add_trustee_relation);
        notes = findViewById(R.id.add_trustee_notes);
        saveButton = findViewById(R.id.add_trustee_save_button);
        setToolbarTitle(getString(R.string.trustee_activity_add_emergencyContact));
        // The tenant decides whether the notes field is shown; the value is still read when
        // saving.
        notes.setVisibility(tenantManager.getTrusteeNotesVisibility());
        saveButton.setOnClickListener(v -> saveTrustee());
        // Any other value, including a missing extra that defaults to 0, keeps the fields empty
        // for typing.
        if (getIntent().getIntExtra(INPUT_TYPE, 0) == 1) {
            Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(pick, PICK_CONTACT_REQUEST);
        }
    }

    /**
     * Hides the save action once the trustee is saved and the confirmation shows.
     */
    public void hideMenuItem() {
        saveButton.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or a result without a URI leaves the fields as
        // they are.
        if (requestCode != PICK_CONTACT_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The projection fixes the column order, name at index 0 and number at index 1, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null) {
                    // Splits at the last space: "first middle last" gives "first middle" and
                    // "last", while a name without a space, or with one only at index 0, goes
                    // whole into the first name.
                    int space = name.lastIndexOf(' ');
                    firstName.setText(space > 0 ? name.substring(0, space) : name);
                    lastName.setText(space > 0 ? name.substring(space + 1) : "");
                }
                phone.setText(cursor.getString(1));
            }
        }
    }

    private void saveTrustee() {
        // Only first name, last name, phone and relation are required; email and notes may be
        // empty.
        if (!FieldValidationHelper.isAllRequiredFieldValid(firstName, lastName, phone, relation)) {
            return;
        }
        TrusteeToPut trustee = new TrusteeToPut();
        trustee.setFirstName(firstName.getText().toString());
        trustee.setLastName(lastName.getText().toString());
        trustee.setEmail(email.getText().toString());
        trustee.setTel(phone.getText().toString());
        trustee.setRelationship(relation.getText().toString());
        trustee.setNotes(notes.getText().toString());
        // Posted against the current home taken from the local database.
        subscriptions.add(apiClient.postTrustee(trustee, dataManager.getDataBaseManager().getCurrentHome().getId())
                .subscribe(new Subscriber<Trustee>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        DialogHelper.showGeneralErrorMessage(AddTrusteeActivity.this);
                    }

                    @Override
                    public void onNext(Trustee saved) {
                        // The confirmation is built from the names that were sent, not from the
                        // returned trustee.
                        if (tenantManager.isAddTrusteeConformationScreenAvailable()) {
                            replaceFragment(TrusteeEmailSentConfirmationFragment.newInstance(
                                    trustee.getFirstName(), trustee.getLastName()),
                                    TrusteeEmailSentConfirmationFragment.TAG, false);
                        } else {
                            finish();
                        }
                    }
                }));
    }
}
