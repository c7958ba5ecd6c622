/*
 * Wraps one camera Thing for a list item, with getters that return an empty string instead of
 * null.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class CameraItemViewModel extends BaseViewModel {

    /**
     * Never null, because the constructor and setCamera ignore a null argument.
     */
    private Thing camera = new Thing();

    public CameraItemViewModel(Thing cameraData) {
        if (cameraData != null) {
            camera = cameraData;
        }
    }

    public String getCameraThumbnailURL() {
        return CameraDataHelper.getCameraUrl(camera);
    }

    public String getCameraId() {
        return camera.getId() != null ? camera.getId() : "";
    }

    public Thing getCamera() {
        return camera;
    }

    public void setCamera(Thing camera) {
        if (camera != null) {
            this.camera = camera;
        }
    }

    /**
     * Matches ids case-insensitively and gives false when the camera has no id.
     */
    public boolean isCurrentCamera(String cameraId) {
        return camera.getId() != null && camera.getId().equalsIgnoreCase(cameraId);
    }

    public String getRoomName() {
        return camera.getRoomName() != null ? camera.getRoomName() : "";
    }

    /**
     * True only when the category is exactly "Ad".
     */
    public Boolean isAd() {
        return camera.getCategory().equals("Ad") ? true : false;
    }

}
