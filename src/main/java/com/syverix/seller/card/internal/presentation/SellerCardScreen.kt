/*
 * Renders the seller card: a toolbar with back, favorite and share actions over a body that shows
 * a shimmer, an error template or the seller content, checked in that order. Every user action
 * leaves as a SellerCardEvent through the single onEvent callback, and the screen keeps no
 * business state of its own. The content is one LazyColumn with three items: a header, a sticky
 * tab row and the active tab's body. Its scroll position drives both the paging of adverts and the
 * minimum height of the tab body. Switching tabs snaps the list back so the tab row sits at the
 * top.
 */
package com.syverix.seller.card.internal.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.icons._24.arrowsandactions.icShare
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.pink
import com.syverix.seller.card.R
import com.syverix.seller.card.internal.presentation.components.AboutSellerContent
import com.syverix.seller.card.internal.presentation.components.ContactsContent
import com.syverix.seller.card.internal.presentation.components.SellerCardContentShimmer
import com.syverix.seller.card.internal.presentation.components.SellerCardHeader
import com.syverix.seller.card.internal.presentation.components.SellerItemsContent
import com.syverix.seller.card.internal.presentation.components.SellersCardVerifiedBannerBlock
import com.syverix.seller.card.internal.presentation.model.SellerTabType
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.tabs.AppTabItem
import com.syverix.storybook.components.tabs.AppTabRow
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem

/**
 * Stateless screen: every value comes from UiState and every interaction goes out through onEvent,
 * so the caller owns loading, errors and tab selection.
 */
@Composable
internal fun SellerCardScreen(
    modifier: Modifier = Modifier,
    state: SellerCardState.UiState,
    onEvent: (SellerCardEvent) -> Unit,
) {
    // Created here rather than in SellerCardContent so the scroll position survives while the body
    // switches to the shimmer or error branch and back.
    val listState = rememberLazyListState()

    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                icon = ArrowsAndActions24.icArrowBackShort,
                onNavigationIconClick = { onEvent(SellerCardEvent.OnBackClicked) },
                actions = {
                    val sellerInfo = state.sellerInfo
                    if (sellerInfo != null) {
                        // Read once per composition, and the click sends the inverse of this
                        // value, so tapping a filled heart sends
                        // OnAddSellerToFavoriteClicked(false) and tapping an empty one sends true.
                        val isFavorite = sellerInfo.isFavorite
                        IconButton(
                            onClick = { onEvent(SellerCardEvent.OnAddSellerToFavoriteClicked(!isFavorite)) },
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    if (isFavorite) com.syverix.icons.R.drawable.ic_favorite_fill
                                    else com.syverix.icons.R.drawable.ic_favorite,
                                ),
                                contentDescription = sellerInfo.toolbarTexts?.favoriteContentDescription,
                                tint = if (isFavorite) {
                                    pink
                                } else {
                                    MaterialTheme.colorScheme.iconPrimary
                                },
                            )
                        }
                    }

                    if (sellerInfo?.shareLink != null) {
                        // The share action appears only when the seller has a share link, while
                        // the favorite action needs only sellerInfo.
                        IconButton(onClick = { onEvent(SellerCardEvent.OnShareClicked) }) {
                            Icon(
                                imageVector = ArrowsAndActions24.icShare,
                                contentDescription = sellerInfo.toolbarTexts?.shareContentDescription,
                                tint = MaterialTheme.colorScheme.iconPrimary,
                            )
                        }
                    }
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(MaterialTheme.colorScheme.backgroundSecondary),
        ) {
            /**
             * Пока профиль загружается:
             * - показываем фулл-скрин шиммер.
             */
            if (state.isProfileLoading) {
                // Returning from the Box lambda skips the error and content branches, so loading
                // wins even when an error or seller info is also present.
                SellerCardContentShimmer()
                return@Box
            }

            /**
             * Если загрузка профиля
             * завершилась с ошибкой:
             * - показываем общий шаблон экрана ошибки,
             *   кнопка повторной попытки — только если она разрешена.
             */
            if (state.error != null) {
                // An empty error message falls back to the generic description string.
                TemporaryProblem(
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.common_error_title),
                    description = state.error.message.ifEmpty { stringResource(R.string.common_error_description) },
                    buttonText = stringResource(R.string.common_error_btn),
                    onRetry = if (state.error.showRetry) ({ onEvent(SellerCardEvent.OnRetry) }) else null,
                )
                // The error takes precedence over content, so seller info left in state from an
                // earlier load is not shown while error is set.
                return@Box
            }

            // With no loading, no error and no seller info, the body stays empty apart from its
            // background.
            if (state.sellerInfo != null) {
                SellerCardContent(
                    state = state,
                    listState = listState,
                    onEvent = onEvent,
                )
            }
        }
    }
}

