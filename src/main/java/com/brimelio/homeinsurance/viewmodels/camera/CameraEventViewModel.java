/*
 * Groups camera clips into day sections for a sectioned list. The constructor and addEvents add to
 * the shared event list and then rebuild every section from scratch. Sections are cleared, clips
 * are walked in list order, and a new header starts whenever the calendar day changes. The items
 * in each section are then sorted newest first. Each header is titled today, yesterday or a
 * yyyy-MM-dd date.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import android.content.Context;
import android.text.format.DateUtils;

import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.CameraEventsDataModel;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;
import com.brimelio.homeinsurance.viewmodels.CameraSectionItemViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.retail.android.R;

public class CameraEventViewModel extends BaseViewModel {

    /**
     * Starts as an empty model and is replaced only when the constructor gets both a non-null
     * context and data.
     */
    private CameraEventsDataModel eventsData = new CameraEventsDataModel();
    private ArrayList<HeaderData<CameraSectionItemViewModel>> sectionActions = new ArrayList<>();

    public CameraEventViewModel(Context context, CameraEventsDataModel eventsData) {
        super(context);
        // With a null context or null data no sections are built and the default model is kept.
        if (context != null && eventsData != null) {
            this.eventsData = eventsData;
            prepareData();
            prepareSections();
        }
    }

    public void addEvents(List<ClipModel> events) {
        // Null or empty input is ignored; otherwise the clips are appended to the model's own list
        // and all sections rebuilt, so a clip added twice appears twice.
        if (events != null && events.size() > 0) {
            eventsData.getEvents().addAll(events);
            prepareSections();
        }
    }

    private void prepareData() {
        // Guarantees a list, so addEvents and prepareEventSections can use it without a null
        // check.
        if (eventsData.getEvents() == null) {
            eventsData.setEvents(new ArrayList<>());
        }
    }

    private void prepareSections() {
        // Clearing first means headerData in prepareEventSections always starts null when called
        // from here.
        sectionActions.clear();
        prepareEventSections(eventsData.getEvents());
    }

    /**
     * Only consecutive clips on the same day share a section, so the list should be ordered by
     * day: days A, A, B give two sections, but A, B, A give three, two of them with the same
     * title.
     */
    private void prepareEventSections(List<ClipModel> events) {

        HeaderData<CameraSectionItemViewModel> headerData = null;
        if (sectionActions.size() > 0) {
            headerData = sectionActions.get(sectionActions.size() - 1);
        }
        Calendar calendar = Calendar.getInstance();
        // Placeholders only; they are overwritten when the first header is created, before any
        // comparison uses them.
        int lastDay = 1;
        int lastYear = 1;

        for (int i = 0; i < events.size(); i++) {
            ClipModel clipModel = events.get(i);
            calendar.setTime(DateHelper.parserAllDateFormats(clipModel.getCreateAt()));

            if (headerData != null) {
                if (lastDay == calendar.get(Calendar.DAY_OF_YEAR) && lastYear == calendar.get(Calendar.YEAR)) {
                    lastDay = calendar.get(Calendar.DAY_OF_YEAR);
                    lastYear = calendar.get(Calendar.YEAR);

                    headerData.itemData.add(new CameraSectionItemViewModel(context, clipModel));
                } else {
                    this.sectionActions.add(headerData);
                    headerData = null;
                }
            }
            if (headerData == null) {
                headerData = new HeaderData<>();

                headerData.titleText = getHumanDate(calendar);
                headerData.itemData.add(new CameraSectionItemViewModel(context, clipModel));

                lastDay = calendar.get(Calendar.DAY_OF_YEAR);
                lastYear = calendar.get(Calendar.YEAR);
            }

        }
        // Stores the last open section, which the loop itself never adds.
        if (headerData != null) {
            this.sectionActions.add(headerData);
        }

        // Compares right against left, so the newest clip comes first within a day; the order of
        // the sections stays as built.
        for (HeaderData<CameraSectionItemViewModel> data : sectionActions) {
            Collections.sort(data.itemData,
                    (left, right) -> right.getTime().compareTo(left.getTime()));
        }
    }

    /**
     * Falls back to a yyyy-MM-dd date formatted in the default time zone when the day is neither
     * today nor yesterday.
     */
    private String getHumanDate(Calendar calendar) {
        return DateUtils.isToday(calendar.getTimeInMillis()) ? context.getString(R.string.camera_event_date_today) :
                isYesterday(calendar.getTime()) ? context.getString(R.string.camera_event_date_yesterday) :
                        (new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
    }

    /**
     * Moving now back one day with add also rolls the year, so the first day of a year matches the
     * last day of the previous year.
     */
    private boolean isYesterday(Date date) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_YEAR, -1);
        Calendar specifiedDate = Calendar.getInstance();
        specifiedDate.setTime(date);
        return (now.get(Calendar.YEAR) == specifiedDate.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == specifiedDate.get(Calendar.DAY_OF_YEAR));
    }

    public ArrayList<HeaderData<CameraSectionItemViewModel>> getSectionActions() {
        return sectionActions;
    }

    /**
     * Returns a new empty list when the model has none, without storing it in the model.
     */
    public List<ClipModel> getEvents() {
        List<ClipModel> list = eventsData.getEvents();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
