/*
 * Renders the profile reviews screen in Compose: a toolbar, then a shimmer, an error view, an
 * all-empty view or tabbed review lists, picked from one ProfileReviewsState. ProfileReviewsPage
 * gets the view model, collects its state, passes navigation effects to the caller and forwards
 * outside events. Everything below it only reads state and reports user actions as
 * ProfileReviewsEvent values through onEvent. Each tab keeps its own scroll state, and lists ask
 * for the next page when the user nears their end. Paging flags come from the active tab's state.
 */
package com.syverix.profilereviews.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsAlert
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.ui.screen.components.CompletedReviewCard
import com.syverix.profilereviews.ui.screen.components.EmptyState
import com.syverix.profilereviews.ui.screen.components.ErrorState
import com.syverix.profilereviews.ui.screen.components.LoadingShimmer
import com.syverix.profilereviews.ui.screen.components.PendingReviewCard
import com.syverix.profilereviews.ui.screen.components.ProfileReviewsTabs
import com.syverix.storybook.components.AppInfoAlert
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.flow.Flow

/**
 * Connects the view model to the stateless screen. The initializer passed to viewModel runs only
 * when the owner's ViewModelStore has no instance yet, so a later change of source does not create
 * a new view model.
 */
@Composable
fun ProfileReviewsPage(
    getViewModel: (source: String) -> ProfileReviewsViewModel,
    loadingErrorStrings: LoadingErrorStrings,
    source: String,
    externalEvents: Flow<ProfileReviewsEvent>,
    onNavigate: (ProfileReviewsEffect) -> Unit,
) {
    val viewModel: ProfileReviewsViewModel = viewModel(
        initializer = { getViewModel(source) },
    )
    // Every new state value recomposes the screen below.
    val state by viewModel.provideUIState().collectAsState()
    // Keyed on Unit, so navigation collection starts once while this composable stays in
    // composition and keeps the onNavigate captured at that launch.
    LaunchedEffect(Unit) { viewModel.provideNavigation { onNavigate(it) } }
    // Keyed on the Flow instance: passing a different Flow cancels the old collection and starts a
    // new one into the same onEvent.
    LaunchedEffect(externalEvents) { externalEvents.collect(viewModel::onEvent) }

    ProfileReviewsScreen(
        state = state,
        onEvent = viewModel::onEvent,
        loadingErrorStrings = loadingErrorStrings,
    )
}

/**
 * Stateless screen, usable with any state and onEvent. It draws only what state says and turns
 * toolbar back clicks and retries into events.
 */
@Composable
fun ProfileReviewsScreen(
    state: ProfileReviewsState,
    onEvent: (ProfileReviewsEvent) -> Unit,
    loadingErrorStrings: LoadingErrorStrings,
    modifier: Modifier = Modifier,
) {
    // Zero content insets mean innerPadding reflects only the top bar and never adds system-bar
    // padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = state.uiTexts?.toolbarTitle.orEmpty(),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationIconClick = { onEvent(ProfileReviewsEvent.OnBackPressed) },
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundPrimary)
                .padding(innerPadding),
        ) {
            // Copied into a local val so that, once the second branch has ruled out null, the
            // later branches can use uiTexts as non-null.
            val uiTexts = state.uiTexts
            // Branch order matters. With isInitialLoading true and uiTexts null, the shimmer
            // shows. With loading finished, no error and uiTexts still null, the error view shows.
            // If texts have arrived, a load still in progress falls through to the empty or
            // content branches.
            when {
                // Texts not delivered yet while the first page loads: show the shimmer.
                state.isInitialLoading && uiTexts == null -> LoadingShimmer(modifier = Modifier.fillMaxSize())

                // Initial page failed or no texts to render with: show the error state with retry.
                state.initialError || uiTexts == null ->
                    ErrorState(strings = loadingErrorStrings, onRetry = { onEvent(ProfileReviewsEvent.RetryInitial) })

                // Both tabs are empty: show the all-empty screen with the warning alert (if any).
                state.isAllEmpty() -> EmptyScreen(alert = state.alert) {
                    EmptyState(
                        title = uiTexts.emptyAllTitle,
                        description = uiTexts.emptyAllSubtitle,
                    )
                }

                else -> ProfileReviewsContent(state = state, onEvent = onEvent)
            }
        }
    }
}

