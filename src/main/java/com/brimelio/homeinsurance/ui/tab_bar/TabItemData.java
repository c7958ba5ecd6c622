/*
 * Holds one tab's fixed settings: its menu type, the id its view takes, the label, a drawable for
 * the unselected and for the selected state, and an unselected and a selected color. TabBar reads
 * these values when building and restyling tabs, and getSelectedItemType returns the type. Nothing
 * changes after construction, since only getters follow.
 */
package com.brimelio.homeinsurance.ui.tab_bar;

public class TabItemData {
    private MenuItemType type;
    private int resourceId;
    private String text;
    private int drawableId;
    private int drawableSelectedId;
    private int itemColor;
    private int selectedItemColor;


    /**
     * The id parameter is stored as resourceId and becomes the tab view's id.
     */
    public TabItemData(MenuItemType type,
                       int id,
                       String text,
                       int drawableId,
                       int drawableSelectedId,
                       int itemColor,
                       int selectedItemColor) {
        this.type = type;
        this.resourceId = id;
        this.text = text;
        this.drawableId = drawableId;
        this.drawableSelectedId = drawableSelectedId;
        this.itemColor = itemColor;
        this.selectedItemColor = selectedItemColor;
    }

    public String getText() {
        return text;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getItemColor() {
        return itemColor;
    }

    public int getSelectedItemColor() {
        return selectedItemColor;
    }

    public int getDrawableSelectedId() {
        return drawableSelectedId;
    }

    public MenuItemType getType() {
        return type;
    }
}
