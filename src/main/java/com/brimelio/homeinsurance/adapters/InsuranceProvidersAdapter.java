/*
 * Shows insurance provider names as a clickable list; tapping a name hides the soft keyboard and
 * reports the tapped text to the ItemSelectedCallback.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.ProvideItemViewHolder;
import com.brimelio.homeinsurance.helpers.SoftKeyboardHelper;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;

import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.InsuranceProviders;
import uk.co.elnero.retail.android.R;

public class InsuranceProvidersAdapter extends RecyclerView.Adapter<ProvideItemViewHolder> {

    /**
     * Used as given, without a copy or null check; getItemCount calls size() on it directly.
     */
    private List<InsuranceProviders> providers;
    private ItemSelectedCallback onItemClick;

    public InsuranceProvidersAdapter(List<InsuranceProviders> providers, ItemSelectedCallback onItemClick) {
        this.providers = providers;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ProvideItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider, parent, false);
        return new ProvideItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProvideItemViewHolder holder, int position) {

        holder.itemText.setText(providers.get(position).getName());
        holder.itemText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Hides the keyboard through the tapped view before the choice is reported.
                new SoftKeyboardHelper().hide(view);
                // Reports index 0 for every row together with the displayed text rather than the
                // list position, so the receiver can only tell providers apart by name; the cast
                // holds because the listener sits on the itemText TextView.
                onItemClick.onItemSelected(0, ((TextView) view).getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }
}
