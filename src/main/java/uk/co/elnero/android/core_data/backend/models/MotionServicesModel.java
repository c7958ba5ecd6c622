/*
 * Maps the motion_detection JSON object inside services to a MotionDetectionModel, linking
 * MotionStateModel to the zone list; the field is null when absent.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

public class MotionServicesModel {

    @SerializedName("motion_detection")
    private MotionDetectionModel motionDetectionModel;

    public MotionDetectionModel getMotionDetectionModel() {
        return motionDetectionModel;
    }

    public void setMotionDetectionModel(MotionDetectionModel motionDetectionModel) {
        this.motionDetectionModel = motionDetectionModel;
    }
}
