/*
 * Shows software licences in a RecyclerView, with each row showing a licence's name and
 * description. Tapping a row opens that licence's URL through an ACTION_VIEW intent, so the system
 * picks an app, such as a browser, to display it.
 */
package com.brimelio.homeinsurance.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.SoftwareViewHolder;

import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.settings.SoftwareLicense;
import uk.co.elnero.retail.android.R;

public class SoftwareLicenseAdapter extends RecyclerView.Adapter<SoftwareViewHolder> {

    private List<SoftwareLicense> softwareLicenses;

    public SoftwareLicenseAdapter(List<SoftwareLicense> softwareLicenses) {
        this.softwareLicenses = softwareLicenses;
    }

    @NonNull
    @Override
    public SoftwareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView can attach the row itself while the parent
        // still supplies the layout params.
        return new SoftwareViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_software_license, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final SoftwareViewHolder holder, int i) {
        // The licence is final so that the click listener below can capture this row's licence.
        final SoftwareLicense license = softwareLicenses.get(i);
        holder.title.setText(license.getName());
        holder.description.setText(license.getDescription());
        holder.mainView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                openLibraryDetails(view.getContext(), license.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list, so edits to that list appear only after a notify
        // call.
        return softwareLicenses.size();
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the parsed URI.
     */
    private void openLibraryDetails(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
