/*
 * Lets the user edit a home's name and, for their own home, its address, then saves the changes
 * through the API and the local database. onActivityReady reads the Home from the intent, fills
 * and configures the fields, then attaches focus validation; onSaveClick chooses one of two save
 * paths. The owner path sends two requests, updateHomeData then updateHome, which share the
 * pendingSaveRequests counter and finish with UPDATE_SUCCESS_RESULT_CODE once both have answered.
 * The other path only sets the current user's nickname for the home through their membership.
 * isMyHome, set in initData, decides the editing rules and the save path.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rengwuxian.materialedittext.MaterialEditText;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.HomeMembership;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.retail.android.R;

public class ManageHomeActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the Parcelable Home to edit; initData reads
     * it.
     */
    public static final String HOME_DATA = "home_data";
    /**
     * Result code set when the owner save path succeeds; the nickname path finishes without
     * setting a result.
     */
    public static final int UPDATE_SUCCESS_RESULT_CODE = 100;

    @BindView(R.id.manage_home_name)
    MaterialEditText homeName;
    @BindView(R.id.manage_home_address_line1)
    MaterialEditText postAddress1;
    @BindView(R.id.manage_home_address_line2)
    MaterialEditText postAddress2;
    @BindView(R.id.manage_home_address_city)
    MaterialEditText postCity;
    @BindView(R.id.manage_home_post_code)
    MaterialEditText postCode;
    @BindView(R.id.manage_home_save)
    View saveButton;

    /**
     * Home taken from the intent; it may be null, in which case the fields stay empty. The owner
     * save path writes the edited values back into it before saving it locally.
     */
    private Home data;
    /**
     * The current user's membership of this home, or an empty HomeMembership when none is found;
     * never null.
     */
    private HomeMembership membershipForCurrentHome;
    /**
     * True when PrepareDataHelper counts the home as the current user's; it chooses the save path,
     * the IME actions and which fields get focus validation.
     */
    private boolean isMyHome;
    /**
     * Responses still awaited on the owner save path: set to 2 before the requests go out and
     * decremented in each onNext, so whichever success arrives second is the one that finishes.
     */
    private int pendingSaveRequests;


    @Override
    protected int getLayout() {
        return R.layout.activity_manage_home;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // initData must run first so isMyHome is known when the focus listeners are attached.
        initData();
        addValidationToFieldsAfterChangeFocus();

        setToolbarTitle(getString(R.string.menage_home_activity_toolbar_title));
    }

    @OnClick(R.id.manage_home_save)
    void onSaveClick() {
        // Owners save the full details; other members can only change their own nickname for the
        // home.
        if (isMyHome) {
            if (tenantManager.isAllHomeInfoEditable()) {
                if (FieldValidationHelper.isAllRequiredFieldValid(homeName, postAddress1, postCity)) {
                    // Both requests are sent together and the activity finishes only after both
                    // have succeeded.
                    updateHomeData();
                    // Runs after updateHomeData, which has already set the counter to 2; it also
                    // shows the progress indicator that both success callbacks hide.
                    updateHome();
                }
            } else {
                if (FieldValidationHelper.isAllRequiredFieldValid(homeName)) {
                    // Same pair in the same order, so the counter is set before either response
                    // can arrive.
                    updateHomeData();
                    updateHome();
                }
            }
        } else if (FieldValidationHelper.isAllRequiredFieldValid(homeName)) {
            // Nickname path; the membership id is checked inside updateHomesNick.
            updateHomesNick();
        }
    }

    private void addValidationToFieldsAfterChangeFocus() {
        // Validating on focus loss shows errors as the user leaves a field, before save is
        // pressed.
        homeName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                FieldValidationHelper.validRequiredField(homeName);
            }
        });

        if (isMyHome)
            postAddress1.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    FieldValidationHelper.validRequiredField(postAddress1);
                }
            });
    }

    private void initData() {
        // May be null if the extra is absent; getMembershipForCurrentHome and the field filling
        // below both allow for that.
        data = getIntent().getParcelableExtra(HOME_DATA);
        membershipForCurrentHome = getMembershipForCurrentHome();
        isMyHome = PrepareDataHelper.isUsersHome(dataManager.getCurrentUser(), data);

        if (data != null) {
            // PrepareDataHelper picks the name this user sees; the cursor is then moved to the end
            // of the text.
            final String homeName = PrepareDataHelper.getHomeName(data, dataManager.getCurrentUser());
            this.homeName.setText(homeName);
            this.homeName.setSelection(this.homeName.getText().length());

            if (data.getAddressline1() != null && !data.getAddressline1().isEmpty()) {
                postAddress1.setText(data.getAddressline1());
                postAddress1.setSelection(postAddress1.getText().length());

                postAddress2.setText(data.getAddressline2());
                postAddress2.setSelection(postAddress2.getText().length());

                postCity.setText(data.getCity());
                postCity.setSelection(postCity.getText().length());
            } else {
                postAddress1.setText(data.getAddress());
                postAddress1.setSelection(postAddress1.getText().length());
            }

            postCode.setText(data.getPostcode());
            postCode.setSelection(postCode.getText().length());
        }

        // Runs even when data is null, so field locking and the save button's visibility depend
        // only on ownership and tenant settings.
        setImeOptions(isMyHome);
        if (!tenantManager.isMultiLineAddressAvailable()) {
            postAddress2.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases. All info editable and owner: every field is editable, with Next chaining to
     * Done on the postcode. All info editable but not owner: only the name is editable, or nothing
     * at all with the save button hidden when the tenant forbids name edits. Not all editable:
     * only the name is editable, whatever isMyHome is.
     */
    private void setImeOptions(boolean isMyHome) {
        if (tenantManager.isAllHomeInfoEditable()) {
            if (isMyHome) {
                homeName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                postAddress1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                postAddress2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                postCity.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                postCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                if (tenantManager.canUserEditHomeName()) {
                    homeName.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    homeName.setEnabled(false);
                    saveButton.setVisibility(View.GONE);
                }
                disableEditingHomeAddress();
            }
        } else {
            homeName.setImeOptions(EditorInfo.IME_ACTION_DONE);
            disableEditingHomeAddress();
        }
    }

    /**
     * The address fields stay visible but cannot be edited.
     */
    private void disableEditingHomeAddress() {
        postAddress1.setEnabled(false);
        postAddress2.setEnabled(false);
        postCity.setEnabled(false);
        postCode.setEnabled(false);
    }

    /**
     * Copies trimmed field values into data but sends the untrimmed text to setHomeDetails; the
     * name and postcode are trimmed in neither. For example, a city typed as " Leeds " is stored
     * locally as "Leeds" but sent as " Leeds ".
     */
    private void updateHomeData() {
        pendingSaveRequests = 2;
        data.setName(homeName.getText().toString());
        data.setAddressline1(postAddress1.getText().toString().trim());
        data.setAddressline2(postAddress2.getText().toString().trim());
        data.setCity(postCity.getText().toString().trim());
        data.setPostcode(postCode.getText().toString());

        subscriptions.add(apiClient.setHomeDetails(data.getId(),
                homeName.getText().toString(),
                postAddress1.getText().toString(),
                postAddress2.getText().toString(),
                postCity.getText().toString(),
                postCode.getText().toString()).subscribe(new Subscriber<Response<ResponseBody>>() {
                                                             @Override
                                                             public void onCompleted() {
                                                             }

                                                             @Override
                                                             public void onError(Throwable e) {
                                                                 // Logs the failure and shows a dialog without
                                                                 // touching the counter, so if the other request
                                                                 // succeeds it only takes the counter to 1 and the
                                                                 // activity stays open.
                                                                 e.printStackTrace();
                                                                 FirebaseCrashlytics.getInstance().recordException(e);
                                                                 getProgressHelper().hideProgress();

                                                                 DialogHelper.showGeneralErrorMessage(ManageHomeActivity.this);
                                                             }

                                                             @Override
                                                             public void onNext(Response<ResponseBody> response) {
                                                                 // Pre-decrement: the first response takes 2 to 1 and
                                                                 // returns; the second takes 1 to 0 and falls through
                                                                 // to save and finish.
                                                                 if (--pendingSaveRequests > 0) {
                                                                     return;
                                                                 }
                                                                 getProgressHelper().hideProgress();
                                                                 // The local copy is written only after both requests
                                                                 // succeed, with the values copied at the start of
                                                                 // updateHomeData.
                                                                 dataManager.getDataBaseManager().updateHome(data);
                                                                 finishActivityWithResultCode(UPDATE_SUCCESS_RESULT_CODE);
                                                             }
                                                         }
        ));
    }

    private void updateHome() {
        // The name is set again so data is current even though updateHomeData has already set it.
        data.setName(homeName.getText().toString());

        // Progress is shown only here, so updateHomeData relies on this call to have started it.
        getProgressHelper().showProgress();

        // Sends only the name; its success handling mirrors setHomeDetails and shares the same
        // counter.
        subscriptions.add(apiClient.updateHome(data.getId(), homeName.getText().toString()).subscribe(
                new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        getProgressHelper().hideProgress();

                        DialogHelper.showGeneralErrorMessage(ManageHomeActivity.this);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        // Same countdown as in updateHomeData; whichever response arrives second
                        // saves and finishes.
                        if (--pendingSaveRequests > 0) {
                            return;
                        }
                        getProgressHelper().hideProgress();
                        dataManager.getDataBaseManager().updateHome(data);
                        finishActivityWithResultCode(UPDATE_SUCCESS_RESULT_CODE);
                    }
                }
        ));
    }

    private void updateHomesNick() {
        final String membershipId = membershipForCurrentHome.getId();
        // A null or empty id stops here with an error dialog, and no request is made.
        if (membershipId == null || membershipId.length() < 1) {
            DialogHelper.showGeneralErrorMessage(this);
            return;
        }
        getProgressHelper().showProgress();

        subscriptions.add(apiClient.setHomeNick(data.getId(), membershipId, homeName.getText().toString()).subscribe(
                new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        getProgressHelper().hideProgress();

                        DialogHelper.showGeneralErrorMessage(ManageHomeActivity.this);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        getProgressHelper().hideProgress();
                        // The nickname is stored in the cached membership and the data container
                        // only after the server accepts it; the activity then finishes with no
                        // result code.
                        membershipForCurrentHome.setNickname(homeName.getText().toString());
                        dataManager.getDataContainer().updateMembership(data.getId(), membershipForCurrentHome);
                        finish();
                    }
                }
        ));
    }

    private HomeMembership getMembershipForCurrentHome() {
        // A NullPointerException from a null data, membership list or membership user id is caught
        // and treated as no match.
        try {
            for (HomeMembership each : data.getHomeMemberships()) {
                // Case-insensitive match of the membership's user id against the current user;
                // with no current user nothing matches.
                if (dataManager.getCurrentUser() != null
                        && each.getUserId().equalsIgnoreCase(dataManager.getCurrentUser().getId())) {
                    return each;
                }
            }
            // A fresh membership instead of null lets callers call getId without a null check.
            return new HomeMembership();
        } catch (NullPointerException e) {
            return new HomeMembership();
        }

    }

    private void finishActivityWithResultCode(Integer resultCode) {
        Intent returnIntent = new Intent();
        // When the activity is embedded in a parent, the result is set on the parent, since that
        // is what the caller receives.
        if (getParent() == null) {
            setResult(resultCode, returnIntent);
        } else {
            getParent().setResult(resultCode, returnIntent);
        }
        finish();
    }
}
