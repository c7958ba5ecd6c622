/*
 * Edits an existing trustee of the current home. Values arrive as a parcel in the launching
 * intent, are checked as each field loses focus, and are sent back with all five values when the
 * user leaves. onActivityReady sets up the toolbar, back handling, validation, data and per-tenant
 * visibility, in that order. initData must run before any save or delete because it sets trusteeId
 * and homeId, which both requests need. Both requests log errors to Crashlytics and finish the
 * activity on success or failure.
 */
package com.brimelio.homeinsurance.activities.people;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rengwuxian.materialedittext.MaterialEditText;

import rx.Subscriber;
import rx.Subscription;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.TrusteeToPut;
import uk.co.elnero.retail.android.R;

public class ManageTrusteeActivity extends BaseActivity {

  /**
   * TRUSTEE_DATA carries the TrusteeToPut parcel used to prefill the form; TRUSTEE_ID carries the
   * id passed to the update and delete requests.
   */
  public static final String TRUSTEE_DATA = "trustee_data";
  public static final String TRUSTEE_ID = "trustee_id";

  @BindView(R.id.contact_input_first_name) MaterialEditText addTrusteeFirstName;
  @BindView(R.id.contact_input_last_name) MaterialEditText addTrusteeLastName;
  @BindView(R.id.contact_input_telephone) MaterialEditText addTrusteePhone;
  @BindView(R.id.contact_input_relation) MaterialEditText addTrusteeRelation;
  @BindView(R.id.contact_input_note) MaterialEditText addTrusteeNotes;
  @BindView(io.intercom.android.R.id.toolbar_title) CustomTextView toolbarTitle;
  @BindView(R.id.trustee_add_button) View addTrusteeButton;
  @BindView(R.id.contact_input_hint) ImageView contactInputHint;

  /**
   * Both are set in initData and read by updateData and deleteTrustee.
   */
  private String trusteeId;
  private String homeId;

  @Override protected int getLayout() {
    return R.layout.activity_manage_trustee;
  }

  // Leaving the screen with a valid form saves the changes first
  @Override public void onBackPressed() {
    // Only the two names, the phone and the relation are checked; notes never block a save. When
    // they pass, the activity finishes once the request returns. When they fail, the screen closes
    // without sending anything.
    if (FieldValidationHelper.isAllRequiredFieldValid(
        addTrusteeFirstName, addTrusteeLastName, addTrusteePhone, addTrusteeRelation)) {
      updateData();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onActivityReady(Bundle savedInstanceState) {
    initToolbar();
    onToolbarBackPressed();
    addValidationToFieldsAfterChangeFocus();
    initData();
    adjustViewForTenantIfNeeded();
  }

  /**
   * No id is given here; the binding class attaches this handler to the hint icon.
   */
  @OnClick public void showHelp() {
    DialogHelper.showInfoMessage(this, getString(R.string.trustee_activity_input_notes),
            getString(R.string.trustee_activity_input_notes_hint));
  }

  // The button on this screen asks to delete the trustee
  @OnClick public void onSaveButtonClick() {
    removeTrusteeDialog();
  }

  private void onToolbarBackPressed() {
    if (toolbar != null) {
      // The toolbar arrow calls updateData directly, so it sends the form without the field check
      // that onBackPressed applies.
      toolbar.setNavigationOnClickListener(view -> {
        updateData();
      });
    }
  }

  private void adjustViewForTenantIfNeeded() {
    // tenantManager decides whether the notes field and hint icon appear; prepareSaveData still
    // reads and sends the notes text when the field is hidden.
    addTrusteeNotes.setVisibility(tenantManager.getTrusteeNotesVisibility());
    contactInputHint.setVisibility(tenantManager.getTrusteeContactInputHintVisibility());
  }

  private void initToolbar() {
    toolbarTitle.setText(getString(R.string.title_activity_modify_trustee));
  }

  private void initData() {
    trusteeId = getIntent().getStringExtra(TRUSTEE_ID);
    // If the extra is absent, trusteeToPut is null and the fields stay empty, as initEditFields
    // checks.
    TrusteeToPut trusteeToPut = getIntent().getParcelableExtra(TRUSTEE_DATA);
    // The current home is dereferenced without a check, so one must already be stored before this
    // screen opens.
    homeId = dataManager.getDataBaseManager().getCurrentHome().getId();
    initEditFields(trusteeToPut);
    initManagingButtonVisibility();
  }

  private void initEditFields(TrusteeToPut trusteeToPut) {
    if (trusteeToPut != null) {
      addTrusteeFirstName.setText(trusteeToPut.getFirstName());
      addTrusteeLastName.setText(trusteeToPut.getLastName());
      addTrusteePhone.setText(trusteeToPut.getTel());
      addTrusteeRelation.setText(trusteeToPut.getRelationship());
      addTrusteeNotes.setText(trusteeToPut.getNotes());
    }
  }

  private void initManagingButtonVisibility() {
    boolean isUsersHome =
            PrepareDataHelper.isUsersHome(dataManager.getCurrentUser(), dataManager.getDataBaseManager().getCurrentHome());
    // Only the home's owner sees the button, so other users cannot reach the delete dialog from
    // this screen.
    addTrusteeButton.setVisibility(isUsersHome ? View.VISIBLE : View.GONE);
  }
  void removeTrusteeDialog() {
    DialogHelper.showConfirmationMessage(
            this,
        getString(R.string.trustee_activity_delete_trustee_question),
            "",
        (dialog1, which) -> deleteTrustee());
  }

  private void updateData() {
    // Both outcomes finish the activity, so the screen closes after a failed save as well as after
    // a successful one.
    Subscription subscription = apiClient.updateTrustee(prepareSaveData(), homeId, trusteeId)
            .subscribe(new Subscriber<Trustee>() {
              @Override public void onCompleted() {
              }

              @Override public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                finish();
              }

              @Override public void onNext(Trustee trustee) {
                finish();
              }
            });
    // The request is kept in the activity's shared subscriptions collection alongside its other
    // requests.
    subscriptions.add(subscription);
  }

  private void deleteTrustee() {
    Subscription subscription = apiClient.deleteTrustee(homeId, trusteeId).subscribe(new Subscriber<Void>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
        finish();
      }

      @Override public void onNext(Void aVoid) {
        finish();
      }
    });
    subscriptions.add(subscription);
  }

  /**
   * Every field is copied as its current text, so a cleared field is sent as an empty string.
   */
  private TrusteeToPut prepareSaveData() {
    TrusteeToPut saveData = new TrusteeToPut();
    saveData.setFirstName(addTrusteeFirstName.getText().toString());
    saveData.setLastName(addTrusteeLastName.getText().toString());
    saveData.setTel(addTrusteePhone.getText().toString());
    saveData.setNotes(addTrusteeNotes.getText().toString());
    saveData.setRelationship(addTrusteeRelation.getText().toString());
    return saveData;
  }

  private void addValidationToFieldsAfterChangeFocus() {
    // Checks run only when focus leaves a field. The names use their own validators, phone and
    // relation only a required-value check, and notes have none.
    addTrusteeFirstName.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        FieldValidationHelper.validFirstNameField(addTrusteeFirstName);
      }
    });
    addTrusteeLastName.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        FieldValidationHelper.validLastNameField(addTrusteeLastName);
      }
    });
    addTrusteePhone.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        FieldValidationHelper.validRequiredField(addTrusteePhone);
      }
    });
    addTrusteeRelation.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        FieldValidationHelper.validRequiredField(addTrusteeRelation);
      }
    });
  }
}
