/*
 * Draws a top app bar whose title slot stacks an optional one-line title over an optional one-line
 * secondary subtitle, themed from the app palette. A navigation button appears only when an icon
 * is given, and caller actions go straight to the bar's trailing row.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * With every default, the result is an empty coloured bar of height Dimens.size14x.
 */
@Composable
fun AppToolbar(
    title: String? = null,
    subtitle: String? = null,
    icon: ImageVector? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationIconClick: (() -> Unit)? = null
) {

    // Only the container, title and action-icon colours are set here, so the navigation icon keeps
    // its TopAppBarDefaults colour.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
        titleContentColor = MaterialTheme.colorScheme.textPrimary,
        actionIconContentColor = MaterialTheme.colorScheme.iconPrimary,
    )

    TopAppBar(
        title = {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null title emits nothing, so a lone subtitle sits at the top of the column.
                title?.let {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.h3
                    )
                }

                subtitle?.let {
                    // The explicit colour overrides the titleContentColor that the bar gives this
                    // slot.
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.caption
                    )
                }
            }


        },
        navigationIcon = {
            if (icon != null) {
                // A click does nothing when no handler is given, and a handler passed without an
                // icon is never reachable.
                IconButton(onClick = { onNavigationIconClick?.invoke() }) {
                    // A null contentDescription gives the button no accessibility label.
                    Icon(imageVector = icon, contentDescription = null)
                }
            }
        },
        actions = actions,
        expandedHeight = Dimens.size14x,
        colors = topAppBarColors
    )
}
