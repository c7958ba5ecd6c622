/*
 * Maps tab positions to tab types through the declaration order of the constants, so reordering
 * them changes which tab each position opens.
 */
package com.brimelio.homeinsurance.ui.tab_bar;

/**
 * The dashboard's tabs, in the order of the full tab bar.
 */
public enum MenuItemType {
    HOME,
    ACTIVITY,
    PEOPLE,
    INSURANCE,
    SETTINGS;

    /**
     * The type at the given position of the full tab bar; HOME for a position out of range.
     */
    public static MenuItemType mapFromInt(int position) {
        MenuItemType[] types = values();
        return position >= 0 && position < types.length ? types[position] : HOME;
    }
}
