/*
 * Stacks an optional title above caller content in one full-width Column, inset from the screen
 * edges and spaced using the shared Dimens values.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * One section of a filter screen: a title, when given, above the section's controls.
 */
@Composable
fun FilterCard(
    title: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // spacedBy adds size2x between the title and the content only when both are present, so with a
    // null title the content starts right at the top padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        if (title != null) Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.medium,
        )
        // content is emitted straight into the Column, so each child it draws is spaced like a
        // separate item.
        content()
    }
}
