/*
 * Shows a list of text tags as rounded chips that wrap onto new lines when a line fills. Each tag
 * becomes one Text with a secondary background and padding, and the same gap is used between chips
 * across and between lines.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import kotlinx.collections.immutable.ImmutableList

@Composable
fun TagChipsRow(
    tags: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing at all, so the caller's modifier is not applied and the row
    // takes no space.
    if (tags.isEmpty()) return
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        // Chips follow list order, and a tag listed twice is drawn as two separate chips.
        tags.forEach { tag ->
            Text(
                text = tag,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.backgroundSecondary,
                        shape = RoundedCornerShape(Dimens.size2x),
                    )
                    .padding(PaddingValues(horizontal = Dimens.size2x, vertical = Dimens.size1x)),
                style = MaterialTheme.appTypography.captionMd.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )
        }
    }
}
