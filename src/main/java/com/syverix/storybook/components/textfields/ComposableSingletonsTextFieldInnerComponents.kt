/*
 * Holds one shared composable lambda that draws a close icon tinted with the theme's secondary
 * icon color.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.iconSecondary

object ComposableSingletonsTextFieldInnerComponents {
    internal val closeIcon: @Composable () -> Unit =
        @Composable {
            // A null contentDescription marks the icon as decorative, and the tint is read from
            // the current MaterialTheme color scheme each time this composes.
            Icon(
                imageVector = ArrowsAndActions24.IcClose,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconSecondary
            )
        }
}
