/*
 * Attaches the user screen's name and email views and its revoke button to ManageUserActivity, and
 * sends revoke clicks to onRevokeButtonClick. A missing or mistyped view fails during
 * construction. The revoke button is kept so unbind can clear its listener, and unbind works only
 * once.
 */
package com.brimelio.homeinsurance.activities.people;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class ManageUserActivity_ViewBinding implements Unbinder {
  private ManageUserActivity target;

  private View view2;

  public ManageUserActivity_ViewBinding(ManageUserActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManageUserActivity_ViewBinding(final ManageUserActivity target, View source) {
    this.target = target;

    View view;
    target.firstNameInput = Utils.findRequiredViewAsType(source, R.id.invitation_first_name, "field 'firstNameInput'", CustomTextView.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.invitation_last_name, "field 'lastNameInput'", CustomTextView.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.invitation_email, "field 'emailInput'", CustomTextView.class);
    // The description text is used in the exception message if this view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.manage_user_revoke_invite, "field 'revokeInviteButton' and method 'onRevokeButtonClick'");
    target.revokeInviteButton = view;
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevokeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageUserActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameInput = null;
    target.lastNameInput = null;
    target.emailInput = null;
    target.revokeInviteButton = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2.setOnClickListener(null);
    view2 = null;
  }
}
