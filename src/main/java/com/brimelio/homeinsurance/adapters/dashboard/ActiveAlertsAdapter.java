/*
 * Shows active alerts in a RecyclerView, one item_active_alert row per ActiveAlertViewModel. The
 * adapter keeps its own list: the constructor fills it, and addIncidents replaces it whole and
 * then redraws every row. Binding reads each row's time, description and both click listeners from
 * the view model at that position. Only the first row shows the shared header.
 */
package com.brimelio.homeinsurance.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.ActiveAlertsViewHolder;
import com.brimelio.homeinsurance.viewmodels.ActiveAlertViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.retail.android.R;

public class ActiveAlertsAdapter extends RecyclerView.Adapter<ActiveAlertsViewHolder> {

    /**
     * The adapter's own list: callers' lists are copied into it and never kept, so later edits to
     * those lists do not change the rows.
     */
    private List<ActiveAlertViewModel> activeAlertViewModels = new ArrayList<>();

    public ActiveAlertsAdapter(List<ActiveAlertViewModel> activeAlertViewModels) {
        this.activeAlertViewModels.clear();
        this.activeAlertViewModels.addAll(activeAlertViewModels);
    }

    @NonNull
    @Override
    public ActiveAlertsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_active_alert, parent, false);

        return new ActiveAlertsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveAlertsViewHolder holder, int position) {
        // Position 0 gets VISIBLE and every other row GONE, which also resets a recycled row that
        // once sat at position 0.
        if (position != 0) {
            holder.activeAlertHeader.setVisibility(View.GONE);
        } else {
            holder.activeAlertHeader.setVisibility(View.VISIBLE);
        }

        // Any exception while reading the view model is printed and sent to Crashlytics rather
        // than crashing, leaving the row with whatever was set before the failure.
        try {
            holder.incidentTime.setText(activeAlertViewModels.get(position).getFormattedCreatedDate());
            holder.incidentInfo.setText(activeAlertViewModels.get(position).getIncidentHuman());
            holder.itemView.setOnClickListener(activeAlertViewModels.get(position).getOnClickListener());
            holder.respondNowButton.setOnClickListener(activeAlertViewModels.get(position)
                    .getRespondNowClickListener());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getItemCount() {
        return activeAlertViewModels.size();
    }

    /**
     * Replaces every row rather than appending, then rebinds all visible rows.
     */
    public void addIncidents(List<ActiveAlertViewModel> activeAlertViewModels) {
        this.activeAlertViewModels.clear();
        this.activeAlertViewModels.addAll(activeAlertViewModels);

        notifyDataSetChanged();
    }
}
