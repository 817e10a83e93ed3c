/*
 * Small stateless composables supply the inner parts of a text field: a clear button, placeholder
 * and error lines, a leading icon, and text prefix and suffix. Each one reads its color from
 * MaterialTheme.colorScheme and its text style from appTypography while it composes, so a change
 * of theme restyles all of them. They share no state, and no call order is needed between them.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import com.syverix.palette.iconSecondary
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
public fun ClearButton(
    onClick: () -> Unit,
) {
    // The button is a fixed square of Dimens.size6x with Dimens.size1x start padding to keep it
    // apart from the text; the wrapping lambda passes each click straight to onClick.
    IconButton(
        onClick = { onClick() },
        modifier = Modifier
            .padding(start = Dimens.size1x)
            .width(Dimens.size6x)
            .height(Dimens.size6x)
    ) {
        // A null contentDescription gives accessibility services no label to read for the icon.
        Icon(
            imageVector = Icons.Rounded.Cancel,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconSecondary
        )
    }
}

@Composable
public fun DefaultPlaceHolderText(
    placeHolder: String,
) {
    // The placeholder uses the same secondary color and body1 style as DefaultPrefix when money
    // mode is off, so the two look alike.
    Text(
        text = placeHolder,
        color = MaterialTheme.colorScheme.textSecondary,
        style = MaterialTheme.appTypography.body1,
    )
}

@Composable
public fun DefaultErrorText(
    error: String,
) {
    // Error text uses the negative color with the smaller caption style so it reads as a note
    // under the field.
    Text(
        text = error,
        color = MaterialTheme.colorScheme.textNegative,
        style = MaterialTheme.appTypography.caption,
    )
}

@Composable
public fun IconPrefix(
    prefixIcon: ImageVector,
    tint: Color = MaterialTheme.colorScheme.iconSecondary,
) {
    // rememberVectorPainter keeps the same painter across recompositions for an unchanged vector,
    // and ColorFilter.tint recolors the whole image with tint, which defaults to iconSecondary.
    Image(
        painter = rememberVectorPainter(prefixIcon),
        contentDescription = null,
        modifier = Modifier.size(Dimens.iconSize),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(tint)
    )
}

@Composable
public fun DefaultPrefix(
    prefix: String,
    isMoneyMode: Boolean = false,
) {
    // With isMoneyMode true the prefix takes the primary text color. Otherwise it keeps the
    // secondary color used by the placeholder and suffix.
    Text(
        text = prefix,
        color = if (isMoneyMode) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary,
        style = MaterialTheme.appTypography.body1,
    )
}

@Composable
public fun DefaultSuffix(
    suffix: String,
) {
    // The suffix uses body2, unlike the body1 used by the prefix and placeholder.
    Text(
        text = suffix,
        color = MaterialTheme.colorScheme.textSecondary,
        style = MaterialTheme.appTypography.body2,
    )
}
