/*
 * A plain AppCompat button whose constructors only pass their arguments on. setLabelText puts one
 * string in both the shown text and the content description, so a screen reader announces what is
 * shown.
 */
package com.brimelio.homeinsurance.ui.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * One action of a FloatingActionMenu: a button showing its label (and its icon, if the layout
 * gives one as a compound drawable).
 */
public class FloatingActionButton extends AppCompatButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabelText(String text) {
        setText(text);
        setContentDescription(text);
    }
}
