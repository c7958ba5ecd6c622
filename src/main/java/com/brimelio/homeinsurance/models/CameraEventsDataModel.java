/*
 * Holds a replaceable list of camera clip events that starts empty with the no-argument
 * constructor; the getter returns the stored list itself.
 */
package com.brimelio.homeinsurance.models;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;

public class CameraEventsDataModel {

    private List<ClipModel> events = new ArrayList<>();

    public CameraEventsDataModel() {
    }

    public CameraEventsDataModel(List<ClipModel> events) {
        this.events = events;
    }

    public List<ClipModel> getEvents() {
        return events;
    }

    public void setEvents(List<ClipModel> events) {
        this.events = events;
    }

    /**
     * Assigns a new empty list instead of clearing in place, so a list a caller got earlier keeps
     * its items.
     */
    public void clearEvents() {
        this.events = new ArrayList<>();
    }
}
