package uk.co.elnero.android.core_android.extension

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.parseHtml(): Spanned{
    // Escapes every less-than sign that is followed by another one or the string end before a
    // greater-than, e.g. "a < b" becomes "a &lt; b".
    val openBracketAtTheEndOfStringResult    = "<(?=[^>]*(?:<|$))".toRegex().replace(this, "&lt;")
    val orphanCloseBracketResult             = "((?:^|>)[^<]*?)>".toRegex().replace(openBracketAtTheEndOfStringResult, "\$1&gt;")
    return when {
        // The legacy mode keeps pre-N parsing behaviour on newer platforms.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(orphanCloseBracketResult, Html.FROM_HTML_MODE_LEGACY)
        else -> @Suppress("DEPRECATION") Html.fromHtml(orphanCloseBracketResult)
    }
}
