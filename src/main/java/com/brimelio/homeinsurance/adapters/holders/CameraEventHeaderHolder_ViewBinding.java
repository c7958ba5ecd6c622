/*
 * Binds the date header of a camera event section. The constructor stores the header layout and
 * its date text view in the holder, and unbind nulls both.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraEventHeaderHolder_ViewBinding implements Unbinder {
    private CameraEventHeaderHolder target;

    public CameraEventHeaderHolder_ViewBinding(CameraEventHeaderHolder target, View source) {
        this.target = target;

        target.eventDateLayout = Utils.findRequiredViewAsType(source, R.id.item_camera_event_header, "field 'eventDateLayout'", LinearLayout.class);
        // The date view is typed as CustomTextView. A view of another class under this id makes
        // the lookup throw here rather than fail on a later cast.
        target.date = Utils.findRequiredViewAsType(source, R.id.item_camera_event_header_text, "field 'date'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        CameraEventHeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventDateLayout = null;
        target.date = null;
    }
}
