/*
 * Checks a chosen attachment before upload: whether the extension of its path fits its MIME type,
 * and whether its size is within the limit.
 */
package com.brimelio.homeinsurance.helpers;

import java.io.File;
import java.util.Locale;

public class AttachedFileHelper {

    /**
     * Largest attachment the backend takes: 25 MB.
     */
    private static final long MAX_ATTACHMENT_SIZE = 25L * 1024 * 1024;

    /**
     * True when a path is given and its extension fits the MIME type (a PDF, or a JPEG/PNG image).
     */
    public static boolean checkIfFileIsValid(String path, String mimeType) {
        if (path == null || path.isEmpty() || mimeType == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so "SCAN.PDF"
        // matches ".pdf" on every device.
        String name = path.toLowerCase(Locale.ROOT);
        if ("application/pdf".equals(mimeType)) {
            return name.endsWith(".pdf");
        }
        // Every MIME type other than PDF falls through to this image check, e.g. ("photo.png",
        // "image/jpeg") passes.
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    public static boolean isAttachmentSizeOk(File file) {
        // A file of exactly 26,214,400 bytes still passes.
        return file.length() <= MAX_ATTACHMENT_SIZE;
    }
}