@Composable
private fun SellerCardContent(
    state: SellerCardState.UiState,
    listState: LazyListState,
    onEvent: (SellerCardEvent) -> Unit,
) {
    // Repeats the caller's null guard to get a non-null local for the header item.
    val sellerInfo = state.sellerInfo ?: return
    // An out-of-range selectedTabIndex gives a null tab. In that case no tab body is drawn, paging
    // never fires and pull-to-refresh is disabled.
    val activeTab = state.tabs.getOrNull(state.selectedTabIndex)
    // True when the bottom edge of the last visible item is less than 600 px below the viewport
    // end. Example: with viewportEndOffset 2000 and the last item at offset 1500 with size 1000,
    // 2500 − 2000 = 500 < 600, so more adverts are requested. Because the tab body is a single
    // item, this measures the distance to the end of the whole tab content. derivedStateOf
    // recomputes on every scroll but notifies readers only when the boolean flips.
    val shouldLoadMore by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem != null &&
                (lastVisibleItem.offset + lastVisibleItem.size - layoutInfo.viewportEndOffset) < 600
        }
    }

    // Also keyed on the adverts count, so when a page arrives while the bottom is still near, the
    // effect runs again and requests the next page without another scroll.
    LaunchedEffect(shouldLoadMore, state.sellerItemsState.adverts.size) {
        if (!shouldLoadMore) return@LaunchedEffect

        // The hasMore, isLoading and isLoadingMore checks stop a request while one is in flight or
        // after the last page, and paging applies only to the items tab.
        if (activeTab?.type == SellerTabType.SELLER_ITEMS &&
            state.sellerItemsState.hasMore &&
            !state.sellerItemsState.isLoading &&
            !state.sellerItemsState.isLoadingMore
        ) {
            onEvent(SellerCardEvent.OnLoadMoreAdverts)
        }
    }

    // Also runs on first composition, where it does nothing unless a restored position is past
    // index 1.
    LaunchedEffect(state.selectedTabIndex) {
        // An index above 1 means the tab body is the first visible item, so the user is scrolled
        // inside a tab. Scrolling to item 1 puts the tab row at the top, so the new tab starts
        // from its beginning while the header stays hidden.
        if (listState.firstVisibleItemIndex > 1) {
            listState.scrollToItem(1)
        }
    }

    val isItemsTab = activeTab?.type == SellerTabType.SELLER_ITEMS
    // Shared by the pullToRefresh modifier on the list and the indicator drawn inside the items
    // tab, so both read the same drag progress.
    val pullRefreshState = rememberPullToRefreshState()

    // Pull-to-refresh is attached to the whole list but enabled only on the items tab. Its spinner
    // follows sellerItemsState.isRefreshing, not the profile loading flag.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .pullToRefresh(
                isRefreshing = state.sellerItemsState.isRefreshing,
                state = pullRefreshState,
                enabled = isItemsTab,
                onRefresh = { onEvent(SellerCardEvent.OnRefresh) },
            ),
        state = listState,
    ) {
        // The header and the optional verification banner share one item, so together they are
        // index 0 and scroll away as one block.
        item(key = "header") {
            SellerCardHeader(
                name = sellerInfo.name,
                imageUrl = sellerInfo.avatarUrl,
                colorHex = sellerInfo.avatarBackgroundColor,
                isActive = sellerInfo.isVerified,
                isEMongolia = sellerInfo.isEMongoliaVerified,
                texts = sellerInfo.headerTexts,
                statistics = sellerInfo.statistic,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.size2x),
                onEvent = onEvent,
            )
            state.verificationBanner?.let {
                SellersCardVerifiedBannerBlock(
                    message = it.text,
                    modifier = Modifier.padding(bottom = Dimens.size2x),
                )
            }
        }

        // Stays pinned at the top once reached. Its rounded top corners show the list's secondary
        // background behind them.
        stickyHeader(key = "tabs") {
            AppTabRow(
                tabs = state.tabs.map { AppTabItem(id = it.id, title = it.title) },
                selectedIndex = state.selectedTabIndex,
                onTabSelected = { onEvent(SellerCardEvent.OnTabSelected(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(
                            topStart = Dimens.size4x,
                            topEnd = Dimens.size4x,
                        ),
                    ),
            )
        }

        item(key = "tab_content") {
            val density = LocalDensity.current
            // Converts the viewport height from pixels to dp. A viewport of 0 px, before the first
            // layout, yields 0.dp, and then no minimum is applied. Example: a 2400 px viewport at
            // density 3 is 800 dp before the tab row is subtracted.
            val tabContentMinHeight by remember {
                derivedStateOf {
                    val viewportHeight = listState.layoutInfo.viewportSize.height
                    // Вычитаем sticky AppTabRow, чтобы tab content не выходил за viewport
                    if (viewportHeight > 0) with(density) { viewportHeight.toDp() } - Dimens.size12x else 0.dp
                }
            }
            // The minimum height lets a short tab still fill the space under the tab row, so the
            // list can scroll far enough for scrollToItem(1) to bring the tab row to the top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (tabContentMinHeight > 0.dp) {
                            Modifier.defaultMinSize(minHeight = tabContentMinHeight)
                        } else {
                            Modifier
                        },
                    )
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            ) {
                when (activeTab?.type) {
                    SellerTabType.SELLER_ITEMS -> {
                        SellerItemsContent(
                            state = state.sellerItemsState,
                            onAdvertClicked = { onEvent(SellerCardEvent.OnAdvertClicked(it)) },
                            onFilterChipClicked = { onEvent(SellerCardEvent.OnFilterChipClicked(it)) },
                            onFilterChipCleared = { onEvent(SellerCardEvent.OnFilterChipCleared(it)) },
                            onRetry = { onEvent(SellerCardEvent.OnRetryItems) },
                        ) {
                            // Passed as a slot so the refresh indicator is drawn inside the items
                            // tab, at its top centre, rather than over the header.
                            PullToRefreshDefaults.Indicator(
                                state = pullRefreshState,
                                isRefreshing = state.sellerItemsState.isRefreshing,
                                modifier = Modifier.align(Alignment.TopCenter),
                            )
                        }
                    }

                    SellerTabType.ABOUT_SELLER -> {
                        AboutSellerContent(state = state.aboutSellerState)
                    }

                    SellerTabType.CONTACTS -> {
                        ContactsContent(
                            state = state.contactsState,
                            onContactClicked = { onEvent(SellerCardEvent.OnContactClicked(it)) },
                        )
                    }

                    // Reached only when selectedTabIndex is outside state.tabs. The box then keeps
                    // its minimum height and background with nothing in it.
                    null -> Unit
                }
            }
        }
    }
}
