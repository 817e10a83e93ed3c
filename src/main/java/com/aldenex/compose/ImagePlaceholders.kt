/*
 * Provides two composables that fill their parent with the secondary background and centre one
 * icon tinted iconSecondary at Dimens.iconSize. ImagePlaceholder shows an image icon, and
 * ImageError shows a broken-image icon.
 */
package com.aldenex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcBrokenImageFill
import com.syverix.icons._24.card.IcImageFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.aldenex.Dimens

/**
 * Uses fillMaxSize, so its size comes entirely from the caller's constraints.
 */
@Composable
fun ImagePlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Card24.IcImageFill,
            contentDescription = "Placeholder Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary
        )
    }
}

/**
 * Has the same layout and styling as ImagePlaceholder; only the icon and content description
 * differ, so style changes belong in both.
 */
@Composable
fun ImageError() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Card24.IcBrokenImageFill,
            contentDescription = "Error Icon",
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary
        )
    }
}
