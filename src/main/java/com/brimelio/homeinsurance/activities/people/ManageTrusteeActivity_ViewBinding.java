/*
 * Connects the trustee edit layout to ManageTrusteeActivity. It fills the five text inputs, the
 * toolbar title, the add button and the hint icon. Clicks on the add button go to
 * onSaveButtonClick and clicks on the hint icon go to showHelp. A missing or mistyped view makes
 * construction fail at once. The two clickable views are kept so unbind can remove their
 * listeners, and unbind works only once.
 */
package com.brimelio.homeinsurance.activities.people;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class ManageTrusteeActivity_ViewBinding implements Unbinder {
  private ManageTrusteeActivity target;

  /**
   * view2 holds the add button and view3 the hint icon; both are kept only for listener removal in
   * unbind.
   */
  private View view2;

  private View view3;

  public ManageTrusteeActivity_ViewBinding(ManageTrusteeActivity target) {
    // The search root is the window's decor view, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ManageTrusteeActivity_ViewBinding(final ManageTrusteeActivity target, View source) {
    this.target = target;

    View view;
    target.addTrusteeFirstName = Utils.findRequiredViewAsType(source, R.id.contact_input_first_name, "field 'addTrusteeFirstName'", MaterialEditText.class);
    target.addTrusteeLastName = Utils.findRequiredViewAsType(source, R.id.contact_input_last_name, "field 'addTrusteeLastName'", MaterialEditText.class);
    target.addTrusteePhone = Utils.findRequiredViewAsType(source, R.id.contact_input_telephone, "field 'addTrusteePhone'", MaterialEditText.class);
    target.addTrusteeRelation = Utils.findRequiredViewAsType(source, R.id.contact_input_relation, "field 'addTrusteeRelation'", MaterialEditText.class);
    target.addTrusteeNotes = Utils.findRequiredViewAsType(source, R.id.contact_input_note, "field 'addTrusteeNotes'", MaterialEditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, io.intercom.android.R.id.toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    // The lookup's description text appears in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.trustee_add_button, "field 'addTrusteeButton' and method 'onSaveButtonClick'");
    target.addTrusteeButton = view;
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    // The hint icon is found once as a plain View for the listener, then cast to ImageView for the
    // field; both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.contact_input_hint, "field 'contactInputHint' and method 'showHelp'");
    target.contactInputHint = Utils.castView(view, R.id.contact_input_hint, "field 'contactInputHint'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp();
      }
    });
  }

  @Override
  public void unbind() {
    ManageTrusteeActivity target = this.target;
    // A second call throws because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTrusteeFirstName = null;
    target.addTrusteeLastName = null;
    target.addTrusteePhone = null;
    target.addTrusteeRelation = null;
    target.addTrusteeNotes = null;
    target.toolbarTitle = null;
    target.addTrusteeButton = null;
    target.contactInputHint = null;

    // Detaching the listeners releases the target captured by the anonymous listener classes.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
