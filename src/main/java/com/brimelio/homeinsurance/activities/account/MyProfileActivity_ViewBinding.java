/*
 * Looks up the four MyProfileActivity inputs by id in a view tree and stores them in the
 * activity's fields, and unbind sets them back to null. findRequiredViewAsType throws if a view is
 * missing or has another type, so the layout must contain all four ids as MaterialEditText.
 */
package com.brimelio.homeinsurance.activities.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.retail.android.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    target.firstNameInput = Utils.findRequiredViewAsType(source, R.id.myProfile_first_name, "field 'firstNameInput'", MaterialEditText.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.myProfile_last_name, "field 'lastNameInput'", MaterialEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.myProfile_email_hint, "field 'emailInput'", MaterialEditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.myProfile_phone, "field 'phoneInput'", MaterialEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameInput = null;
    target.lastNameInput = null;
    target.emailInput = null;
    target.phoneInput = null;
  }
}
