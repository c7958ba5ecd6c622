package com.brimelio.homeinsurance.interfaces.insurance;

/**
 * Reports deleting an item by position and id, and add-attachment taps.
 */
public interface InsuranceAdapterCallback {
    void onItemDeleted(int position, String id);
    void onAddNewAttachmentClicked();
}
