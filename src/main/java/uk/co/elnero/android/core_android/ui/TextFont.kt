/*
 * Maps a font id and a text type to an asset Typeface and a style constant. The type given to
 * withType is stored on the enum constant itself and read later by asTypeface, so it must be set
 * before the typeface is built.
 */
package uk.co.elnero.android.core_android.ui

import android.content.Context
import android.graphics.Typeface
import uk.co.elnero.android.core_android.R

enum class TextFont(val value: Int) {
    NORMAL(0),
    BOLD(1),
    ITALIC(2),
    LIGHT(3);

    private var textType: Int = 0

    fun withType(textType: Int): TextFont {
        this.textType = textType
        return this
    }

    fun asTypeface(context: Context): Typeface {
        val fontPrefix = when (textType) {
            HEADER -> context.getString(R.string.header_font_path)
            else -> context.getString(R.string.regular_font_path)
        }
        // fromId(value) returns this same constant; the file name is the prefix plus a weight
        // suffix, so LIGHT with HEADER gives the header path followed by Light.ttf.
        return when (fromId(value)) {
            BOLD -> "${fontPrefix}Bold.ttf"
            LIGHT -> "${fontPrefix}Light.ttf"
            ITALIC -> "${fontPrefix}Italic.ttf"
            else -> "${fontPrefix}Regular.ttf"
        }.let {
            Typeface.createFromAsset(context.assets, it)
        }
    }

    fun asTypefaceStyle(): Int = when (fromId(value)) {
        BOLD -> Typeface.BOLD
        ITALIC -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }

    companion object {

        const val BASIC = 0
        const val HEADER = 1

        @JvmStatic
        fun fromId(id: Int) = values().firstOrNull { it.value == id } ?: NORMAL
        /**
         * Unknown ids fall back to NORMAL with the given type.
         */
        fun fromIdAndType(id: Int, type: Int): TextFont =
            values().firstOrNull { it.value == id }?.withType(type) ?: NORMAL.withType(type)
    }
}
