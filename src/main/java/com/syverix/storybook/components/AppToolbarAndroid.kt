/*
 * Turns a drawable resource id into an ImageVector and passes everything on to the AppToolbar
 * overload that takes an icon.
 */
package com.syverix.storybook.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
fun AppToolbar(
    title: String? = null,
    @DrawableRes navigationIcon: Int? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: (() -> Unit)? = null,
) {
    // A null navigationIcon gives a null icon, and the resource must be a vector drawable because
    // vectorResource parses it as one.
    AppToolbar(
        title = title,
        actions = actions,
        icon = navigationIcon?.let { ImageVector.vectorResource(it) },
        onNavigationIconClick = onNavigationClick,
    )
}
