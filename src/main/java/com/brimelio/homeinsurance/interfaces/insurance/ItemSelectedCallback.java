package com.brimelio.homeinsurance.interfaces.insurance;

public interface ItemSelectedCallback {
    /**
     * Reports a selection by list position together with a type string.
     */
    void onItemSelected(int position, String type);
}
