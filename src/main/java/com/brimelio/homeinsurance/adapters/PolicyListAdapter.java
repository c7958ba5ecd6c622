/*
 * Lists policy documents by display name and opens the tapped one as a PDF through an ACTION_VIEW
 * intent. Starting the activity goes through the StartActivityCallback given to the constructor,
 * so the adapter itself never calls startActivity. Display names come from a fixed mapping of
 * known document keys, with a generic name for anything else.
 */
package com.brimelio.homeinsurance.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.callbacks.StartActivityCallback;
import com.brimelio.homeinsurance.adapters.holders.PolicyListItemViewHolder;

import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.PolicyDocument;
import uk.co.elnero.retail.android.R;

public class PolicyListAdapter extends RecyclerView.Adapter<PolicyListItemViewHolder> {

    StartActivityCallback startActivityCallback;
    /**
     * Used as given, with no copy or null check; getItemCount and binding read it directly.
     */
    List<PolicyDocument> policyDocuments;

    public PolicyListAdapter(List<PolicyDocument> policyDocuments, StartActivityCallback startActivityCallback) {
        this.policyDocuments = policyDocuments;
        this.startActivityCallback = startActivityCallback;
    }

    @Override
    public PolicyListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PolicyListItemViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_policy_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PolicyListItemViewHolder holder, int position) {

        PolicyDocument document = policyDocuments.get(position);

        holder.policyListItemText.setText(getNameForDocument(document.getName()));

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The intent is built on each tap from the document's expiring URL, tagged with
                // the application/pdf MIME type so a PDF-capable viewer is chosen.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(document.getExpiringUrl()), "application/pdf");
                startActivityCallback.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return policyDocuments.size();
    }

    /**
     * Maps known keys to readable names with exact, case-sensitive equals; e.g. "policy_schedule"
     * gives "Policy schedule", and any unknown key gives "other document". A null name throws
     * NullPointerException because equals is called on it.
     */
    public String getNameForDocument(String name) {
        if (name.equals("policy_wording")) {
            return "Policy wording";
        } else if (name.equals("policy_gbb_ipid")) {
            return "Insurance product information document";
        } else if (name.equals("policy_privacy_policy")) {
            return "Privacy policy";
        } else if (name.equals("policy_schedule")) {
            return "Policy schedule";
        } else {
            return "other document";
        }
    }
}
