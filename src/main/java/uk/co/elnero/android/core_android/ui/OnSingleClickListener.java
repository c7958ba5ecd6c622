/*
 * Drops repeat clicks: onClick calls the subclass's onSingleClick only if more than
 * spaceBetweenClicks milliseconds have passed since the last forwarded click.
 */
package uk.co.elnero.android.core_android.ui;

import android.view.View;

/**
 * Multiple click guard for views
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private int spaceBetweenClicks = 2000;

    @Override
    public void onClick(View v) {

        // The test is strictly greater, so a click exactly 2000 ms later is dropped; lastClickTime
        // starts at 0, so the first click always passes.
        if (System.currentTimeMillis() - lastClickTime > spaceBetweenClicks) {
            lastClickTime = System.currentTimeMillis();
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);

    public int getSpaceBetweenClicks() {
        return spaceBetweenClicks;
    }

    public void setSpaceBetweenClicks(int spaceBetweenClicks) {
        this.spaceBetweenClicks = spaceBetweenClicks;
    }
}
