// Stand-in for the WheelAdapter of the wheel_picker library (com.super_rabbit.wheel_picker, not on
// Maven Central): the values a WheelPicker shows, indexed from getMinIndex() to getMaxIndex().
package com.super_rabbit.wheel_picker;

public interface WheelAdapter {
    String getValue(int position);

    int getMaxIndex();

    int getMinIndex();

    String getTextWithMaximumLength();
}
