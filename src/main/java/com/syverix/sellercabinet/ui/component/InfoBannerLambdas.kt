/*
 * Keeps the close icon as one top-level composable lambda, so callers can pass the same instance
 * as slot content.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.iconSecondary
import com.aldenex.Dimens

/**
 * The null contentDescription makes the icon decorative for accessibility, so any clickable
 * wrapper around it must supply its own label.
 */
private val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ArrowsAndActions24.icClose,
        contentDescription = null,
        modifier = Modifier.size(Dimens.size6x),
        tint = MaterialTheme.colorScheme.iconSecondary,
    )
}
