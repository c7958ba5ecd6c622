/*
 * Turns a list of incident logs into one flat list of rows for a sectioned list, with date headers
 * mixed in with item rows. The input is walked from its last element to its first. A new header
 * row is inserted each time the formatted header date differs from the date of the current
 * section. The rows are built once in the constructor, and callers then read them by position or
 * take the whole list.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.SectionIncidentLog;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.IncidentLog;

public class IncidentsLogSectionsViewModel extends BaseViewModel {
    private List<SectionIncidentLog> sections = new ArrayList<>();
    private List<IncidentLog> incidentsData;

    public IncidentsLogSectionsViewModel(Context context, List<IncidentLog> incidentsData) {
        super(context);
        this.incidentsData = incidentsData;
        prepareSections();
    }

    private void prepareSections() {
        // With null data or a null context, sections stays empty and getAllItemsSize returns 0.
        if (incidentsData != null && context != null) {
            SectionIncidentLog section = null;
            // Walks backwards, so the last element of incidentsData is shown first. For example,
            // logs A (day D1), B (D2) and C (D2) give [header D2, C, B, header D1, A].
            for (int i = incidentsData.size() - 1; i >= 0; i--) {
                IncidentLog temp = incidentsData.get(i);
                String date = DateHelper.prepareDateForIncidentsHeaders(temp.getCreatedAt(), context.getResources());
                if (section == null) {
                    section = new SectionIncidentLog(date);
                    sections.add(section);
                }
                // Only runs of neighbouring rows are grouped. If a date comes back after a
                // different date, it gets a second header.
                if (section.date.equals(date)) {
                    sections.add(new SectionIncidentLog(new IncidentLogItemViewModel(context, temp)));
                } else {
                    section = new SectionIncidentLog(date);
                    sections.add(section);
                    sections.add(new SectionIncidentLog(new IncidentLogItemViewModel(context, temp)));
                }
            }
        }
    }

    public SectionIncidentLog getItem(int position) {
        // Positions at or beyond the end return a placeholder header with an empty date instead of
        // throwing.
        if (position >= sections.size()) {
            return new SectionIncidentLog("");
        }
        return sections.get(position);
    }

    public int getAllItemsSize() {
        return sections.size();
    }

    public List<SectionIncidentLog> getSections() {
        return sections;
    }
}
