/*
 * Chainable helpers that add bold, underline or image spans over the start-inclusive,
 * end-exclusive range and return the same SpannableString.
 */
package uk.co.elnero.android.core_android.extension

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.DrawableRes

fun SpannableString.setBoldSpan(start: Int, end: Int): SpannableString {
    // The exclusive-exclusive flag means text inserted at either edge is not covered by the span.
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setUnderlineSpan(context: Context?, start: Int, end: Int): SpannableString {
    // With a null context the string comes back unchanged, even though the underline itself never
    // uses the context.
    context?.apply {
        setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun SpannableString.setImageSpan(context: Context?, @DrawableRes resId: Int, start: Int, end: Int): SpannableString {
    context?.apply {
        setSpan(ImageSpan(this, resId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
