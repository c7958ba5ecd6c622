/*
 * Wraps the text so that the first occurrence of the given word is underlined.
 */
package com.brimelio.homeinsurance.utils;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

public class SpannableUtils {

    public static SpannableString underlineWord(String text, String word) {
        SpannableString content = new SpannableString(text);
        // Only the first match is marked; if the word is absent, indexOf gives -1 and setSpan
        // rejects the range.
        int start = text.indexOf(word);
        content.setSpan(new UnderlineSpan(), start, start + word.length(), 0);
        return content;
    }
}
