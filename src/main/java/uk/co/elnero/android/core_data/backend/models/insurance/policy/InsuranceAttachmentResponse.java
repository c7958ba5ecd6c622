/*
 * Gson fills id from the upload reply, and it is null when the reply has no id key.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.policy;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an attachment upload: the id the server gave the attachment.
 */
public class InsuranceAttachmentResponse {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
