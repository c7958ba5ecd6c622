/*
 * Edit text that applies a font chosen in XML, except on the variants that
 * FlavorsUtils.isNeosOrANWBAppVariant reports; those keep the theme's typeface.
 */
package uk.co.elnero.android.core_tenant.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import uk.co.elnero.android.core_android.R;
import uk.co.elnero.android.core_android.ui.TextFont;
import uk.co.elnero.android.core_tenant.FlavorsUtils;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!FlavorsUtils.INSTANCE.isNeosOrANWBAppVariant()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);

            // An unset attribute yields 0, which TextFont.fromId still maps to a font.
            int fontId = typedArray.getInt(R.styleable.CustomEditText_text_font_et, 0);

            setTypeface(TextFont.fromId(fontId).asTypeface(context));

            // Returns the TypedArray for reuse; this must come after the last read from it.
            typedArray.recycle();
        }
    }
}
