/*
 * Single-method callback taking the chosen name, MIME type and file of an attachment.
 */
package com.brimelio.homeinsurance.activities.insurance;

import java.io.File;

/**
 * Receives a picked attachment once the user has named it.
 */
public interface PickAttachmentCallback {
    void onNameSet(String name, String mimeType, File file);
}
