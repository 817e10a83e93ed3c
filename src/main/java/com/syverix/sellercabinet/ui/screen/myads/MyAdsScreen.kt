/*
 * Renders a seller's ad list from a MyAdsState and reports user actions back as MyAdsEvent values
 * through onEvent. The body picks one branch in priority order: a load error, then an empty state
 * with filters and package offers, otherwise a lazy list with a sticky filter header, offers, a
 * list header, ad rows and a load-more trigger. A loading overlay and the selection action bar are
 * drawn over whichever branch is shown. Snackbars follow snackbarMessage and undoToken, and a
 * derived scroll state decides whether the sticky filters are visible.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.ui.component.EmptyStateContent
import com.syverix.sellercabinet.ui.component.FiltersSection
import com.syverix.sellercabinet.ui.component.MyAdsLoadingContent
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.aldenex.compose.TemporaryProblem

/**
 * Stateless apart from scroll and snackbar host state; all data comes from state and every change
 * is requested through onEvent.
 */
@Composable
fun MyAdsScreen(
    state: MyAdsState,
    onEvent: (MyAdsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same list state drives the LazyColumn and the filter visibility, so visibility follows
    // the real scroll position.
    val listState = rememberLazyListState()
    // Only the ad count is passed, so the threshold ignores the header, offer and placeholder
    // items.
    val areFiltersVisible by rememberFiltersVisibility(listState, state.ads.size)
    // Remembered so the snackbar on screen survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on both values, so a change to either cancels the running showSnackbar and starts
    // again with the new pair.
    LaunchedEffect(state.snackbarMessage, state.undoToken) {
        // With no message the effect ends at once and no DismissSnackbar is sent.
        val message = state.snackbarMessage ?: return@LaunchedEffect

        // The undo label needs both a token and loaded texts; with a token but no uiTexts the
        // snackbar stays indefinite without an action button.
        val actionLabel = if (state.undoToken != null) state.uiTexts?.snackbarSuccess?.buttonUndo else null
        // An undoable message stays until the user acts or the second effect dismisses it; plain
        // messages time out.
        val duration = if (state.undoToken != null) SnackbarDuration.Indefinite else SnackbarDuration.Short

        // Suspends until the snackbar is dismissed, times out or its action is pressed.
        val result = snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = duration
        )

        if (result == SnackbarResult.ActionPerformed) {
            // Reads the state captured when this effect launched, so undo is sent only for the
            // token that was on screen.
            if (state.undoToken != null) {
                onEvent(MyAdsEvent.UndoAction)
            }
        }

        // Sent after every result, after UndoAction when undo was pressed, so the state can clear
        // the message.
        onEvent(MyAdsEvent.DismissSnackbar)
    }

    // When undoToken is cleared from outside, dismiss the snackbar if it is
    // still showing so it disappears immediately.
    LaunchedEffect(state.undoToken) {
        // Dismissing here closes an indefinite snackbar whose token was cleared while its message
        // is still set.
        if (state.undoToken == null && state.snackbarMessage != null) {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    }

    // Scaffold padding keeps the content below the toolbar; empty strings stand in for titles
    // until uiTexts load.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = state.uiTexts?.screenMyAds?.title ?: "",
                icon = ArrowsAndActions24.IcArrowBackShort,
                actions = { MyAdsToolbarActions(state, onEvent)(this) },
                onNavigationIconClick = { onEvent(MyAdsEvent.NavigateBack) },
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = ComposableSingletonsMyAdsScreenKt.invertedSnackbar
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // An error replaces both the empty state and the list, but the loading overlay below
            // can still cover it.
            if (state.hasLoadError) {
                // Retry reloads through the same LoadMyAds event.
                TemporaryProblem(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.backgroundSecondary),
                    title = state.loadingErrorTitle,
                    description = state.loadingErrorDescription,
                    buttonText = state.loadingErrorRetryButton,
                    onRetry = { onEvent(MyAdsEvent.LoadMyAds) }
                )
            } else if (state.isEmpty) {
                // Not scrollable, so filters and offers stay fixed above the empty message.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same filter chips as the list header keep filters reachable when the
                    // result is empty.
                    FiltersSection(
                        state = state,
                        onStatusClick = { onEvent(MyAdsEvent.ShowStatusSheet) },
                        onPromotionClick = { onEvent(MyAdsEvent.ShowPromotionSheet) },
                        onCategoryClick = { onEvent(MyAdsEvent.ShowCategorySheet) },
                        onMoreFiltersClick = { onEvent(MyAdsEvent.NavigateToMoreFilters) }
                    )
                    // VAS offer between the filter chips and the empty state.
                    // Hidden when there are no packages.
                    state.packageSection?.takeIf { it.packages.isNotEmpty() }?.let { section ->
                        PackageOffersSection(
                            section = section,
                            onPackageClick = { id -> onEvent(MyAdsEvent.NavigateToPackageApply(vasPackageId = id)) }
                        )
                    }
                    // weight(1f) lets the empty card fill the height left below filters and
                    // offers.
                    EmptyStateContent(
                        modifier = Modifier.weight(1f),
                        title = state.uiTexts?.screenMyAds?.emptyTitle ?: "",
                        subtitle = state.uiTexts?.screenMyAds?.emptySubtitle ?: "",
                        shape = RoundedCornerShape(
                            topStart = Dimens.size4x,
                            topEnd = Dimens.size4x
                        )
                    )
                }
            } else {
                // Bottom padding grows while a selection exists so the last rows can scroll clear
                // of the bottom-aligned SelectionActionBar.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        bottom = if (state.hasSelection) 220.dp else Dimens.size8x
                    )
                ) {
                    // Filter chips stick to the top while scrolling.
                    stickyHeader {
                        // The header stays pinned; areFiltersVisible decides whether its chips are
                        // shown.
                        MyAdsStickyHeader(state, areFiltersVisible, onEvent)
                    }

                    // Offers appear only for a non-null section with at least one package.
                    state.packageSection?.takeIf { it.packages.isNotEmpty() }?.let { section ->
                        item {
                            PackageOffersSection(
                                section = section,
                                onPackageClick = { id -> onEvent(MyAdsEvent.NavigateToPackageApply(vasPackageId = id)) }
                            )
                        }
                    }

                    // Placeholder while the package section has no packages.
                    if (state.packageSection?.packages.isNullOrEmpty()) {
                        // Covers exactly the opposite case of the offers item above, so one of the
                        // two is always in the list.
                        item { MyAdsPackagesPlaceholder() }
                    }
                    item { MyAdsListHeader(state, onEvent) }

                    // Keys must be unique ad ids; they keep row state and scroll position attached
                    // to the right ad when the list changes.
                    itemsIndexed(
                        items = state.ads,
                        key = { _, ad -> ad.id }
                    ) { _, ad ->
                        MyAdsRow(ad, state, onEvent)
                    }

                    // "Load more" trigger
                    if (state.hasMore && !state.isLoadingMore) {
                        // Left out while a page is loading or when no more pages exist.
                        item { MyAdsLoadMore(onEvent) }
                    }
                }
            }

            // Drawn after the content in the same Box, so it covers whatever branch is shown.
            if (state.isLoading) {
                MyAdsLoadingContent(
                    modifier = Modifier.background(
                        MaterialTheme.colorScheme.backgroundSecondary
                    )
                )
            }

            // Always composed and bottom-aligned; its visible flag follows hasSelection.
            SelectionActionBar(
                visible = state.hasSelection,
                selectedCount = state.selectedCount,
                selectedCountText = state.uiTexts?.screenBulkActions?.selectedCount ?: "",
                hideButtonText = state.uiTexts?.screenBulkActions?.buttonHide ?: "",
                deleteButtonText = state.uiTexts?.screenBulkActions?.buttonDelete ?: "",
                onHideClick = { onEvent(MyAdsEvent.HideSelectedAds) },
                onDeleteClick = { onEvent(MyAdsEvent.ShowDeleteConfirmation) },
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * A null section yields an empty padded column with no title and no cards; clicks pass the package
 * id straight to onPackageClick.
 */
@Composable
internal fun PackageOffersSection(
    section: PackageSection?,
    onPackageClick: (Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(vertical = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start
    ) {
        section?.title?.let { title ->
            Text(
                text = title,
                style = MaterialTheme.appTypography.h4,
                color = MaterialTheme.colorScheme.textPrimary,
                modifier = Modifier.padding(horizontal = Dimens.size4x)
            )
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = Dimens.size4x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
        ) {
            section?.packages?.let { packages ->
                items(packages) { promotionPackage ->
                    VasPackageItem(
                        promotionPackage = promotionPackage,
                        onPackageClick = onPackageClick
                    )
                }
            }
        }
    }
}

// ── Scroll-aware visibility: show filter bar only while scrolling up ─────────

// True = filter bar visible, False = hidden. Hides while the list is scrolled
// down or stays at the same position. Always visible at the very top of the
// list or when there are at most `threshold` items.
@Composable
private fun rememberFiltersVisibility(
    listState: LazyListState,
    itemsCount: Int,
    threshold: Int = 6,
): State<Boolean> {
    // These remembered values hold the previous index and offset, written inside the derived
    // calculation to compare against the next scroll position.
    val lastIndexRef = remember { mutableIntStateOf(0) }
    val lastOffsetRef = remember { mutableIntStateOf(0) }
    // Lets the single remembered derivedStateOf read the latest count without being recreated.
    val itemsCountState = rememberUpdatedState(itemsCount)

    return remember {
        derivedStateOf {
            // With the default threshold, 6 ads keep filters visible; from 7 ads on, scroll
            // direction decides.
            if (itemsCountState.value <= threshold) return@derivedStateOf true
            val idx = listState.firstVisibleItemIndex
            val off = listState.firstVisibleItemScrollOffset
            // At the very top the baseline is reset, so the next move down starts from zero.
            if (idx == 0 && off == 0) {
                lastIndexRef.intValue = 0; lastOffsetRef.intValue = 0
                return@derivedStateOf true
            }
            // From a stored (3, 40), a new (3, 40) or (3, 60) counts as down and hides; (3, 10) or
            // (2, 500) counts as up and shows.
            val isScrollingDown = idx > lastIndexRef.intValue ||
                (idx == lastIndexRef.intValue && off >= lastOffsetRef.intValue)
            lastIndexRef.intValue = idx
            lastOffsetRef.intValue = off
            // Visible only when the last comparison was an upward move.
            !isScrollingDown
        }
    }
}
