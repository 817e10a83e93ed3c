/*
 * Draws the IcClose vector from ArrowsAndActions24, tinted with the current theme's iconSecondary
 * color.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.iconSecondary

@Composable
internal fun CloseIcon() {
    Icon(
        imageVector = ArrowsAndActions24.IcClose,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.iconSecondary,
    )
}
