/*
 * Wraps one insurance attachment, and optionally a local file, for display. Title, id and URL are
 * returned with null replaced by an empty string, and the attachment is classified by MIME type.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import java.io.File;

import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceAttachment;

public class AttachmentViewModel extends BaseViewModel {

    /**
     * get attachment title
     *
     * @return title
     */
    public String getTitle() {
        return attachment.getTitle() != null ? attachment.getTitle() : "";
    }

    private boolean isImageAttachment;

    /**
     * get attachment file
     *
     * @return file
     */
    public File getAttachmentFile() {
        return attachmentFile;
    }

    public InsuranceAttachment getAttachment() {
        return attachment;
    }

    public String getId() {
        return attachment.getId() != null ? attachment.getId() : "";
    }

    public void setId(String id) {
        attachment.setId(id);
    }

    public boolean isImageAttachment() {
        return isImageAttachment;
    }

    private File attachmentFile;
    /**
     * This initialiser runs before either constructor body, so the first constructor keeps this
     * empty attachment when given null and the getters can dereference it.
     */
    private InsuranceAttachment attachment = new InsuranceAttachment();

    public AttachmentViewModel(Context context, InsuranceAttachment insuranceAttachment) {
        super(context);
        if (insuranceAttachment != null) {
            this.attachment = insuranceAttachment;

        }
    }


    public AttachmentViewModel(Context context, InsuranceAttachment insuranceAttachment, File file) {
        super(context);
        // The attachment must be non-null here, because it is stored as given and every getter
        // dereferences it.
        this.attachment = insuranceAttachment;
        this.attachmentFile = file;
    }

    /**
     * @return 0 if JPEG image and 1 if not
     */
    public int getType() {
        // The comparison ignores case, and a null MIME type falls through to 1. For example,
        // "IMAGE/JPEG" gives 0 and "image/png" gives 1.
        if ("image/jpeg".equalsIgnoreCase(attachment.getMimeType())) {
            return 0;
        }
        return 1;
    }

    /**
     * get attachment url
     *
     * @return url
     */
    public String getUrl() {
        return attachment.getUrl() == null ? "" : attachment.getUrl();
    }
}
