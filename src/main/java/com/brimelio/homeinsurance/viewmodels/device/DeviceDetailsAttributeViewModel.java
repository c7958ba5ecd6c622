/*
 * Turns one device attribute into a title and a display value for the device details screen. A
 * null attribute is replaced by an empty Attribute, so the getters need no null checks; the title
 * falls back to a string resource when the name is missing or empty.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;

import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.retail.android.R;

public class DeviceDetailsAttributeViewModel extends BaseViewModel {

    private Attribute attribute = new Attribute();

    public DeviceDetailsAttributeViewModel(Context context, Attribute attribute) {
        super(context);
        if (attribute != null) {
            this.attribute = attribute;
        }
    }

    public String getTitle() {
        if (attribute.getName() != null && !attribute.getName().isEmpty()) {
            return attribute.getName();
        }
        return context.getString(R.string.device_details_attribute_problem);
    }

    public String getValue() {
        return prepareValueWithUnit();
    }

    /**
     * Chooses the format by attribute id, ignoring case: "battery" puts the human value into a
     * string resource, "temperature" shows the human value as is, and any other id gives an empty
     * string.
     */
    private String prepareValueWithUnit() {
        if ("battery".equalsIgnoreCase(attribute.getId())) {
            return String.format(context.getString(R.string.device_details_attribute_battery), attribute.getHuman());
        }  else if ("temperature".equalsIgnoreCase(attribute.getId())) {
            return prepareTemperatureValue();
        }
        return "";
    }

    private String prepareTemperatureValue() {
        return (attribute.getHuman() != null && !attribute.getHuman().isEmpty()) ? attribute.getHuman() : "";
    }

}
