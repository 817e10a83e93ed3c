/*
 * Draws an informational card: a rounded, full-width surface in the bubble colour that stacks a
 * header row (icon beside a bold title), a description indented under the title, and a full-width
 * button. The composable keeps no state of its own. A button press is passed straight to the
 * caller's onButtonClick.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcInfo
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textPrimaryLinkLight
import com.syverix.palette.textWhiteApplied
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

/**
 * Passing null for iconTint turns into Color.Unspecified below, so Icon applies no tint and the
 * vector keeps its own colours.
 */
@Composable
fun SettingsWidget(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonText: String,
    bubbleColor: Color = decorBubbleInfo,
    icon: ImageVector = Basic24.IcInfo,
    iconTint: Color? = textPrimaryLinkLight,
    onButtonClick: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always takes the full
    // width, even if the caller sets a narrower width first.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = bubbleColor,
    ) {
        Column(
            modifier = Modifier.padding(Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header with icon and title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null contentDescription makes accessibility services skip the icon. The
                // title text next to it carries the meaning.
                Icon(
                    painter = rememberVectorPainter(icon),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSizeL),
                    tint = iconTint ?: Color.Unspecified
                )
                // This gap width, plus the icon size, is repeated in the description's start
                // padding below. Changing one without the other breaks the alignment.
                Spacer(modifier = Modifier.size(Dimens.size2x))
                Text(
                    text = title,
                    style = MaterialTheme.appTypography.h4.bold,
                    color = textBlackApplied
                )
            }

            // The start padding equals icon width plus gap, so the description lines up with the
            // title rather than the icon. For example, a 24dp icon and an 8dp gap give 32dp.
            Text(
                text = description,
                modifier = Modifier.padding(
                    start = Dimens.iconSizeL + Dimens.size2x,
                    top = Dimens.size1x
                ),
                style = MaterialTheme.appTypography.body2,
                color = textBlackApplied
            )

            // Padding is applied after fillMaxWidth, so the top gap sits inside the full-width
            // bounds and separates the button from the description.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.size4x),
                text = buttonText,
                color = textWhiteApplied,
                textColor = textBlackApplied,
                style = MaterialTheme.appTypography.body2.medium,
                onClick = onButtonClick
            )
        }
    }
}
