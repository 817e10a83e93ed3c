/*
 * Draws a Material 3 button in one of two layouts, chosen by whether a subtitle is given. With a
 * subtitle, a column stacks a centred icon-and-title row above either the subtitle or, while
 * loading, a small spinner. Without one, a single row shows either a large spinner alone or an
 * optional leading image followed by the title. A null container colour falls back to the theme's
 * primary button colour, and the disabled state always uses the theme's tertiary background and
 * text colours.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundTertiary
import com.syverix.palette.brandColor
import com.syverix.palette.buttonPrimary
import com.syverix.palette.greyscale500
import com.syverix.palette.textInverted
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The caller's modifier is extended with a minimum height rather than replaced. Because of this,
 * buttonSize sets a floor, and taller content such as the subtitle layout can grow past it.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    isLoading: Boolean = false,
    buttonSize: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    drawableIcon: DrawableResource? = null,
    drawablePadding: Dp = Dimens.size2x,
    containerColor: Color? = null,
    contentColor: Color = MaterialTheme.colorScheme.textInverted,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    subtitleTextStyle: TextStyle? = null,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = buttonSize),
        enabled = enabled,
        shape = shape,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = containerColor ?: MaterialTheme.colorScheme.buttonPrimary,
                contentColor = contentColor,
                disabledContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
                disabledContentColor = MaterialTheme.colorScheme.textTertiary,
            ),
        contentPadding = contentPadding,
        content = {
            if (subtitle != null) {
                // The vertical padding keeps the stacked title and subtitle off the top and bottom
                // edges of the button.
                Column(
                    modifier = Modifier.padding(vertical = Dimens.size1x),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Filling the width and centring the children keeps the title centred over the
                    // subtitle. Without this, the row would only wrap its content.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ButtonIcon(icon)
                        // The gap is added only when an icon exists, so a text-only title has no
                        // leading space. drawableIcon is never drawn in this layout.
                        if (icon != null) Spacer(Modifier.width(drawablePadding))
                        Text(
                            text = text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle,
                        )
                    }

                    // While loading, the progress indicator takes the subtitle's place
                    if (isLoading) {
                        // Both branches insert the same gap, so the title sits at the same offset
                        // whether the spinner or the subtitle follows it.
                        Spacer(Modifier.size(Dimens.size1x))
                        // The 20 dp spinner uses contentColor at 0.8 alpha. This is the same tint
                        // the default subtitle style uses, so swapping one for the other keeps the
                        // tone.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = contentColor.copy(alpha = 0.8f),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Spacer(Modifier.size(Dimens.size1x))
                        // A given subtitleTextStyle replaces the default entirely, including its
                        // colour. Only the default is derived from contentColor, using body2
                        // medium at 0.8 alpha.
                        Text(
                            text = subtitle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = subtitleTextStyle
                                ?: MaterialTheme.appTypography.body2.medium.copy(
                                    color = contentColor.copy(alpha = 0.8f),
                                ),
                        )
                    }
                }
            } else {
                // Loading replaces the whole content, title included, with a 32 dp spinner. Its
                // brand colour and greyscale500 track do not follow contentColor.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = MaterialTheme.colorScheme.brandColor(),
                        trackColor = greyscale500,
                    )
                } else {
                    // icon takes precedence over drawableIcon. If both are set, only the vector
                    // icon is shown.
                    if (icon != null) {
                        ButtonIcon(icon)
                        Spacer(Modifier.width(drawablePadding))
                    } else {
                        if (drawableIcon != null) {
                            // The drawable is turned into a painter at size6x. A null content
                            // description leaves the title as the button's only label.
                            val painter = painterResource(drawableIcon)
                            Icon(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.size6x),
                            )
                            Spacer(Modifier.width(drawablePadding))
                        }
                    }
                    // The title is limited to one line and ellipsized, so a long label cannot push
                    // the button taller.
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle,
                    )
                }
            }
        },
    )
}
