/*
 * Shows a member of the current home in read-only form and lets the home's owner revoke that
 * member's access. The User parcel from the launching intent is wrapped in ManageUserViewModel,
 * which supplies the name, email, toolbar title and invitation id. Revoking asks for confirmation
 * and checks that an invitation id exists before calling the backend. It closes the screen on a
 * response and shows an error dialog on failure.
 */
package com.brimelio.homeinsurance.activities.people;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.viewmodels.ManageUserViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.retail.android.R;

public class ManageUserActivity extends BaseActivity {
  @BindView(R.id.invitation_first_name) CustomTextView firstNameInput;
  @BindView(R.id.invitation_last_name) CustomTextView lastNameInput;
  @BindView(R.id.invitation_email) CustomTextView emailInput;
  @BindView(R.id.manage_user_revoke_invite) View revokeInviteButton;

  /**
   * This is the key for the User parcel; its text differs from the constant's name, so senders
   * must use the constant itself.
   */
  public static final String INVITATION_DATA = "user_data";
  private ManageUserViewModel userVM;

  @Override protected int getLayout() {
    return R.layout.activity_manage_user;
  }

  @Override protected void onActivityReady(Bundle savedInstanceState) {
    // initData creates userVM, which initToolBar reads, so the two calls must stay in this order.
    initData();
    initToolBar();
  }

  @OnClick public void onRevokeButtonClick() {
    DialogHelper.showConfirmationMessage(this, getString(R.string.user_manage_revoke_confirm_message),
            "",
        (dialog, which) -> revokeInvitation());
  }

  private void initToolBar() {
    if (toolbar != null) {
      setToolbarTitle(userVM.getTitle());
    }
  }

  private void initData() {
    User userData = getIntent().getParcelableExtra(INVITATION_DATA);
    userVM = new ManageUserViewModel(this, userData);
    firstNameInput.setText(userVM.getFirstName());
    // Each field is disabled after it is filled, so the screen only displays these values.
    firstNameInput.setEnabled(false);
    lastNameInput.setText(userVM.getLastName());
    lastNameInput.setEnabled(false);
    emailInput.setText(userVM.getEmail());
    emailInput.setEnabled(false);
    initManagingButtonVisibility();
  }

  private void initManagingButtonVisibility() {
    boolean isUsersHome =
            PrepareDataHelper.isUsersHome(dataManager.getCurrentUser(), dataManager.getDataBaseManager().getCurrentHome());
    // This uses the same owner check as the trustee screen, so non-owners never see the revoke
    // button.
    revokeInviteButton.setVisibility(isUsersHome ? View.VISIBLE : View.GONE);
  }

  private void revokeInvitation() {
    // A null or empty invitation id skips the request and shows a dedicated error message instead.
    if (userVM.getInvitationId() != null && !userVM.getInvitationId().isEmpty()) {
      Subscription subscription = apiClient.revokeUserAccess(
        dataManager.getDataBaseManager().getCurrentHome().getId(), userVM.getInvitationId())
        .subscribe(new Subscriber<Response<ResponseBody>>() {
          @Override public void onCompleted() {
          }

          // On failure the screen stays open and shows a general error dialog, so the revoke
          // button remains reachable.
          @Override public void onError(Throwable e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            DialogHelper.showInfoMessage(ManageUserActivity.this, getString(R.string.general_error_title),
                    getString(R.string.general_error_message));
          }

          // The screen closes on any emitted response; its HTTP status is not read here.
          @Override public void onNext(Response<ResponseBody> responseBodyResponse) {
            finish();
          }
        });
      subscriptions.add(subscription);
    } else {
      DialogHelper.showInfoMessage(this, getString(R.string.general_error_title),
              getString(R.string.user_manage_revoke_error_message));
    }
  }
}
