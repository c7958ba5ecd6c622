/*
 * Holds the motion zones from the zones JSON array, reached from MotionStateModel through
 * MotionServicesModel; the list stays null until it is parsed or set.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MotionDetectionModel {

    @SerializedName("zones")
    private List<MotionZoneModel> motionZoneModelList;

    public List<MotionZoneModel> getMotionZoneModelList() {
        return motionZoneModelList;
    }

    public void setMotionZoneModelList(List<MotionZoneModel> motionZoneModelList) {
        this.motionZoneModelList = motionZoneModelList;
    }
}
