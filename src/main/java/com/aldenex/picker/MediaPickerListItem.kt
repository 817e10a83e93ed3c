/*
 * Draws one tappable, single-line row for a picker list. A transparent, full-width Surface sends
 * clicks to onClickAction, and a padded Row centres the title vertically inside it.
 */
package com.aldenex.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
internal fun MediaPickerListItem(
    modifier: Modifier = Modifier,
    title: String,
    onClickAction: () -> Unit,
) {
    // The caller's modifier goes on the Surface rather than the Row, so the whole padded area is
    // clickable. The transparent colour lets the parent's background show through.
    Surface(
        onClick = onClickAction,
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
    ) {
        // The padding is asymmetric, with a wider end than start. heightIn keeps the row at least
        // listItemContentMinHeight tall even when the title is short.
        Row(
            modifier = Modifier
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size2x,
                    end = Dimens.size6x,
                    bottom = Dimens.size2x,
                )
                .heightIn(min = Dimens.listItemContentMinHeight)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // maxLines = 1 with Ellipsis cuts a long title to one line ending in an ellipsis. The
            // end padding keeps extra space before the row's own end padding.
            Text(
                text = title,
                modifier = Modifier.padding(end = Dimens.size4x),
                style = MaterialTheme.appTypography.body1,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
            )
        }
    }
}
