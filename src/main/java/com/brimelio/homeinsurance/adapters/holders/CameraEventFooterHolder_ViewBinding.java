/*
 * Finds the footer layout and progress bar of a camera event list footer by id, writes them into
 * the holder, and releases them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraEventFooterHolder_ViewBinding implements Unbinder {
    private CameraEventFooterHolder target;

    public CameraEventFooterHolder_ViewBinding(CameraEventFooterHolder target, View source) {
        this.target = target;

        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.item_camera_event_footer_layout, "field 'footerLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_camera_event_footer_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CameraEventFooterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped before the fields are nulled. This binding object then stops
        // referencing the holder, and a repeat call is caught by the null check above.
        this.target = null;

        target.footerLayout = null;
        target.progressBar = null;
    }
}
