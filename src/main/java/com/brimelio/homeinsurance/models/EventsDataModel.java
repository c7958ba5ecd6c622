/*
 * Holds the events and incidents lists exactly as given, without copying them, so callers and this
 * model share the same list objects.
 */
package com.brimelio.homeinsurance.models;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;

/**
 * The activity feed's data: the events loaded so far and the home's incidents.
 */
public class EventsDataModel {

    /**
     * Both lists start empty, so a model made with the no-argument constructor returns empty
     * lists; the setters and the two-argument constructor can still store null.
     */
    private List<Event> events = new ArrayList<>();
    private List<Incident> incidents = new ArrayList<>();
    private boolean archivedIncidentList;

    public EventsDataModel() {
    }

    public EventsDataModel(List<Event> events, List<Incident> incidents) {
        this.events = events;
        this.incidents = incidents;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<Incident> getIncidents() {
        return incidents;
    }

    public void setIncidents(List<Incident> incidents) {
        this.incidents = incidents;
    }

    public void clearEvents() {
        // Replaces the list instead of calling clear(), so a list obtained earlier from getEvents
        // keeps its items.
        events = new ArrayList<>();
    }

    /**
     * The feed shows the current incidents; archived ones are not part of it.
     */
    public boolean isArchivedIncidentList() {
        return archivedIncidentList;
    }
}
