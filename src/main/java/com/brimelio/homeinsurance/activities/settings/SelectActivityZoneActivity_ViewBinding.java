/*
 * Connects SelectActivityZoneActivity's view fields to views found by id under a source view and
 * clears them again on unbind. Each lookup requires the view to exist with the stated type, so
 * removing or retyping one of these ids in the layout fails at binding time, with the quoted field
 * name in the error. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when it is called.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.camera_zones.CameraZoneView;
import com.google.android.material.appbar.AppBarLayout;

import uk.co.elnero.retail.android.R;

public class SelectActivityZoneActivity_ViewBinding implements Unbinder {
    private SelectActivityZoneActivity target;

    public SelectActivityZoneActivity_ViewBinding(SelectActivityZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every field is assigned independently, and after this constructor returns all twelve view
     * fields of the target are non-null.
     */
    public SelectActivityZoneActivity_ViewBinding(SelectActivityZoneActivity target, View source) {
        this.target = target;

        target.cameraStreamView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraStreamView'", ImageView.class);
        target.paintableImageView = Utils.findRequiredViewAsType(source, R.id.draw_surface, "field 'paintableImageView'", CameraZoneView.class);
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.done, "field 'doneButton'", TextView.class);
        target.flipButton = Utils.findRequiredViewAsType(source, R.id.flip_button, "field 'flipButton'", ImageView.class);
        target.landscapeFlipButton = Utils.findRequiredViewAsType(source, R.id.landscape_flip_button, "field 'landscapeFlipButton'", ImageView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBar'", AppBarLayout.class);
        target.thumbnailLayout = Utils.findRequiredViewAsType(source, R.id.camera_stream_thumbnail_layout, "field 'thumbnailLayout'", RelativeLayout.class);
        target.motionSwitchDescription = Utils.findRequiredViewAsType(source, R.id.camera_motion_switch_description, "field 'motionSwitchDescription'", TextView.class);
        target.motionSwitchLayout = Utils.findRequiredViewAsType(source, R.id.camera_motion_switch_layout, "field 'motionSwitchLayout'", RelativeLayout.class);
        target.motionSwitch = Utils.findRequiredViewAsType(source, R.id.camera_motion_switch, "field 'motionSwitch'", SwitchCompat.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.motion_zone_info_layout, "field 'infoLayout'", RelativeLayout.class);
        target.motionZoneInfoText = Utils.findRequiredViewAsType(source, R.id.motion_zone_info_text, "field 'motionZoneInfoText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectActivityZoneActivity target = this.target;
        // A second unbind throws because target is cleared here before the fields are nulled.
        // After unbind all of the activity's bound view fields are null, so handlers that still
        // run must not touch them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraStreamView = null;
        target.paintableImageView = null;
        target.doneButton = null;
        target.flipButton = null;
        target.landscapeFlipButton = null;
        target.appBar = null;
        target.thumbnailLayout = null;
        target.motionSwitchDescription = null;
        target.motionSwitchLayout = null;
        target.motionSwitch = null;
        target.infoLayout = null;
        target.motionZoneInfoText = null;
    }
}