/**
 * Shared chrome for the empty screens: optional warning alert pinned to the top, content
 * centred in the remaining vertical space. Used for the all-empty screen and for an empty tab.
 */
@Composable
private fun EmptyScreen(
    alert: ProfileReviewsAlert?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Padding and spacing are both size4x, so the alert and the content block are spaced the same
    // as the screen edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size4x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        alert?.let {
            AppInfoAlert(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // weight(1f) gives this box all the height left after the alert and spacing, so content is
        // centred in that space rather than on the whole screen.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

/**
 * Inline error shown under the list when loading the next page has failed.
 *
 * Only `GENERIC` errors are tappable to retry; for `INVALID_PARAMS` the text is not clickable.
 */
@Composable
private fun PaginationErrorFooter(kind: PaginationErrorKind, onClick: () -> Unit) {
    // Full-width row so the centred text lines up under the list items.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size4x),
        contentAlignment = Alignment.Center,
    ) {
        val text = when (kind) {
            PaginationErrorKind.INVALID_PARAMS -> "Couldn't load more."
            PaginationErrorKind.GENERIC -> "Couldn't load more. Tap to retry."
        }
        // Only GENERIC gets a clickable modifier, so a tap on the INVALID_PARAMS text sends no
        // RetryPage.
        Text(
            text = text,
            modifier = if (kind == PaginationErrorKind.GENERIC) Modifier.clickable(onClick = onClick)
            else Modifier,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Normal-state content: tabs at the top (only when [ProfileReviewsState.showTabs]), then the
 * active tab's list. Each tab owns its own [LazyColumn] state so scrolling on PENDING
 * and COMPLETED is independent — scroll position persists when you switch tabs and return.
 */
@Composable
private fun ProfileReviewsContent(
    state: ProfileReviewsState,
    onEvent: (ProfileReviewsEvent) -> Unit,
) {
    // Both states are remembered on every composition, whichever tab is active, so switching tabs
    // keeps each offset. They reset if this composable leaves composition, for example when the
    // all-empty branch takes over.
    val pendingListState = rememberLazyListState()
    val completedListState = rememberLazyListState()
    val activeListState = when (state.activeTab) {
        ProfileReviewTab.PENDING -> pendingListState
        ProfileReviewTab.COMPLETED -> completedListState
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tab row is skipped when showTabs is false or the server sent no tabs, and the active
        // tab's list shows alone.
        if (state.showTabs && state.tabs.isNotEmpty()) {
            val currentTypeValue = state.activeTab.apiValue
            // indexOfFirst gives -1 when no tab's type matches the active tab's apiValue.
            // coerceAtLeast(0) then marks the first tab as selected instead of passing -1.
            val selectedIndex = state.tabs
                .indexOfFirst { it.type == currentTypeValue }
                .coerceAtLeast(0)
            ProfileReviewsTabs(
                tabs = state.tabs,
                selectedIndex = selectedIndex,
                onTabSelected = { index ->
                    val typeValue = state.tabs.getOrNull(index)?.type
                    val tab = ProfileReviewTab.entries.firstOrNull { it.apiValue == typeValue }
                        ?: ProfileReviewTab.PENDING
                    onEvent(ProfileReviewsEvent.SwitchTab(tab))
                },
            )
        }

        TabContent(state = state, listState = activeListState, onEvent = onEvent)
    }
}

/**
 * Draws the active tab: an empty view under the alert, or the paged list. Nothing is drawn when
 * uiTexts is null.
 */
@Composable
fun TabContent(
    state: ProfileReviewsState,
    listState: LazyListState,
    onEvent: (ProfileReviewsEvent) -> Unit,
) {
    val tabState = state.activeTabState
    val texts = state.uiTexts ?: return

    // No reviews on the active tab: show its empty state under the warning alert.
    if (tabState.reviews.isEmpty()) {
        EmptyScreen(alert = state.alert) {
            TabEmptyState(state = state, onEvent = onEvent)
        }
        return
    }

    // Keyed on tabState so a new tab state, such as after a page arrives or after a tab switch,
    // rebuilds the derived value with fresh flags. layoutInfo reads are snapshot state, so
    // scrolling recomputes it. Example: 23 items with lookahead 3 trigger once the last visible
    // index is 20 or more. The count includes the alert and footer items, and with nothing visible
    // lastVisible is 0.
    val shouldLoadMore by remember(listState, tabState) {
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val total = listState.layoutInfo.totalItemsCount
            total > 0 &&
                lastVisible >= total - NEXT_PAGE_LOOKAHEAD &&
                tabState.hasMorePages &&
                !tabState.isLoadingMore &&
                tabState.paginationError == null
        }
    }
    // Keyed on the boolean, so LoadNextPage is sent only when shouldLoadMore turns true, not on
    // every frame. isLoadingMore then turns it false, and it can fire again after the page lands.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) onEvent(ProfileReviewsEvent.LoadNextPage)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size6x),
    ) {
        // Warning alert on top of the list.
        state.alert?.let { alert ->
            item(key = "alert") {
                AppInfoAlert(text = alert.text, modifier = Modifier.fillMaxWidth())
            }
        }

        // leadId must be unique within the tab, because LazyColumn rejects duplicate keys. Using
        // the state class as contentType lets slots be reused only between cards of the same kind.
        items(
            items = tabState.reviews,
            key = { it.leadId },
            contentType = { it.state::class },
        ) { review ->
            ReviewItem(
                review = review,
                texts = texts,
                onEvent = onEvent,
            )
        }

        when {
            // A running load wins over an error, so at most one footer item is added. If neither
            // is set, nothing follows the reviews.
            tabState.isLoadingMore ->
                item(key = "loading_more") {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimens.size6x),
                        contentAlignment = Alignment.Center,
                    ) { CircularProgressIndicator() }
                }

            // Loading the next page failed: show the inline footer under the list.
            tabState.paginationError != null ->
                item(key = "page_error") {
                    // Retry is sent only through the footer's click, because shouldLoadMore stays
                    // false while paginationError is set.
                    PaginationErrorFooter(
                        kind = tabState.paginationError,
                        onClick = { onEvent(ProfileReviewsEvent.RetryPage) },
                    )
                }
        }
    }
}

