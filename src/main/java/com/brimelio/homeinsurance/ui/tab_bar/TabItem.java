/*
 * Holds the three views of one tab so code can reach them without looking them up again; the
 * setters only store references, and each getter returns null until its setter is called.
 */
package com.brimelio.homeinsurance.ui.tab_bar;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one tab: icon, label and badge.
 */
public class TabItem {
    private ImageView image;
    private TextView text;
    private TextView badge;

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public TextView getText() {
        return text;
    }

    public void setText(TextView text) {
        this.text = text;
    }

    public TextView getBadge() {
        return badge;
    }

    public void setBadge(TextView badge) {
        this.badge = badge;
    }
}
