package com.syverix.storybook.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syverix.storybook.Dimens

/**
 * Lays filter chips out in rows that wrap to the next line when the width runs out.
 */
@Composable
fun FilterChipGroup(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = Dimens.size2x,
    verticalSpacing: Dp = Dimens.size1x,
    content: @Composable () -> Unit,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    ) {
        content()
    }
}
