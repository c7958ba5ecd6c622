/*
 * Binds the invitation screen's views to fields of its activity and wires three buttons to the
 * activity's click handlers. Construction looks up every view by id under the given root. It fails
 * at once if a view is missing or has the wrong type. It keeps each clickable view so unbind can
 * later detach its listener. unbind may run only once after construction, because the first call
 * clears the target.
 */
package com.brimelio.homeinsurance.activities.people;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class ManageInvitationActivity_ViewBinding implements Unbinder {
  private ManageInvitationActivity target;

  /**
   * view2 is the confirm button, view3 the resend button and view4 the revoke button; they are
   * held only so unbind can remove the listeners set here.
   */
  private View view2;

  private View view3;

  private View view4;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set
   * before this constructor runs.
   */
  public ManageInvitationActivity_ViewBinding(ManageInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageInvitationActivity_ViewBinding(final ManageInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.informationMessage = Utils.findRequiredViewAsType(source, R.id.manage_invitation_info_message, "field 'informationMessage'", TextView.class);
    target.buttonsSection = Utils.findRequiredView(source, R.id.manage_invitation_button_section, "field 'buttonsSection'");
    // The confirm button both fills a field on the target and gets a click handler, so the one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.manage_invitation_ok_button, "field 'confirmButton' and method 'onConfirmButtonClick'");
    target.confirmButton = view;
    view2 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second tap that arrives before the first
    // has been dispatched, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClick();
      }
    });
    target.invitationFirstName = Utils.findRequiredViewAsType(source, R.id.invitation_first_name, "field 'invitationFirstName'", CustomTextView.class);
    target.invitationLastName = Utils.findRequiredViewAsType(source, R.id.invitation_last_name, "field 'invitationLastName'", CustomTextView.class);
    target.invitationEmail = Utils.findRequiredViewAsType(source, R.id.invitation_email, "field 'invitationEmail'", CustomTextView.class);
    target.resendInvitationInfoSection = Utils.findRequiredViewAsType(source, R.id.resend_invitation_info_section, "field 'resendInvitationInfoSection'", ConstraintLayout.class);
    target.userInformationSection = Utils.findRequiredViewAsType(source, R.id.userInformationSection, "field 'userInformationSection'", ConstraintLayout.class);
    // The resend and revoke buttons are not stored on the target; they are looked up only to
    // attach their handlers.
    view = Utils.findRequiredView(source, R.id.manage_invitation_resend_invite, "method 'onResendButtonClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_invitation_revoke_invite, "method 'onRevokeButtonClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevokeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageInvitationActivity target = this.target;
    // The target reference is cleared before any field, so a repeated call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationMessage = null;
    target.buttonsSection = null;
    target.confirmButton = null;
    target.invitationFirstName = null;
    target.invitationLastName = null;
    target.invitationEmail = null;
    target.resendInvitationInfoSection = null;
    target.userInformationSection = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
