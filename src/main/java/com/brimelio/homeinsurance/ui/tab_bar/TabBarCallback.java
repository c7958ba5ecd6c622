/*
 * Receives the selected tab's type and the index passed to selectItem.
 */
package com.brimelio.homeinsurance.ui.tab_bar;

public interface TabBarCallback {
    void onItemSelected(MenuItemType selectedItemType, int selectedItemPosition);
}
