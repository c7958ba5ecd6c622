/*
 * Builds the display data for one thing in a device list row: title, room description, icon,
 * status text, a colour and icon chosen from the status, and an optional click handler. All values
 * are computed once in the constructor from the given thing. The no-argument constructor, or a
 * null context or thing, leaves the defaults in place. A click opens a leak screen, a sense device
 * screen or the general device details screen, depending on the thing's generic type, thing type
 * and status.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotLeakActivity;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity;
import uk.co.elnero.retail.android.R;

public class SectionThingViewModel extends BaseViewModel {

    private String title = "";
    private String desc = "";
    private String icon = "";

    private String statusName = "";
    private int statusColor = R.color.greyLight;
    /**
     * Zero unless set from a status; isStatusIconVisible treats zero as hidden.
     */
    private int statusIcon;
    private View.OnClickListener itemClick;
    private String id = "";
    /**
     * Public fields copied from the thing for callers; state and roomName may be null.
     */
    public String type = "";
    public String roomName = "";
    public ThingState state = null;

    public SectionThingViewModel() {
    }

    public SectionThingViewModel(Context context, Thing thing, boolean clickEnabled) {
        super(context);
        if (context != null && thing != null) {
            id = thing.getId() != null ? thing.getId() : "";
            type = thing.getThingType() != null ? thing.getThingType() : "";
            state = thing.getThingState();
            roomName = thing.getRoomName();
            title = (thing.getName() != null) ? thing.getName() : "";
            icon = getIconUrl(thing);
            desc = prepareDesc(thing);
            prepareStatusText(thing);
            statusName = prepareStatusNameText(thing);
            statusIcon = prepareStatusIcon(thing);
            statusColor = prepareStatusColor(thing);
            // Without clickEnabled the listener stays null, so getItemClick returns null.
            if (clickEnabled) {
                itemClick = prepareOnClick(thing);
            }
        }

    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public View.OnClickListener getItemClick() {
        return itemClick;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatusIcon() {
        return statusIcon;
    }

    public boolean isStatusIconVisible() {
        // Hides both an unset icon and the transparent drawable used for statuses without an icon.
        return (statusIcon > 0 && statusIcon != R.drawable.md_transparent);
    }

    /**
     * A blank room name shows the unknown-location string instead.
     */
    private String prepareDesc(Thing thing) {
        String thingRoomName = thing.getRoomName();
        if (thingRoomName != null && !thingRoomName.trim().isEmpty()) {
            return thing.getRoomName();
        }
        return context.getString(R.string.device_list_unknown_location);
    }

    private String prepareStatusNameText(Thing thing) {

        if (thing.getThingState() != null && thing.getThingState().getSummary() != null) {
            String humanReadableStatus = thing.getThingState().getSummary().getHuman();

            return humanReadableStatus;
        }
        return "";
    }

    private String prepareStatusText(Thing thing) {
        if (thing.getThingState() != null && thing.getThingState().getSummary() != null) {
            String statusName = thing.getThingState().getSummary().getStatus();

            return statusName;
        }
        return "";
    }

    /**
     * "ok", "warning" and "dead" get their own colours, ignoring case; any other status, including
     * "danger" and an empty one, gets the danger colour.
     */
    private int prepareStatusColor(Thing thing) {
        String thingState = getThingState(thing);

        if ("ok".equalsIgnoreCase(thingState)) {
            return R.color.colorStatusOK;
        } else if ("warning".equalsIgnoreCase(thingState)) {
            return R.color.colorStatusWarning;
        } else if ("dead".equalsIgnoreCase(thingState)) {
            return R.color.colorStatusDead;
        }

        return R.color.colorStatusDanger;
    }

    /**
     * Only "danger", "warning" and "dead" have icons; "ok" and anything else map to the
     * transparent drawable, which hides the icon.
     */
    private int prepareStatusIcon(Thing thing) {
        String thingState = getThingState(thing);

        if ("danger".equalsIgnoreCase(thingState)) {
            return R.drawable.device_danger_icon;
        } else if ("warning".equalsIgnoreCase(thingState)) {
            return R.drawable.device_warning_icon;
        } else if ("dead".equalsIgnoreCase(thingState)) {
            return R.drawable.device_dead_icon;
        }
        return R.drawable.md_transparent;
    }

    public String getThingState(Thing thing) {

        if (thing.getThingState() != null && thing.getThingState().getSummary() != null) {
            String thingStateName = thing.getThingState().getSummary().getStatus();

            return thingStateName;
        }
        return "";
    }

    private View.OnClickListener prepareOnClick(Thing thing) {
        // The lambda keeps a reference to this thing, and the chosen screen is decided when the
        // click happens.
        return __ -> openDeviceDetailsActivity(thing);
    }

    public String getId() {
        return id;
    }

    /**
     * Prefers the status summary's icon whenever a summary exists; otherwise uses the thing's own
     * icon, or an empty string.
     */
    String getIconUrl(Thing thing) {
        if (thing.getThingState() != null && thing.getThingState().getSummary() != null) {
            String iconUrl = thing.getThingState().getSummary().getIcon();

            return iconUrl;
        }
        return thing.getIcon() != null ? thing.getIcon() : "";
    }

    private void openDeviceDetailsActivity(Thing thing) {
        // The generic type is compared case-sensitively here. A leak sensor in "warning" or
        // "danger" opens the leak screen unless its human status text contains "Analysing Water
        // Usage"; other leak sensor states open the general details screen.
        if (thing.getGenericType().equals("Leak sensor")) {

            if (thing.getThingState() != null && thing.getThingState().getSummary() != null &&
                    thing.getThingState().getSummary().getStatus() != null &&
                    (thing.getThingState().getSummary().getStatus().equals("warning") ||
                            thing.getThingState().getSummary().getStatus().equals("danger")) &&
                    !thing.getThingState().getSummary().getHuman().contains("Analysing Water Usage")) {

                Intent openLeakBotLeakActivity = new Intent(context, LeakBotLeakActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(LeakBotLeakActivity.THING_DATA_KEY, thing);
                openLeakBotLeakActivity.putExtras(bundle);
                context.startActivity(openLeakBotLeakActivity);

            } else {
                startRegularDeviceDetails(thing);
            }
        } else if ("neos.smartcam.contact".equals(thing.getThingType()) ||
                "neos.smartcam.motion".equals(thing.getThingType()) ||
                "neos.smartcam.water".equals(thing.getThingType())) {

            // The three neos.smartcam thing types go to SenseDeviceActivity, which gets both the
            // id under "ThingID" and the thing under "thing.data".
            Intent openDeviceDetailsActivity = new Intent(context, SenseDeviceActivity.class);
            Bundle bundle = new Bundle();

            bundle.putString("ThingID", thing.getId());
            bundle.putParcelable("thing.data", thing);
            openDeviceDetailsActivity.putExtras(bundle);
            context.startActivity(openDeviceDetailsActivity);
        } else {
            startRegularDeviceDetails(thing);
        }
    }

    /**
     * Passes the thing as a parcelable under "thing.data", the same key the sense screen uses.
     */
    private void startRegularDeviceDetails(Thing thing) {
        Intent openDeviceDetailsActivity = new Intent(context, DeviceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("thing.data", thing);
        openDeviceDetailsActivity.putExtras(bundle);
        context.startActivity(openDeviceDetailsActivity);
    }
}
