/*
 * A reusable, fixed-height button with rounded corners, a graphite accent container and a one-line
 * label.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.palette.accentGraphite
import com.syverix.palette.textInverted
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun ActionButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the container color is overridden, so the other colors, disabled ones included, come
    // from the Material defaults.
    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.accentGraphite,
    )

    val shape = RoundedCornerShape(Dimens.size3x)

    Button(
        modifier = modifier
            .height(Dimens.size12x),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        content = {
            Text(
                text, color = MaterialTheme.colorScheme.textInverted,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1, style = MaterialTheme.appTypography.body1.medium
            )
        },
    )
}
