/*
 * Assigns the six views of an InsuranceViewHolder from its row view and nulls them on unbind. The
 * binding keeps the holder until unbind, which throws if it is called a second time.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class InsuranceViewHolder_ViewBinding implements Unbinder {
  private InsuranceViewHolder target;

  public InsuranceViewHolder_ViewBinding(InsuranceViewHolder target, View source) {
    this.target = target;

    // These typed lookups throw when the id is missing or the found view cannot be cast to the
    // requested class, and the quoted field name goes into the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_insurance_imageView_icon, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.list_insurance_title, "field 'textViewTitle'", TextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.list_insurance_desc, "field 'textViewDesc'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.list_insurance_status, "field 'textViewStatus'", TextView.class);
    target.textViewStatusTime = Utils.findRequiredViewAsType(source, R.id.list_insurance_status_time, "field 'textViewStatusTime'", TextView.class);
    // findRequiredView checks only that the view exists, with no type cast, which matches the
    // plain View field.
    target.mainView = Utils.findRequiredView(source, R.id.insurance_main_view, "field 'mainView'");
  }

  @Override
  public void unbind() {
    InsuranceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewTitle = null;
    target.textViewDesc = null;
    target.textViewStatus = null;
    target.textViewStatusTime = null;
    target.mainView = null;
  }
}
