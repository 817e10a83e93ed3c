/*
 * Draws a clickable, full-width field that shows an optional one-line caption above a one-line
 * value, with an optional trailing chevron. Whether error is null decides the container and border
 * colors. getColor picks each text and icon color: error first, then disabled, then the default.
 * The value line goes through formatValue, which adds the formatter's prefix and suffix and can
 * group digits through formatWithSpace. When value is null or empty, the values list is shown
 * instead.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundNegative
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun TextArea(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String? = null,
    values: List<String> = listOf(),
    showNextAction: Boolean = true,
    isEnable: Boolean = true,
    error: String? = null,
    formatter: TextAreaValueFormatter? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.backgroundSecondary,
    onClick: () -> Unit,
) {
    val containerColor = if (error == null) backgroundColor else MaterialTheme.colorScheme.backgroundNegative
    val borderColor: Color? = if (error == null) null else MaterialTheme.colorScheme.accentNegative
    // The stroke is always drawn at the same width. Without an error its color equals
    // backgroundColor, so it blends into the container and shows only when error sets
    // accentNegative.
    val borderStroke = BorderStroke(width = Dimens.size1dp, color = borderColor ?: backgroundColor)
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = isEnable,
        shape = RoundedCornerShape(Dimens.size4x),
        color = containerColor,
        border = borderStroke,
    ) {
        Row(
            modifier =
            Modifier
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size2x,
                    end = Dimens.size3x,
                    bottom = Dimens.size2x,
                )
                .fillMaxWidth()
                .heightIn(min = Dimens.size10x),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this column the width left over after the chevron, so long text is
            // ellipsized rather than pushing the icon out.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The caption shows error instead of label whenever error is non-null. It is left
                // out only when both are null or empty.
                if (!label.isNullOrEmpty() || !error.isNullOrEmpty()) {
                    Text(
                        text = error ?: label.orEmpty(),
                        color = getColor(
                            error,
                            isEnable = isEnable,
                            defaultColor = MaterialTheme.colorScheme.textSecondary,
                        ),
                        style = MaterialTheme.appTypography.caption,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
                // A non-empty value wins over values. Otherwise the list is joined with a comma
                // and a space, so listOf("A", "B") shows "A, B" and an empty list shows an empty
                // line.
                Text(
                    text = if (!value.isNullOrEmpty()) formatValue(value, formatter) else values.joinToString(),
                    color = getColor(error, isEnable),
                    style = MaterialTheme.appTypography.body1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            // The tint follows the same priority as the texts: accentNegative on error,
            // iconTertiary when disabled, iconSecondary otherwise.
            if (showNextAction) {
                Icon(
                    rememberVectorPainter(ArrowsAndActions24.IcChevronRight),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(Dimens.iconSize),
                    tint = getColor(
                        error,
                        isEnable,
                        defaultColor = MaterialTheme.colorScheme.iconSecondary,
                        errorColor = MaterialTheme.colorScheme.accentNegative,
                        disabled = MaterialTheme.colorScheme.iconTertiary,
                    ),
                )
            }
        }
    }
}

/**
 * Returns errorColor when text is non-empty, even if isEnable is false. It returns disabled only
 * when there is no error text, and defaultColor otherwise. An empty error string counts as no
 * error here.
 */
@Composable
private fun getColor(
    text: String? = null,
    isEnable: Boolean,
    defaultColor: Color = MaterialTheme.colorScheme.textPrimary,
    errorColor: Color = MaterialTheme.colorScheme.textNegative,
    disabled: Color = MaterialTheme.colorScheme.textTertiary,
): Color {
    var color = defaultColor
    if (text.isNullOrEmpty().not()) {
        color = errorColor
    } else if (isEnable.not()) {
        color = disabled
    }
    return color
}

/**
 * Returns value unchanged for a null formatter. The prefix is attached directly, while a non-empty
 * suffix gets a leading space. For example, "12500" with prefix "~", suffix "kg" and
 * thousandSeparator true gives "~12 500 kg".
 */
fun formatValue(
    value: String,
    formatter: TextAreaValueFormatter? = null,
): String {
    if (formatter == null) return value
    val prefix =
        if (formatter.prefix
            .isNullOrEmpty()
    ) {
            ""
        } else {
            formatter.prefix
        }
    val suffix =
        if (formatter.suffix
            .isNullOrEmpty()
        ) {
            ""
        } else {
            " ${formatter.suffix}"
        }
    return if (formatter.thousandSeparator) {
        "$prefix${formatWithSpace(value)}$suffix"
    } else {
        "$prefix$value$suffix"
    }
}

// Groups the integer part in threes separated by spaces; the fractional part is joined back with a dot.
private fun formatWithSpace(input: String): String {
    // Splitting on either '.' or ',' means a comma decimal comes back as a dot, so "1234,5"
    // becomes "1 234.5".
    val parts = input.split('.', ',')

    val beforeDot = parts[0]
    val afterDot = parts.getOrNull(1)

    val sb = StringBuilder()
    var counter = 0

    // Digits are walked from the right so groups count from the units: "1234567" builds "765 432
    // 1", which reversal turns into "1 234 567". The i != 0 check keeps "123456" from gaining a
    // leading space.
    for (i in beforeDot.length - 1 downTo 0) {
        sb.append(beforeDot[i])
        counter++

        if (counter % 3 == 0 && i != 0) {
            sb.append(' ')
        }
    }

    val result = sb.reverse().toString()

    return if (afterDot != null) {
        "$result.$afterDot"
    } else {
        result
    }
}
