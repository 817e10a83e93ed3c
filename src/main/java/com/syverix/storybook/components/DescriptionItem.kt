/*
 * Shows a description as a single Text in the primary text color and the body2 style, passing the
 * caller's modifier through. The ellipsis applies only when the available size cuts the text,
 * since no line limit is set.
 */
package com.syverix.storybook.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.*
import com.syverix.typography.*

@Composable
fun DescriptionItem(
    modifier: Modifier = Modifier,
    description: String,
) {
    Text(
        text = description,
        modifier = modifier,
        color = MaterialTheme.colorScheme.textPrimary,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.appTypography.body2,
    )
}
