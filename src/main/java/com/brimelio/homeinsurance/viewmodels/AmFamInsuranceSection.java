/*
 * Expandable list group whose title and child items go to the library's ExpandableGroup, plus a
 * short type value that callers can read back.
 */
package com.brimelio.homeinsurance.viewmodels;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Section for the AmFamInsuranceSectionViewModel
 */
public class AmFamInsuranceSection extends ExpandableGroup<AmFamInsuranceSectionViewModel> {

    private short type;

    public AmFamInsuranceSection(String title, short type, List<AmFamInsuranceSectionViewModel> items) {
        super(title, items);
        this.type = type;
    }

    public short getType() {
        return type;
    }
}
