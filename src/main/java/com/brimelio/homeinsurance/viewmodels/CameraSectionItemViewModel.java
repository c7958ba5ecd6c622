package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.view.View;

import com.brimelio.homeinsurance.helpers.DateHelper;

import uk.co.elnero.android.core_data.backend.models.camera.ClipModel;
import uk.co.elnero.retail.android.R;

/**
 * Display data for each camera event item
 *
 */

public class CameraSectionItemViewModel extends BaseViewModel {

    /**
     * get time
     *
     * @return time
     */
    public String getTime() {
        return time;
    }

    /**
     * get date and time
     *
     * @return date and time
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * get drawable by type
     *
     * @return drawable res id
     */
    public int getDrawable() {
        // Any unknown or empty type falls back to the motion icon.
        switch (title) {
            case "motion_detected":
                return R.drawable.motion_sensor_breached;
            case "loud_noise_detected":
                return R.drawable.loud_noise;
            case "co_alarm_heard":
                return R.drawable.co_alarm;
            case "smoke_alarm_heard":
                return R.drawable.smoke_alarm;
            default:
                return R.drawable.motion_sensor_breached;
        }
    }

    /**
     * get thumbnail url
     *
     * @return url
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getHumanTitle(){
        // Unlike getDrawable(), an unknown type gives an empty string.
        switch (title) {
            case "motion_detected":
                return context.getString(R.string.camera_event_motion_seen);
            case "loud_noise_detected":
                return context.getString(R.string.camera_event_loud_noise_heard);
            case "co_alarm_heard":
                return context.getString(R.string.camera_event_co_alarm_heard);
            case "smoke_alarm_heard":
                return context.getString(R.string.camera_event_smoke_alarm_heard);
        }
        return "";
    }

    private String title;
    private String time;
    /**
     * dateTime is not preset here, so it stays null when context or clipModel is null.
     */
    private String dateTime;
    private String clipUrl;
    private String clipId;
    private String thumbnailUrl;

    public CameraSectionItemViewModel(Context context, ClipModel clipModel) {
        super(context);
        // Empty defaults keep the getters non-null when the context or the clip is missing.
        this.title = "";
        this.time = "";
        this.clipUrl = "";
        this.clipId = "";
        this.thumbnailUrl = "";

        if (context != null && clipModel != null) {
            setEventData(clipModel);
        }
    }

    /**
     * set event data
     */
    private void setEventData(ClipModel clipModel) {
        this.title = clipModel.getType() != null ? clipModel.getType() : "";
        this.time = prepareTime(clipModel.getCreateAt());
        this.dateTime = prepareDateTime(clipModel.getCreateAt());
        this.clipUrl = clipModel.getVideoUrl() != null ? clipModel.getVideoUrl() : "";
        this.clipId = clipModel.getId() != null ? clipModel.getId() : "";
        this.thumbnailUrl = clipModel.getThumbnailUrl() != null ? clipModel.getThumbnailUrl() : "";
    }

    /**
     * prepare time data
     *
     * @param time date
     * @return formatted date
     */
    private String prepareTime(final String time) {
        if (time == null) return "";
        // The 1 selects a formatting mode inside DateHelper.
        return DateHelper.prepareDateText(context, time, 1);
    }

    /**
     * prepare date and time data
     *
     * @param dateTime date
     * @return formatted date
     */
    private String prepareDateTime(final String dateTime) {
        if (dateTime == null) return "";
        return DateHelper.formatDateString(dateTime);
    }

    /**
     * get clip url
     *
     * @return clip url
     */
    public String getClipUrl() {
        return clipUrl;
    }

    /**
     * get clip id
     *
     * @return clip id
     */
    public String getClipId() {
        return clipId;
    }

    /**
     * get divider visibility
     *
     * @param position  current position
     * @param eventSize the number of events
     * @return 0 if visible, 8 if gone
     */
    public int getDividerVisibility(int position, int eventSize) {
        // Hides the divider only when position equals eventSize + 1, which suggests positions
        // count header rows. Every other position shows it.
        if (position == eventSize + 1) {
            return View.GONE;
        }
        return View.VISIBLE;
    }
}
