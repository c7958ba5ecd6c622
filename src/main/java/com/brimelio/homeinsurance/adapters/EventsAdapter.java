/*
 * Drives a sticky-header sectioned list of activity events from an EventsViewModel, whose section
 * actions supply the sections, their item view models and their header titles. A SectioningAdapter
 * base asks for section and item counts, header and footer presence, and then creates and binds
 * header, item, footer and ghost-header holders. addEvents pushes new events into the view model
 * and refreshes all sections, while clearEventsData and setFooterVisible change state without
 * refreshing. An archived adapter starts with the footer hidden and blanks every header title.
 */
package com.brimelio.homeinsurance.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimelio.homeinsurance.adapters.holders.EventFooterViewHolder;
import com.brimelio.homeinsurance.adapters.holders.EventItemViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SectionHeaderViewHolder;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.ui.TextFont;
import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;
import com.brimelio.homeinsurance.viewmodels.EventsViewModel;
import com.brimelio.homeinsurance.viewmodels.SectionItemViewModel;

import java.util.Arrays;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.retail.android.R;

public class EventsAdapter extends SectioningAdapter {

    private EventsViewModel data;
    /**
     * Fixed for the lifetime of the adapter and also sets the initial footer visibility in the
     * constructor.
     */
    private boolean isArchivedData; // in this case don't show headers
    private boolean isFooterVisible;

    public EventsAdapter(EventsViewModel data, boolean isArchived) {
        this.data = data;
        this.isArchivedData = isArchived;
        isFooterVisible = !isArchived;
    }

    public void clearEventsData(){
        // Does not notify the list, so the rows stay on screen until a later refresh such as
        // addEvents.
        data.clearEvents();
    }

    public void addEvents(List<Event> events){
        data.addEvents(events);
        // Refreshes every section because added events may create new sections or regroup existing
        // ones.
        notifyAllSectionsDataSetChanged();
    }

    public String getLastActionDate(){
        return data.getLastActionDate();
    }

    public void setFooterVisible(boolean isFooterVisible) {
        // Only stores the flag, so the caller must trigger a refresh for the footer to appear or
        // disappear.
        this.isFooterVisible = isFooterVisible;
    }

    @Override
    public int getNumberOfSections() {
        return data.getSectionActions().size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return data.getSectionActions().get(sectionIndex).itemData.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, even in archived mode, where onBindHeaderViewHolder hides
        // its title instead.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        // Only the last section can have a footer. With three sections, only index 2 gets one, and
        // only while the flag is set.
        return isFooterVisible && sectionIndex == data.getSectionActions().size() - 1;
    }

    @Override
    public EventItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // inflate the layout
        View eventView = inflater.inflate(R.layout.item_event, parent, false);

        return new EventItemViewHolder(eventView);
    }

    @Override
    public SectionHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // inflate the layout
        View headerView = inflater.inflate(R.layout.lists_header, parent, false);

        return new SectionHeaderViewHolder(headerView);
    }

    @Override
    public EventFooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // inflate the layout
        View footerView = inflater.inflate(R.layout.list_footer, parent, false);

        return new EventFooterViewHolder(footerView);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a blank view that is full width and wrap-content in height, added
        // alongside each header by the sectioning base.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // get data model based on position
        SectionItemViewModel itemVM = data.getSectionActions().get(sectionIndex).itemData.get(itemIndex);

        EventItemViewHolder holder = (EventItemViewHolder)viewHolder;
        holder.textViewTitle.setText(itemVM.getTitle());
        // The typeface is set on both branches because recycled holders may still carry the bold
        // or normal font from their previous item.
        if (itemVM.shouldTextBeBold())
        {
            holder.textViewTitle.setTypeface(TextFont.BOLD.asTypeface(holder.textViewTitle.getContext()));
        }
        else
        {
            holder.textViewTitle.setTypeface(TextFont.NORMAL.asTypeface(holder.textViewTitle.getContext()));
        }
        holder.textViewStatus.setText(itemVM.getStatus());
        // An "Acknowledged" status is shown to the user as "Respond", overwriting the text set
        // just above.
        if (itemVM.getStatus().equals("Acknowledged")) {
            holder.textViewStatus.setText("Respond");
        }
        holder.textViewLocation.setText(itemVM.getPlace());
        holder.circleImageView.setBackgroundResource(itemVM.getDrawable());
        // Events in one of these four statuses show a date plus time, and all other statuses show
        // only the localized hour.
        if (Arrays.asList("Acknowledged", "Dismissed", "Resolved", "Closed")
                .contains(itemVM.getStatus())){
            holder.textViewTime.setText(DateHelper.getDateAndTimeFormat(itemVM.getDate(), itemVM.getTime()));
        } else {
            holder.textViewTime.setText(DateHelper.getLocalizedHourFormat(itemVM.getTime()));
        }
        holder.arrow.setVisibility(itemVM.isArrowVisible() ? View.VISIBLE : View.INVISIBLE);
        // The click listener comes from the item view model, so the adapter keeps no click state
        // of its own.
        holder.linearLayout.setOnClickListener(itemVM.getOnItemClickListener());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int itemIndex) {
        HeaderData headerData = data.getSectionActions().get(sectionIndex);

        SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
        // In archived mode the title is hidden rather than filled in, and no branch of this
        // adapter makes it visible again.
        if (isArchivedData) {
            holder.titleTextView.setVisibility(View.GONE);
        } else {
            holder.titleTextView.setText(headerData.titleText);
        }
    }

    public List<Event> getAllEvents() {
        return data.getEvents();
    }

}
