/*
 * Shows a list of insurance entries in a RecyclerView, one row per view model, with each row's
 * icon fetched by Glide from the model's URL. The caller passes the list and a click callback to
 * the constructor, and updateDate swaps in a new list and redraws every row. Each bind fills the
 * row's texts and status colour from the model and sets a click listener that hands that row's
 * model back to the callback.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.InsuranceViewHolder;
import com.brimelio.homeinsurance.interfaces.ListItemClick;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceViewModelInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.retail.android.R;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceViewHolder> {

    /**
     * The constructor replaces this default with the caller's list, so counting and binding read
     * the caller's list directly rather than a copy.
     */
    private List<? extends InsuranceViewModelInterface> insuranceList = new ArrayList<>();
    private ListItemClick<InsuranceViewModelInterface> itemClickCallback;

    public InsuranceAdapter(List<? extends InsuranceViewModelInterface> insuranceList,
                            ListItemClick<InsuranceViewModelInterface> itemClickCallback) {
        this.insuranceList = insuranceList;
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Replaces the list reference without copying, then notifyDataSetChanged makes every visible
     * row rebind, since no per-item difference is computed.
     */
    public void updateDate(List<? extends InsuranceViewModelInterface> insuranceList) {
        this.insuranceList = insuranceList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_insurance, parent, false);

        return new InsuranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceViewHolder holder, int position) {

        InsuranceViewModelInterface viewModel = insuranceList.get(position);

        holder.textViewTitle.setText(viewModel.getTitle());
        holder.textViewDesc.setText(viewModel.getDesc());
        holder.textViewStatus.setText(viewModel.getStatus());
        // getStatusColor is passed to setTextColor, so it is used as a colour value, not a
        // resource id.
        holder.textViewStatus.setTextColor(viewModel.getStatusColor());
        holder.textViewStatusTime.setText(viewModel.getTimeToEndInsurance());

        Glide.with(holder.mainView.getContext())
                .load(viewModel.getIconUrl())
                .into(holder.imageView);

        // The listener captures the position of this bind; each rebind sets a fresh listener with
        // the current position.
        setOnItemClick(holder.mainView, position);
    }

    @Override
    public int getItemCount() {
        return insuranceList.size();
    }

    private void setOnItemClick(View view, int position) {
        view.setOnClickListener(v -> {
            // Checks against RecyclerView.NO_POSITION (-1) before indexing the list.
            if (position != RecyclerView.NO_POSITION) {
                itemClickCallback.onClick(insuranceList.get(position));
            }
        });
    }
}
