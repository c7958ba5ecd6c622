/*
 * Top of the motion JSON nesting: services maps to MotionServicesModel, whose motion_detection
 * leads to the zones list.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

public class MotionStateModel {

    @SerializedName("services")
    private MotionServicesModel servicesModel;

    public MotionServicesModel getServicesModel() {
        return servicesModel;
    }

    public void setServicesModel(MotionServicesModel servicesModel) {
        this.servicesModel = servicesModel;
    }
}
