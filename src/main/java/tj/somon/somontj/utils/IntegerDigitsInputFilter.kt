package tj.somon.somontj.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the resulting text is digits alone, at most maxDigits of them.
 */
class IntegerDigitsInputFilter(private val maxDigits: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // Returning "" drops the edit and null keeps it.
        return if (result.length > maxDigits || result.any { !it.isDigit() }) "" else null
    }
}
