/*
 * Shows a list of media sources beneath a small rounded bar and reports which source the user
 * taps. The caller owns both the list and the callback. Each row is a MediaPickerListItem titled
 * with the source's title, and its click hands that same MediaSource back unchanged. The screen
 * holds no state of its own.
 */
package com.aldenex.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.palette.iconSecondary
import com.aldenex.Dimens

@Composable
internal fun MediaSourceScreen(
    modifier: Modifier = Modifier,
    items: List<MediaSource>,
    onSourceClickAction: (MediaSource) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar is Dimens.size9x wide and size1x tall, centered on its own even though the
        // column aligns children to the start.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = Dimens.size2x,
                    bottom = Dimens.size1x,
                )
                .width(Dimens.size9x)
                .height(Dimens.size1x)
                .background(
                    color = MaterialTheme.colorScheme.iconSecondary,
                    shape = RoundedCornerShape(size = 2.dp)
                )
        )

        LazyColumn(
            modifier = Modifier.padding(
                top = Dimens.size2x,
                bottom = Dimens.size8x
            )
        ) {
            // The MediaSource itself is the key, so two equal entries in items would clash, and
            // LazyColumn rejects duplicate keys.
            items(
                items = items,
                key = { it },
            ) { item ->
                MediaPickerListItem(title = item.title) {
                    onSourceClickAction(item)
                }
            }
        }
    }
}