/**
 * Empty content of the active tab, with copy from [ProfileReviewsState.uiTexts]. The warning
 * alert is rendered by [EmptyScreen], not here.
 */
@Composable
private fun TabEmptyState(state: ProfileReviewsState, onEvent: (ProfileReviewsEvent) -> Unit) {
    // Returns without drawing when texts are missing, leaving the centred box blank.
    val texts = state.uiTexts ?: return
    when (state.activeTab) {
        ProfileReviewTab.PENDING -> EmptyState(
            title = texts.emptyPendingTitle,
            description = texts.emptyPendingSubtitle,
        )
        // Only the COMPLETED empty state has a call to action, sent as OnEmptyCompletedCtaClicked.
        ProfileReviewTab.COMPLETED -> EmptyState(
            title = texts.emptyCompletedTitle,
            description = texts.emptyCompletedSubtitle,
            cta = texts.emptyCompletedCta,
            onCtaClick = { onEvent(ProfileReviewsEvent.OnEmptyCompletedCtaClicked) },
        )
    }
}

/**
 * Routes a [ProfileReview] to the right card variant based on [ProfileReview.State]. Keeping
 * the discriminator here (rather than inside the cards) means each card is a bare visual
 * primitive and never needs to know about the state-machine shape.
 */
@Composable
private fun ReviewItem(
    review: ProfileReview,
    texts: ProfileReviewsUiTexts,
    onEvent: (ProfileReviewsEvent) -> Unit,
) {
    // Pending is matched by equality as a single value. The two completed states are matched by
    // type, and both use the same completed card.
    when (review.state) {
        ProfileReview.State.Pending -> PendingReviewCard(
            review = review,
            uiTexts = texts,
            true,
            onAdvertClick = { onEvent(ProfileReviewsEvent.OnAdvertClicked(review.advertId)) },
            onRateClick = { onEvent(ProfileReviewsEvent.OnRateClicked(review.leadId, review.advertId, 0)) },
            onDealFailedClick = { onEvent(ProfileReviewsEvent.OnDealFailedClicked(review.leadId, review.advertId)) },
        )
        is ProfileReview.State.CompletedSuccess, is ProfileReview.State.CompletedFailed -> CompletedReviewCard(
            review = review,
            uiTexts = texts,
            onAdvertClick = { onEvent(ProfileReviewsEvent.OnAdvertClicked(review.advertId)) },
        )
    }
}

/**
 * Counted in LazyColumn items from the end, alert and footer included, not in reviews alone.
 */
private const val NEXT_PAGE_LOOKAHEAD = 3
