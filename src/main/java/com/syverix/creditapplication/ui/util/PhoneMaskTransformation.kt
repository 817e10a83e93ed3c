/*
 * Shows typed digits inside a phone mask without changing the stored text. The mask text before
 * its first X is always displayed as a prefix. The rest of the mask is filled from left to right:
 * literal characters are copied, and each X takes one digit. The offset mapping moves the cursor
 * between raw digit positions and displayed positions.
 */
package com.syverix.creditapplication.ui.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * VisualTransformation for phone input with a fixed prefix.
 *
 * @param mask e.g. "992XXXXXXXXX" - 'X' is a placeholder for input digits
 */
class PhoneMaskTransformation(mask: String) : VisualTransformation {

    private val prefix: String
    private val digitMask: String
    val maxDigits: Int

    init {
        val firstX = mask.indexOf('X')
        if (firstX >= 0) {
            prefix = mask.substring(0, firstX)
            digitMask = mask.substring(firstX)
        } else {
            prefix = mask
            digitMask = ""
        }
        // Counts the X slots after the prefix; a mask with no X has an empty digitMask and a count
        // of zero.
        maxDigits = digitMask.count { it == 'X' }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text

        val formatted = buildString {
            append(prefix)
            var digitIndex = 0
            for (char in digitMask) {
                // Stops once the digits run out, so trailing literals stay hidden: with mask
                // "7XX-XX", input "12" shows "712" and input "123" shows "712-3".
                if (digitIndex >= digits.length) break
                if (char == 'X') {
                    append(digits[digitIndex])
                    digitIndex++
                } else {
                    append(char)
                }
            }
        }

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var unmaskedCount = 0
                var transformedOffset = prefix.length
                for (i in prefix.length until formatted.length) {
                    // Returns the first displayed position where the number of digits passed
                    // equals offset; with "712-3", raw offset 2 maps to 3, just before the dash.
                    if (unmaskedCount == offset) return transformedOffset
                    val maskChar = digitMask.getOrNull(i - prefix.length)
                    if (maskChar == 'X') unmaskedCount++
                    transformedOffset = i + 1
                }
                return formatted.length
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Any position inside the prefix maps to 0; otherwise the X slots before the
                // position are counted, so offset 4 in "712-3" maps back to 2.
                if (offset <= prefix.length) return 0
                var unmaskedCount = 0
                val limit = offset.coerceAtMost(formatted.length)
                for (i in prefix.length until limit) {
                    val maskChar = digitMask.getOrNull(i - prefix.length)
                    if (maskChar == 'X') unmaskedCount++
                }
                return unmaskedCount
            }
        }

        return TransformedText(AnnotatedString(formatted), offsetMapping)
    }
}
