/*
 * Turns a list of activity-feed events and a list of incidents into titled sections for a
 * sectioned list. Events are grouped into one section per run of consecutive events that share a
 * calendar day, titled with the day of month and the tenant's month name. All incidents go into
 * one section placed first. The constructor fills in missing lists and builds the sections, and
 * addEvents appends events and rebuilds every section from the full event list.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.EventsDataModel;
import com.brimelio.homeinsurance.models.HeaderData;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.retail.android.R;

/**
 * Main data container for EventItemsAdapter
 *
 */

public class EventsViewModel extends BaseViewModel {

    private EventsDataModel eventsData = new EventsDataModel();
    private ArrayList<HeaderData<SectionItemViewModel>> sectionActions = new ArrayList<>();
    private TenantManager tenantManager;
    private DataContainer dataContainer;


    public EventsViewModel(Context context, EventsDataModel eventsData, DataContainer dataContainer, TenantManager tenantManager) {
        super(context);
        // With a null context or null data nothing is built and the default empty model is kept,
        // which leaves the tenant manager and data container null.
        if (context != null && eventsData != null) {
            this.eventsData = eventsData;
            this.dataContainer = dataContainer;
            this.tenantManager = tenantManager;
            prepareData();
            prepareSections();
        }
    }


    public void addEvents(List<Event> events) {
        if (events != null && events.size() > 0) {
            eventsData.getEvents().addAll(events);
            prepareSections();
        }
    }

    public void clearEvents() {
        eventsData.clearEvents();
    }

    /**
     * Replace null event and incident lists with empty ones
     */
    private void prepareData() {
        // The lists must be non-null before sections are built, because the section builders
        // iterate them directly.
        if (eventsData.getEvents() == null) eventsData.setEvents(new ArrayList<>());
        if (eventsData.getIncidents() == null) eventsData.setIncidents(new ArrayList<>());
    }

    /**
     * Prepare data for SectionRecyclerViewAdapter
     */
    private void prepareSections() {
        // Clear old section data
        sectionActions.clear();

        // Add events and incidents to the section view
        prepareEventSections(eventsData.getEvents());
        // This runs after the event sections so that inserting the incident section at index 0
        // puts it ahead of them.
        prepareIncidentSections();
    }

    /**
     * Prepare data for the section view
     *
     * @param events list of events
     */
    private void prepareEventSections(List<Event> events) {
        HeaderData<SectionItemViewModel> sectionData = null;
        if(sectionActions.size() > 0) {
            sectionData = sectionActions.get(sectionActions.size() - 1);
        }
        Calendar calendar = Calendar.getInstance();
        int currentDay = 1;
        int currentYear = 1;
        // For example, events recorded at 3 March 10:00, 3 March 08:00 and 2 March give a "3
        // March" section with two items and a "2 March" section with one. Only adjacent events are
        // merged, so input order decides grouping: a later event on an already-seen day starts a
        // new section.
        for (Event item : events) {
            Date date = DateHelper.parserAllDateFormats(item.getRecorded());
            calendar.setTime(date);
            if (sectionData != null) {
                if (currentDay == calendar.get(Calendar.DAY_OF_YEAR) && currentYear == calendar.get(Calendar.YEAR)) {
                    currentDay = calendar.get(Calendar.DAY_OF_YEAR);
                    currentYear = calendar.get(Calendar.YEAR);
                    sectionData.itemData.add(new SectionItemViewModel(context, item, dataContainer));
                } else {
                    // A change of day or year closes the current section, and the same event then
                    // opens a new one below.
                    sectionActions.add(sectionData);
                    sectionData = null;
                }
            }
            if (sectionData == null) {
                sectionData = new HeaderData<>();
                int month = calendar.get(Calendar.MONTH);
                DateFormatSymbols dfs = tenantManager.getDateFormatSymbols();
                // Calendar.MONTH is zero-based, which matches the index into the tenant's month
                // names, so March (2) picks the third entry.
                String monthName = dfs.getMonths()[month];
                sectionData.titleText = calendar.get(Calendar.DAY_OF_MONTH) + " " + monthName;
                sectionData.itemData.add(new SectionItemViewModel(context, item, dataContainer));
                currentDay = calendar.get(Calendar.DAY_OF_YEAR);
                currentYear = calendar.get(Calendar.YEAR);
            }
        }
        // Adds the last open section, which the loop never closes itself.
        if (sectionData != null) {
            sectionActions.add(sectionData);
        }
    }


    /**
     * Prepare incidents for section view
     */
    private void prepareIncidentSections() {
        if (eventsData.getIncidents().size() > 0) {
            HeaderData<SectionItemViewModel> sectionData = new HeaderData<>();
            for (Incident item : eventsData.getIncidents()) {
                // Incident items receive the archived flag instead of the data container.
                sectionData.itemData.add(new SectionItemViewModel(context, item, eventsData.isArchivedIncidentList()));
            }
            if (eventsData.getIncidents().size() != 0) {
                sectionData.titleText = context.getString(R.string.activity_feed_active_incidents);
                sectionActions.add(0, sectionData);
            }
        }
    }

    /**
     * get section data
     *
     * @return {@link #sectionActions}
     */
    public ArrayList<HeaderData<SectionItemViewModel>> getSectionActions() {
        return sectionActions;
    }

    /**
     * get events list
     *
     * @return events, or an empty list
     */
    public List<Event> getEvents() {
        List<Event> events = eventsData.getEvents();
        if (events == null) {
            return new ArrayList<>();
        } else {
            return events;
        }

    }

    /**
     * Returns the recorded string of the last event in list order, or null when there are no
     * events.
     */
    public String getLastActionDate() {
        List<Event> events = eventsData.getEvents();
        if (events != null && events.size() >= 1) {
            return events.get(events.size() - 1).getRecorded();
        } else {
            return null;
        }
    }
}
