/*
 * Loads an image from a URL through Coil's SubcomposeAsyncImage inside a Surface clipped to the
 * given shape. On success the painter fills the bounds with the caller's content scale. While
 * loading, a tinted vector icon shows, and on error that icon shows with an optional title on a
 * secondary background. Loading and error both render through Placeholder, and every state Coil
 * reports is forwarded to onStateChanged when it is set.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcBrokenImageFill
import com.syverix.icons._24.card.IcImageFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.storybook.Dimens

/**
 * A null imageUrl is passed unchanged to Coil as the model. placeholderIconSize sizes the icon in
 * both the loading and the error states, and tint applies to both as well.
 */
@Composable
fun AppAsyncImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    placeholderIcon: ImageVector = Card24.IcImageFill,
    errorIcon: ImageVector = Card24.IcBrokenImageFill,
    placeholderIconSize: Dp = Dimens.iconSize,
    contentScale: ContentScale = ContentScale.Crop,
    notLoadedTitle: String? = null,
    shape: Shape = RectangleShape,
    tint: Color? = MaterialTheme.colorScheme.iconPrimary,
    onStateChanged: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    // Surface clips its content to the shape, and its transparent color means it adds no fill of
    // its own.
    Surface(
        modifier = modifier,
        shape = shape,
        color = Color.Transparent,
    ) {
        // The three on-callbacks forward the same State object, so a caller sees loading, success
        // and error in the order Coil reports them.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            success = {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = contentScale,
                )
            },
            loading = {
                Placeholder(
                    icon = placeholderIcon,
                    iconSize = placeholderIconSize,
                    tint = tint,
                )
            },
            error = {
                ErrorPlaceholder(
                    modifier = Modifier,
                    title = notLoadedTitle,
                    icon = errorIcon,
                    iconSize = placeholderIconSize,
                    tint = tint,
                )
            },
            onLoading = { onStateChanged?.invoke(it) },
            onSuccess = { onStateChanged?.invoke(it) },
            onError = { onStateChanged?.invoke(it) },
            contentScale = ContentScale.None,
        )
    }
}

@Composable
private fun ErrorPlaceholder(
    modifier: Modifier = Modifier,
    title: String? = null,
    icon: ImageVector,
    iconSize: Dp,
    tint: Color? = null,
) {
    // ErrorPlaceholder is given a bare Modifier, so this Box wraps its content and the background
    // covers only the icon or title area, not the whole Surface.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        // With a null title, the error state shows the same icon-only view that is used while
        // loading.
        if (title == null) {
            Placeholder(
                icon = icon,
                iconSize = iconSize,
                tint = tint,
            )
        } else {
            PlaceholderWithText(
                text = title,
                icon = icon,
                iconSize = iconSize,
                tint = tint,
            )
        }
    }
}

@Composable
private fun Placeholder(icon: ImageVector, iconSize: Dp, tint: Color?) {
    // The painter is remembered for this icon, so recomposition reuses it until a different
    // ImageVector is passed.
    val errorPainter = rememberVectorPainter(icon)
    // ContentScale.None draws the vector at its own size within the iconSize box, and a null tint
    // applies no color filter, so the icon keeps its own colors.
    Image(
        painter = errorPainter,
        contentDescription = null,
        modifier = Modifier.size(iconSize),
        contentScale = ContentScale.None,
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}
