/*
 * Reports a request to delete an attachment, by position and name.
 */
package com.brimelio.homeinsurance.interfaces.insurance;

public interface AttachmentPreviewCallback {
    void onAttachmentDelete(int position, String attachmentName);
}
