/*
 * Maps a menu action key to its icon and to its matching accessibility text; both functions check
 * the same two keys, and any other key falls back to Back, with isFavorite only affecting the
 * favorite entry.
 */
package com.syverix.advertdetails.ui.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import com.syverix.advertdetails.ui.icon.AdvertDetailIcons

@Composable
internal fun String.toMenuIcon(isFavorite: Boolean): Painter = when (this) {
	"favorite" -> AdvertDetailIcons.favorite(isFavorite)
	"share" -> AdvertDetailIcons.Share
	else -> AdvertDetailIcons.Back
}

internal fun String.toMenuContentDescription(isFavorite: Boolean) = when (this) {
	"favorite" -> if (isFavorite) "Remove from favorites" else "Add to favorites"
	"share" -> "Share"
	else -> "Back"
}
