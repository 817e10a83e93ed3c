package tj.somon.somontj.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the resulting number has at most maxDecimalPlaces digits after its
 * first '.' or ','.
 */
class DecimalDigitsInputFilter @JvmOverloads constructor(
    private val maxDecimalPlaces: Int = 2,
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val dotPos = result.indexOfFirst { it == '.' || it == ',' }
        // Returning "" drops the edit and null keeps it.
        return if (dotPos >= 0 && result.length - dotPos - 1 > maxDecimalPlaces) "" else null
    }
}
