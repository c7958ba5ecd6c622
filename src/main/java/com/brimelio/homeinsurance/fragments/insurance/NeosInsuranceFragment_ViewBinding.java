/*
 * Butter Knife binding that resolves fifteen required views from the fragment's root by id,
 * assigns them to the fragment's fields, and nulls the same fields on unbind.
 * findRequiredViewAsType fails when an id is missing or has the wrong view type instead of leaving
 * the field null. As a result, NeosInsuranceFragment can use these fields without null checks,
 * unlike the optional lookups in InsuranceFragment's binding. Each quoted field name is used only
 * in the failure message and matches the field it fills.
 */
package com.brimelio.homeinsurance.fragments.insurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class NeosInsuranceFragment_ViewBinding implements Unbinder {
  private NeosInsuranceFragment target;

  public NeosInsuranceFragment_ViewBinding(NeosInsuranceFragment target, View source) {
    this.target = target;

    // Lookups run in declaration order, and the first missing view stops binding, leaving the
    // remaining fields unset.
    target.policyNumberValue = Utils.findRequiredViewAsType(source, R.id.policy_number_value, "field 'policyNumberValue'", CustomTextView.class);
    target.validUntilValue = Utils.findRequiredViewAsType(source, R.id.valid_until_value, "field 'validUntilValue'", CustomTextView.class);
    target.monthlyPremiumValue = Utils.findRequiredViewAsType(source, R.id.monthly_premium_value, "field 'monthlyPremiumValue'", CustomTextView.class);
    target.coverTypeValue = Utils.findRequiredViewAsType(source, R.id.cover_type_value, "field 'coverTypeValue'", CustomTextView.class);
    target.additionalServicesValue = Utils.findRequiredViewAsType(source, R.id.additional_services_value, "field 'additionalServicesValue'", CustomTextView.class);
    target.policyList = Utils.findRequiredViewAsType(source, R.id.document_policy_list, "field 'policyList'", RecyclerView.class);
    target.insuranceSupportButton = Utils.findRequiredViewAsType(source, R.id.insurace_support_button, "field 'insuranceSupportButton'", CustomTextView.class);
    target.insuranceClaimButton = Utils.findRequiredViewAsType(source, R.id.insurace_claim_buttom, "field 'insuranceClaimButton'", CustomTextView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.insurance_error_view, "field 'errorContainer'", FrameLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.neos_insurance_main_scroll_view, "field 'mainView'", NestedScrollView.class);
    target.validUntilLabel = Utils.findRequiredViewAsType(source, R.id.valid_until_label, "field 'validUntilLabel'", CustomTextView.class);
    target.errorViewImage = Utils.findRequiredViewAsType(source, R.id.error_view_image, "field 'errorViewImage'", ImageView.class);
    target.errorViewTitle = Utils.findRequiredViewAsType(source, R.id.error_view_title, "field 'errorViewTitle'", CustomTextView.class);
    target.errorViewDescritpion = Utils.findRequiredViewAsType(source, R.id.error_view_description, "field 'errorViewDescritpion'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.neos_insurance_fragment_event_progress_bar, "field 'progressBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NeosInsuranceFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before clearing the fields, so it no longer
    // holds the fragment even while the fields are being nulled.
    this.target = null;

    target.policyNumberValue = null;
    target.validUntilValue = null;
    target.monthlyPremiumValue = null;
    target.coverTypeValue = null;
    target.additionalServicesValue = null;
    target.policyList = null;
    target.insuranceSupportButton = null;
    target.insuranceClaimButton = null;
    target.errorContainer = null;
    target.mainView = null;
    target.validUntilLabel = null;
    target.errorViewImage = null;
    target.errorViewTitle = null;
    target.errorViewDescritpion = null;
    target.progressBar = null;
  }
}
