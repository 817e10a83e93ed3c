/*
 * An input filter that refuses an edit when the resulting text would have more than
 * maxDecimalPlaces characters after the first '.' or ','.
 */
package com.aldenex.fastfiltermodals

import android.text.InputFilter
import android.text.Spanned

internal class DecimalDigitsInputFilter(
    private val maxDecimalPlaces: Int,
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Text as it would look after the edit
        val result = dest.toString().substring(0, dstart) + source.subSequence(start, end) +
            dest.toString().substring(dend)
        var dotPos = -1
        val len = result.length
        for (i in 0 until len) {
            val c = result[i]
            // Both separators count, and only the first one found counts as the decimal point.
            if (c == '.' || c == ',') {
                dotPos = i
                break
            }
        }
        // Example: with maxDecimalPlaces 2 and result "3.145", 5 - 1 - 1 = 3 > 2, so the edit is
        // replaced by "" and dropped; null keeps the typed text.
        if (dotPos >= 0 && result.length - dotPos - 1 > maxDecimalPlaces) {
            return ""
        }
        return null
    }
}
