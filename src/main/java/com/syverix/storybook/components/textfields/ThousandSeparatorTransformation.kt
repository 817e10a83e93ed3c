/*
 * Reformats a field's displayed value by grouping integer digits in threes and capping the
 * fraction, while the stored value stays unchanged. filter cleans the raw text according to the
 * keyboard type and splits it at the first decimal separator. It then rebuilds the display string
 * and returns it with an OffsetMapping. That mapping moves the cursor by counting display
 * characters that are not thousand separators, so every other display character stands for one
 * character of the cleaned text.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A [VisualTransformation] that formats transformed thousand separators to the [TextField] component.
 * **Example**: Input: 1234567 Output: 1 234 567
 *
 * Input 1234567890.456123 Output: 1 234 567 890.45
 *
 * @param decimalSeparator Types of the decimal separator
 * @param thousandSeparator Types of the thousand separator
 * @param maxDecimals Number of digits after a decimal separator
 */
public class ThousandSeparatorTransformation(
    private val thousandSeparator: Char,
    private val decimalSeparator: Char,
    private val keyboardType: KeyboardType,
    private val maxDecimals: Int
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text

        // Очищаем текст в зависимости от типа клавиатуры
        val cleanText = when (keyboardType) {
            // Number mode keeps digits only, so any decimal separator is dropped too.
            KeyboardType.Number -> {
                // Только цифры
                originalText.filter { it.isDigit() }
            }

            KeyboardType.Decimal -> {
                // Цифры и один десятичный разделитель
                buildString {
                    // Only the first decimal separator is kept and later ones are skipped, so
                    // "1.2.3" cleans to "1.23".
                    var hasSeparator = false
                    originalText.forEach { char ->
                        when {
                            char.isDigit() -> append(char)
                            char == decimalSeparator && !hasSeparator -> {
                                append(char)
                                hasSeparator = true
                            }
                        }
                    }
                }
            }

            else -> originalText
        }

        // With limit 2 everything after the first separator stays in the fractional part. In modes
        // that are not cleaned, "1.2.3" splits into "1" and "2.3".
        val parts = cleanText.split(decimalSeparator, limit = 2)
        val integerPart = parts.getOrNull(0) ?: ""
        // With maxDecimals 2, "456123" becomes "45". maxDecimals must not be negative, because
        // take rejects a negative count.
        val fractionalPart = parts.getOrNull(1)?.take(maxDecimals) ?: ""

        // Форматируем целую часть с разделителями тысяч
        val formattedInteger = integerPart
            .reversed()
            .chunked(3)
            .joinToString(thousandSeparator.toString())
            .reversed()

        // Собираем итоговый текст
        val displayText = buildString {
            // Grouping works from the right: "1234567" reversed is "7654321", which chunks into
            // "765", "432" and "1", joins to "765 432 1" and reverses back to "1 234 567".
            append(formattedInteger)
            // The trailing separator is kept while typing "12." because the fractional part is
            // still empty, and without this branch the separator would disappear from the display.
            if (keyboardType == KeyboardType.Decimal && cleanText.endsWith(decimalSeparator)) {
                append(decimalSeparator)
            } else if (fractionalPart.isNotEmpty()) {
                append(decimalSeparator)
                append(fractionalPart)
            }
        }

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var originalCount = 0
                var transformedCount = 0

                // With display "1 234" and offset 2, the loop counts '1', skips the space and
                // counts '2', returning 3. The loop also stops at the end of the display, so the
                // result never exceeds its length.
                while (originalCount < offset && transformedCount < displayText.length) {
                    if (displayText[transformedCount] != thousandSeparator) {
                        originalCount++
                    }
                    transformedCount++
                }
                return transformedCount
            }

            override fun transformedToOriginal(offset: Int): Int {
                // This reverses the count: offset 3 in "1 234" takes "1 2", finds 2 non-separator
                // characters, and the result is clamped to the cleaned text's length.
                val cleanedChars = displayText
                    .take(offset.coerceAtMost(displayText.length))
                    .count { it != thousandSeparator }

                return cleanedChars.coerceIn(0, cleanText.length)
            }
        }

        // The display string is wrapped in a new AnnotatedString, so spans from the input are not
        // carried over.
        return TransformedText(
            text = AnnotatedString(displayText),
            offsetMapping = offsetMapping
        )
    }
}
