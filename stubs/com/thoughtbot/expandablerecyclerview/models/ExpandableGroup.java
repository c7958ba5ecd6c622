// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview; the only served
// version, 1.0, is built on the support library, while the app uses AndroidX RecyclerView).
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

/** A titled group of child items. */
public class ExpandableGroup<T extends Parcelable> {
    /**
     * Not Parcelable, unlike the library's ExpandableGroup.
     */
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
