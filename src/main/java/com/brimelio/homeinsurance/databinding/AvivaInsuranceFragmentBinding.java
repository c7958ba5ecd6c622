/*
 * Abstract binding for the insurance screen layout. It exposes the six clickable text views as
 * public fields and holds the fragment variable that the concrete binding uses for click handling.
 * The constructor receives every view in the layout, including labels, dividers and containers,
 * but keeps only the six buttons, so the rest cannot be reached through this type.
 */
package com.brimelio.homeinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;

public abstract class AvivaInsuranceFragmentBinding extends ViewDataBinding {
  /**
   * Set by setView in the subclass; it is null until then, and getView returns whatever is stored,
   * including null.
   */
  protected AvivaInsuranceFragment mView;

  @NonNull
  public final CustomTextView claimMyAvivaButton;

  @NonNull
  public final CustomTextView contactUs;

  @NonNull
  public final CustomTextView loginButton;

  @NonNull
  public final CustomTextView privacyPolicyButton;

  @NonNull
  public final CustomTextView registerHereButton;

  @NonNull
  public final CustomTextView termsAndConditionsButton;

  /**
   * The argument order must match the array indices the subclass casts from; swapping two views of
   * the same type would still compile but would bind the wrong view.
   */
  protected AvivaInsuranceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView claimMyAvivaButton, CustomTextView claimMyAvivaText,
      CustomTextView contactUs, View firstDivider, CustomTextView helpInfoText,
      CustomTextView loginButton, CustomTextView loginText,
      ConstraintLayout policyButtonsContainer, CustomTextView privacyPolicyButton,
      CustomTextView registerHereButton, CustomTextView registerHereText1,
      ConstraintLayout registerTextContainer, View secondDivider,
      CustomTextView termsAndConditionsButton, View thirdDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimMyAvivaButton = claimMyAvivaButton;
    this.contactUs = contactUs;
    this.loginButton = loginButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.registerHereButton = registerHereButton;
    this.termsAndConditionsButton = termsAndConditionsButton;
  }

  public abstract void setView(@Nullable AvivaInsuranceFragment view);

  @Nullable
  public AvivaInsuranceFragment getView() {
    return mView;
  }
}
