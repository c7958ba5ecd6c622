/*
 * Binds ManageHomeActivity's views and save click by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one takes any root
 * view and fails if a required view is missing or has the wrong type. It routes save clicks
 * through a debouncing listener to onSaveClick.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.retail.android.R;

public class ManageHomeActivity_ViewBinding implements Unbinder {
  private ManageHomeActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View saveButtonView;

  public ManageHomeActivity_ViewBinding(ManageHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageHomeActivity_ViewBinding(final ManageHomeActivity target, View source) {
    this.target = target;

    target.homeName = Utils.findRequiredViewAsType(source, R.id.manage_home_name, "field 'homeName'", MaterialEditText.class);
    target.postAddress1 = Utils.findRequiredViewAsType(source, R.id.manage_home_address_line1, "field 'postAddress1'", MaterialEditText.class);
    target.postAddress2 = Utils.findRequiredViewAsType(source, R.id.manage_home_address_line2, "field 'postAddress2'", MaterialEditText.class);
    target.postCity = Utils.findRequiredViewAsType(source, R.id.manage_home_address_city, "field 'postCity'", MaterialEditText.class);
    target.postCode = Utils.findRequiredViewAsType(source, R.id.manage_home_post_code, "field 'postCode'", MaterialEditText.class);
    View view = Utils.findRequiredView(source, R.id.manage_home_save, "field 'saveButton' and method 'onSaveClick'");
    target.saveButton = view;
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageHomeActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeName = null;
    target.postAddress1 = null;
    target.postAddress2 = null;
    target.postCity = null;
    target.postCode = null;
    target.saveButton = null;

    // The listener is removed through the stored view because target.saveButton has already been
    // cleared.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

  }
}
