/*
 * Shows a list of device attribute rows, one title and value pair per row, built from
 * DeviceDetailsAttributeViewModel items. onCreateViewHolder inflates each row, and
 * onBindViewHolder copies the item at the bound position into that row's two text views.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.DeviceAttributesViewHolder;
import com.brimelio.homeinsurance.viewmodels.device.DeviceDetailsAttributeViewModel;

import java.util.List;

import uk.co.elnero.retail.android.R;

public class DeviceAttributesAdapter extends RecyclerView.Adapter<DeviceAttributesViewHolder> {

    /**
     * Kept as given to the constructor and may be null, which getItemCount reports as an empty
     * list.
     */
    private List<DeviceDetailsAttributeViewModel> attributes;

    public DeviceAttributesAdapter(List<DeviceDetailsAttributeViewModel> list) {
        attributes = list;
    }

    @NonNull
    @Override
    public DeviceAttributesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // inflate the layout
        View eventView = inflater.inflate(R.layout.item_device_attributes, parent, false);

        return new DeviceAttributesViewHolder(eventView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceAttributesViewHolder holder, int position) {
        // Indexes the list directly, so the list must not shrink without the adapter being
        // notified.
        DeviceDetailsAttributeViewModel item = attributes.get(position);

        holder.attibuteName.setText(item.getTitle());
        holder.attibuteValue.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder against
        // it.
        return attributes == null ? 0 : attributes.size();
    }

}
