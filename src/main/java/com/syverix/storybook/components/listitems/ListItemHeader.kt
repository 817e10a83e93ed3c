/*
 * Draws a section header row: a medium-weight h3 title fills the width left over, and an optional
 * right-pointing chevron sits after it, all inside a full-width box aligned to the top start.
 */
package com.syverix.storybook.components.listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * The caller's modifier goes to the inner Row, not the outer Box, which always fills the available
 * width on its own.
 */
@Composable
fun ListItemHeader(
    modifier: Modifier = Modifier,
    title: String,
    showChevron: Boolean = false,
    chevronTint: Color = MaterialTheme.colorScheme.iconPrimary
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) measures the title after the chevron, so a long title takes only the
            // leftover space and the chevron stays at the row's end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size2x),
                text = title,
                style = MaterialTheme.appTypography.h3.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )

            // When showChevron is false, the title's weight gives it the whole row width.
            if (showChevron) {
                // A null contentDescription leaves the chevron unannounced by accessibility
                // services.
                Icon(
                    imageVector = ArrowsAndActions24.icChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = chevronTint
                )
            }
        }
    }
}
