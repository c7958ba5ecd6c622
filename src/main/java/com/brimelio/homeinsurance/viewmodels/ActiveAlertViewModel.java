/*
 * Backs the active-alert card for one incident: it formats the incident's creation time for
 * display, exposes its human-readable text, and supplies two click handlers, one that opens the
 * incident screen and one that shows the dismiss dialog for this incident's id. The incident,
 * tenant manager and fragment manager are fixed at construction and shared by all of these.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brimelio.homeinsurance.helpers.DateHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.elnero.android.core_android.extension.DateExtensionKt;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.DismissIncidentDialog;
import uk.co.elnero.android.feature_incidents.ui.IncidentActivity;

public class ActiveAlertViewModel extends BaseViewModel {

    private final Incident incident;
    private final TenantManager tenantManager;
    private final FragmentManager fragmentManager;

    public ActiveAlertViewModel(Context context, Incident incident, TenantManager tenantManager, FragmentManager fragmentManager) {
        super(context);
        this.incident = incident;
        this.tenantManager = tenantManager;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Parses the ISO 8601 createdAt string, then joins four pieces with spaces: the time from the
     * tenant's formatter, the weekday name, the day of month followed by the suffix from
     * getDaySuffix, and the month name. The last three each get their first letter upper-cased.
     * Weekday, day and month use the device's default locale.
     */
    public String getFormattedCreatedDate() {
        Date dateFromStringISO8601 = DateHelper.dateFromStringISO8601(incident.getCreatedAt());
        DateFormat dateFormat = tenantManager.getTimeFormatter("hh:mm");

        SimpleDateFormat dateFormatDayOfWeek = new SimpleDateFormat("EEEE", Locale.getDefault());
        SimpleDateFormat dateFormatDayOfMonth = new SimpleDateFormat("d", Locale.getDefault());
        String dayPostfix = dateFormatDayOfMonth.format(dateFromStringISO8601) + DateExtensionKt.getDaySuffix(dateFormatDayOfMonth.format(dateFromStringISO8601));
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMMM", Locale.getDefault());

        return dateFormat.format(dateFromStringISO8601) + " " +
                capitaliseFirstLetter(dateFormatDayOfWeek.format(dateFromStringISO8601)) + " " +
                capitaliseFirstLetter(dayPostfix) + " " +
                capitaliseFirstLetter(dateFormatMonth.format(dateFromStringISO8601));
    }

    /**
     * The text must be non-empty, since substring(0, 1) throws on an empty string. Upper-casing
     * uses the default locale.
     */
    private String capitaliseFirstLetter(String text) {
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public View.OnClickListener getOnClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, IncidentActivity.class);
                context.startActivity(intent);
            }
        };
    }

    public View.OnClickListener getRespondNowClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is shown in the given fragment manager, tagged with its class's
                // simple name.
                DismissIncidentDialog createDialog = DismissIncidentDialog.Companion.newInstance(incident.getId());
                createDialog.show(fragmentManager, DismissIncidentDialog.class.getSimpleName());
            }
        };
    }

    public String getIncidentHuman() {
        return incident.getHuman();
    }
}
