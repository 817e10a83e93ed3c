/*
 * Renders a clickable tile that shows a title and icon through PlaceholderWithText on a colored
 * Surface, with the icon, its size, shape and color each overridable, and forwards taps to the
 * optional onClick.
 */
package com.syverix.storybook.components.photos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcPhotoCameraFill
import com.syverix.palette.backgroundSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.PlaceholderWithText

@Composable
public fun AddPhotoTile(
    modifier: Modifier = Modifier,
    title: String,
    iconSize: Dp = Dimens.iconSize,
    icon: ImageVector = Card24.IcPhotoCameraFill,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    color: Color = MaterialTheme.colorScheme.backgroundSecondary,
    onClick: (() -> Unit)? = null
) {
    // Clipping comes before clickable so the press ripple stays inside the shape, and since
    // Surface gets no shape of its own, this clip is what rounds the tile. A null onClick still
    // leaves the tile clickable, with a tap doing nothing.
    Surface(
        modifier = modifier
            .clip(shape)
            .clickable { onClick?.invoke() },
        color = color,
    ) {
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            PlaceholderWithText(text = title, icon = icon, iconSize = iconSize)
        }
    }
}
