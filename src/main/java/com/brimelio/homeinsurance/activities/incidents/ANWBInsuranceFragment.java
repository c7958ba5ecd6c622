/*
 * Subclass of InsuranceFragment that adds only a no-argument factory and inherits all behaviour
 * from the parent.
 */
package com.brimelio.homeinsurance.activities.incidents;

import com.brimelio.homeinsurance.fragments.insurance.InsuranceFragment;

/**
 * The insurance tab of the ANWB app: the policy overview of InsuranceFragment.
 */
public class ANWBInsuranceFragment extends InsuranceFragment {

    public static ANWBInsuranceFragment newInstance() {
        return new ANWBInsuranceFragment();
    }
}
