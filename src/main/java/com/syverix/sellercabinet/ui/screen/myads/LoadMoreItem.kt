/*
 * Renders a centered progress-spinner row on the primary background. As soon as the row is
 * composed, it asks for the next page by sending LoadMore through onEvent, so showing this row at
 * the end of the list is what triggers paging.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens

/** Спиннер подгрузки: при появлении сразу запрашивает следующую страницу. */
internal class LoadMoreItem(
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.backgroundPrimary)
                .padding(Dimens.size4x),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.size6x),
                color = MaterialTheme.colorScheme.accentGraphite,
            )
        }
        // Keyed on Unit, the effect runs once each time the item enters composition, not on
        // recomposition. Scrolling the row out of view and back composes it again and sends
        // another LoadMore, so the handler gets one event per appearance.
        LaunchedEffect(Unit) { onEvent(MyAdsEvent.LoadMore) }
    }
}
