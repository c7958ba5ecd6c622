/*
 * Lays out a horizontal tab bar from an array of TabItemData, with one inflated view per entry,
 * each taking an equal share of the screen width. setItemsData rebuilds every view, while
 * selection changes only restyle the existing TabItem holders through setItemData. The selected
 * index picks the selected drawable and color for its tab. A tap runs selectItem, which restyles
 * the tabs and notifies the callback. Until items are supplied, the bar stays empty.
 */
package com.brimelio.homeinsurance.ui.tab_bar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import uk.co.elnero.retail.android.R;

public class TabBar extends LinearLayout {

    /**
     * Starts empty, so the constructor builds no views. items stays parallel to this array after
     * each rebuild.
     */
    private TabItemData[] itemsData = new TabItemData[0];
    private TabItem[] items;
    private int selectedItem;
    /**
     * Starts as a no-op. setCallback stores the value it is given.
     */
    private TabBarCallback callback;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultCallback();
        setOrientation(HORIZONTAL);
        prepareTabBarItems();
    }

    public void setCallback(TabBarCallback callback) {
        this.callback = callback;
    }

    public void setItemsData(TabItemData[] itemsData) {
        this.itemsData = itemsData;
        prepareTabBarItems();
    }

    /**
     * Reselecting the current index does nothing. An index at or above the item count leaves
     * selectedItem unchanged, but the tabs are still restyled and the callback still receives the
     * requested index together with the current item's type.
     */
    public void selectItem(int newSelectedItem) {
        if (newSelectedItem != selectedItem) {
            selectedItem = newSelectedItem >= itemsSize() ? selectedItem : newSelectedItem;
            refreshItems();
            callback.onItemSelected(getSelectedItemType(), newSelectedItem);
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Falls back to HOME when selectedItem is out of range, for example before any items are set.
     */
    public MenuItemType getSelectedItemType() {
        return selectedItem >= 0 && selectedItem < itemsData.length ?
                itemsData[selectedItem].getType() : MenuItemType.HOME;
    }

    /**
     * For example, a 1080 px wide screen with 4 tabs gives 270 px per tab. This is reached only
     * from prepareItem, so the item count is never zero here.
     */
    private int getItemWidth() {
        return getScreenWidth() / itemsSize();
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private int itemsSize() {
        return itemsData.length;
    }

    /**
     * Rebuilds from scratch: the holder array is resized to match the data, old views are removed,
     * and each item is inflated and added in order.
     */
    private void prepareTabBarItems() {
        items = new TabItem[itemsSize()];
        removeAllViews();
        for (int i = 0; i < itemsSize(); i++) {
            items[i] = prepareItem(i);
        }
        invalidate();
    }

    private TabItem prepareItem(int itemPosition) {
        View tabItemView = LayoutInflater.from(getContext()).inflate(R.layout.tab_bar_item, null);
        // The width is fixed from the screen, not from this view's own width. The height comes
        // from the tab_bar_size dimension.
        tabItemView.setLayoutParams(new LayoutParams(getItemWidth(), getResources().getDimensionPixelSize(R.dimen.tab_bar_size)));

        TabItem tabItem = new TabItem();

        tabItem.setImage(getImageView(tabItemView));
        tabItem.setText(getTextView(tabItemView));
        tabItem.setBadge(getBadgeTextView(tabItemView));

        // The view takes the entry's resourceId as its id.
        tabItemView.setId(itemsData[itemPosition].getResourceId());
        setItemData(tabItem, itemsData[itemPosition], itemPosition);
        addView(tabItemView);
        tabItemView.setOnClickListener(setOnItemClick(itemPosition));
        return tabItem;
    }

    private TextView getTextView(View mainView) {
        return mainView.findViewById(R.id.tab_bar_item_text);
    }

    private ImageView getImageView(View mainView) {
        return mainView.findViewById(R.id.tab_bar_item_image);
    }

    private TextView getBadgeTextView(View mainView) {
        return mainView.findViewById(R.id.tab_bar_item_badge);
    }

    /**
     * The selected tab uses drawableSelectedId and selectedItemColor, and the others use
     * drawableId and itemColor. The same color sets the text and, through SRC_IN, tints the icon's
     * opaque pixels.
     */
    private void setItemData(TabItem tabItem, TabItemData tabItemData, int itemPosition) {
        TextView text = tabItem.getText();
        text.setText(tabItemData.getText());
        text.setTextColor(itemPosition == selectedItem ? tabItemData.getSelectedItemColor() : tabItemData.getItemColor());

        ImageView image = tabItem.getImage();
        image.setImageDrawable(ContextCompat.getDrawable(getContext(), itemPosition == selectedItem ? tabItemData.getDrawableSelectedId() : tabItemData.getDrawableId()));
        image.setColorFilter(itemPosition == selectedItem ? tabItemData.getSelectedItemColor() : tabItemData.getItemColor(), PorterDuff.Mode.SRC_IN);
    }

    private OnClickListener setOnItemClick(int itemPosition) {
        return view -> selectItem(itemPosition);
    }

    private void refreshItems() {
        for (int i = 0; i < itemsSize(); i++) {
            setItemData(items[i], itemsData[i], i);
        }
    }

    private void setDefaultCallback() {
        callback = new TabBarCallback() {
            @Override
            public void onItemSelected(MenuItemType type, int selectedItem) {
                //empty method
            }
        };
    }

    /**
     * With fewer than two tabs, nothing happens. A value of 0 hides the badge, and any other
     * value, such as 3, shows that number as text, "3".
     */
    public void setActivityBadgeValue(int badgeNumber) {
        // the activity tab is the second item
        if (1 < items.length) {
            items[1].getBadge().setText(String.valueOf(badgeNumber));
            items[1].getBadge().setVisibility(badgeNumber == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
