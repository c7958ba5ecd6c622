/*
 * Launches a camera or document picker for an attachment and leaves the chosen file's path in
 * urlImage. For the camera, the path is set before launch, because the camera writes into that
 * file. For the pickers, the caller passes the returned Intent to getAbsolutePath, which copies
 * the content into the cache and then sets urlImage. The request code tells the result handler
 * which way was taken. urlImage is shared state that the next launch or copy overwrites.
 */
package com.brimelio.homeinsurance.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the camera (request 4), image (5) and PDF (6) pickers for an attachment, and keeps the
 * path of the file they produced in urlImage.
 */
public class PhotoIntentHelper {

    public static final int TAKE_PICTURE_REQUEST = 4;
    public static final int PICK_IMAGE_REQUEST = 5;
    public static final int PICK_PDF_REQUEST = 6;

    public String urlImage;

    /**
     * The camera writes the photo straight into a new file shared through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public void takePictureIntent(Activity activity) {
        try {
            // getExternalCacheDir is null when shared storage is unavailable, and the internal
            // cache is used then.
            File photo = File.createTempFile("attachment_", ".jpg", activity.getExternalCacheDir() != null
                    ? activity.getExternalCacheDir() : activity.getCacheDir());
            urlImage = photo.getAbsolutePath();
            // FileProvider throws IllegalArgumentException unless this authority, and the
            // directory of the file, are declared for the app.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera app writes into a file that belongs to this app, so it needs this write
            // grant on the URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, TAKE_PICTURE_REQUEST);
        } catch (IOException e) {
            // On failure urlImage becomes null and no camera is started.
            urlImage = null;
        }
    }

    public void takeGalleryIntent(Activity activity) {
        pick(activity, "image/*", PICK_IMAGE_REQUEST);
    }

    public void takePDFIntent(Activity activity) {
        pick(activity, "application/pdf", PICK_PDF_REQUEST);
    }

    private void pick(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        // OPENABLE limits the choice to items that can be opened as a stream, which
        // getAbsolutePath needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the picked document into the app's cache and sets urlImage to the copy's path (null
     * when nothing could be read).
     */
    public void getAbsolutePath(Intent data, Context context, String inputType) {
        // Reset first, so a failed or empty result never leaves behind the path of an earlier
        // file.
        urlImage = null;
        if (data == null || data.getData() == null) {
            return;
        }
        // Any type other than PDF gets the .jpg extension, so the copy of a picked PNG is also
        // named .jpg and passes AttachedFileHelper's image check.
        String extension = "application/pdf".equals(inputType) ? ".pdf" : ".jpg";
        // try-with-resources closes the input stream even when the copy fails.
        try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            if (in == null) {
                return;
            }
            File copy = File.createTempFile("attachment_", extension, context.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Set only after the whole copy has succeeded.
            urlImage = copy.getAbsolutePath();
        } catch (IOException e) {
            urlImage = null;
        }
    }
}
