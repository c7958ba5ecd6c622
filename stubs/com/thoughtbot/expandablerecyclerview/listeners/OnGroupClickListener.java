// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview; the only served
// version, 1.0, is built on the support library, while the app uses AndroidX RecyclerView).
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    /** @return true if the group was expanded (and is now collapsed). */
    boolean onGroupClick(int flatPos);
}
