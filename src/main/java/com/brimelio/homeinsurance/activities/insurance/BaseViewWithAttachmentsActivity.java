/*
 * Checks a file returned for a request code and asks the user to name it before handing it to a
 * callback. checkAndSaveFile maps the code to a MIME type and, for codes 5 and 6, resolves the
 * returned data into photoIntentHelper.urlImage before checking the format. saveTookFile then
 * checks that the file exists and its size, and setNameForAttachment shows a name dialog that
 * feeds the callback. When a check fails, an info or error dialog is shown and the callback is not
 * called.
 */
package com.brimelio.homeinsurance.activities.insurance;

import android.content.Intent;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.AttachedFileHelper;
import com.brimelio.homeinsurance.helpers.PhotoIntentHelper;

import java.io.File;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.retail.android.R;

public abstract class BaseViewWithAttachmentsActivity extends BaseActivity {

    /**
     * Its urlImage field carries the file path between the steps; for request code 4 the path
     * already stored there is used unchanged.
     */
    protected PhotoIntentHelper photoIntentHelper = new PhotoIntentHelper();

    protected void checkAndSaveFile(final int requestCode, final Intent data, final PickAttachmentCallback pickAttachmentCallback) {

        final String inputType = getInputTypeFromRequestCode(requestCode);

        // Request codes 5 and 6 need the returned data resolved to a file path first
        if (requestCode == 5 || requestCode == 6) {
            photoIntentHelper.getAbsolutePath(data, this, inputType);
        }

        // A request code outside 4 to 6 also shows the wrong-format message, whatever the file is.
        if (isGetFileRequest(requestCode) && AttachedFileHelper.checkIfFileIsValid(photoIntentHelper.urlImage, inputType)) {
            saveTookFile(photoIntentHelper.urlImage, inputType, pickAttachmentCallback);
        } else {
            DialogHelper.showInfoMessage(this, getString(R.string.general_error_title),
                    getString(R.string.insurance_attachment_wrong_file_format));
        }
    }


    private void saveTookFile(final String urlImageTook, final String inputType, final PickAttachmentCallback pickAttachmentCallback) {
        File newFileImageTook = new File(urlImageTook);
        if (newFileImageTook.exists() && AttachedFileHelper.isAttachmentSizeOk(newFileImageTook)) {
            setNameForAttachment(newFileImageTook, inputType, pickAttachmentCallback);
        } else {
            // A missing file gets the general error text; an existing but oversized file gets the
            // size message formatted with 25.
            String message = !newFileImageTook.exists() ? getString(R.string.general_error_message) :
                    String.format(getString(R.string.insurance_attachment_error_file_size_message),
                            String.valueOf(25));
            DialogHelper.showInfoMessage(this, getString(R.string.insurance_attachment_error_title), message);
        }
    }

    private void setNameForAttachment(final File fileImageTook, final String inputType,
                                      final PickAttachmentCallback pickAttachmentCallback) {

        if (fileImageTook.exists()) {
            // Text typed in the dialog becomes the attachment name, passed on with the MIME type
            // and the file.
            DialogHelper.showInputDialog(this,
                    getString(R.string.insurance_attachment_add_file_name),
                    getString(R.string.insurance_attachment_add_file_message),
                    getString(R.string.insurance_attachment_add_file_hint),
                    (dialog, input) -> pickAttachmentCallback.onNameSet(input.toString(),
                            inputType, fileImageTook));
        } else {
            DialogHelper.showGeneralErrorMessage(this);
        }
    }

    protected String getInputTypeFromRequestCode(final int requestCode) {
        // For example, 6 gives application/pdf, while 4, 5 and any other code give image/jpeg.
        return requestCode == 6 ? "application/pdf" : "image/jpeg";
    }

    protected boolean isGetFileRequest(final int requestCode) {
        return requestCode == 4 ||
                requestCode == 5 ||
                requestCode == 6;
    }
}
