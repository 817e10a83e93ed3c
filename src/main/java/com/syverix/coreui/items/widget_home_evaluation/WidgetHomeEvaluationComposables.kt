/*
 * Renders a home-evaluation card as a bordered column with a title, a description line and a
 * postal-code entry row. The composables hold no state of their own: they read item.title and
 * item.postalCode and send user actions back through onEvent. The caller must therefore write each
 * reported edit back into the item before the field shows it. Submission depends on the postal
 * code's errorText at the moment of the click.
 */
package com.syverix.coreui.items.widget_home_evaluation

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.syverix.palette.iconWhiteApplied
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.LineHeight
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.throttledClickable

import net.syverix.jacars.R

/**
 * Lays out the three sections top to bottom and passes onEvent down only to the postal-code row,
 * which is the sole source of events.
 */
@Composable
fun WidgetHomeEvaluation(
    item: WidgetHomeEvaluationItem,
    onEvent: (WidgetHomeEvaluationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The first padding acts as a margin outside the rounded border, and the second insets the
    // content inside it; swapping their order would move the border.
    Column(
        modifier = modifier
            .padding(Dimens.size4x)
            .border(
                width = Dimens.size1dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(Dimens.size6x)
            )
            .padding(start = Dimens.size6x, top = Dimens.size5x, end = Dimens.size6x, bottom = Dimens.size6x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Title(
            string = item.title
        )

        Description()

        PostalCode(
            code = item.postalCode,
            onEvent = onEvent,
        )
    }
}

@Composable
private fun PostalCode(
    code: HomeEvaluationPostalCode,
    onEvent: (WidgetHomeEvaluationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The text field takes the remaining width through weight(1f), while the submit tile keeps a
    // fixed width next to it.
    Row(
        modifier = modifier.padding(top = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The value comes from code.text, and each edit is only reported as
        // WidgetPostalCodeChanged, so typed text appears only after the handler stores it back.
        // The error state comes from errorText alone: any non-null message turns on isError and is
        // also shown as the error text.
        AppTextField(
            modifier = Modifier
                .weight(1f),
            value = code.text,
            placeholder = stringResource(R.string.widget_home_evaluation_postal_code_placeholder),
            keyboardType = KeyboardType.Number,
            maxLines = 1,
            isError = code.errorText != null,
            maxLength = 4,
            errorText = code.errorText,
            allowedChars = "0123456789",
            horizontalPadding = Dimens.size3x,
            verticalPadding = Dimens.size4x,
            onValueChange = { newText ->
                onEvent(WidgetHomeEvaluationEvent.WidgetPostalCodeChanged(newText))
            }
        )

        // Clip comes before paint so the gradient is drawn with rounded corners. Clickable comes
        // after both, so the touch area is the whole tile, and the final padding only insets the
        // arrow icon.
        Box(
            modifier = Modifier
                .padding(start = Dimens.size2x)
                .width(Dimens.size16x)
                .height(Dimens.size12x)
                .clip(RoundedCornerShape(Dimens.size4x))
                .paint(
                    painter = painterResource(R.drawable.home_evaluation_gradient_background),
                    contentScale = ContentScale.FillBounds,
                )
                .throttledClickable(
                    onClick = {
                        if (code.errorText == null) {
                            // Only errorText is checked at click time, so empty text with a null
                            // errorText still sends the submit event.
                            onEvent(WidgetHomeEvaluationEvent.WidgetSubmitButtonClicked)
                        }
                    },
                )
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size2x
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is decorative, with a null contentDescription, and tinted with
            // iconWhiteApplied regardless of the drawable's own colours.
            Image(
                painter = painterResource(R.drawable.ic_arrow_forward_long),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.size8x),
                colorFilter = ColorFilter.tint(iconWhiteApplied)
            )
        }
    }
}

@Composable
private fun Title(
    string: AnnotatedString?,
    modifier: Modifier = Modifier
) {
    // A null title falls back to the title resource formatted with the span resource as its
    // argument. The result is an AnnotatedString with no styles attached.
    val string = string ?: buildAnnotatedString {
        val span = stringResource(R.string.widget_home_evaluation_title_span)

        append(stringResource(R.string.widget_home_evaluation_title, span))
    }

    // Bold h1, with its line height replaced by LineHeight.XL and the rest of the style kept.
    val style = MaterialTheme.appTypography.h1.bold
        .copy(lineHeight = LineHeight.XL.value)

    Text(
        text = string,
        modifier = modifier,
        color = MaterialTheme.colorScheme.textPrimary,
        style = style
    )
}

@Composable
private fun Description(
    modifier: Modifier = Modifier
) {
    // The row centres its children vertically so the inline image lines up with the two text
    // fragments on either side of it.
    Row(
        modifier = modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.widget_home_evaluation_description_first),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2
        )

        // This decorative image has a null contentDescription, so accessibility services skip it
        // between the two texts.
        Image(
            painter = painterResource(R.drawable.ic_ai_gradient_background),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .size(Dimens.size7x)
        )

        Text(
            text = stringResource(R.string.widget_home_evaluation_description_last),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2
        )
    }
}
