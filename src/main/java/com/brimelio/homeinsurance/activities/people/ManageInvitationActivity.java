/*
 * Shows the name and e-mail of a pending invitation and lets the owner of the current home send it
 * again or revoke it. The intent carries either a serializable Trustee or a parcelable User. The
 * trustee is checked first, and it also decides which API endpoints the buttons call. A user
 * invitation goes through ManageInvitationViewModel, which supplies the title, the information
 * message and the success text; the trustee path leaves those as laid out. Every network call goes
 * through run, which sends errors to Crashlytics and a dialog. On success, run either closes the
 * screen or swaps the details for the "sent again" section.
 */
package com.brimelio.homeinsurance.activities.people;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.viewmodels.ManageInvitationViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.retail.android.R;

/**
 * A pending invitation: of a user ("user_data") or of an emergency contact who has not confirmed
 * yet ("trustee_data"). The home owner can send it again or revoke it.
 */
public class ManageInvitationActivity extends BaseActivity {

    /**
     * Intent extra key for a parcelable User invitation. It is used when no trustee extra is
     * present.
     */
    public static final String USER_DATA = "user_data";
    /**
     * Intent extra key for a serializable Trustee. When present it takes priority over USER_DATA.
     */
    public static final String TRUSTEE_DATA = "trustee_data";

    TextView informationMessage;
    View buttonsSection;
    View confirmButton;
    CustomTextView invitationFirstName;
    CustomTextView invitationLastName;
    CustomTextView invitationEmail;
    ConstraintLayout resendInvitationInfoSection;
    ConstraintLayout userInformationSection;

    private User invitation;
    private Trustee trustee;
    /**
     * Created only on the user-invitation path, so it stays null for a trustee and is null-checked
     * in run.
     */
    private ManageInvitationViewModel invitationVM;

    @Override
    protected int getLayout() {
        return R.layout.activity_manage_invitation;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        invitation = getIntent().getParcelableExtra(USER_DATA);
        trustee = (Trustee) getIntent().getSerializableExtra(TRUSTEE_DATA);
        if (trustee != null) {
            show(trustee.getFirstName(), trustee.getLastName(), trustee.getEmail());
        } else {
            invitationVM = new ManageInvitationViewModel(this, invitation);
            show(invitationVM.getFirstName(), invitationVM.getLastName(), invitationVM.getEmail());
            setToolbarTitle(invitationVM.getTitle());
            informationMessage.setText(invitationVM.getInformationMessage());
        }
        // The resend and revoke buttons appear only when the helper decides the current user owns
        // the current home; anyone else sees the details only.
        boolean isUsersHome = PrepareDataHelper.isUsersHome(dataManager.getCurrentUser(),
                dataManager.getDataBaseManager().getCurrentHome());
        buttonsSection.setVisibility(isUsersHome ? View.VISIBLE : View.GONE);
        // Hidden until a resend succeeds and run reveals it.
        resendInvitationInfoSection.setVisibility(View.GONE);
    }

    private void show(String firstName, String lastName, String email) {
        invitationFirstName.setText(firstName);
        invitationLastName.setText(lastName);
        invitationEmail.setText(email);
    }

    public void onConfirmButtonClick() {
        finish();
    }

    /**
     * Both kinds use the same resendInvitation endpoint, with the trustee's or the user's id.
     * Passing false keeps the screen open so the success note can show.
     */
    public void onResendButtonClick() {
        if (trustee != null) {
            run(apiClient.resendInvitation(trustee.getId()), false);
        } else if (invitation != null) {
            run(apiClient.resendInvitation(invitation.getId()), false);
        }
    }

    public void onRevokeButtonClick() {
        // Nothing is called until the user accepts the confirmation. A trustee is deleted from the
        // current home by home id and trustee id. A user invitation loses access through its own
        // id. Passing true closes the screen on success.
        DialogHelper.showConfirmationMessage(this, getString(R.string.user_manage_revoke_confirm_message), "",
                (dialog, which) -> {
                    if (trustee != null) {
                        run(apiClient.deleteTrustee(dataManager.getDataBaseManager().getCurrentHome().getId(),
                                trustee.getId()), true);
                    } else if (invitation != null) {
                        run(apiClient.revokeInvitationAccess(invitation.getId()), true);
                    }
                });
    }

    /**
     * A resend shows the "sent again" note; a revoke closes the screen.
     */
    private <T> void run(Observable<T> call, boolean closeOnSuccess) {
        // Generic over the call's result type because the emitted value is ignored; only whether a
        // value arrived matters.
        subscriptions.add(call.subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                DialogHelper.showGeneralErrorMessage(ManageInvitationActivity.this);
            }

            @Override
            public void onNext(T result) {
                if (closeOnSuccess) {
                    finish();
                } else {
                    resendInvitationInfoSection.setVisibility(View.VISIBLE);
                    userInformationSection.setVisibility(View.GONE);
                    // Only user invitations have a view model, so a trustee resend keeps the
                    // current message text.
                    if (invitationVM != null) informationMessage.setText(invitationVM.getSuccessMessage());
                }
            }
        }));
    }
}
