/*
 * Groups a list of things into titled sections of row view models for display. Hidden things are
 * skipped, as are things whose state summary says not to show them to end users. The constructor
 * sorts the list and builds the sections once. After that, updateSection swaps one row and the
 * matching entry in the stored list. containsThing reads the stored list and getAllItemsSize reads
 * the sections. The list passed in is kept by reference, so the sort and later replacements also
 * change the caller's list.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.comparators.ThingsComparator;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * Prepares data for Things
 */

public class ThingsViewModel extends BaseViewModel {

    /**
     * Defaults to an empty list, so a null argument still yields no sections instead of failing in
     * the sort.
     */
    private List<Thing> things = new ArrayList<>();

    /**
     * Built only by prepareSections during construction; getSections hands out this same list
     * instance.
     */
    private ArrayList<HeaderData<SectionThingViewModel>> sections = new ArrayList<>();

    private boolean isListClickable;

    public ThingsViewModel(Context context, List<Thing> things, boolean isListClickable) {
        super(context);
        this.isListClickable = isListClickable;
        if (things != null) {
            this.things = things;
        }
        prepareSections();
    }

    private void prepareSections() {
        // Sorts in place. A new section starts whenever the category differs from the previous
        // visible thing, so only adjacent things with equal categories share a section.
        Collections.sort(things, new ThingsComparator());
        HeaderData<SectionThingViewModel> headerData = null;
        for (Thing thing : things) {
            if (!thing.getHidden() && isDeviceVisibleForUser(thing)) {
                // Created lazily, so a list with no visible things produces no sections at all.
                if (headerData == null) {
                    headerData = new HeaderData<>();
                    headerData.titleText = thing.getCategory();
                }
                if (headerData.titleText.equals(thing.getCategory())) {
                    headerData.itemData.add(new SectionThingViewModel(context, thing, isListClickable));
                } else {
                    // The category changed, so the finished section is stored and a new one is
                    // opened for this thing; e.g. categories A, A, B give two sections of two and
                    // one items.
                    sections.add(headerData);
                    headerData = new HeaderData<>();
                    headerData.titleText = thing.getCategory();
                    headerData.itemData.add(new SectionThingViewModel(context, thing, isListClickable));
                }
            }
        }
        // The last open section is never added inside the loop, so it is flushed here.
        if (headerData != null) {
            this.sections.add(headerData);
        }
    }

    /**
     * A missing state or summary counts as visible; only an explicit summary flag can hide the
     * thing.
     */
    private boolean isDeviceVisibleForUser(Thing thing) {
        return thing.getThingState() == null || thing.getThingState().getSummary() == null ||
                thing.getThingState().getSummary().getDisplayToEndUsers();
    }

    /**
     * Replaces the section item of the given thing
     *
     * @param thing which section should be updated
     * @return position of updated section
     */
    public int updateSection(Thing thing) {
        // Returns the index of the section holding the thing, not its position within the section.
        // Ids are compared case-sensitively here, unlike in containsThing. Returns -1 when no row
        // matches, and the stored list is then left unchanged.
        for (int i = 0; i < sections.size(); i++) {
            HeaderData<SectionThingViewModel> headerData = sections.get(i);
            for (int j = 0; j < headerData.itemData.size(); j++) {
                SectionThingViewModel thingViewModel = headerData.itemData.get(j);
                if (thing.getId().equals(thingViewModel.getId())) {
                    headerData.itemData.set(j, new SectionThingViewModel(context, thing, isListClickable));
                    updateThing(thing);
                    return i;
                }
            }
        }
        return -1;
    }

    private void updateThing(Thing thing) {
        // Replaces every entry with the same id, not just the first.
        for (int i = 0; i < things.size(); i++) {
            if (things.get(i).getId().equals(thing.getId())) {
                things.set(i, thing);
            }
        }
    }

    public boolean containsThing(String thingId) {
        if (thingId != null && things != null) {
            for (Thing t : things) {
                // Matches ids ignoring case and skips null entries.
                if (t != null && thingId.equalsIgnoreCase(t.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getAllItemsSize() {
        int size = 0;
        for (HeaderData<SectionThingViewModel> h : sections) {
            // A section with null itemData counts as zero; e.g. sections of 2 and 3 items give 5.
            size += h.itemData != null ? h.itemData.size() : 0;
        }
        return size;
    }

    public ArrayList<HeaderData<SectionThingViewModel>> getSections() {
        return sections;
    }
}
