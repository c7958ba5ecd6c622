/*
 * Stacks action views in a column at the bottom end, with a round image button added as the last
 * child once inflation ends, so it sits under the actions. A tap on the button toggles an opened
 * flag. Opening or closing walks the children and turns each action that is not GONE VISIBLE or
 * INVISIBLE. hideMenu and showMenu act on the whole layout, and hiding closes the actions first,
 * so a menu shown again always comes back closed.
 */
package com.brimelio.homeinsurance.ui.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A column of FloatingActionButtons above a round menu button: the button opens and closes the
 * menu (shows or hides the actions that are not GONE); the whole menu can be hidden and shown
 * again, e.g. while a list scrolls.
 */
public class FloatingActionMenu extends LinearLayout {

    private final AppCompatImageButton menuButton;
    /**
     * Read by toggle to choose between open and close; it is set before showActions changes the
     * views.
     */
    private boolean opened;
    private Animation menuButtonShowAnimation;
    private Animation menuButtonHideAnimation;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new AppCompatImageButton(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(v -> toggle(true));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton);
        showActions(false);
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle(boolean animate) {
        if (opened) {
            close(animate);
        } else {
            open(animate);
        }
    }

    public void open(boolean animate) {
        opened = true;
        showActions(true);
    }

    public void close(boolean animate) {
        opened = false;
        showActions(false);
    }

    private void showActions(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE actions are left alone, so an action the caller removed stays out of the column
            // in either state; INVISIBLE keeps an action's space, so the button does not move when
            // the menu opens.
            if (child != menuButton && child.getVisibility() != GONE) {
                child.setVisibility(show ? VISIBLE : INVISIBLE);
            }
        }
    }

    public void setMenuButtonShowAnimation(Animation animation) {
        menuButtonShowAnimation = animation;
    }

    public void setMenuButtonHideAnimation(Animation animation) {
        menuButtonHideAnimation = animation;
    }

    public void hideMenu(boolean animate) {
        // Only a VISIBLE menu is hidden; a GONE menu stays GONE.
        if (getVisibility() != VISIBLE) {
            return;
        }
        close(animate);
        if (animate && menuButtonHideAnimation != null) {
            // Started before the visibility change; a parent still draws a child while it carries
            // an animation, so the hide animation is seen before the menu disappears.
            startAnimation(menuButtonHideAnimation);
        }
        setVisibility(INVISIBLE);
    }

    public void showMenu(boolean animate) {
        // Only an INVISIBLE menu, as hideMenu leaves it, is shown again; a GONE menu is not
        // touched.
        if (getVisibility() != INVISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        if (animate && menuButtonShowAnimation != null) {
            startAnimation(menuButtonShowAnimation);
        }
    }
}
