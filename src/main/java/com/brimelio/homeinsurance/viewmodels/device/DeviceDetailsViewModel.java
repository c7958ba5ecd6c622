/*
 * Backs the device details screen for one thing. It exposes the thing's name, room, temperature
 * attributes and camera stream settings, and writes edits back onto the same Thing object. Name or
 * room edits set thingDataChange and stream setting edits set cameraDataChange, so a caller can
 * tell which kind of data needs saving. Attributes and room name are derived once in the
 * constructor, so setThing does not refresh them. Settings travel as display strings: quality
 * names from a string array, resolutions in a resource format, and fps as numbers.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.helpers.RoostDeviceHelper;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.camera.stream_settings.Resolution;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.retail.android.R;

public class DeviceDetailsViewModel extends BaseViewModel {

    /**
     * Shared by all instances and rewritten from a string resource each time one is created.
     */
    public static String otherRoomType = "";
    private Thing thing = new Thing();
    private List<DeviceDetailsAttributeViewModel> attributes;
    private List<String> roomNameList = new ArrayList<>();

    private String roomName;

    private boolean thingDataChange;
    private boolean cameraDataChange;

    public DeviceDetailsViewModel(Context context, Thing thing) {
        super(context);
        // A null thing keeps the empty default Thing, so getters that read it do not need null
        // checks.
        if (thing != null) {
            this.thing = thing;
        }
        otherRoomType = context.getString(R.string.insurance_list_chart_data_item_other);
        this.attributes = getAttributesData();
        roomName = getRoomNameFromData();
    }

    public void setRoomNameList(List<String> roomNamesList) {
        this.roomNameList = roomNamesList;
    }

    public void setThing(Thing thing) {
        this.thing = thing;
    }

    public String getThingName() {
        return thing.getName() != null ? thing.getName() : "";
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isAttributeSectionVisible() {
        return (attributes != null && attributes.size() > 0);
    }

    public boolean isAudioSectionVisible() {
        return (thing.getStreamSettings() != null);
    }

    public boolean isWifiReconnectionAllowed() {
        // True only for the generic type "Leak sensor", ignoring case.
        return thing.getGenericType().equalsIgnoreCase("Leak sensor");
    }

    public boolean isDeviceRemoveAllowed() {
        // Cameras, roost devices and leak sensors may be removed, except cameras matched by
        // CameraDataHelper.isNetatmoCamera.
        return ( CameraDataHelper.isCameraThing(thing) || RoostDeviceHelper.isRoostDevice(thing) ||
                thing.getGenericType().equalsIgnoreCase("Leak sensor") ) && !CameraDataHelper.isNetatmoCamera(thing);
    }

    public List<DeviceDetailsAttributeViewModel> getAttributes() {
        return attributes;
    }

    public List<String> getDataForLocationList() {
        return roomNameList != null ? roomNameList : new ArrayList<>();
    }

    /**
     * Flags a change only when the current name is set and differs ignoring case. So "Hall cam" to
     * "hall CAM" changes nothing, and a thing with no name is never renamed here.
     */
    public void updateThingName(String name) {
        if (thing.getName() != null) {
            if (!thing.getName().equalsIgnoreCase(name)) {
                thingDataChange = true;
                thing.setName(name);
            }
        }
    }

    /**
     * Flags a change on every call, even when the room name is the same.
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
        thingDataChange = true;
    }

    public boolean isThingDataChange() {
        return thingDataChange;
    }

    public boolean isCameraDataChange() {
        return cameraDataChange;
    }

    public String getHomeId() {
        return thing.getHomeId();
    }

    public Thing getThing() {
        return thing;
    }

    public String getThingId() {
        return (thing != null && thing.getId() != null) ? thing.getId() : "";
    }

    public boolean isRoostDevice() {
        return RoostDeviceHelper.isRoostDevice(thing);
    }

    public boolean isDeadDeviceInfoVisible() {
        return "dead".equalsIgnoreCase(getThingState());
    }

    public String getDeadDeviceHelpUrl() {
        String deadDeviceHelpUrl = thing.getDebugInstructionsUrl();

        // Only values containing "http" count as a link; anything else gives an empty string.
        if (deadDeviceHelpUrl != null && !deadDeviceHelpUrl.isEmpty() && deadDeviceHelpUrl.contains("http")) {
            return deadDeviceHelpUrl;
        }
        return "";
    }

    /**
     * Returns the summary status, or an empty string when the state, summary or status is missing;
     * isDeadDeviceInfoVisible compares it with "dead" ignoring case.
     */
    public String getThingState() {
        ThingState thingState = thing.getThingState();

        if (thingState != null && thing.getThingState().getSummary() != null) {
            String thingStateName = thing.getThingState().getSummary().getStatus();

            return thingStateName != null ? thingStateName : "";
        }
        return "";
    }

    /**
     * Matches a label built like getResolution's output against the thing's supported resolutions:
     * the label must start with the width and contain the height. E.g. width 1280 and height 720
     * match a label starting "1280" that contains "720". The first match is applied and flags a
     * camera change; no match changes nothing. A null label or a missing link in the settings
     * chain throws NullPointerException, which is caught, leaving the settings as they were.
     */
    public void setResolution(String resolution) {
        try {
            for (Resolution resolutionSetting : thing.getStreamSettings().getCapabilities().getResolutions()) {
                if (resolution.contains(String.valueOf(resolutionSetting.getHeight())) &&
                        resolution.startsWith(String.valueOf(resolutionSetting.getWidth()).trim())) {

                    cameraDataChange = true;

                    thing.getStreamSettings().setHeight(resolutionSetting.getHeight());
                    thing.getStreamSettings().setWidth(resolutionSetting.getWidth());
                    break;
                }
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    public String getResolution() {
        return (thing.getStreamSettings() != null) ? String.format(context.getString(R.string.device_details_camera_resolution_format),
                thing.getStreamSettings().getWidth(), thing.getStreamSettings().getHeight()) : "";
    }

    /**
     * Stores the position of the name in the quality names array, ignoring case, and falls back to
     * index 1 when no name matches. The change flag is set whatever the outcome.
     */
    public void setQuality(String value) {
        cameraDataChange = true;
        String[] qualityNames = context.getResources().getStringArray(R.array.device_details_camera_quality_names);

        for (int i = 0; i < qualityNames.length; ++i) {
            if (qualityNames[i].equalsIgnoreCase(value)) {
                thing.getStreamSettings().setQuality(i);
                return;
            }
        }
        thing.getStreamSettings().setQuality(1);
    }

    public String getQualities() {
        String[] qualityNames = context.getResources().getStringArray(R.array.device_details_camera_quality_names);

        if (thing.getStreamSettings() != null && thing.getStreamSettings().getQuality() != null) {
            int qualityLevel = thing.getStreamSettings().getQuality();
            // A level past the array end shows the last name: with three names, level 5 shows the
            // name at index 2. Missing settings or quality show the name at index 1.
            return qualityLevel < qualityNames.length ? qualityNames[qualityLevel] : qualityNames[qualityNames.length - 1];
        }
        return qualityNames[1];
    }

    public void setFps(String value) {
        try {
            // Set before parsing, so it stays set when the value does not parse and fps is left
            // unchanged.
            cameraDataChange = true;
            thing.getStreamSettings().setFps(Double.valueOf(value));
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
    }

    public String getFPS() {
        return (thing.getStreamSettings() != null && thing.getStreamSettings().getFps() != null) ?
                String.valueOf(thing.getStreamSettings().getFps()) : "";
    }

    public String[] getPossibleQualities() {
        String[] qualityNames = context.getResources().getStringArray(R.array.device_details_camera_quality_names);

        try {
            // Returns all names when the camera reports more than one quality, otherwise only the
            // name at index 1; that single name is also the result when any part of the settings
            // is missing.
            return thing.getStreamSettings().getCapabilities().getQuality().size() > 1 ? qualityNames : new String[]{qualityNames[1]};
        } catch (NullPointerException exception) {
            return new String[]{qualityNames[1]};
        }
    }

    /**
     * Labels use the same format as getResolution, which is the form setResolution parses back.
     */
    public List<String> getPossibleResolutions() {
        try {
            List<String> result = new ArrayList<>();
            for (Resolution resolution : thing.getStreamSettings().getCapabilities().getResolutions()) {
                result.add(String.format(context.getString(R.string.device_details_camera_resolution_format), resolution.getWidth(), resolution.getHeight()));
            }
            return result;
        } catch (NullPointerException exception) {
            return new ArrayList<>();
        }
    }

    /**
     * Supported fps values as strings; empty when any part of the settings is missing.
     */
    public List<String> getPossibleFPS() {
        try {
            List<String> result = new ArrayList<>();
            for (Integer fpsValue : thing.getStreamSettings().getCapabilities().getFps()) {
                result.add(String.valueOf(fpsValue));
            }
            return result;
        } catch (NullPointerException exception) {
            return new ArrayList<>();
        }
    }

    /**
     * A blank room name counts as missing. The unknown-room string needs a context, so without one
     * the result is empty.
     */
    private String getRoomNameFromData() {
        String room = thing.getRoomName();
        if (room != null && !room.trim().isEmpty()) {
            return thing.getRoomName();
        }
        if (context != null) {
            return context.getString(R.string.device_details_room_name_unknown);
        }
        return "";
    }

    /**
     * Wraps only temperature attributes, as chosen by isSensorAttribute, so
     * isAttributeSectionVisible is false for a thing with no temperature attribute or no state.
     */
    private List<DeviceDetailsAttributeViewModel> getAttributesData() {
        List<DeviceDetailsAttributeViewModel> result = new ArrayList<>();

        if (context != null && thing.getThingState() != null) {
            for (Attribute attribute : thing.getThingState().getAttributes()) {
                if (isSensorAttribute(attribute.getName())) {
                    result.add(new DeviceDetailsAttributeViewModel(context, attribute));
                }
            }
        }
        return result;
    }

    private boolean isSensorAttribute(String attributeName) {
        return "temperature".equalsIgnoreCase(attributeName);
    }

}
