/*
 * Recognises camera things and reads or writes the camera thumbnail URL kept as an attribute in
 * the thing's state. The three predicates look at the category, generic type and thing type.
 * getCameraUrl and updateCameraThumbnail both go through findThumbnailAttribute, so they always
 * agree on which attribute is meant.
 */
package com.brimelio.homeinsurance.helpers;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.DeviceTypes;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

public class CameraDataHelper {

    /**
     * Id of the thing-state attribute holding the camera's latest thumbnail URL.
     */
    private static final String THUMBNAIL_ATTRIBUTE = "thumbnail_url";

    public static boolean isCameraThing(Thing thing) {
        return thing != null && DeviceTypes.TYPE_CAMERA.equals(thing.getCategory());
    }

    /**
     * True when the generic type matches, or when the thing type equals the given name in any
     * letter case.
     */
    public static boolean isSmartCam(Thing thing) {
        return thing != null && (DeviceTypes.SMART_CAM.equals(thing.getGenericType())
                || "neos.smartcam".equalsIgnoreCase(thing.getThingType()));
    }

    /**
     * A prefix match that ignores case, so any thing type that begins with this text counts; a
     * null type gives false.
     */
    public static boolean isNetatmoCamera(Thing thing) {
        return thing != null && thing.getThingType() != null
                && thing.getThingType().toLowerCase().startsWith("netatmo");
    }

    /**
     * The thumbnail URL stored in the camera's state, or null.
     */
    public static String getCameraUrl(Thing camera) {
        Attribute attribute = findThumbnailAttribute(camera);
        return attribute != null ? attribute.getValue() : null;
    }

    /**
     * A null camera is ignored. When the attribute is missing it is created, together with the
     * state if that is absent, and added to the list, so a later getCameraUrl returns the new
     * value. Otherwise the existing attribute is updated in place.
     */
    public static void updateCameraThumbnail(Thing camera, String thumbnailUrl) {
        if (camera == null) {
            return;
        }
        Attribute attribute = findThumbnailAttribute(camera);
        if (attribute == null) {
            if (camera.getThingState() == null) {
                camera.setThingState(new ThingState(camera.getId(), null));
            }
            attribute = new Attribute(THUMBNAIL_ATTRIBUTE, null);
            camera.getThingState().getAttributes().add(attribute);
        }
        attribute.setValue(thumbnailUrl);
    }

    /**
     * Returns the first attribute with the thumbnail id, so later duplicates are never seen.
     * Returns null when the camera, its state or its attribute list is missing.
     */
    private static Attribute findThumbnailAttribute(Thing camera) {
        if (camera == null || camera.getThingState() == null) {
            return null;
        }
        List<Attribute> attributes = camera.getThingState().getAttributes();
        if (attributes == null) {
            return null;
        }
        for (Attribute attribute : attributes) {
            // Calling equals on the constant copes with attributes whose id is null.
            if (THUMBNAIL_ATTRIBUTE.equals(attribute.getId())) {
                return attribute;
            }
        }
        return null;
    }
}
