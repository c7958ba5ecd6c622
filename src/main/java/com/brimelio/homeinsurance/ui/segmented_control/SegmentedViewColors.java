/*
 * Holds the six colors SegmentedView applies to a segment: border, fill and text, each in a
 * selected and an unselected form. No setters appear here, so a new instance returns 0 for every
 * color.
 */
package com.brimelio.homeinsurance.ui.segmented_control;

public class SegmentedViewColors {
    private int selectedBorderColor;
    private int selectedFillColor;
    private int unselectedBorderColor;
    private int unselectedFillColor;
    private int selectedTextColor;
    private int unselectedTextColor;

    public int getSelectedBorderColor() {
        return selectedBorderColor;
    }

    public int getSelectedFillColor() {
        return selectedFillColor;
    }

    public int getUnselectedBorderColor() {
        return unselectedBorderColor;
    }

    public int getUnselectedFillColor() {
        return unselectedFillColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getUnselectedTextColor() {
        return unselectedTextColor;
    }
}
