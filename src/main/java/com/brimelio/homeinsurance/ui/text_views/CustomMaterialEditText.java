/*
 * Sets the edit text's typeface from an XML attribute, mapped through TextFont, except in the app
 * variants that FlavorsUtils reports as excluded.
 */
package com.brimelio.homeinsurance.ui.text_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.brimelio.homeinsurance.R;
import com.brimelio.homeinsurance.ui.TextFont;
import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.core_tenant.FlavorsUtils;

public class CustomMaterialEditText extends MaterialEditText {

    public CustomMaterialEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!FlavorsUtils.INSTANCE.isNeosOrANWBAppVariant()) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomMaterialEditText);
            // Index 0 is the first attribute of the styleable; when the layout omits it, the
            // default 0 goes to TextFont.fromId.
            final int textFont = a.getInt(0, 0);
            setTypeface(TextFont.fromId(textFont).asTypeface(context));
            // Recycling returns the array to the framework's pool, so it must come after the last
            // read from it.
            a.recycle();
        }
    }
}
