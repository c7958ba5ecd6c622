/*
 * Manages one ProgressDialog per helper. showProgress creates the dialog only when none is
 * showing, fills it with the progress layout on a transparent background and applies the
 * cancelable flag; hideProgress cancels it. Exceptions from either call are caught and not
 * rethrown.
 */
package com.brimelio.homeinsurance.helpers;

import android.app.ProgressDialog;
import android.content.Context;

import uk.co.elnero.retail.android.R;

public class ProgressHelper {
    private ProgressDialog progressdialog;
    private Context mContext;

    public ProgressHelper(Context context) {
        mContext = context;
    }

    public void showProgress() {
        showProgress(true);
    }

    public void showProgress(boolean isCancelable) {
        try {
            // A dialog that is already showing is reused, so only one stays on screen while its
            // cancelable flag is still updated below.
            if (progressdialog == null || !progressdialog.isShowing()) {
                progressdialog = ProgressDialog.show(mContext, null, null, true, false);
                if (progressdialog.getWindow() != null) {
                    progressdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
            }
            progressdialog.setContentView(R.layout.progress_layout);
            progressdialog.setCancelable(isCancelable);
            progressdialog.setCanceledOnTouchOutside(false);
            progressdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (this.progressdialog != null)
                this.progressdialog.cancel();
        } catch (Exception e) {
        }
    }
}
