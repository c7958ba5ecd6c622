/*
 * Shows an incident log as a flat list of date header rows and entry rows, both read by position
 * from an IncidentsLogSectionsViewModel. getItemViewType marks a position as a header when its
 * item has a date, and onCreateViewHolder and onBindViewHolder branch on that type. Entry times
 * arrive as ISO 8601 strings with an offset, are parsed with a fixed backend pattern, and are
 * reformatted as hours and minutes through the tenant's time formatter. Each entry shows a system
 * author name built from the name passed to the constructor.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.BaseViewHolder;
import com.brimelio.homeinsurance.adapters.holders.IncidentLogItemViewHolder;
import com.brimelio.homeinsurance.adapters.holders.LogHeaderViewHolder;
import com.brimelio.homeinsurance.viewmodels.IncidentLogItemViewModel;
import com.brimelio.homeinsurance.viewmodels.IncidentsLogSectionsViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.retail.android.R;

public class IncidentLogAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private IncidentsLogSectionsViewModel incidentLogs;
    private String systemMessageString;
    private SimpleDateFormat tenantDateFormatter;
    private SimpleDateFormat backendFormat;

    public IncidentLogAdapter(IncidentsLogSectionsViewModel incidentLogs, String systemName, TenantManager tenantManager) {
        this.incidentLogs = incidentLogs;
        this.systemMessageString = systemName;
        // XXX parses offsets such as +01:00 or Z, and the fixed UK locale keeps parsing
        // independent of the device locale.
        backendFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.UK);
        // The tenant manager supplies the output formatter, so the displayed time follows tenant
        // settings for the "HH:mm" pattern.
        tenantDateFormatter = tenantManager.getTimeFormatter("HH:mm");
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView;
        // Type 1 is a header and any other value is an entry, matching the values returned by
        // getItemViewType.
        if(viewType == 1) {
            itemView = inflater.inflate(R.layout.list_incident_log_header, parent, false);
            return new LogHeaderViewHolder(itemView);
        } else {
            // inflate the layout
            itemView = inflater.inflate(R.layout.list_incident_log, parent, false);
            return new IncidentLogItemViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Return 1 if it is header otherwise return 0
        return incidentLogs.getItem(position).date == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                IncidentLogItemViewModel itemVM = incidentLogs.getItem(position).itemData;

                IncidentLogItemViewHolder vh = (IncidentLogItemViewHolder) holder;
                vh.textViewContent.setText(itemVM.getContent());
                try {
                    // If the time fails to parse, the stack trace is printed and the time view
                    // keeps whatever text it already had.
                    Date date = backendFormat.parse(itemVM.getTime());
                    vh.textViewTime.setText(tenantDateFormatter.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                vh.textViewAuthor.setText(getSystemMessageName());
                vh.topLinePiece.setVisibility(position > 1 ? View.VISIBLE : View.INVISIBLE);
                vh.topLinePiece.setVisibility(View.INVISIBLE);

                break;
            case 1:
                // The header at position 0 has its title hidden, while later headers show their
                // date text.
                if(position != 0) {
                    holder.itemView.setVisibility(View.VISIBLE);
                    ((LogHeaderViewHolder) holder).titleTextView.setVisibility(View.VISIBLE);
                    // For header rows the item's date string is shown as given, without any
                    // reformatting.
                    String dateToShow = incidentLogs.getItem(position).date;
                    ((LogHeaderViewHolder) holder).titleTextView.setText(dateToShow);
                } else {
                    ((LogHeaderViewHolder) holder).titleTextView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count covers headers and entries together, since both occupy positions in the same
        // list.
        return incidentLogs.getAllItemsSize();
    }

    private String getSystemMessageName() {
        String name = "neosRetail " + systemMessageString;
        // The first character of the combined name is upper-cased and the rest is left unchanged.
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

}
