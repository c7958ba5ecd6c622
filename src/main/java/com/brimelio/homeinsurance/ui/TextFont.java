/*
 * Maps numeric font ids to four font styles and turns them into either a Typeface loaded from app
 * assets or a Typeface style constant. Unknown ids fall back to NORMAL in both lookups. The text
 * type, basic or header, chooses which asset path prefix is used. It is kept on the enum constant
 * itself, so withType changes it for every holder of that constant until the next call.
 */
package com.brimelio.homeinsurance.ui;

import android.content.Context;
import android.graphics.Typeface;

import uk.co.elnero.retail.android.R;

/**
 * Defines different types of fonts
 */

public enum TextFont {
    NORMAL(0),
    BOLD(1),
    ITALIC(2),
    LIGHT(3);

    public static final int BASIC = 0;
    public static final int HEADER = 1;

    private final int id;
    private int textType;

    TextFont(int id) {
        this.id = id;
        this.textType = BASIC;
    }

    public TextFont withType(int textType) {
        this.textType = textType;
        return this;
    }

    public int getValue() {
        return id;
    }

    public static TextFont fromId(int id) {
        for (TextFont type : values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return NORMAL;
    }

    public static TextFont fromIdAndType(int id, int type) {
        for (TextFont font : values()) {
            if (font.getValue() == id) {
                return font.withType(type);
            }
        }
        return NORMAL.withType(type);
    }

    public Typeface asTypeface(Context context) {

        String prefix;

        // Any text type other than HEADER, unknown values included, uses the regular path; for
        // example, BOLD with HEADER loads the header prefix plus Bold.ttf.
        if (textType != HEADER) {
            prefix = context.getString(R.string.regular_font_path);
        } else {
            prefix = context.getString(R.string.header_font_path);
        }

        String fontName;

        switch (fromId(id)) {

            case BOLD:
                fontName = prefix.concat("Bold.ttf");
                break;
            case ITALIC:
                fontName = prefix.concat("Italic.ttf");
                break;
            case LIGHT:
                fontName = prefix.concat("Light.ttf");
                break;
            default:
                fontName = prefix.concat("Regular.ttf");
                break;
        }

        return Typeface.createFromAsset(context.getAssets(), fontName);
    }

    public int asTypefaceStyle() {
        // LIGHT has no Typeface style of its own and maps to NORMAL, as NORMAL does.
        switch (fromId(id)) {
            case BOLD:
                return Typeface.BOLD;

            case ITALIC:
                return Typeface.ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }
}
