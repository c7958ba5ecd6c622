/*
 * Connects an ActiveAlertsViewHolder to the views inside one alert row, and later disconnects it.
 * The constructor looks up the header, time, info and respond-now views by id and stores them
 * straight into the holder's public fields. Unbind then clears those fields once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class ActiveAlertsViewHolder_ViewBinding implements Unbinder {
    private ActiveAlertsViewHolder target;

    public ActiveAlertsViewHolder_ViewBinding(ActiveAlertsViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. ButterKnife throws an exception naming the field if the id is
        // missing or the view has a different type.
        target.activeAlertHeader = Utils.findRequiredViewAsType(source, R.id.active_alert_header, "field 'activeAlertHeader'", ConstraintLayout.class);
        target.incidentTime = Utils.findRequiredViewAsType(source, R.id.incident_time, "field 'incidentTime'", TextView.class);
        target.incidentInfo = Utils.findRequiredViewAsType(source, R.id.incident_info, "field 'incidentInfo'", TextView.class);
        target.respondNowButton = Utils.findRequiredViewAsType(source, R.id.respond_now_button, "field 'respondNowButton'", TextView.class);
    }

    @Override
    public void unbind() {
        ActiveAlertsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activeAlertHeader = null;
        target.incidentTime = null;
        target.incidentInfo = null;
        target.respondNowButton = null;
    }
}
