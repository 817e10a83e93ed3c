/*
 * Shows an advert's images as a horizontal pager and, when there is more than one image, overlays
 * a row of dots that tracks the pager. HorizontalImagesPager owns the PagerState and passes it to
 * ImagesDotsIndicator, so both read the same current page. The pager also reports the advert id
 * through onImageScrolled each time the page changes to anything other than the first. The
 * indicator keeps its own LazyRow scroll state, scrolls it to keep the current dot away from the
 * edges, and sizes each dot from the current page and the visible range.
 */
package com.syverix.advertitem.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.palette.decorBanana600
import com.syverix.palette.iconTertiary
import com.aldenex.Dimens
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.max

@Composable
internal fun HorizontalImagesPager(
    id: Long,
    images: List<String>,
    modifier: Modifier = Modifier,
    onImageScrolled: ((id: Long) -> Unit)? = null,
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        val pagerState = rememberPagerState { images.size }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().matchParentSize(),
            pageSpacing = Dimens.size2x,
            userScrollEnabled = images.size > 1,
        ) { page: Int ->
            AdvertImage(images[page], RoundedCornerShape(Dimens.size0x))
        }

        // With a single image there are no dots, swiping is off and the callback never fires.
        if (images.size > 1) {
            LaunchedEffect(pagerState) {
                // snapshotFlow emits only when the page actually changes. Going 0→1→2 invokes the
                // callback twice, and returning to page 0 invokes nothing.
                snapshotFlow { pagerState.currentPage }
                    .collectLatest { currentPage ->
                        if (currentPage != 0) onImageScrolled?.invoke(id)
                    }
            }

            ImagesDotsIndicator(
                pagerState,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(Dimens.size3x),
            )
        }
    }
}

@Composable
fun ImagesDotsIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    val indicatorScrollState = rememberLazyListState()

    // Reruns on every page change, using the dot row's most recent layout. It bails out when fewer
    // than two dots are laid out, for example before the first layout.
    LaunchedEffect(pagerState.currentPage) {
        val currentPage = pagerState.currentPage
        val visibleCount = indicatorScrollState.layoutInfo.visibleItemsInfo.size
        if (visibleCount < 2) return@LaunchedEffect

        val lastVisibleIndex = indicatorScrollState.layoutInfo.visibleItemsInfo.last().index
        val firstVisibleIndex = indicatorScrollState.firstVisibleItemIndex

        // With dots 0..6 visible (visibleCount 7), moving to page 6 scrolls to item 6-7+2 = 1.
        // That shows dots 1..7, so one dot stays beyond the current one.
        if (currentPage > lastVisibleIndex - 1) {
            indicatorScrollState.animateScrollToItem(
                currentPage - visibleCount + 2,
            )
        } else if (currentPage <= firstVisibleIndex + 1) {
            indicatorScrollState.animateScrollToItem(
                max(currentPage - 1, 0),
            )
        }
    }

    // Fixed width that fits seven full-size dots with padding on both sides, so longer page counts
    // scroll inside it.
    val indicatorWidth by remember {
        derivedStateOf {
            Dimens.size2x + // active
                Dimens.size2x * 6 + // not active
                Dimens.size1x * 2 * 6 // margins
        }
    }

    LazyRow(
        modifier = modifier
            .wrapContentHeight()
            .width(indicatorWidth)
            .clip(RoundedCornerShape(Dimens.size1x)),
        state = indicatorScrollState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(
            count = pagerState.pageCount,
            key = { it },
        ) {
            // The current dot and the inner visible dots are full size, while edge dots shrink to
            // hint at more. With visible 0..6 and page 3, dots 1..5 are full and dots 0 and 6 are
            // small. On the first page only dots 1..4 are full; on the last page the full range
            // starts two after the first visible dot.
            val size by remember {
                derivedStateOf {
                    val currentPage = pagerState.currentPage
                    val firstPage = currentPage == 0
                    val lastPage = currentPage == pagerState.pageCount - 1

                    val middleOneHasSmallPadding = when {
                        firstPage -> 2
                        lastPage -> 1
                        else -> 1
                    }

                    val middleTwoHasSmallPadding = when {
                        lastPage -> 2
                        else -> 1
                    }

                    val firstVisible = indicatorScrollState.firstVisibleItemIndex
                    val lastVisible =
                        indicatorScrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

                    when {
                        it == currentPage -> Dimens.size2x
                        it <= (lastVisible - middleOneHasSmallPadding) &&
                            (firstVisible + middleTwoHasSmallPadding) <= it -> {
                            Dimens.size2x
                        }

                        else -> Dimens.size1x
                    }
                }
            }
            // Animates between the two sizes when the page or the scroll range changes.
            val animatedSize by animateDpAsState(size)
            val color = if (pagerState.currentPage == it) {
                decorBanana600
            } else {
                MaterialTheme.colorScheme.iconTertiary
            }

            // Padding comes before background, so the gap sits outside the coloured circle and the
            // circle's diameter is animatedSize.
            Spacer(
                modifier = Modifier
                    .padding(Dimens.size1x)
                    .background(color, CircleShape)
                    .size(animatedSize),
            )
        }
    }
}
