/*
 * Lists the home's users as avatar rows. Each row's letter, status, fade-out visibility and click
 * listener come from the HomeOverviewViewModel by position, and so does the row count.
 */
package com.brimelio.homeinsurance.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.PeopleUserViewHolder;
import com.brimelio.homeinsurance.viewmodels.HomeOverviewViewModel;

import uk.co.elnero.retail.android.R;

public class UsersAdapter extends RecyclerView.Adapter<PeopleUserViewHolder> {

    /**
     * This adapter makes no notify calls of its own, so changes in the view model show only when
     * the rows are rebound.
     */
    private HomeOverviewViewModel homeOverviewViewModel;

    public UsersAdapter(@NonNull HomeOverviewViewModel homeOverviewViewModel) {
        this.homeOverviewViewModel = homeOverviewViewModel;
    }

    @NonNull
    @Override
    public PeopleUserViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_people_user, parent, false);
        return new PeopleUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleUserViewHolder holder, int position) {
        holder.peopleUserAvatarLetter.setText(homeOverviewViewModel.getUserFirstLetter(position));
        holder.peopleUserStatus.setText(homeOverviewViewModel.getUserStatus(position));
        // The view model supplies a View visibility constant directly.
        holder.peopleUserFadeOut.setVisibility(homeOverviewViewModel.getUserFadeOutVisibility(position));
        holder.itemView.setOnClickListener(homeOverviewViewModel.getOpenUserDetailsOnClickListener(position));
    }

    @Override
    public int getItemCount() {
        return homeOverviewViewModel.getNumberOfUsers();
    }

}
