/*
 * Text view whose font comes from two layout attributes, and whose clicks on non-empty text are
 * reported for analytics when the view sits in a BaseActivity.
 */
package uk.co.elnero.android.core_android.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import uk.co.elnero.android.core_android.R
import uk.co.elnero.android.core_android.base.BaseActivity

class CustomTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    init {
        var attributes = this.context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        val id = attributes.getInt(R.styleable.CustomTextView_text_font_tv, TextFont.BASIC)
        val type = attributes.getInt(R.styleable.CustomTextView_text_type, TextFont.BASIC)
        // Unset attributes default to 0, giving NORMAL from the regular font path; text_font_tv 1
        // with text_type 1 gives the header path's Bold.ttf in BOLD style.
        TextFont.fromIdAndType(id, type).let {
            setTypeface(it.asTypeface(context), it.asTypefaceStyle())
        }
        attributes.recycle()
    }

    override fun performClick(): Boolean {
        if (context is BaseActivity && text.toString().isNotEmpty()) {
            (context as BaseActivity).sendButtonClickAnalyticsEvent(text.toString())
        }
        return super.performClick()
    }
}
