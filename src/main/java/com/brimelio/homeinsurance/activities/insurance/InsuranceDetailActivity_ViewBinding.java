/*
 * Connects InsuranceDetailActivity's fields to the views of its layout and routes taps on the
 * delete button to onButtonDeleteClick. The one-argument constructor looks the views up under the
 * activity's window decor view. unbind reverses everything and may be called only once.
 */
package com.brimelio.homeinsurance.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rengwuxian.materialedittext.MaterialEditText;
import uk.co.elnero.retail.android.R;

/**
 * Binds InsuranceDetailActivity's layout views and click handlers.
 */
public class InsuranceDetailActivity_ViewBinding implements Unbinder {
  private InsuranceDetailActivity target;

  private View onButtonDeleteClickView;

  public InsuranceDetailActivity_ViewBinding(InsuranceDetailActivity target) {
    // Looks up views under the decor view, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceDetailActivity_ViewBinding(final InsuranceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing, or if the
    // view has a different type where a type is given.
    target.insurancePremium = Utils.findRequiredViewAsType(source, R.id.insurance_premium, "field 'insurancePremium'", EditText.class);
    target.insuranceAttachmentsGrid = Utils.findRequiredViewAsType(source, R.id.insurance_attachments_grid, "field 'insuranceAttachmentsGrid'", RecyclerView.class);
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.insuranceSwitchLeft = Utils.findRequiredViewAsType(source, R.id.insurance_switch_left, "field 'insuranceSwitchLeft'", TextView.class);
    target.insuranceSwitchRight = Utils.findRequiredViewAsType(source, R.id.insurance_switch_right, "field 'insuranceSwitchRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.insuranceCategory = Utils.findRequiredViewAsType(source, R.id.insurance_category, "field 'insuranceCategory'", MaterialEditText.class);
    target.insuranceName = Utils.findRequiredViewAsType(source, R.id.insurance_name, "field 'insuranceName'", MaterialEditText.class);
    target.insuranceTypeCover = Utils.findRequiredViewAsType(source, R.id.insurance_type_cover, "field 'insuranceTypeCover'", MaterialEditText.class);
    target.insuranceProvider = Utils.findRequiredViewAsType(source, R.id.insurance_provider, "field 'insuranceProvider'", MaterialEditText.class);
    target.insuranceRenewal = Utils.findRequiredViewAsType(source, R.id.insurance_renewal, "field 'insuranceRenewal'", MaterialEditText.class);
    // The delete button's view is kept so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.button_delete, "method 'onButtonDeleteClick'");
    onButtonDeleteClickView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a
    // double tap runs onButtonDeleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceDetailActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insurancePremium = null;
    target.insuranceAttachmentsGrid = null;
    target.deleteButton = null;
    target.insuranceSwitchLeft = null;
    target.insuranceSwitchRight = null;
    target.toolbar = null;
    target.insuranceCategory = null;
    target.insuranceName = null;
    target.insuranceTypeCover = null;
    target.insuranceProvider = null;
    target.insuranceRenewal = null;

    // Detaches the listener so the view no longer refers back to the activity.
    onButtonDeleteClickView.setOnClickListener(null);
    onButtonDeleteClickView = null;
  }
}
